/*
 * Shows species as a sectioned checkbox list: header rows carry family_col_name, and body rows
 * carry the Chinese and Latin names and a checkbox that mirrors the entry's checked flag.
 * Selection is stored in the entries, so it survives scrolling and rebinding.
 */
package com.lanlemex.species.adapter

import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R
import app.form.SpeciesSectionEntity

class SpeciesSelectorAdapter(list: MutableList<SpeciesSectionEntity>? = null) :
        BaseSectionQuickAdapter<SpeciesSectionEntity, BaseViewHolder>(R.layout.species_item_selector_header, R.layout.species_item_selector_body, list) {

    /**
     * 数据绑定
     */
    override fun convert(holder: BaseViewHolder, item: SpeciesSectionEntity) {
        val entity = holder.setText(R.id.name, item.speciesEntity?.nameCn)
                .setText(R.id.tv_col_name, item.speciesEntity?.nameLatin)
                .getView<CheckBox>(R.id.checkbox)
        // Set on each bind, so a recycled row shows this entry's tick and not the previous one's.
        entity.isChecked = item.checked

        val imageView = holder.getView<ImageView>(R.id.picture_img)
        holder.getView<TextView>(R.id.tv_col_name).setTypeface(null, Typeface.BOLD_ITALIC)
        holder.setGone(R.id.cardview2, true)

    }

    /**
     * 头部布局数据绑定
     */
    override fun convertHeader(helper: BaseViewHolder, item: SpeciesSectionEntity) {
        helper.setText(R.id.header, item.family_col_name)
    }

    /**
     * Only adds ticks: earlier selections stay checked, every body entry with a matching speciesId
     * is ticked, and each call redraws the whole list once.
     */
    fun selectSpeciesById(id: String) {
        data.forEach {
            if (!it.isHeader) {
                if (it.speciesEntity?.speciesId == id) {
                    it.checked = true
                }
            }
        }
        notifyDataSetChanged()
    }
}
