/*
 * Wraps an EditText with a "current/max" length counter inflated from base_input_length. A text
 * watcher set up in init cuts input past maxLen, shows a toast and refreshes the counter. The
 * maxLen setter rebuilds the counter when the limit changes.
 */
package com.elranix.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.setVisible

class EditTextLen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var et: EditText
    private var textValue = ""
    private lateinit var tvLen: TextView
    /**
     * The 200 default is set without running the setter, so the counter's first text comes from
     * init. Assigning maxLen reads et and tvLen, which init fills during construction.
     */
    var maxLen = 200
        set(value) {
            field = value
            // The counter is rebuilt from the current text. It is hidden for an unlimited length,
            // and shown again if maxLen is lowered later.
            tvLen.text =
                    "${et.text.toString().length}/$field"
            // 不限长度时隐藏计数
            if (value >= Int.MAX_VALUE) {
                tvLen.setVisible(false)
            } else {
                tvLen.setVisible(true)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.base_input_length, this, true).apply {
            this@EditTextLen.et = findViewById(R.id.et)
            this@EditTextLen.tvLen = findViewById(R.id.tvLength)
            tvLen.text =
                "${et.text.toString().length}/$maxLen"
            // The text is cleared before the watcher is added, so this does not trigger it.
            et.setText("")
            et.addTextChangedListener(object : DebouncedTextWatcher() {
                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(sequence, start, before, count)
                    val s = et.text.toString()
                    // 超出最大长度时截断并提示
                    if (s.length > maxLen) {
                        et.setText(s.subSequence(0, maxLen))
                        et.setSelection(maxLen)
                        ToastUtils.showShort("最多可以输入${maxLen}个字符")
                    }
                    tvLen.text =
                        "${et.text.toString().length}/$maxLen"
                }
            })
        }
    }

    fun setTextSize(value: Float) {
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
    }

    fun setText(value: String) {
        textValue = value
        et.setText(value)
    }

    /**
     * Leading and trailing spaces are trimmed, so "  ab " returns "ab" even though the counter
     * counted 5.
     */
    fun getText(): String {
        return et.text.toString().trim()
    }

    fun setHint(hint: String) {
        et.setHint(hint)
    }

}
