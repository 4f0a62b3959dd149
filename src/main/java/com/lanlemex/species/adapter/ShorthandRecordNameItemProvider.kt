/*
 * Supplies list item type 1, binding each SpeciesShorthandItem's name into the tvName view of the
 * shorthand item layout.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R

class ShorthandRecordNameItemProvider : BaseItemProvider<SpeciesShorthandItem>() {

    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.species_shorthand_item

    override fun convert(helper: BaseViewHolder, item: SpeciesShorthandItem) {
        helper.setText(R.id.tvName,item.name)
    }
}
