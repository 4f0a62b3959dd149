/*
 * Fills one row of the shared record list layout for each invasive-species detail item. convert
 * builds the title from the species display name plus the record's species info, then copies
 * times, sync state, the invasive record code, location and recorder name into the row's views.
 */
package com.dravivia.drm.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.drm.R
import app.data.mapper.DrmRecordMapper
import app.lanvarex.RecordDetailVo

/**
 * 记录列表适配器
 */
class InvasiveSpeciesRecordAdapter : BaseQuickAdapter<RecordDetailVo, BaseViewHolder>(R.layout.drm_disease_records_item) {
    override fun convert(holder: BaseViewHolder, item: RecordDetailVo) {
        val termBuffer = StringBuffer()

        // 添加标题
        val title = item.species?.displayName().orEmpty()
        termBuffer.append(title)

        // 添加其他信息
        val record = item.record
        // Parentheses are added only when a species name precedes the info. Name "A" with info "B"
        // becomes "A(B)", and a name-less record shows just "B".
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
        // A null record sends 0.0 for each coordinate and counts as uploaded, because unSync() is
        // never reached. A missing contact displays ":".
        holder.setText(R.id.tvTitle, displayTitle)
            .setText(R.id.tvAddTime, record?.createTime)
            .setText(R.id.tvTime, DateTimeUtils.formatDateTime(record?.recordTime))
            .setText(R.id.tvUploadState, if (record?.unSync() == true) "未上传" else "已上传")
            .setText(R.id.tvCode, DrmRecordMapper.invasiveRecordCode(record))
            .setText(R.id.tvPlace, LocationUtils.formatLocationWithAltitude(
                    record?.latitude ?: 0.0, record?.longitude ?: 0.0, record?.altitude ?: 0.0, false))
            .setText(R.id.tvRecordUser, item.contact?.realName ?: ":")
    }
}
