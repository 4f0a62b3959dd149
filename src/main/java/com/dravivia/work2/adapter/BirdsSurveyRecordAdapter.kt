/*
 * Binds one bird survey record to a row of the bird records list. The title is built from the
 * species display name plus the record's species info, and falls back to the record suffix code
 * when both are empty. The other fields (track, small site, record time, record code, sync state,
 * creator and location) are filled directly from the item, and most of them default to empty text
 * when their source is null.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import app.survey.BirdSurveyRecordAdapterVO
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_work2.R

class BirdsSurveyRecordAdapter : BaseQuickAdapter<BirdSurveyRecordAdapterVO, BaseViewHolder>(R.layout.work2_bird_survey_records_item) {
    override fun convert(holder: BaseViewHolder, item: BirdSurveyRecordAdapterVO) {
        // The buffer starts with the species display name, or is empty when there is no species,
        // so the steps below can tell whether a name precedes the species info.
        val sb = StringBuffer(item.species?.displayName() ?: "")
        // When the record is null or has no species info, the title stays as just the display
        // name.
        if (null != item.record && !TextUtils.isEmpty(item.record!!.speciesInfo)) {
            // species info is wrapped in parentheses when a display name precedes it
            var speciesName = false
            // With name "Heron" and info "adult" the title becomes "Heron(adult)"; with no name it
            // is just "adult", without parentheses.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("(")
                speciesName = true
            }
            sb.append(item.record!!.speciesInfo)
            if (speciesName) {
                sb.append(")")
            }
        }
        // An empty buffer falls back to the suffix code, which may itself be null. The creator
        // shows its real name, then its name, then empty text. A missing latitude or longitude is
        // passed as 0.0, and altitude stays nullable.
        holder.setText(R.id.tvTitle, if (TextUtils.isEmpty(sb.toString())) item.record?.suffixCode else sb.toString())
            .setText(R.id.tvTrackName, item.dbRecord?.trackName ?: "")
            .setText(R.id.tvSmallSiteName, item.record?.smallSiteName ?: "")
            .setText(R.id.tvAddTime, DateUtil.formatTime(DateUtil.toDate(item.record?.recordTime)))
            .setText(R.id.tvRef, item.record?.recordCode ?: "")
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color))
            .setText(R.id.tvRecordUser, if (item.createUser != null && item.createUser!!.realName != null) item.createUser!!.realName else if (item.createUser != null) item.createUser!!.name else "")
            .setText(R.id.tvPlace, CoordinateFormatter.formatLocationWithAltitude( item.record?.latitude ?: 0.0, item.record?.longitude ?: 0.0, item.record?.altitude?.toDouble(),false))
    }
}
