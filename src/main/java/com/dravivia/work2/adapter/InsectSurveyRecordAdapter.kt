/*
 * Binds each insect survey record row: the suffix code as title, the update time formatted to the
 * minute, the creator's real name, total count, weight, sync state and plot code. A missing value
 * shows as empty text.
 */
package com.dravivia.work2.adapter

import app.survey.InsectSurveyRecordAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_work2.R

class InsectSurveyRecordAdapter
    : BaseQuickAdapter<InsectSurveyRecordAdapterData, BaseViewHolder>(R.layout.work2_insect_survey_record_list_item) {
    override fun convert(holder: BaseViewHolder, item: InsectSurveyRecordAdapterData) {
        // Weight is shown only when present, formatted to two decimals with a "g" suffix, so 12.5
        // becomes "12.50g". When needSync is true the unsynced label appears in the assist color,
        // otherwise the synced label appears in the main color.
        holder.setText(R.id.tvTitle, item.vo?.suffixCode ?: "")
            .setText(R.id.tvAddTime, DateUtil.formatMinute(DateUtil.parseDateTime(item.vo?.updateTime)))
            .setText(R.id.tvRecordUser, item.createUser?.realName ?: "")
            .setText(R.id.tvTotalCount, item.vo?.totalMantissa?.toString() ?: "")
            .setText(
                R.id.tvTotalWeight,
                if (item.vo?.totalWeight == null) "" else NumberUtils.format(item.vo?.totalWeight ?: 0.0, 2) + "g"
            )
            .setText(
                R.id.tvUploadState,
                if (item.needSync) "未同步" else "已同步"
            )
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(
                    if (item.needSync) R.color.text_assist_color
                    else R.color.text_main_color
                )
            )
            .setText(R.id.tvInsectSurveySamplePlotCode, item.vo?.fmateV4DataInsectPlotVO?.plotCode ?: "")
    }
}
