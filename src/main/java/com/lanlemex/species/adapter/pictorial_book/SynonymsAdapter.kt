/*
 * Lists synonyms, one per row. Each row joins value and, when present, remark with a dash
 * separator. The result goes to highlightKeywords with value as the only keyword.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.text.TextUtils
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.util.highlightKeywords
import com.dravivia.species.R

class SynonymsAdapter : BaseQuickAdapter<SpeciesColDetailBean.SynonymsVO, BaseViewHolder>(R.layout.info_species_name_item) {
    override fun convert(helper: BaseViewHolder, item: SpeciesColDetailBean.SynonymsVO) {
        helper.getView<TextView>(R.id.tvName)?.apply {
            val buffer = StringBuffer()
            buffer.append(item.value ?: "")
            if (!TextUtils.isEmpty(item.remark)) {
                buffer.append(" —— " + item.remark)
            }
            // The buffer is empty only when value is null or empty and remark is empty, and then
            // the row shows "--". For example, value "A" and remark "B" give "A —— B", with "A"
            // passed for highlighting.
            this.text = if (!TextUtils.isEmpty(buffer.toString())) {
                buffer.toString().highlightKeywords(listOf(item.value ?: ""), ColorUtils.getColor(R.color.text_main_color), null, 1, true)
            } else {
                "--"
            }
        }
    }
}
