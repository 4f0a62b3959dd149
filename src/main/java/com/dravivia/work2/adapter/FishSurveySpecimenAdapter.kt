/*
 * Binds one fish specimen to a row of the specimen list. It shows the specimen's suffix code,
 * creator, minute-level update time, Chinese species name and specimen code. It also shows the
 * sync state, colored by needSync, and the plot code of the capture the specimen belongs to.
 */
package com.dravivia.work2.adapter

import app.survey.FishSurveySpecimenAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_work2.R

class FishSurveySpecimenAdapter : BaseQuickAdapter<FishSurveySpecimenAdapterData, BaseViewHolder>(R.layout.work2_fishing_survey_specimen_list_item) {
    override fun convert(holder: BaseViewHolder, item: FishSurveySpecimenAdapterData) {
        // Each text falls back to empty when its source object or field is null. The plot code is
        // read through the specimen's nested capture object.
        holder.setText(R.id.tvTitle, item.specimen?.getSuffixCode()?:"")
            .setText(R.id.tvRecordUser, item.createUser?.realName?:"")
            .setText(R.id.tvAddTime, DateUtil.formatMinute(DateUtil.parseDateTime(item.specimen?.updateTime)))
            .setText(R.id.tvSpeciesName, item.species?.nameCn?:"")
            .setText(R.id.tvSpecimenCode, item.specimen?.specimenCode?:"")
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color))
            .setText(R.id.tvFishSurveyCode, item.specimen?.fishCaptureVO?.plotCode?:"")
    }
}
