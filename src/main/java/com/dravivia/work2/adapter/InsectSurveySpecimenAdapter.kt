/*
 * Binds one specimen row of an insect survey from an InsectSurveySpecimenAdapterData: code,
 * recorder, update time, Chinese species name, sync state and the code of the plot it belongs to.
 */
package com.dravivia.work2.adapter

import app.survey.InsectSurveySpecimenAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.module_work2.R

/**
 * 昆虫调查：标本列表
 */
class InsectSurveySpecimenAdapter :
    BaseQuickAdapter<InsectSurveySpecimenAdapterData, BaseViewHolder>(R.layout.work2_insect_survey_specimen_list_item) {

    override fun convert(holder: BaseViewHolder, item: InsectSurveySpecimenAdapterData) {
        // vo is nullable, so each field it feeds falls back to an empty string, including the
        // nested plot code.
        val dto = item.vo

        // The sync label and its color switch together on needSync, as in the site list, so both
        // lists show sync state the same way.
        holder
            .setText(R.id.tvTitle, dto?.getSuffixCode() ?: "")
            .setText(R.id.tvRecordUser, item.createUser?.realName ?: "")
            .setText(R.id.tvAddTime, DateTimeUtils.formatMinute(DateTimeUtils.parseDateTime(dto?.updateTime)))
            .setText(R.id.tvSpeciesName, item.species?.nameCn ?: "")
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color)
            )
            .setText(
                R.id.tvInsectSurveySamplePlotCode,
                dto?.fmateV4DataInsectPlotVO?.plotCode ?: ""
            )
    }
}
