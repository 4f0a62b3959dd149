/*
 * Shows a centred confirmation dialog with a title, a message, and cancel and confirm buttons. The
 * view fields start null and are bound in onCreate. onCreate also fills in the texts, hides an
 * empty title or message, hides the cancel button and its divider when asked, and then applies the
 * theme. applyDarkTheme and applyLightTheme recolour those fields through safe calls, so they do
 * nothing for views that have not been found yet. onClick handles both buttons: cancel always
 * dismisses, and confirm dismisses only when autoDismiss is true. getMaxWidth and getMaxHeight
 * limit the dialog size from the screen size unless popupInfo sets its own limit.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elranix.lib_base.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.XPopup

/**
 * 带二次确认的对话框
 */
class FixConfirmPopupView(
    context: Context,
    var title: CharSequence = "提示",
    var content: CharSequence,
    var cancelText: CharSequence = "取消",
    var confirmText: CharSequence? = "确认",
    var cancelListener: (() -> Unit)? = null,
    var okListener: (() -> Unit)? = null,
    var hideCancelBtn: Boolean = false,
    var autoDismiss: Boolean = true
) : CenterPopupView(context), View.OnClickListener {
    // 对话框标题
    private var titleView: TextView? = null

    // 对话框内容
    private var contentView: TextView? = null

    // 取消按钮
    private var cancelView: TextView? = null

    // 确认按钮
    private var confirmView: TextView? = null

    // 输入框
    private var inputView: EditText? = null

    // 分割线
    private var topDivider: View? = null
    private var bottomDivider: View? = null

    override fun applyDarkTheme() {
        super.applyDarkTheme()
        titleView?.setTextColor(resources.getColor(R.color._xpopup_white_color))
        contentView?.setTextColor(resources.getColor(R.color._xpopup_white_color))
        cancelView?.setTextColor(resources.getColor(R.color._xpopup_white_color))
        confirmView?.setTextColor(resources.getColor(R.color._xpopup_white_color))
        topDivider?.setBackgroundColor(resources.getColor(R.color._xpopup_list_dark_divider))
        bottomDivider?.setBackgroundColor(resources.getColor(R.color._xpopup_list_dark_divider))
    }

    override fun applyLightTheme() {
        super.applyLightTheme()
        titleView?.setTextColor(resources.getColor(R.color._xpopup_content_color))
        contentView?.setTextColor(resources.getColor(R.color._xpopup_content_color))
        cancelView?.setTextColor(Color.parseColor("#666666"))
        confirmView?.setTextColor(XPopup.getPrimaryColor())
        topDivider?.setBackgroundColor(resources.getColor(R.color._xpopup_list_divider))
        bottomDivider?.setBackgroundColor(resources.getColor(R.color._xpopup_list_divider))
    }

    override fun getImplLayoutId(): Int {
        return com.elranix.lib_base.R.layout._xpopup_center_impl_confirm
    }

    override fun getMaxHeight(): Int {
        // Without popupInfo there are no size settings to read, so 0 is returned.
        if (popupInfo == null) return 0
        val screenWidth = XPopupUtils.getAppWidth(context)
        val screenHeight = XPopupUtils.getAppHeight(context)
        val h = screenHeight * (if (screenHeight > screenWidth) .8f else .85f)
        // Example: screenHeight 2000 and screenWidth 1000 give 1600; swapped, they give 850. A
        // nonzero popupInfo.maxHeight is returned instead of h.
        return if (popupInfo.maxHeight == 0) h.toInt() else popupInfo.maxHeight
    }

    override fun getMaxWidth(): Int {
        if (popupInfo == null) return 0
        val screenWidth = XPopupUtils.getAppWidth(context)
        val screenHeight = XPopupUtils.getAppHeight(context)
        // The shorter side is scaled: 1080 by 2340 gives 918. A nonzero popupInfo.maxWidth is returned
        // instead.
        val w = (if (screenHeight > screenWidth) screenWidth else screenHeight) * .85f
        return if (popupInfo.maxWidth == 0) w.toInt() else popupInfo.maxWidth
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so the view fields
     * above are already null when addInnerContent runs during construction.
     */
    init {
        addInnerContent()
    }

    /**
     * Buttons are matched by view identity against the fields bound in onCreate, and a click on
     * any other view is ignored. When autoDismiss is false the dialog stays open after okListener,
     * so that listener has to dismiss it itself.
     */
    override fun onClick(v: View?) {
        if (v == cancelView) {
            cancelListener?.invoke()
            dismiss()
        } else if (v == confirmView) {
            okListener?.invoke()
            if (autoDismiss) {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        // Lets clickable spans in the message text respond to taps.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        inputView = findViewById(R.id.et_input)
        topDivider = findViewById(R.id.xpopup_divider1)
        bottomDivider = findViewById(R.id.xpopup_divider2)
        cancelView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)

        // TextUtils.isEmpty treats null and empty the same. An empty title or message hides its
        // view, but empty button texts keep whatever the layout already shows, so a null
        // confirmText leaves the layout's label in place.
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        } else {
            XPopupUtils.setVisible(titleView, false)
        }
        if (!TextUtils.isEmpty(content)) {
            contentView?.text = content
        } else {
            XPopupUtils.setVisible(contentView, false)
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView?.text = cancelText
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView?.text = confirmText
        }

        // 隐藏取消按钮导致对应分割线也需要隐藏
        if (hideCancelBtn) {
            XPopupUtils.setVisible(cancelView, false)
            XPopupUtils.setVisible(bottomDivider, false)
        }
        // Called last, after every view has been found, so the theme methods recolour real views
        // instead of skipping nulls.
        applyTheme()
    }
}
