/*
 * Binds one insect-survey site row from an InsectSurveySiteAdapterData. The row's text comes
 * partly from the item itself (track, recorder, species, event type, sync flag) and partly from
 * its nullable vo (code, time, counts, location).
 */
package com.dravivia.work2.adapter

import app.survey.InsectSurveySiteAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.module_work2.R

/**
 *昆虫调查-样地列表
 */
class InsectSurveySamplePlotAdapter :
    BaseQuickAdapter<InsectSurveySiteAdapterData, BaseViewHolder>(R.layout.work2_insect_survey_sample_plot_list_item) {

    override fun convert(holder: BaseViewHolder, item: InsectSurveySiteAdapterData) {
        // vo may be null, so every read through it is a safe call. Most texts fall back to an
        // empty string, but tvTitle is given suffixCode as it is.
        val dto = item.vo
        // needSync picks both the label and its color: true shows "未同步" (not synced) in the assist
        // color, false shows "已同步" (synced) in the main color. Latitude and longitude default to
        // 0.0 when vo is missing, while altitude is passed through even if null.
        holder
            .setText(R.id.tvTitle, dto?.suffixCode)
            .setText(R.id.tvTrackName, item.siteInfo?.trackName ?: "")
            .setText(R.id.tvAddTime, DateTimeUtils.formatMinute(DateTimeUtils.parseDateTime(dto?.updateTime)))
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color)
            )
            .setText(R.id.tvRecordUser, item.createUser?.realName ?: "")
            .setText(R.id.tvRecordCount, if (item.formLocal) item.timeStart.toString() else dto?.insectRecordCount?.toString() ?: "")
            .setText(R.id.tvSpecimenCount, if (item.formLocal) item.timeEnd.toString() else dto?.insectSpecimenCount?.toString() ?: "")
            .setText(
                R.id.tvPlace,
                LocationUtils.formatLocationWithAltitude(dto?.latitude ?: 0.0, dto?.longitude ?: 0.0, dto?.altitude)
            )
            .setText(R.id.tvGrid, item.species?.name ?: "")
            .setText(R.id.tvInsectSurveyType, item.eventType?.dic_value ?: "")
    }
}
