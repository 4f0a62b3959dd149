/*
 * Binds a divider row for the shorthand multi-type lists, putting the item's name in the label; it
 * answers view type 2, so items of type 2 land here.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R

class DividerItemProvider : BaseItemProvider<SpeciesShorthandItem>() {
    override fun convert(helper: BaseViewHolder, item: SpeciesShorthandItem) {
        helper.setText(R.id.tvLabel,item.name)
    }

    override val itemViewType: Int
        get() = viewType


    override val layoutId = R.layout.species_shorthand_item_divider

    val viewType =2
}
