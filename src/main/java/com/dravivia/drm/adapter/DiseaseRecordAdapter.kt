/*
 * Fills one row of the shared record list layout for each disease record item. convert joins the
 * species display name and the record's species info into a title, then fills the time,
 * upload-state, code, place and recorder views from the nested record, using fallback values when
 * parts are null.
 */
package com.dravivia.drm.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.drm.R
import app.data.mapper.DrmRecordMapper
import lanvarex.DiseaseRecordItem as DiseaseRecordVo

/**
 * 记录列表适配器
 */
class DiseaseRecordAdapter : BaseQuickAdapter<DiseaseRecordVo, BaseViewHolder>(R.layout.drm_disease_records_item) {
    
    override fun convert(holder: BaseViewHolder, item: DiseaseRecordVo) {
        val termBuffer = StringBuffer()
        
        // 添加标题
        val title = item.species?.displayName().orEmpty()
        termBuffer.append(title)
        
        // 添加其他信息
        val record = item.record
        // Species info goes in parentheses only after a non-empty name. Name "A" with info "B"
        // gives "A(B)". An empty name gives just "B".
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
        // The upload state uses the first label only when unSync() returns true, so a null record
        // shows the second label. Missing coordinates become 0.0, and a missing contact shows ":".
        holder.setText(R.id.tvTitle, displayTitle)
            .setText(R.id.tvAddTime, record?.createTime)
            .setText(R.id.tvTime, DateTimeUtils.formatDateTime(record?.recordTime))
            .setText(R.id.tvUploadState, if (record?.unSync() == true) "未上传" else "已上传")
            .setText(R.id.tvCode, DrmRecordMapper.diseaseRecordCode(record))
            .setText(R.id.tvPlace, LocationUtils.formatLocationWithAltitude(
                    record?.latitude ?: 0.0, record?.longitude ?: 0.0, record?.altitude ?: 0.0, false))
            .setText(R.id.tvRecordUser, item.contact?.realName ?: ":")
    }
}
