/*
 * Binds only each item's description into a single-select row; this convert does not write the
 * checked state to the view.
 */
package com.elranix.lib_base.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import checkable.CheckableItem

class SingleSelectArrowAdapter<T : CheckableItem> : SingleSelectAdapter<T>(R.layout.item_single_select_hint_text_arrow) {
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_desc, item.desc)
    }
}
