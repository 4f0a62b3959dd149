/*
 * Fixes the base adapter to multi-select mode and redraws the whole list after each toggle;
 * convert and the single-select hooks do nothing unless overridden.
 */
package com.elranix.lib_base.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import checkable.CheckableItem

open class MultiSelectAdapter<T:CheckableItem>(data:Int):BaseSelectAdapter<T>(data,false) {
    override fun onItemStateChanged(
            position: Int,
            checked: Boolean
    ) {

    }
    public override fun convert(holder: BaseViewHolder, item:T) {

    }

    override fun onSelectionChanged() {
    }

    override fun onItemChecked(position: Int) {
        notifyDataSetChanged()
    }


}
