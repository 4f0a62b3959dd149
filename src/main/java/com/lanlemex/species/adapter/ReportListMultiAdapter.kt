/*
 * Puts ReportItemProvider rows and ReportDividerProvider dividers in one list. It picks the
 * provider from each item's type and turns rootView taps into child clicks.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.dravivia.species.R

class ReportListMultiAdapter : BaseProviderMultiAdapter<ReportListItem>() {
    init {
        addItemProvider(ReportItemProvider())
        addItemProvider(ReportDividerProvider())
        addChildClickViewIds(R.id.rootView)
    }

    override fun getItemType(data: List<ReportListItem>, position: Int): Int {
        return data[position].type
    }
}
