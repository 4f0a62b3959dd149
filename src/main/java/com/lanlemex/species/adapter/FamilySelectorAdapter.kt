/*
 * Shows families as a sectioned checkbox list: header rows carry family_col_name, and body rows
 * carry a family's names and a checkbox that mirrors the entry's checked flag. Selection lives in
 * the entries themselves. clearSelection and selectFamilyById change those flags without
 * redrawing, and selectFamilies adds matches and then refreshes once.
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

class FamilySelectorAdapter(list: MutableList<SpeciesSectionEntity>? = null) : BaseSectionQuickAdapter<SpeciesSectionEntity, BaseViewHolder>(R.layout.species_item_selector_header, R.layout.species_item_selector_body, list) {
    /**
     * 数据绑定
     */
    override fun convert(holder: BaseViewHolder, item: SpeciesSectionEntity) {
        val entity = holder.setText(R.id.name, item.speciesEntity?.familyColName)
                .setText(R.id.tv_col_name, item.speciesEntity?.familyLatin ?: "")
                .getView<CheckBox>(R.id.checkbox)
        // Set on every bind, so a recycled row never keeps the previous entry's tick.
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
     * Header entries are skipped and the adapter is not notified, so the caller must redraw
     * afterwards, for example by calling selectFamilies.
     */
    fun clearSelection() {
        data.forEach {
            if (!it.isHeader)
                it.checked = false
        }
    }

    fun selectFamilyById(id: String) {
        data.forEach {
            if (!it.isHeader) {
                if (it.speciesEntity?.familyId == id) {
                    it.checked = true
                }
            }
        }
    }

    /**
     * Adds to any existing ticks rather than replacing them. For ["a","b"], every body entry with
     * familyId "a" or "b" becomes checked, and then one notifyDataSetChanged redraws everything.
     */
    fun selectFamilies(id: List<String>) {
        id.forEach {
            selectFamilyById(it)
        }
        notifyDataSetChanged()
    }
}
