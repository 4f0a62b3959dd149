/*
 * Binds SpeciesName rows: the Chinese name, colcnName in bold italic and the checkbox from the
 * checked flag, and hides cardview2 on every row.
 */
package com.elranix.lib_base.adapter

import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.data.bean.SpeciesName

/**
 * 物种选择列表适配器，显示中文名、拉丁名和选中状态。
 */

class SpeciesSelectorAdapter : BaseQuickAdapter<SpeciesName, BaseViewHolder>(R.layout.base_item_selector_species) {


    override fun convert(holder: BaseViewHolder, item: SpeciesName) {
        // Each setText returns the same holder, so the chain ends by setting this row's checkbox.
        holder.setText(R.id.name, item.colcnNameCn)
            .setText(R.id.tv_col_name, item.colcnName)
            .getView<CheckBox>(R.id.checkbox)
            .isChecked=item.checked
        val pictureImg = holder.getView<ImageView>(R.id.picture_img)
        holder.getView<TextView>(R.id.tv_col_name).setTypeface(null, Typeface.BOLD_ITALIC)
        holder.setGone(R.id.cardview2,true)
    }
}
