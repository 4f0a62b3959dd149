/*
 * Shows one AirportMediaModel name per row and draws the final row in a different color from the
 * rest.
 */
package com.dravivia.module_dji_airport.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.dji.airport.R
import com.dravivia.module_dji_airport.model.AirportMediaModel

class MediaLevelAdapter :
    BaseQuickAdapter<AirportMediaModel, BaseViewHolder>(R.layout.djiairport_project_media_level_item) {
    override fun convert(holder: BaseViewHolder, item: AirportMediaModel) {
        // The position is compared with data.size at bind time, so rows keep their color until
        // they are rebound after the list grows or shrinks.
        holder.setText(R.id.tvName,item.name).setTextColor(R.id.tvName,
            ColorUtils.getColor(if(holder.absoluteAdapterPosition == data.size - 1)R.color.text_assist_color else R.color.text_main_color))
    }
}
