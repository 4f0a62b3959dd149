/*
 * Builds a KML export completion callback that shows a long toast with the target path on success
 * or the given message on failure.
 */
package com.dravivia.module_map.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dravivia.module_map.R

internal fun exportKmlCallback(path: String): (Boolean, String?) -> Unit =
    { success, message ->
        if (success) {
            ToastUtils.showLong(
                Utils.getApp().getString(
                    R.string.export_kml_file_ok_hint,
                    path
                )
            )
        } else {
            // On failure the path is not shown, and the message is passed into the string format
            // even when it is null.
            ToastUtils.showLong(
                Utils.getApp().getString(
                    R.string.export_kml_file_ok_hint_fail,
                    message
                )
            )
        }
    }
