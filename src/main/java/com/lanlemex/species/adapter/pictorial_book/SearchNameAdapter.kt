/*
 * Shows species names from a search and passes the current keyword and the app's green colour to
 * toColoredSpannable for each name, so every row is coloured against the same keyword.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.util.toColoredSpannable
import com.dravivia.species.R

class SearchNameAdapter : BaseQuickAdapter<SpeciesColBean, BaseViewHolder>(R.layout.info_species_col_searchname_item) {

    private var keyword: String? = null

    override fun convert(holder: BaseViewHolder, item: SpeciesColBean) {
        val textView = holder.getView<TextView>(R.id.tvName)
        textView.text = (item.speciesName ?: "")
            .toColoredSpannable(keyword ?: "", context.getColor(R.color.app_main_green))
    }

    fun setSearchList(data: MutableCollection<out SpeciesColBean>?, keyword: String) {
        // The keyword is stored before setList triggers the refresh, so rows rebound by that
        // refresh already see the new keyword.
        this.keyword = keyword
        setList(data)
    }

}
