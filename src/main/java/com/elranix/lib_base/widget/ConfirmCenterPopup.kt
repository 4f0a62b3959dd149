/*
 * Shows a centered confirm dialog on XPopup's CenterPopupView, inflating the layout from
 * getImplLayoutId and filling it in onCreate. The title, content and button texts are read from
 * the constructor vars once, in onCreate. The listeners and autoDismiss are read on each click, so
 * changing them later still takes effect.
 */
package com.elranix.lib_base.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView

/** 居中确认弹窗(标题、内容、取消按钮、确认按钮) */
class ConfirmCenterPopup(
    context: Context,
    var title: String,
    var content: String,
    var cancelText: String,
    var okText: String,
    var cancelListener: (() -> Unit)? = null,
    var okListener: (() -> Unit)? = null,
    var hideCancelBtn: Boolean = false,
    var autoDismiss: Boolean = true
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_impl_confirm
    }

    override fun onCreate() {
        super.onCreate()
        val cancelBtn = findViewById<TextView>(R.id.tv_cancel)
        cancelBtn?.let {
            it.text = cancelText
            // The listener runs before dismissal; with autoDismiss false the dialog stays open and
            // the caller must close it.
            it.clickWithTrigger {
                cancelListener?.invoke()
                if (autoDismiss) {
                    dialog?.dismiss()
                }
            }
        }
        val divider = findViewById<View>(R.id.xpopup_divider2)
        // The divider is hidden along with the cancel button, so the confirm button stands alone.
        cancelBtn.visibility = if (hideCancelBtn) View.GONE else View.VISIBLE
        divider.visibility = if (hideCancelBtn) View.GONE else View.VISIBLE
        val okBtn = findViewById<TextView>(R.id.tv_confirm)
        okBtn?.let {
            it.text = okText
            it.clickWithTrigger {
                okListener?.invoke()
                if (autoDismiss) {
                    dialog?.dismiss()
                }
            }
        }
        val titleView = findViewById<TextView>(R.id.tv_title)
        titleView.text = title
        val contentView = findViewById<TextView>(R.id.tv_content)
        contentView.text = content
    }
}
