/*
 * Binds hot species rows: ivBox shows the item's selected flag and takes the adapter-wide editable
 * setting, and the name comes from the species display name; changing editable shows only after
 * rebinding.
 */
package com.elranix.lib_base.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.setEditable

class HotSpeciesAdapter(var editable: Boolean) : BaseQuickAdapter<SpeciesHotItem, BaseViewHolder>(R.layout.base_hot_item) {
    override fun convert(holder: BaseViewHolder, item: SpeciesHotItem) {
        val ivBox = holder.getView<View>(R.id.ivBox)
        ivBox.setSelected(item.isSelected)
        ivBox.setEditable(editable)
        holder.setText(R.id.tvName, item.getSpecies().displayName())
    }
}
