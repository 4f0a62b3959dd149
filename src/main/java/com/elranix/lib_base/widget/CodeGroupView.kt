/*
 * Inflates a three-field code editor into itself and offers two paths. setText fills the fields
 * from a CodeParts. buildCode reads the fields back, trims them, strips hyphens, checks each field
 * in order and joins them. Only the prefix field gets an input filter here; the date and number
 * fields are not filtered in this class. Callers must treat an empty result from buildCode as an
 * invalid entry, not as a code.
 */
package com.elranix.lib_base.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.databinding.BaseCodeGroupViewBinding
import com.elranix.lib_base.util.StringPadUtils

/**
 * 三段编号输入框：前缀（仅字母）、日期段、序号段。序号段显示和拼接时左补 0 到 4 位。
 */
class CodeGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this LinearLayout at construction (attachToParent true), so the fields exist
     * before init and before any setText call.
     */
    private val binding = BaseCodeGroupViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Assigning the array replaces any filters the layout declared for this field, such as a
        // max length, with just the letter filter.
        binding.etPrefix.filters = arrayOf(LetterOnlyFilter())
    }

    /** 三段编号的值 */
    data class CodeParts(val prefix: String?, val date: String?, val num: String?)

    /** 设置三段值；序号段左补 0 到 4 位，例如 "7" 显示为 "0007"，空序号保持为空 */
    fun setText(parts: CodeParts) {
        binding.etPrefix.setText(parts.prefix ?: "")
        binding.etDate.setText(parts.date ?: "")
        val num = parts.num ?: ""
        binding.etNum.setText(if (num.isEmpty()) num else StringPadUtils.padLeftWith(num, 4, "0"))
    }

    /**
     * 拼接编号 "前缀-日期-序号"，各段去掉 "-"，序号左补 0 到 4 位，例如 "AB"、"12-3"、"7" 得到
     * "AB-123-0007"。任一段为空时提示该段并返回 ""。
     */
    fun buildCode(): String {
        // Hyphens are stripped because they are the join separator; a stray one in a field would
        // split the joined code into more than three parts.
        val prefix = binding.etPrefix.text.toString().trim().replace("-", "")
        val date = binding.etDate.text.toString().trim().replace("-", "")
        val num = binding.etNum.text.toString().trim().replace("-", "")
        // Checked in field order, so when several fields are empty only the first one is reported.
        if (prefix.isEmpty()) {
            ToastUtils.showLong("请输入编号第一段")
            return ""
        }
        if (date.isEmpty()) {
            ToastUtils.showLong("请输入编号中间段")
            return ""
        }
        if (num.isEmpty()) {
            ToastUtils.showLong("请输入编号最后段")
            return ""
        }
        return "$prefix-$date-${StringPadUtils.padLeftWith(num, 4, "0")}"
    }

    /** 仅允许输入字母 */
    class LetterOnlyFilter : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            // isLetter accepts any Unicode letter, CJK included. For example, pasting "a1b"
            // returns "ab", while typing "ab" keeps 2 of 2 chars and returns null.
            val kept = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (c.isLetter()) kept.append(c)
            }
            // null keeps the input as typed; anything else replaces it.
            return if (kept.length == end - start) null else kept.toString()
        }
    }
}
