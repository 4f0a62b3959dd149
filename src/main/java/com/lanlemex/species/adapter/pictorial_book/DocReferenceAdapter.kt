/*
 * Binds reference records into list rows. convert builds two strings from the item: related
 * species names joined by commas, and an info line from the ty, au, jf and da fields. It then sets
 * five text views, where the summary, keyword and species rows each start with a label prefix.
 * Nothing is kept between calls, so each row depends only on its own item.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.util.toColoredSpannable
import com.dravivia.species.R

class DocReferenceAdapter : BaseQuickAdapter<DocReferenceBean, BaseViewHolder>(R.layout.species_doc_reference_item) {

    override fun convert(holder: BaseViewHolder, item: DocReferenceBean) {
        // Names are joined with commas and no spaces, and a null name adds an empty entry, so [A,
        // null, B] gives "A,,B". A null species list leaves this empty.
        val buffer = StringBuffer()
        item.species?.forEachIndexed { index, docReferenceSpeciesBean ->
            if (index != 0) buffer.append(",")
            buffer.append(docReferenceSpeciesBean.speciesName ?: "")
        }
        // Each non-empty field adds its separator only when text already precedes it: ty goes in
        // corner brackets, au follows a space and jf and da follow a padded bar. With only au and
        // da set, the line reads "au  |  da".
        val infoBuffer = StringBuffer()
        if (!TextUtils.isEmpty(item.ty)) {
            infoBuffer.append("【" + (item.ty ?: "") + "】")
        }
        if (!TextUtils.isEmpty(item.au)) {
            if (infoBuffer.isNotEmpty()) {
                infoBuffer.append(" ")
            }
            infoBuffer.append((item.au ?: ""))
        }
        if (!TextUtils.isEmpty(item.jf)) {
            if (infoBuffer.isNotEmpty()) {
                infoBuffer.append("  |  ")
            }
            infoBuffer.append((item.jf ?: ""))
        }
        if (!TextUtils.isEmpty(item.da)) {
            if (infoBuffer.isNotEmpty()) {
                infoBuffer.append("  |  ")
            }
            infoBuffer.append((item.da ?: ""))
        }

        // The title falls back from ti to tt when ti is null or empty.
        holder.setText(R.id.tvTitle, if (TextUtils.isEmpty(item.ti)) item.tt ?: "" else item.ti ?: "")
        holder.getView<TextView>(R.id.tvInfo).text =
            (infoBuffer.toString()).toColoredSpannable("【" + (item.ty ?: "") + "】", context.getColor(R.color.orange))
        holder.getView<TextView>(R.id.tvDes).text =
            ("摘要：" + (item.ab ?: "")).toColoredSpannable("摘要：", context.getColor(R.color.text_main_color))
        holder.getView<TextView>(R.id.tvKeyWord).text =
            ("关键字：" + (item.kw ?: "")).toColoredSpannable("关键字：", context.getColor(R.color.text_main_color))
        holder.getView<TextView>(R.id.tvRefSpecies).text =
            ("关联物种：" + (buffer.toString() ?: "")).toColoredSpannable("关联物种：", context.getColor(R.color.text_main_color))

    }
}
