/*
 * Fills one row of the shared record list layout for each pests-and-diseases item. convert joins
 * the disease info display name with the location's species info for the title, then fills times,
 * sync state, the pests record code and coordinates from the location, and the recorder name from
 * the task.
 */
package com.dravivia.drm.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.drm.R
import app.data.mapper.DrmRecordMapper
import app.lanvarex.LanvaRexItem

/**
 * 记录列表适配器
 */
class PestsDiseasesRecordAdapter : BaseQuickAdapter<LanvaRexItem, BaseViewHolder>(R.layout.drm_disease_records_item) {
    override fun convert(holder: BaseViewHolder, item: LanvaRexItem) {
        val termBuffer = StringBuffer()

        // 添加标题
        val title = item.diseaseInfo?.displayName().orEmpty()
        termBuffer.append(title)

        // 添加其他信息
        val record = item.location
        // The species info is wrapped in parentheses only after a non-empty name. "A" with "B"
        // yields "A(B)", and without a name only "B" remains.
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
        // If location is null, each coordinate defaults to 0.0 and the upload state shows the
        // second label. A null task leaves ":" as the recorder name.
        holder.setText(R.id.tvTitle, displayTitle)
            .setText(R.id.tvAddTime, record?.createTime)
            .setText(R.id.tvTime, DateTimeUtils.formatDateTime(record?.recordTime))
            .setText(R.id.tvUploadState, if (record?.unSync() == true) "未上传" else "已上传")
            .setText(R.id.tvCode, DrmRecordMapper.pestsRecordCode(record))
            .setText(R.id.tvPlace, LocationUtils.formatLocationWithAltitude(
                    record?.latitude ?: 0.0, record?.longitude ?: 0.0, record?.altitude ?: 0.0, false))
            .setText(R.id.tvRecordUser, item.task?.realName ?: ":")
    }
}
