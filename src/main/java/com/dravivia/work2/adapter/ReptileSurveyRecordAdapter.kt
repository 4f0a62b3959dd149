/*
 * Binds one reptile survey record to each row of the bird-survey records item layout. It builds a
 * title from the species name and extra species info, then fills in the site, track, time, record
 * code, sync state, recorder and location. The adapter keeps no state, so each row depends on its
 * item alone.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import app.survey.ReptileSurveyRecordAdapterVO
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.module_work2.R

class ReptileSurveyRecordAdapter : BaseQuickAdapter<ReptileSurveyRecordAdapterVO, BaseViewHolder>(R.layout.work2_bird_survey_records_item) {

    override fun convert(holder: BaseViewHolder, item: ReptileSurveyRecordAdapterVO) {
        val sb = StringBuffer()
        sb.append(item.species?.displayName() ?: "")
        item.vo?.also {
            if (!TextUtils.isEmpty(it.speciesInfo)) {
                // When a species name is already present, the extra info is wrapped in
                // parentheses; otherwise it stands alone. For example, name X and info Y give
                // X(Y), and info Y alone gives Y.
                val addBracket = if (!TextUtils.isEmpty(
                        sb.toString()
                    )
                ) {
                    sb.append("(")
                    true
                } else {
                    false
                }
                sb.append(it.speciesInfo)
                if (addBracket) {
                    sb.append(")")
                }
            }
        }
        // An empty title falls back to the record's suffix code. Missing coordinates become 0.0
        // before formatting.
        holder
            .setText(R.id.tvTitle, if (TextUtils.isEmpty(sb.toString())) item.vo?.getSuffixCode() else sb.toString())
            .setText(R.id.tvSmallSiteName, item.vo?.smallSiteName ?: "")
            .setText(R.id.tvTrackName, item.localRecord?.trackName ?: "")
            .setText(R.id.tvAddTime, DateTimeUtils.formatMinute(item.vo?.recordTime))
            .setText(R.id.tvRef, item.vo?.recordCode ?: "")
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color)
            )
            .setText(R.id.tvRecordUser, item.createUser?.let { it.realName ?: it.name } ?: "")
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
