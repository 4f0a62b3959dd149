/*
 * Compound input for a three-part code: it inflates three EditTexts into this layout, gives them
 * one sized hint and limits the first to at most four letters. getCode checks, cleans, pads and
 * joins the segments. getTextValue and setText move the raw segments in and out through TextValue.
 */
package com.dravivia.work2.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.util.StringPadUtils
import com.dravivia.module_work2.R

/**
 * 自定义三段编号输入框
 *
 */
class CodeGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var prefixEdit: EditText? = null
    var dateEdit: EditText? = null
    var numEdit: EditText? = null

    init {
        // With attachToRoot true the inflate result is this view itself, so the lookups below
        // search the inflated children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.work2_code_group_view, this, true)
        prefixEdit = view.findViewById(R.id.etPrefix)
        dateEdit = view.findViewById(R.id.etDate)
        numEdit = view.findViewById(R.id.etNum)

        val string = "请输入(必填)"
        val spHint = SpannableString(string)
        val hintSize = SizeUtils.sp2px(13f)
        // One span covers the whole hint, and the same spanned object is reused for all three
        // fields.
        spHint.setSpan(AbsoluteSizeSpan(hintSize), 0, spHint.length, 0)

        //仅字母，明文显示
        prefixEdit?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        prefixEdit?.filters = arrayOf(LetterOnlyFilter())
        prefixEdit?.transformationMethod = PlainTextTransformation()
        prefixEdit?.hint = spHint

        dateEdit?.hint = spHint

        numEdit?.hint = spHint
    }

    /**
     * 获取编号
     */
    fun getCode(showToast: Boolean = true): String {
        // Each segment is trimmed and loses every hyphen, so the only hyphens in the result are
        // the two separators.
        val firstEdit: String = prefixEdit?.text.toString().trim().replace("-", "")
        val secondEdit: String = dateEdit?.text.toString().trim().replace("-", "")
        val thirdEdit: String = numEdit?.text.toString().trim().replace("-", "")
        // Checks run from the first segment to the last; the first empty one shows a toast when
        // asked and ends with an empty result.
        if (TextUtils.isEmpty(firstEdit)) {
            if (showToast) ToastUtils.showLong("请输入" + "编号或编码" + "第一段")
            return ""
        }
        if (TextUtils.isEmpty(secondEdit)) {
            if (showToast) ToastUtils.showLong("请输入" + "编号或编码" + "中间段")
            return ""
        }
        if (TextUtils.isEmpty(thirdEdit)) {
            if (showToast) ToastUtils.showLong("请输入" + "编号或编码" + "最后段")
            return ""
        }
        /**
         * 最后一段不足4位补0
         */
        val num = StringPadUtils.padLeftWith(thirdEdit, 4, "0")
        // E.g. ' AB ', '1-23' and '7' give 'AB-123-0007'.
        return "$firstEdit-$secondEdit-$num"
    }

    /**
     * 获取编码对象
     */
    fun getTextValue(): TextValue {
        // Unlike getCode, hyphens are kept, nothing is padded and empty segments come back as
        // empty strings.
        return TextValue(
            prefix = prefixEdit?.text.toString().trim(),
            date = dateEdit?.text.toString().trim(),
            num = numEdit?.text.toString().trim())
    }

    /**
     * 设置值
     */
    fun setText(textValue: TextValue) {
        // TextView runs input filters on setText, so a prefix with non-letters or over four
        // characters ends up empty.
        prefixEdit?.setText(textValue.prefix ?: "")
        dateEdit?.setText(textValue.date ?: "")
        val num = textValue.num ?: ""
        // An empty number stays empty; otherwise it is padded as in getCode, e.g. '42' becomes
        // '0042'.
        val paddedNum = if (num.isEmpty()) num else StringPadUtils.padLeftWith(num, 4, "0")
        numEdit?.setText(paddedNum)
    }

    data class TextValue(var prefix: String?, var date: String?, var num: String?)


    /**
     * Accepts an edit only if the resulting text has at most four characters and every inserted
     * character is a Unicode letter; otherwise the whole insertion is rejected, not cut short.
     */
    class LetterOnlyFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // 检查输入后字符串长度是否超过4
            if ((dest?.length ?: 0) - (dend - dstart) + (end - start) > 4) {
                // The new length is the old length, minus the replaced span, plus the inserted
                // span; e.g. 'ABC' plus 'DE' gives 3 - 0 + 2 = 5, which is rejected.
                return ""
            }
            // 检查输入内容是否仅为字母
            source?.let {
                // Deletions have an empty range, so they skip this loop and pass.
                for (i in start until end) {
                    if (!(it[i].isLetter())) {
                        return ""
                    }
                }
            } ?: return ""

            // 保留原输入
            return source
        }
    }

    class PlainTextTransformation : PasswordTransformationMethod() {
        override fun getTransformation(
            source: CharSequence,
            view: View,
        ): CharSequence {
            return source;
        }
    }
}
