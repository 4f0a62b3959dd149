/*
 * Draws view-type 2 rows of EmReportMultiAdapter as a divider whose label is always the same fixed
 * text, whatever the item holds.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R

class EmDividerProvider : BaseItemProvider<EmReportItem>() {
    override val itemViewType: Int = 2
    override val layoutId = R.layout.species_shorthand_item_divider

    override fun convert(helper: BaseViewHolder, item: EmReportItem) {
        helper.setText(R.id.tvLabel, "历史审核")
    }
}
