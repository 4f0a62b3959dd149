/*
 * Centered popup with two actions: confirm runs closeCallback, cancel runs forceClose, and either
 * one then dismisses the dialog.
 */
package com.dravivia.module_mine.ui

import android.content.Context
import android.view.View
import com.elranix.lib_base.extension.click
import com.dravivia.module_mine.R
import com.lxj.xpopup.core.CenterPopupView

class LoginOutDataUploadHintPop(
    context: Context,
    var closeCallback: () -> Unit,
    var forceClose: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.mine_login_out_sync_hint
    }

    override fun onCreate() {
        super.onCreate()

        // The lookups are null-safe, so a layout without one of these ids leaves that action
        // unwired instead of crashing.
        findViewById<View>(R.id.tv_confirm)?.click {
            closeCallback.invoke()
            dialog?.dismiss()
        }
        findViewById<View>(R.id.tv_cancel)?.click {
            forceClose.invoke()
            dialog?.dismiss()
        }
    }
}
