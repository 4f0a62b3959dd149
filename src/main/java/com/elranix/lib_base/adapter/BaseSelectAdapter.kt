/*
 * Keeps selection state for checkable list rows in single-select or multi-select mode, fixed at
 * construction. A click goes through onItemClick, which flips isChecked on the items and then
 * calls subclass hooks: onItemStateChanged for each changed row and then onSelectionChanged in
 * single mode, or onItemChecked in multi mode. canSelect can block all clicks.
 */
package com.elranix.lib_base.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import checkable.CheckableItem

abstract class BaseSelectAdapter<T : CheckableItem>(
        data: Int,
        private var singleSelect: Boolean
) : BaseQuickAdapter<T, BaseViewHolder>(data) {
    /**
     * Index of the checked row in single mode, -1 when none.
     */
    private var selectedPosition = -1
    init {
        setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter,view,position)
        }
    }
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 不可选择时不处理点击
        if (!canSelect()) return
        // Example in single mode: with row 2 selected, clicking row 5 unchecks 2, reports (2,
        // false), checks 5, reports (5, true) and stores 5; clicking 5 again unchecks it and
        // stores -1.
        if (singleSelect) {
            // 单选逻辑：切换选中
            if (selectedPosition != position) {
                // 取消旧选中项
                if (selectedPosition != -1) {
                    getItem(selectedPosition).isChecked=false
                    onItemStateChanged(selectedPosition, false)
                }

                // 设置新选中项
                getItem(position).isChecked=true
                onItemStateChanged(position, true)
                selectedPosition = position
            } else {
                // 单选模式下再次点击同一项，可以取消选中
                getItem(position).isChecked=false
                onItemStateChanged(position, false)
                selectedPosition = -1
            }
            onSelectionChanged()
        } else {
            // 多选逻辑：切换选中状态
            getItem(position).isChecked = !getItem(position).isChecked
            onItemChecked(position)
        }
    }


    abstract fun onItemStateChanged(position: Int, checked: Boolean)
    open fun canSelect(): Boolean = true // 子类可重写此方法控制是否可选择
    abstract fun onItemChecked( position: Int) // 多选模式下某项切换选中后回调
    abstract fun onSelectionChanged() // 单选模式下选中变化后回调
    open fun getSelectedItems(): List<CheckableItem> {
        val list = mutableListOf<CheckableItem>()
        data.forEach {
            if(it.isChecked)list.add(it)
        }
        return list
    }
    /**
     * Only the index changes, not any item's isChecked; the next single-mode click unchecks
     * whatever row sits at this index.
     */
    open fun setSelectedPosition(position: Int) { // 直接指定选中的位置
        selectedPosition=position
    }
    fun updateSelectedPosition(position: Int) { // 直接指定选中的位置
        selectedPosition=position
    }

    companion object
}
