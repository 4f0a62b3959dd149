/*
 * Shows map layers as checkable rows and reports which ones are ticked. Each row wraps a
 * MapLayerUiModel in a CheckedValue, and its checked flag is the only selection state:
 * checkByLayerId sets it and getCheckedItems reads it.
 */
package com.lanlemex.species.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R
import app.form.CheckedValue
import app.data.mapper.LayerMapper
import app.maplayer.MapLayerUiModel

class LayerAdapter : BaseQuickAdapter<CheckedValue<MapLayerUiModel>, BaseViewHolder>(R.layout.species_item_selector_body2) {
    /**
     * The second entry of the parsed classify list fills the column text; with fewer than two
     * entries the row shows ---. The picture is always the default layer icon.
     */
    override fun convert(holder: BaseViewHolder, item: CheckedValue<MapLayerUiModel>) {
        val classify= LayerMapper.parseClassify(item.data)
        holder.setText(R.id.name,item.data.layerName)
            .setText(R.id.tv_col_name,if (classify.size > 1) classify[1] as String else "---")
            .getView<CheckBox>(R.id.checkbox).isChecked=item.checked
        val imageView = holder.getView<ImageView>(R.id.picture_img)
        Glide.with(context).load(R.mipmap.work_default_layer).into(imageView)
    }

    /**
     * Returns a new list of the ticked rows in adapter order, which is empty when none are ticked.
     */
    fun getCheckedItems(): java.util.ArrayList<CheckedValue<MapLayerUiModel>> {
        val selectedItems = java.util.ArrayList<CheckedValue<MapLayerUiModel>>()
        data.forEach {
            if (it.checked) {
                selectedItems.add(it)
            }
        }
        return selectedItems
    }


    /**
     * Ticks every row whose layerId equals id, so duplicates are all ticked, and never clears
     * other rows. Even when nothing matches, the whole list is redrawn.
     */
    fun checkByLayerId(id: String) {
        data.forEach {
            if (it.data.layerId==id) {
                it.checked=true
            }
        }
        notifyDataSetChanged()
    }
}
