/*
 * Declares a list adapter over checkable items whose subclasses must supply select and remove
 * handling by row position; this class never calls either hook.
 */
package com.elranix.lib_base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import checkable.CheckableItem

abstract class ActionSelectAdapter<T:CheckableItem>(data:Int): BaseQuickAdapter<T, BaseViewHolder>(data) {
    /**
     * 选择
     */
    abstract fun onSelectAt(position: Int)
    /**
     * 移除
     */
    abstract fun onRemoveAt(position: Int)
}
