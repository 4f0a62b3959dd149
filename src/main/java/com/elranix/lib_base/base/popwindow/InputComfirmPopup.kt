/*
 * Shows a centered popup that confirms an action only when the user types a required phrase
 * exactly. onCreate binds the views, wires cancel and confirm through clickWithTrigger, and fills
 * the title, the content and a hint that embeds requestInputText in color. Cancel runs
 * cancelCallback and then dismisses. Confirm compares the trimmed input with requestInputText, and
 * only on a match passes it to confirmCallback and dismisses. dismissCallback runs from onDismiss.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

class InputComfirmPopup(
    context: Context,
    private val cancelCallback: (() -> Unit)?,
    private val dismissCallback: (() -> Unit)?,
    private val confirmCallback: ((String) -> Unit)?,
    private var title: String,
    private var content: String?,
    private var requestInputText: String
) : CenterPopupView(context) {

    /**
     * Assigned in onCreate; reading these views earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvConfirm: TextView
    lateinit var tvContent: TextView
    lateinit var tvInputHint: TextView
    lateinit var etInput: EditText

    override fun getImplLayoutId(): Int {
        return R.layout.base_input_comfirm_dialog
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        tvConfirm = findViewById(R.id.tv_confirm)
        tvContent = findViewById(R.id.tv_content)
        tvInputHint = findViewById(R.id.tvInputHint)
        etInput = findViewById(R.id.etInput)
        findViewById<View>(R.id.tv_cancel)?.clickWithTrigger {
            cancelCallback?.invoke()
            dismiss()
        }
        tvConfirm.clickWithTrigger {
            val text = etInput.text.toString().trim()
            // Only the typed text is trimmed, and the comparison is case-sensitive: with
            // requestInputText "abc", the input " abc " matches but "ABC" does not.
            if (text == requestInputText) {
                confirmCallback?.invoke(text)
                dismiss()
            } else ToastUtils.showShort("输入不匹配")
        }
        findViewById<TextView>(R.id.tv_title)?.text = title
        tvContent.text = content

        val text = "请输入${requestInputText}，确认修改"
        // colorFirstOccurrence colors the first occurrence of requestInputText inside the built
        // hint, so the user sees which phrase to type.
        tvInputHint.text = SpanUtils.colorFirstOccurrence(text, requestInputText, ColorUtils.getColor(R.color.text_main_color))
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback?.invoke()
    }
}
