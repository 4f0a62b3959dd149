/*
 * Binds one fish survey plot to a row of the plot list. It shows the suffix code, track, update
 * time, sync state, location, fish species, creator and sampling type. It then fills two count
 * columns whose content depends on whether the item came from local storage.
 */
package com.dravivia.work2.adapter

import app.survey.FishSurveyPlotAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_work2.R

class FishSurveyPlaceAdapter : BaseQuickAdapter<FishSurveyPlotAdapterData, BaseViewHolder>(R.layout.work2_fishing_survey_place_list_item) {
    override fun convert(holder: BaseViewHolder, item: FishSurveyPlotAdapterData) {
        // The title is passed as-is and may be null. The update time is parsed and then formatted
        // to the minute. When isFormLocal is true, the two count columns show startTime and
        // endTime as text instead of the statistics count and the specimen count. In that case a
        // null time prints as "null", while the remote counts fall back to empty text.
        holder.setText(R.id.tvTitle, item.record?.getSuffixCode())
            .setText(R.id.tvTrackName, item.dbRecord?.trackName?:"")
            .setText(R.id.tvAddTime, DateUtil.formatMinute(DateUtil.parseDateTime(item.record?.updateTime)))
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color))
            .setText(R.id.tvPlace, CoordinateFormatter.formatLocationWithAltitude(item.record?.latitude?:0.0,item.record?.longitude?:0.0,item.record?.altitude))
            .setText(R.id.tvGrid, item.fishSpecies?.name?:"")
            .setText(R.id.tvRecordUser, item.createUser?.realName?:"")

            .setText(R.id.tvFishSurveyType, item.sampling?.dic_value?:"")
            .setText(R.id.tvAuthCount, if (item.isFormLocal) "${item.startTime}" else "${item.record?.fishStatisticsCount?:""}")
            .setText(R.id.tvSpecimenCount, if (item.isFormLocal) "${item.endTime}" else item.record?.fishSpecimenCount?.toString() ?: "")
    }
}
