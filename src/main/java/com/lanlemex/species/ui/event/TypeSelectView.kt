/*
 * Holds a list of CheckableItem and shows it as a single-choice popup; the view draws nothing
 * itself. setItems or setItemsWithSelected must run before show(), which builds its options from
 * the stored list. On confirm the chosen item becomes the only checked one, matched by identity,
 * and the listener gets a one-item list, or an empty list when the popup returns null.
 */
package com.lanlemex.species.ui.event

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.lxj.xpopup.XPopup
import checkable.CheckableItem

/**
 * 事件类型单选：show() 弹出选项列表，确认后把选中的一项（列表）交给 setOnResultListener 的回调。
 */
class TypeSelectView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var items: List<CheckableItem> = emptyList()
    private var resultListener: ((List<CheckableItem>) -> Unit)? = null

    fun setOnResultListener(listener: (List<CheckableItem>) -> Unit) {
        resultListener = listener
    }

    fun setItems(list: List<CheckableItem>) {
        // Clearing every check means the next show() opens on the first option.
        list.forEach { it.isChecked = false }
        items = list
    }

    /** The items whose id matches one of the selected ones start checked. */
    fun setItemsWithSelected(list: List<CheckableItem>, selected: List<CheckableItem>) {
        list.forEach { item -> item.isChecked = selected.any { it.id == item.id } }
        items = list
    }

    fun show() {
        val options = items.map { SingleOpPopup.SingleOpBean(it.desc, it) }
        // The first checked item sets the start position; with none checked, indexOfFirst gives -1
        // and the popup starts at 0.
        val checkedIndex = items.indexOfFirst { it.isChecked }.takeIf { it >= 0 } ?: 0
        XPopup.Builder(context)
            .dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    context,
                    confirmCallback = { _, item ->
                        items.forEach { it.isChecked = it === item }
                        resultListener?.invoke(if (item == null) emptyList() else listOf(item))
                    },
                    initialSelectIndex = checkedIndex,
                    title = "事件类型",
                    datas = options
                )
            )
            .show()
    }
}
