/*
 * Fixes the base adapter to single-select mode and redraws the whole list on each row state
 * change, so switching the selection causes two full redraws.
 */
package com.elranix.lib_base.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import checkable.CheckableItem

open class SingleSelectAdapter<T:CheckableItem>(data:Int): BaseSelectAdapter<T>(data,true) {
    public override fun convert(holder: BaseViewHolder, item:T) {
    }

    override fun onItemStateChanged(position: Int, checked: Boolean) {
        notifyDataSetChanged()
    }


    override fun onItemChecked(position: Int) {
    }

    override fun onSelectionChanged() {
    }

}
