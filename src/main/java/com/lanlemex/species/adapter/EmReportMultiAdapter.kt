/*
 * Mixes report rows and dividers in one list. It picks each row's provider from the item's type
 * field and reports taps on rootView as child clicks.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.dravivia.species.R

class EmReportMultiAdapter : BaseProviderMultiAdapter<EmReportItem>() {
    init {
        addItemProvider(EmListItemProvider())
        addItemProvider(EmDividerProvider())
        addChildClickViewIds(R.id.rootView)
    }

    override fun getItemType(data: List<EmReportItem>, position: Int): Int {
        return data[position].type
    }
}
