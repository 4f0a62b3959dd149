/*
 * Binds map marker history records into rows showing name, recorder and recording time.
 */
package com.dravivia.module_map.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.MapLayerBean
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapItemMarkerHistoryBinding

class MarkerHistoryAdapter :
    BaseQuickAdapter<MapLayerBean, BaseViewHolder>(R.layout.map_item_marker_history) {

    init {
        // Registered so the host's child click listener receives taps on these three views.
        addChildClickViewIds(R.id.ll_btn_detail, R.id.tv_detail, R.id.add_to_map)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MapLayerBean) {
        val binding = MapItemMarkerHistoryBinding.bind(holder.itemView)
        binding.tvName.text = item.name
        // A null or empty userName falls back to "admin".
        binding.tvRecorder.text = "记录人:" + (if (item.userName.isNullOrEmpty()) "admin" else item.userName)
        binding.tvTime.text = "记录时间:" + item.create_time
        // The right-hand panel is hidden on every row, whatever the record holds.
        binding.llMapItemMarkerHistoryRight.visibility = View.GONE
    }
}
