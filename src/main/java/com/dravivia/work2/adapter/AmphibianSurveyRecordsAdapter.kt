/*
 * Builds one row of the amphibian survey records list from an AmphibianSurveyRecordAdapterVO.
 * convert composes a title from the species display name and free-text species info, and falls
 * back to the record's suffix code when both are empty. It then fills site, track, time, record
 * code, recorder and a formatted location, and colours an upload-state label by needSync.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.module_work2.R
import app.survey.AmphibianSurveyRecordAdapterVO

class AmphibianSurveyRecordsAdapter :
    BaseQuickAdapter<AmphibianSurveyRecordAdapterVO, BaseViewHolder>(
        R.layout.work2_bird_survey_records_item, null
    ) {
    override fun convert(holder: BaseViewHolder, item: AmphibianSurveyRecordAdapterVO) {
        // The title is built in a buffer so that species info can be bracketed only when a species
        // name precedes it.
        val spName = StringBuffer()
        spName.append(item.species?.displayName() ?: "")
        item.vo?.speciesInfo?.let { speciesInfo ->
            if (speciesInfo != null && !TextUtils.isEmpty(speciesInfo)) {
                // For example, displayName "Frog" with info "juvenile" gives "Frog(juvenile)",
                // while an empty name with the same info gives plain "juvenile".
                val withSpName: Boolean = !TextUtils.isEmpty(spName.toString())
                if (withSpName) {
                    spName.append("(")
                }
                spName.append(speciesInfo)
                if (withSpName) {
                    spName.append(")")
                }
            }
        }
        // Only when both name and info are empty is suffixCode used, and that may itself be null.
        val title =
            if (TextUtils.isEmpty(spName.toString())) item.vo?.suffixCode else spName.toString()
        // The recorder shown prefers realName, then name, then an empty string.
        val userName = item.createUser?.realName ?: item.createUser?.name ?: ""
        // Missing coordinates become 0.0, but altitude stays nullable and is passed through as is
        // to the formatter.
        val latitude = item.vo?.latitude ?: 0.0
        val longitude = item.vo?.longitude ?: 0.0
        val altitude = item.vo?.altitude
        // needSync sets both the upload-state text and its colour, using the assist colour for
        // unsynced records and the main colour otherwise.
        holder.setText(R.id.tvTitle, title)
            .setText(R.id.tvSmallSiteName, item.vo?.smallSiteName ?: "")
            .setText(R.id.tvTrackName, item.localRecord?.trackName ?: "")
            .setText(R.id.tvAddTime, DateTimeUtils.formatMinute(item.vo?.recordTime))
            .setText(R.id.tvRef, item.vo?.recordCode ?: "")
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(
                R.id.tvUploadState, ColorUtils.getColor(
                    if (item.needSync) R.color.text_assist_color else R.color.text_main_color
                )
            )
            .setText(R.id.tvRecordUser, userName)
            .setText(
                R.id.tvPlace, LocationUtils.formatLocationWithAltitude(
                    latitude, longitude, altitude, false
                )
            )
    }
}
