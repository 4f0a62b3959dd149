/*
 * Provider for view type 3 that binds a SpeciesShorthandItem into the shorthand row layout,
 * filling only the name text from item.name.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R

class ShorthandItemProvider : BaseItemProvider<SpeciesShorthandItem>() {
    override val itemViewType: Int = 3
    override val layoutId = R.layout.species_shorthand_item

    override fun convert(helper: BaseViewHolder, item: SpeciesShorthandItem) {
        helper.setText(R.id.tvName, item.name)
    }
}
