/*
 * Lists map tile sources, each with an icon picked by its key and a cover background that marks
 * the chosen source. Clicking a row stores its position and key through MapSettings, then redraws
 * every row so each cover is worked out again from the stored key.
 */
package com.dravivia.module_map.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.prefs.MapSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.MapTileSourceBean
import com.dravivia.module_map.R

class MapSourceAdapter :
    BaseQuickAdapter<MapTileSourceBean, BaseViewHolder>(R.layout.map_item_map_source) {
    override fun convert(helper: BaseViewHolder, item: MapTileSourceBean) {

        // An unknown key falls back to the first selector, the same icon as "SatelliteImg".
        val imageSource:Int= when(item.key){
            "SatelliteImg"->R.drawable.map_type1_selector
            "OutdoorImg"->R.drawable.map_type2_selector

            "TianDiTuVec"->R.drawable.map_type3_selector
            "TianDiTuImg"->R.drawable.map_type4_selector
            "TianDiTuTer"->R.drawable.map_type5_selector
            else  -> R.drawable.map_type1_selector
        }
        helper.getView<TextView>(R.id.tv)?.setText(item.name)
        helper.getView<ImageView>(R.id.image_view)?.setBackgroundResource(imageSource)
        // The stored key is read with "SatelliteImg" passed as the argument; only the row whose
        // key equals the result gets base_selected_bg.
        val isSatellite=MapSettings.getMapSourceKey("SatelliteImg")==item.key
        helper.getView<View>(R.id.view_cover)?.setBackgroundResource(if (isSatellite)R.drawable.base_selected_bg else R.drawable.base_unselect_bg)

        helper.itemView.setOnClickListener {
            onSourceClicked(helper, item,this,it)
        }
    }

    companion object{

        /**
         * Both settings are written before notifyDataSetChanged so the rebind reads the new key;
         * holder.position is the row's adapter position at click time.
         */
        fun onSourceClicked(holder:BaseViewHolder,item: MapTileSourceBean,adapter:MapSourceAdapter ,view: View) {

            MapSettings.setMapSource(holder.position)
            MapSettings.setMapSourceKey(item.key)
            adapter.notifyDataSetChanged()
        }
    }
}
