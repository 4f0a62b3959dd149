/*
 * Shows one mammal survey record per list row. The title is built from the species display name
 * and the record's speciesInfo. The other views show the site, track, time, code, sync state,
 * recorder and location, and missing values fall back to "" or 0.0.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import app.survey.MammalSurveyRecordAdapterVO
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_work2.R

class MammalSurveyRecordAdapter :
    BaseQuickAdapter<MammalSurveyRecordAdapterVO, BaseViewHolder>(R.layout.work2_bird_survey_records_item) {


    override fun convert(holder: BaseViewHolder, item: MammalSurveyRecordAdapterVO) {
        val titleStr = StringBuffer()

        // parm starts empty so that a missing species adds nothing, letting the title begin with
        // speciesInfo alone.
        var parm: String? = ""
        if (item.species != null) {
            parm = item.species?.displayName() ?: ""
        }

        titleStr.append(parm)

        // speciesInfo goes in parentheses only when a species name is already in the title. Name
        // "A" with info "B" gives "A(B)", while no name gives just "B".
        if (item.vo != null && !TextUtils.isEmpty(item.vo!!.speciesInfo)) {
            var brackets = false
            if (!TextUtils.isEmpty(titleStr.toString())) {
                titleStr.append("(")
                brackets = true
            }

            titleStr.append(item.vo!!.speciesInfo)
            if (brackets) {
                titleStr.append(")")
            }

        }

        // If both parts are empty, the title falls back to suffixCode. Records that need sync show
        // "未同步" in the assist colour, and all others show "已同步" in the main colour. The recorder
        // falls back from realName to name to "". Missing latitude or longitude is passed as 0.0.
        holder.setText(
            R.id.tvTitle,
            if (TextUtils.isEmpty(titleStr.toString())) item.vo?.suffixCode else titleStr.toString()
        )
            .setText(R.id.tvSmallSiteName, item.vo?.smallSiteName ?: "")
            .setText(R.id.tvTrackName, item.recordEntry?.trackName ?: "")
            .setText(R.id.tvAddTime, DateUtil.formatMinute(item.vo?.recordTime))
            .setText(R.id.tvRef, item.vo?.recordCode ?: "")
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color)
            )
            .setText(R.id.tvRecordUser, item.createUser?.realName ?: item.createUser?.name ?: "")
            .setText(
                R.id.tvPlace,
                CoordinateFormatter.formatLocationWithAltitude(
                    item.vo?.latitude ?: 0.0,
                    item.vo?.longitude ?: 0.0,
                    item.vo?.altitude,
                    false
                )
            )
    }


}
