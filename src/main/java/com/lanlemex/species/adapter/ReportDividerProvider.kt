/*
 * Draws view-type 2 rows of ReportListMultiAdapter as a divider with a fixed label; the
 * ReportListItem itself is never read.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R

class ReportDividerProvider : BaseItemProvider<ReportListItem>() {
    override val itemViewType: Int = 2
    override val layoutId = R.layout.species_shorthand_item_divider

    override fun convert(helper: BaseViewHolder, item: ReportListItem) {
        helper.setText(R.id.tvLabel, "历史审核")
    }
}
