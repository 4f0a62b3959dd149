/*
 * Shows each checkable item as a checkbox with its description; because the parent redraws after
 * every toggle, the checkbox follows the item's isChecked.
 */
package com.elranix.lib_base.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import checkable.CheckableItem

class MultiSelectCheckboxAdapter<T : CheckableItem> : MultiSelectAdapter<T>(R.layout.item_mutil_select_checkbox) {
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isChecked
        holder.setText(R.id.tv_desc, item.desc)
    }
}
