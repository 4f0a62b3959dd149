/*
 * Fills one statistics list row per EsaTrack, joining the formatted distance and a day/hour/minute
 * duration into one line. The same call also sets the name, time range, users, target and the
 * record and species counts. BaseQuickAdapter calls convert for each bound row, so every view is
 * rewritten from the item each time.
 */
package com.dravivia.work2.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.DistanceFormatter
import com.dravivia.module_work2.R
import java.util.concurrent.TimeUnit

class EsaTrackStatisticsAdapter :
    BaseQuickAdapter<EsaTrack, BaseViewHolder>(R.layout.work2_bird_survey_records_item_statistics) {


    override fun convert(holder: BaseViewHolder, item: EsaTrack) {

        // A null duration or distance counts as 0 before it is converted or formatted.
        val durationVal = item.duration ?: 0L

        TimeUtils.getFitTimeSpan(durationVal, 0L, 4)

        // The duration is multiplied by 1000, and this millisecond value is what all three
        // converters receive.
        val millis = durationVal * 1000

        val day = DateUtil.convertDuration(millis, TimeUnit.DAYS)
        val hours = DateUtil.convertDuration(millis, TimeUnit.HOURS)
        val minute = DateUtil.convertDuration(millis, TimeUnit.MINUTES)

        val distanceVal = item.distance ?: 0f
        val kmStr = DistanceFormatter.formatKilometers(distanceVal)

        // 轨迹详情内的时长：不显示秒，只保留 天/小时/分钟
        val strBuilder = StringBuilder()
        strBuilder.append("$kmStr ")
        // The day and hour parts are added only when above zero, but minutes are always added.
        // With day 0, hours 2 and minute 5, the line is the distance, a space, then "2小时5分钟".
        if (day!! > 0)
            strBuilder.append("${day}天")
        if (hours!! > 0)
            strBuilder.append("${hours}小时")
        strBuilder.append("${minute}分钟")
        // The user view shows only the creator when peerName is null or empty, and "creator|peer"
        // otherwise. Other missing strings become "".
        holder.setText(R.id.tvTitle, item.trackName ?: "")
            .setText(R.id.tvDuration, strBuilder.toString())
            .setText(R.id.tvTimeRange, "${item.startTime ?: ""}至${item.endTime ?: ""}")
            .setText(
                R.id.tvUser,
                if (item.peerName.isNullOrEmpty()) item.createUserName ?: ""
                else "${item.createUserName}|${item.peerName}"
            ).setText(R.id.tvTask, item.targetName ?: "")
            .setText(R.id.tvRelRecordCount, item.recordCount.toString())
            .setText(R.id.tvRelSpecieCount, item.speciesCount.toString())
    }

}
