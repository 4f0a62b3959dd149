/*
 * Shows a bottom popup for editing an ID made of a text prefix and a numeric suffix. onCreate
 * fills both fields from prefixCode and suffixCode, limits the suffix length, and makes cancel and
 * close dismiss. Confirm needs both trimmed fields to be non-empty; it then passes the prefix and
 * the suffix as a Long to callBack and dismisses.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import android.text.Editable
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.lxj.xpopup.core.BottomPopupView

/**
 * 员工编号修改弹窗
 */
class IDNumberEditPopup(
    context: Context,
    var prefixCode: String,
    var suffixCode: Long?,
    var _suffixMaxLen: Int,
    val callBack: ((String, Long) -> Unit)?
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.work_id_edit_popup
    }

    private lateinit var etPrefixCode: android.widget.EditText
    private lateinit var etSuffixCode: android.widget.EditText

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_cancel)?.clickWithTrigger {
            dialog?.dismiss()
        }

        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dialog?.dismiss()
        }

        // The handler reads etPrefixCode and etSuffixCode, which are assigned further down, and
        // this works because clicks only arrive after onCreate returns. The also block runs even
        // when callBack is null, since it applies to the result of the safe call.
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            val prefix = etPrefixCode.text.toString().trim()
            val suffix = etSuffixCode.text.toString().trim()
            if (StringUtils.isEmpty(prefix).not() && StringUtils.isEmpty(suffix).not()) {
                callBack?.invoke(prefix, suffix.toLong()).also {
                    dialog?.dismiss()
                }
            } else {
                ToastUtils.showLong("请输入")
            }
        }

        // A zero length setting falls back to 5: 0 gives 5, and 8 gives 8.
        val maxLen = if(_suffixMaxLen == 0) { 5 } else { _suffixMaxLen }
        etPrefixCode = findViewById(R.id.etPre)
        etSuffixCode = findViewById(R.id.etNum)
        etSuffixCode.hint = "请输入不超过" + maxLen + "位的数字，系统填充为" + maxLen + "位编号"
        etPrefixCode.setText(prefixCode)
        etPrefixCode.setSelection(prefixCode.length)
        suffixCode?.let {
            etSuffixCode.setText(it.toString())
        }

        etSuffixCode.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val newText = editable.toString();
                val newLength = newText.length;
                // With maxLen 5, typing 123456 leaves 12345 with the cursor at the end. setText
                // fires this watcher again, but the length now equals maxLen, so it stops there.
                if(newLength > maxLen){
                    val trimText = newText.substring(0, maxLen)  // 截取前 maxLen 位
                    etSuffixCode.setText(trimText)
                    etSuffixCode.setSelection(maxLen)
                }
            }
        })
    }
}
