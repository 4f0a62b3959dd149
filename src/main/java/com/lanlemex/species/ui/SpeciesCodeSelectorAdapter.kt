/*
 * Shows SpeciesCodeItemSelItem rows as a description plus a checkbox mirroring isChecked. Checking
 * or expanding an item redraws the whole list.
 */
package com.lanlemex.species.ui

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.BaseSelectAdapter
import com.dravivia.species.R

class SpeciesCodeSelectorAdapter(layoutResId: Int) : BaseSelectAdapter<SelectorFragment.SpeciesCodeItemSelItem>(layoutResId, false) {
    override fun onSelectionChanged() {
    }

    override fun onItemChecked(position: Int) {
        notifyDataSetChanged()
    }

    override fun onItemStateChanged(position: Int, isExpanded: Boolean) {
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SelectorFragment.SpeciesCodeItemSelItem) {
        holder.setText(R.id.tv_desc, item.desc)
        val cb = holder.getView<CheckBox>(R.id.cb_select)
        // The checkbox is set from the item on every bind, so a recycled view does not keep the
        // previous row's state.
        cb.isChecked = item.isChecked
    }
}
