/*
 * Refreshes the sample list when the search text changes. It always applies the selected tab's
 * filter first and the text filter on top, using the items list given at construction as the full
 * source.
 */
package com.lanlemex.species.ui

import android.text.Editable
import android.text.TextWatcher
import com.dravivia.species.databinding.SpeciesSelectorFragmentBinding
import app.form.CheckedValue
import sample.SampleModel

class SpeciesSearchWatcher(
    private val fragment: SelectorFragment,
    private val items: ArrayList<CheckedValue<SampleModel>>
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // 去除前后空格
        // 根据输入的内容，重新刷新列表
        if (editable.toString().trim().isNotEmpty()) {
            // The tab position is read from the binding on every change, so text search stays
            // limited to the tab now shown. The cast requires fragment.binding to be a
            // SpeciesSelectorFragmentBinding.
            fragment.sampleAdapter!!.setList(
                SampleListFilter.filterByText(
                    SampleListFilter.filterByTab(
                        items,
                        (fragment.binding as SpeciesSelectorFragmentBinding).tabLayout.selectedTabPosition
                    ),
                    editable.toString().trim()
                )
            )
        } else {
            // Blank input drops only the text filter; the tab filter still applies.
            fragment.sampleAdapter!!.setList(
                SampleListFilter.filterByTab(
                    items,
                    (fragment.binding as SpeciesSelectorFragmentBinding).tabLayout.selectedTabPosition
                )
            )
        }
    }
}
