/*
 * Binds media entries to list rows by showing a video container or an image container, chosen per
 * item by whether it is a video file.
 */
package com.dravivia.module_dji_airport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.dravivia.dji.airport.R

class AirportMediaDetailAdapter protected constructor() :
    BaseQuickAdapter<DjiAirportProjMediaDTO, BaseViewHolder>(0) {

    companion object {
        val TAG: String = "AirportMediaDetailAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: DjiAirportProjMediaDTO) {
        // The two visibility calls are opposite, so a video item hides rootImage and any other
        // item hides rootVideo.
        holder
            .setGone(R.id.rootVideo, !item.isVideoFile())
            .setGone(R.id.rootImage, item.isVideoFile())
        item.fileUrl
    }

}
