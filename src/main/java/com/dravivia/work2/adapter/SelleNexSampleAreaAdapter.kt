/*
 * Fills one sample-area list row, using the work2_vege_survey_forest_sample_area_item layout. The
 * recorder comes from createUser, the track from dbRecord, and the time and title from vo.
 * needSync drives both the sync label and its colour.
 */
package com.dravivia.work2.adapter

import app.survey.SelleNexSampleAreaAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_work2.R

class SelleNexSampleAreaAdapter : BaseQuickAdapter<SelleNexSampleAreaAdapterData, BaseViewHolder>(R.layout.work2_vege_survey_forest_sample_area_item){
    override fun convert(holder: BaseViewHolder, item: SelleNexSampleAreaAdapterData) {
        // createTime is shown exactly as stored, not reformatted. The title uses vo.suffixCode
        // directly and can be null when vo is missing. The assist colour marks records still
        // needing sync.
        holder.setText(R.id.tvRecordUser,item.createUser?.realName?:"")
            .setText(R.id.tvTrackName,item.dbRecord?.trackName?:"")
            .setText(R.id.tvTime,item.vo?.createTime?:"")
            .setText(R.id.tvUploadState,if(item.needSync) "未同步" else "已同步")
            .setTextColor(R.id.tvUploadState,ColorUtils.getColor( if (item.needSync) R.color.text_assist_color else R.color.text_main_color))
            .setText(R.id.tvTitle,item.vo?.suffixCode)
    }
}
