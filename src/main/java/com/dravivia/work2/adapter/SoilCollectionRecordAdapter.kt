/*
 * Binds one soil collection record to a list row. It shows the suffix code, track name,
 * minute-level collection time, sync state and creator. The needSync flag drives both the sync
 * label and its text color.
 */
package com.dravivia.work2.adapter

import app.survey.SoilAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_work2.R

class SoilCollectionRecordAdapter : BaseQuickAdapter<SoilAdapterData, BaseViewHolder>(R.layout.work2_soil_collection_records_item) {
    override fun convert(holder: BaseViewHolder, item: SoilAdapterData) {
        // The title may be null. The collection time is converted to a date before it is
        // formatted. The creator falls back from real name to name, and then to empty text.
        holder.setText(R.id.tvTitle, item.vo?.getSuffixCode())
            .setText(R.id.tvTrackName, item.localRecord?.trackName ?: "")
            .setText(R.id.tvAddTime, DateUtil.formatMinute(DateUtil.toDate(item.vo?.collectionTime)))
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color))
            .setText(R.id.tvRecordUser, if (item.createUser != null && item.createUser!!.realName != null) item.createUser!!.realName else if (item.createUser != null) item.createUser!!.name else "")
    }
}
