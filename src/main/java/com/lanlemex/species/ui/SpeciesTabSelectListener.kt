/*
 * The tab-side counterpart of SpeciesSearchWatcher. Selecting a tab reapplies the tab filter and
 * the current search box text to the same item list.
 */
package com.lanlemex.species.ui

import com.dravivia.species.databinding.SpeciesSelectorFragmentBinding
import com.google.android.material.tabs.TabLayout
import app.form.CheckedValue
import sample.SampleModel

class SpeciesTabSelectListener(
    private val fragment: SelectorFragment,
    private val items: ArrayList<CheckedValue<SampleModel>>
) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting or leaving a tab does nothing; only a new selection refreshes the list.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab passes a null position to filterByTab, and the search text is used as typed,
        // without trimming.
        fragment.sampleAdapter!!.setList(
            SampleListFilter.filterByText(
                SampleListFilter.filterByTab(items, tab?.position),
                (fragment.binding as SpeciesSelectorFragmentBinding).search.text.toString()
            )
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
