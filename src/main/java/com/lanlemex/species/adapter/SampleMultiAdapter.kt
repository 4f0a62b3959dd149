/*
 * Multi-type adapter that hands each item to the provider whose view type equals the item's type
 * field; for example, DividerItemProvider takes type 2.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class SampleMultiAdapter : BaseProviderMultiAdapter<SpeciesShorthandItem>() {

    init {
        addItemProvider(ShorthandRecordNameItemProvider())
        addItemProvider(DividerItemProvider())
        addItemProvider(ShorthandItemProvider())
    }

    override fun getItemType(data: List<SpeciesShorthandItem>, position: Int): Int {
        return data[position].type
    }
}
