/*
 * Filters a MultiOpPopup's list as its search box changes; only afterTextChanged does any work,
 * writing into the popup's filteredItems and swapping the adapter's data.
 */
package com.elranix.lib_base.base.popwindow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 搜索框输入变化时过滤弹窗列表
 */
class SearchTextWatcher<T>(
    private  val editText: EditText,
    private  val popup: MultiOpPopup<T>
) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

        val curStr = s?.toString() ?: ""
        // Empty or whitespace-only input drops focus and shows the full datas list again.
        if (curStr.isBlank()) { //等于空的时候，重置数据列表。。
            editText.clearFocus()
            popup.adapter?.setList(popup.datas)
            return
        }
        popup.filteredItems.clear()
        // Selected beans go first, followed by each bean whose name contains the query, matched
        // with case sensitivity.
        popup.filteredItems.addAll(popup.selectedItems)
        popup.datas.forEach { item ->
            if (item.name.contains(curStr)) {
                popup.filteredItems.add(item)
            }
        }
        //更新数据...
        popup.adapter?.setList(popup.filteredItems)
    }

}
