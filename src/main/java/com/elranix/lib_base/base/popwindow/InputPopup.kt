/*
 * Shows a bottom sheet for free-text input of up to maxLength characters, with a live length
 * counter. onCreate binds the views, wires back and confirm through clickWithTrigger, and sets the
 * title, hint, counter and a length filter. Back runs cancelCallback and then dismisses. Confirm
 * trims the input and, unless required rejects it as empty, hands it to confirmCallback and
 * dismisses. dismissCallback runs from onDismiss.
 */
package com.elranix.lib_base.base.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class InputPopup(
    context: Context,
    private val cancelCallback: (() -> Unit)? = null,
    private val dismissCallback: (() -> Unit)? = null,
    private val confirmCallback: ((String) -> Unit)? = null,
    private var title: String,
    private var hint: String? = null,
    private var maxLength:Int = 200,
    private var required: Boolean = false,
    private var extraValue: Int = -1
) : BottomPopupView(context) {

    /**
     * Assigned in onCreate; reading these views earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvConfirm: TextView
    lateinit var etContent: EditText
    lateinit var tvLength: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.base_input_bottom_popup
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        tvConfirm = findViewById(R.id.tvConfirmText)
        etContent = findViewById(R.id.etContent)
        tvLength = findViewById(R.id.tvLength)

        findViewById<View>(R.id.tvBack)?.clickWithTrigger {
            cancelCallback?.invoke()
            dismiss()
        }

        tvConfirm.clickWithTrigger {
            // Trimming happens before the required check, so input made only of whitespace counts
            // as empty.
            val text = etContent.text.toString().trim()
            // When required is set and StringUtils.isEmpty accepts the trimmed text, a toast is shown, and
            // neither confirmCallback nor dismiss runs.
            if (required && StringUtils.isEmpty(text)) {
                ToastUtils.showShort(R.string.please_input)
                return@clickWithTrigger
            }
            confirmCallback?.invoke(text)
            dismiss()
        }

        findViewById<TextView>(R.id.title)?.text = title
        etContent.hint = hint
        // The counter starts at zero because onCreate puts no text into etContent;
        // afterTextChanged keeps it current.
        tvLength.text = "0/${maxLength}"
        // LengthFilter rejects characters past maxLength, so with the default of 200 the counter
        // tops out at 200/200.
        etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        etContent.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // The count uses the untrimmed text, so "hi " shows 3/200 even though confirm
                // passes just "hi".
                tvLength.text = "${editable.toString().length}/${maxLength}"
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(sequence, start, count, after)
            }
        })

    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback?.invoke()
    }
}
