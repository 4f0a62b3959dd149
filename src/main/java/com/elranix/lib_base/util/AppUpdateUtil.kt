/*
 * Decides whether a version record calls for an update and shows the update popup.
 * isUpdateRequired passes VersionUtil.isUpdateEnabled() and the record to
 * VersionUtil.hasNewVersion, and showUpdateDialog hands the record, callbacks and flags to
 * UpdateAppPopup.
 */
package com.elranix.lib_base.util

import androidx.appcompat.app.AppCompatActivity
import com.elranix.lib_base.base.popwindow.UpdateAppPopup
import com.elranix.lib_base.data.bean.AppVersionBean
import com.lxj.xpopup.XPopup

object AppUpdateUtil {
    fun isUpdateRequired(versionInfo: AppVersionBean?): Boolean {
        // A null record gives false, and so does a false result; comparing with true turns the
        // nullable Boolean into a plain one.
        return versionInfo?.let { VersionUtil.hasNewVersion(VersionUtil.isUpdateEnabled(), it) } == true
    }

    fun showUpdateDialog(
            activity: AppCompatActivity,
            versionInfo: AppVersionBean,
            closeHidden: Boolean = false,
            isAutoTracking: Boolean = false,
            cancel: () -> Unit,
            finish: () -> Unit,
            updateInterceptor: () -> Boolean,
    ) {
        // Outside taps, back presses and dragging are all turned off, so none of these can dismiss
        // the popup.
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(UpdateAppPopup(activity, versionInfo, cancel, finish, updateInterceptor, closeHidden, isAutoTracking))
            .show()
    }
}
