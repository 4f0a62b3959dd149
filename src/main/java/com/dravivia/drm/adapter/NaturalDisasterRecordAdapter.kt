/*
 * Fills one row of the shared record list layout for each natural-disaster item. convert builds
 * the title from the disease info display name and the location's species info, then reads times,
 * sync state, coordinates and the natural record code from the location, and the recorder name
 * from the task.
 */
package com.dravivia.drm.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.drm.R
import app.data.mapper.DrmRecordMapper
import app.lanvarex.LanvaRex

/**
 * 记录列表适配器
 */
class NaturalDisasterRecordAdapter : BaseQuickAdapter<LanvaRex, BaseViewHolder>(R.layout.drm_disease_records_item) {
    override fun convert(holder: BaseViewHolder, item: LanvaRex) {
        val termBuffer = StringBuffer()

        // 添加标题
        val title = item.diseaseInfo?.displayName().orEmpty()
        termBuffer.append(title)

        // 添加其他信息
        val record = item.location
        // The item's location holds the species info, times and coordinates read below. The info
        // is bracketed only when a name came first: "A" and "B" give "A(B)", and an empty name
        // gives "B".
        if (record != null && !TextUtils.isEmpty(record.speciesInfo)) {
            if (!TextUtils.isEmpty(termBuffer.toString())) {
                termBuffer.append("(")
            }
            termBuffer.append(record.speciesInfo)
            if (!TextUtils.isEmpty(title)) {
                termBuffer.append(")")
            }
        }

        // 填充数据
        val displayTitle = if (termBuffer.toString().isEmpty()) "待鉴定" else termBuffer.toString()
        // A null location gives 0.0 coordinates and the second upload label. A null task shows ":"
        // as the recorder.
        holder.setText(R.id.tvTitle, displayTitle)
            .setText(R.id.tvAddTime, record?.createTime)
            .setText(R.id.tvTime, DateTimeUtils.formatDateTime(record?.recordTime))
            .setText(R.id.tvUploadState, if (record?.unSync() == true) "未上传" else "已上传")
            .setText(R.id.tvCode, DrmRecordMapper.naturalRecordCode(record))
            .setText(R.id.tvPlace, LocationUtils.formatLocationWithAltitude(
                    record?.latitude ?: 0.0, record?.longitude ?: 0.0, record?.altitude ?: 0.0, false))
            .setText(R.id.tvRecordUser, item.task?.realName ?: ":")
    }
}
