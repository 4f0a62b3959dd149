/*
 * Fills one list row per fish-survey statistics record. BaseQuickAdapter inflates the row layout
 * and calls convert for each bound item. convert reads the record's vo for the title, time, totals
 * and plot code, createUser for the recorder, and needSync for the sync label and its colour.
 */
package com.dravivia.work2.adapter

import app.survey.FishSurveyStatisticsAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.module_work2.R

/**
 *desc   : 鱼类采集 统计
 */

class FishingSurveyStatisticsAdapter :
    BaseQuickAdapter<FishSurveyStatisticsAdapterData, BaseViewHolder>(
        R.layout.work2_fishing_survey_statistics_list_item
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: FishSurveyStatisticsAdapterData
    ) {
        // updateTime is parsed and then reformatted to minute precision. A missing realName, count
        // or plot code leaves an empty text. Weight appears only when totalWeight is non-null,
        // with two decimals and a g suffix, so 12.5 shows as 12.50g. When needSync is true, the
        // sync text uses the assist colour; otherwise it uses the main colour.
        holder.setText(R.id.tvTitle, item.vo?.getSuffixCode())
            .setText(R.id.tvAddTime, DateTimeUtils.formatMinute(DateTimeUtils.parseDateTime(item.vo?.updateTime)))
            .setText(R.id.tvRecordUser, item.createUser?.realName?:"")
            .setText(R.id.tvTotalCount, item.vo?.totalMantissa?.toString()?:"")
            .setText(R.id.tvTotalWeight, if (item.vo?.totalWeight==null) "" else NumberUtils.format(item.vo?.totalWeight?:0.0, 2)+"g")
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(R.id.tvUploadState, ColorUtils.getColor( if (item.needSync) R.color.text_assist_color else R.color.text_main_color))
            .setText(R.id.tvFishSurveyCode, item.vo?.fishCaptureVO?.plotCode?:"")
    }
}
