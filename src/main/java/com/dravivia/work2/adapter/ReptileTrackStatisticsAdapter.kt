/*
 * Binds one track to each row of the statistics item layout, showing its name, a
 * distance-plus-duration summary, time range, people, target, and related record and species
 * counts. The duration text is built from the track's duration field, read as seconds.
 */
package com.dravivia.work2.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.DistanceFormatter
import com.dravivia.module_work2.R
import java.util.concurrent.TimeUnit

class ReptileTrackStatisticsAdapter :
    BaseQuickAdapter<EsaTrack, BaseViewHolder>(R.layout.work2_bird_survey_records_item_statistics) {

    override fun convert(holder: BaseViewHolder, item: EsaTrack) {
        //时长
        val duration = item.duration ?: 0L
        TimeUtils.getFitTimeSpan(duration, 0L, 4)
        // The duration is read as seconds and turned into milliseconds before it is split into
        // days, hours and minutes.
        val millis = duration * 1000
        val day = DateTimeUtils.convertDuration(millis, TimeUnit.DAYS)
        val hour = DateTimeUtils.convertDuration(millis, TimeUnit.HOURS)
        val minute = DateTimeUtils.convertDuration(millis, TimeUnit.MINUTES)
        val distanceMeters = item.distance ?: 0f
        val distanceStr = DistanceFormatter.formatKilometers(distanceMeters)

        val sb = StringBuilder()
        sb.append("$distanceStr ")
        // Days and hours appear only when positive, while minutes always appear. With day 0, hour
        // 2 and minute 5, the text after the distance is 2小时5分钟.
        if (day!! > 0) sb.append("${day}天")
        if (hour!! > 0) sb.append("${hour}小时")
        sb.append("${minute}分钟")
        holder.setText(R.id.tvTitle, item.trackName ?: "")
            .setText(R.id.tvDuration, sb.toString())
            .setText(
                R.id.tvTimeRange,
                (item.startTime ?: "") + "至" + (item.endTime ?: "")
            )
            .setText(
                R.id.tvUser,
                if (item.peerName.isNullOrEmpty()) {
                    // With no peer name only the creator is shown; otherwise creator and peer are
                    // joined by a bar.
                    item.createUserName ?: ""
                } else {
                    item.createUserName + "|" + item.peerName
                }
            )
            .setText(R.id.tvTask, item.targetName ?: "")
            .setText(R.id.tvRelRecordCount, "${item.recordCount}")
            .setText(R.id.tvRelSpecieCount, "${item.speciesCount}")
    }
}
