/*
 * Fills a bird-survey statistics row from an EsaTrack, using the same row layout and text rules as
 * the amphibian track statistics list. For each bound row, convert scales the stored duration by
 * 1000 into milliseconds and has DateUtil split it into day, hour and minute figures. It prefixes
 * these with the kilometre distance, then writes the title, time range, participants, target and
 * counts into their views.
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

class BirdSurveyRecordStatisticsAdapter : BaseQuickAdapter<EsaTrack, BaseViewHolder>(R.layout.work2_bird_survey_records_item_statistics) {
    override fun convert(holder: BaseViewHolder, item: EsaTrack) {
        val duration = item.duration ?: 0L

        TimeUtils.getFitTimeSpan(duration, 0L, 4)

        // 转换为毫秒
        val durationMs = duration * 1000


        // 直接调用转换方法
        val days = DateUtil.convertDuration(durationMs, TimeUnit.DAYS)
        val hours = DateUtil.convertDuration(durationMs, TimeUnit.HOURS)
        val minutes = DateUtil.convertDuration(durationMs, TimeUnit.MINUTES)


        val distanceStr = DistanceFormatter.formatKilometers(item.distance ?: 0f)
        // 构建结果字符串
        val distanceKMStr = StringBuilder()
        distanceKMStr.append(distanceStr).append(" ")
        // Zero days or hours are left out, while minutes always appear, so days 1, hours 0,
        // minutes 0 gives the distance, a space, then "1天0分钟".
        if (days!! > 0) distanceKMStr.append("${days}天")
        if (hours!! > 0) distanceKMStr.append("${hours}小时")
        distanceKMStr.append("${minutes}分钟")

        holder.setText(R.id.tvTitle,item.trackName?:"")
            .setText(R.id.tvDuration, distanceKMStr.toString())
            .setText(R.id.tvTimeRange, "${item.startTime?:""}至${item.endTime?:""}")
            .setText(R.id.tvUser, if (item.peerName.isNullOrEmpty()) item.createUserName ?:"" else "${item.createUserName}|${item.peerName}")
            .setText(R.id.tvTask,item.targetName?:"")
            .setText(R.id.tvRelRecordCount, "${item.recordCount}" )
            .setText(R.id.tvRelSpecieCount, "${item.speciesCount}" )
    }

}
