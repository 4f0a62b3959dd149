/*
 * Binds species search results, with checkbox, Chinese name and bold italic Latin name, and
 * highlights the keyword held in the adapter on every bind.
 */
package com.elranix.lib_base.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.species.SpeciesUiModel
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.util.SpanUtils

/**
 *
 * 实现项：
 * convert方法绑定物种数据，显示中文名、拉丁名和选中状态。
 * 关键词高亮功能：设置了搜索关键词时，中文名包含关键词则高亮中文名，否则高亮拉丁名中的匹配部分，高亮颜色为绿色。
 * setKeyWord方法，用于更新搜索关键词。
 *
 * 调用关系：
 * 在构造时初始化布局资源ID，Adapter通过convert填充数据到View控件。
 * 调用SpanUtils进行文本高亮处理。
 * 上层调用者通过setKeyWord方法设置当前搜索关键词。
 */
class SpeciesSearchAdapter : BaseQuickAdapter<SpeciesUiModel, BaseViewHolder>(R.layout.base_common_species_selector_item) {
    private var keyWord = ""
    /**
     * An empty keyword means no highlighting; this does not refresh rows, so callers must notify
     * the adapter before a new keyword shows.
     */
    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun convert(holder: BaseViewHolder, item: SpeciesUiModel) {
        holder.getView<CheckBox>(R.id.checkbox).isChecked = item.checked
        val nameTV = holder.getView<TextView>(R.id.name)
        val nameLatinTV = holder.getView<TextView>(R.id.tv_col_name)
        val pictureImg = holder.getView<ImageView>(R.id.picture_img)
        holder.getView<TextView>(R.id.tv_col_name).setTypeface(null, Typeface.BOLD_ITALIC)
        // A null Chinese name becomes empty, which never contains a non-empty keyword, so those
        // rows fall through to highlighting the Latin name.
        val nameCn = item.nameCn ?: ""
        // Text is set in every branch because views are recycled from rows bound under another
        // item or keyword.
        if (TextUtils.isEmpty(keyWord)) {
            nameTV?.setText(nameCn)
            nameTV.setTextColor(ColorUtils.getColor(R.color.text_main_color))
            nameLatinTV?.setText(item.nameLatin ?: "")
            nameLatinTV.setTextColor(ColorUtils.getColor(R.color.text_assist_color))
        } else {
            // 有关键词时，优先高亮中文名，否则高亮拉丁名
            if (nameCn.contains(keyWord)) {
                // Example: keyword "ab" with Chinese name "xaby" takes this branch; the match uses
                // String.contains, so it is case-sensitive.
                nameTV?.setText(
                    SpanUtils.highlightKeywords(
                        nameCn,
                        listOf(keyWord),
                        ColorUtils.getColor(R.color.app_main_green),
                        null,
                        null,
                        false
                    )
                )
                nameLatinTV?.setTextColor(ColorUtils.getColor(R.color.text_assist_color))
                nameLatinTV?.setText(item.nameLatin ?: "")
            } else {
                // Reached when the Chinese name lacks the keyword; the Latin name and the keyword
                // go to toColoredSpannable to be colored green.
                nameTV?.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                nameTV?.setText(nameCn)
                nameLatinTV?.setText(
                    SpanUtils.toColoredSpannable(
                        item.nameLatin ?: "",
                        this.keyWord,
                        ColorUtils.getColor(R.color.app_main_green)
                    )
                )
            }
        }
    }
}
