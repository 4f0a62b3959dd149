/*
 * Shows one line per threat grade. The line holds the grade name, a bar, the standard, then
 * version and scope in parentheses. The leading name-and-bar prefix is passed to
 * highlightKeywords.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.util.highlightKeywords
import com.dravivia.species.R

class ThreatenGradeAdapter : BaseQuickAdapter<SpeciesColDetailBean.ThreatenGrade, BaseViewHolder>(R.layout.info_species_col_threaten_gradle_item) {

    override fun convert(helper: BaseViewHolder, item: SpeciesColDetailBean.ThreatenGrade) {
        val gradeName = item.gradeNameCn
        // With name N, standard S, version V and scope C, the line is "N | S(V,C)". Only gradeName
        // falls back to empty when null.
        val buffer = StringBuffer()
            .append(gradeName ?: "")
            .append(" | ")
            .append("${item.standard}")
            .append("(" + item.version + "," + item.scope + ")")
        helper.getView<TextView>(R.id.tvName)?.apply {
            this.text = buffer.toString().highlightKeywords(listOf("$gradeName | "), this@ThreatenGradeAdapter.context.getColor(R.color.text_main_color), null, 1, true)
        }
    }
}
