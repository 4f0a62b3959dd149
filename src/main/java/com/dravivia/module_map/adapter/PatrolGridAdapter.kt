/*
 * Lists patrol maps by name, each with a switch.
 */
package com.dravivia.module_map.adapter

import android.widget.Switch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_map.R
import app.prefs.MapSettings
import patrol.model.PatrolMapUiModel

class PatrolGridAdapter :
    BaseQuickAdapter<PatrolMapUiModel, BaseViewHolder>(R.layout.map_item_patrol_grid) {
    override fun convert(holder: BaseViewHolder, item: PatrolMapUiModel) {
        holder.setText(R.id.title, item.name)
        // The switch mirrors MapSettings.isMarkerEnabled for this row's mapId at bind time; no
        // change listener is set here.
        holder.getView<Switch>(R.id.sw_raster).isChecked = MapSettings.isMarkerEnabled(item.mapId)
    }

}
