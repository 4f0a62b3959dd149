/*
 * Binds one literature reference row, built from an info line, a title, and abstract, keyword and
 * related-species lines that each pass a label to SpanUtils for coloring.
 */
package doc.reference

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.util.SpanUtils
import com.dravivia.doc.R

class ReferenceAdapter :
    BaseQuickAdapter<DocReferenceBean, BaseViewHolder>(R.layout.info_doc_reference_item) {

    override fun convert(holder: BaseViewHolder, item: DocReferenceBean) {
        val speciesName = StringBuffer()
        // A null species list leaves this empty; otherwise names are joined with commas, and a
        // null name adds an empty entry.
        item.species?.forEachIndexed { index, t ->
            if (index != 0) {
                speciesName.append(",")
            }
            speciesName.append(t.speciesName ?: "")
        }
        // Parts are added only when non-empty, with ty in 【】, au after a space, and jf and da
        // after "  |  "; ty "J", au "X", da "2" gives "【J】 X  |  2".
        val string = StringBuffer()
        if (!TextUtils.isEmpty(item.ty)) {
            string.append("【${item.ty ?: ""}】")
        }
        if (!TextUtils.isEmpty(item.au)) {
            if (string.isNotEmpty()) string.append(" ")
            string.append(item.au ?: "")
        }
        if (!TextUtils.isEmpty(item.jf)) {
            if (string.isNotEmpty()) string.append("  |  ")
            string.append(item.jf ?: "")
        }
        if (!TextUtils.isEmpty(item.da)) {
            if (string.isNotEmpty()) string.append("  |  ")
            string.append(item.da ?: "")
        }
        // Falls back to tt when ti is null or empty.
        val tt = if (TextUtils.isEmpty(item.ti)) item.tt else item.ti
        holder.setText(R.id.tvTitle, tt ?: "")
        holder.getView<TextView>(R.id.tvInfo)
            .setText(SpanUtils.toColoredSpannable(string.toString(),"【${item.ty ?: ""}】",context.getColor(R.color.orange)))
        // The labels are abstract, keywords and related species, each passed with the main text
        // color.
        holder.getView<TextView>(R.id.tvDes)
            .setText(SpanUtils.toColoredSpannable("摘要：${item.ab ?: ""}","摘要：",context.getColor(R.color.text_main_color)))
        holder.getView<TextView>(R.id.tvKeyWord)
            .setText(SpanUtils.toColoredSpannable("关键字：${item.kw ?: ""}","关键字：",context.getColor(R.color.text_main_color)))
        holder.getView<TextView>(R.id.tvRefSpecies)
            .setText(SpanUtils.toColoredSpannable("关联物种：${speciesName ?: ""}","关联物种：",context.getColor(R.color.text_main_color)))
    }
}
