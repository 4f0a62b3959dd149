/*
 * Binds a plain name row for the shorthand lists, putting the item's name into tvName with the
 * same layout as record rows; it answers view type 3.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R

class NameItemProvider  : BaseItemProvider<SpeciesShorthandItem>() {
    override fun convert(helper: BaseViewHolder, item: SpeciesShorthandItem) {
        helper.setText(R.id.tvName,item.name)
    }

    override val itemViewType: Int
        get() = viewType


    override val layoutId = R.layout.species_shorthand_item

    val viewType =3
}
