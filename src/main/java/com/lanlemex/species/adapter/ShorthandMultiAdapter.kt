/*
 * Routes shorthand items by their type field: type 1 goes to RecordItemProvider, 2 to
 * DividerItemProvider and 3 to NameItemProvider. Taps on rootView are reported as child clicks.
 */
package com.lanlemex.species.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.dravivia.species.R

class ShorthandMultiAdapter : BaseProviderMultiAdapter<SpeciesShorthandItem>() {

    init {
        addItemProvider(RecordItemProvider())
        addItemProvider(DividerItemProvider())
        addItemProvider(NameItemProvider())

        addChildClickViewIds(R.id.rootView)
    }

    override fun getItemType(data: List<SpeciesShorthandItem>, position: Int): Int {
        return data[position].type
    }
}
