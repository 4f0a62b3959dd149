/*
 * Shows water sample collection records in a list. convert reads vo for the title, collection time
 * and coordinates, category for the track name, and createUser for the recorder. needSync chooses
 * the sync label and its colour.
 */
package com.dravivia.work2.adapter

import app.survey.WaterAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.module_work2.R

/**
 *desc   : 采集记录 列表
 */

class WaterSampleCollectionRecordsAdapter : BaseQuickAdapter<WaterAdapterData, BaseViewHolder>(
    R.layout.work2_water_sample_collection_records_item
) {
    override fun convert(holder: BaseViewHolder, item: WaterAdapterData) {
        // The title is only the suffix code, with no species part. collectionTime is formatted to
        // minute precision. The location line receives 0.0 for a missing latitude or longitude and
        // a possibly null altitude.
        holder.setText(R.id.tvTitle, item.vo?.getSuffixCode())
            .setText(R.id.tvTrackName, item.category?.trackName ?: "")
            .setText(R.id.tvAddTime, DateTimeUtils.formatMinute(item.vo?.collectionTime))
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color)
            )
            .setText(R.id.tvRecordUser, item.createUser?.let {
                // realName is preferred, and name is used only when realName is null. The text is
                // empty without a createUser.
                it.realName ?: it.name
            } ?: "")
            .setText(
                R.id.tvPlace,
                LocationUtils
                    .formatLocationWithAltitude(item.vo?.latitude ?: 0.0,item.vo?.longitude?:0.0,item.vo?.altitude,false))

    }

}
