/*
 * Shows fungus collection records in a list. convert first builds a title from the linked species'
 * display name plus the free-text speciesInfo. If both are empty, it falls back to the record's
 * suffix code. It then fills the track, small site, collection time, collection code, sync state,
 * recorder and a coordinate line from vo, category, createUser and needSync.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import app.survey.FungusAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.module_work2.R

class FungusCollectionRecordsAdapter : BaseQuickAdapter<FungusAdapterData, BaseViewHolder>(
    R.layout.work2_fungus_collection_records_item
) {
    override fun convert(holder: BaseViewHolder, item: FungusAdapterData) {
        //拼接物种信息
        val buffer = StringBuffer()
        // The species name is written first. An empty buffer afterwards means there is no species
        // or it has no display name.
        buffer.append(item.species?.displayName() ?: "")
        item.vo?.let {
            if (!TextUtils.isEmpty(it.speciesInfo)) {
                // Parentheses wrap speciesInfo only when a name already precedes it. Name A with
                // info B gives A(B), while info B alone gives just B.
                var hasLeft = false
                if (!TextUtils.isEmpty(buffer.toString())) {
                    hasLeft = true
                    buffer.append("(")
                }
                buffer.append(it.speciesInfo)
                if (hasLeft) {
                    buffer.append(")")
                }
            }
        }
        // The suffix code is used only when the buffer stayed empty. Location passes 0.0 for a
        // missing latitude or longitude and hands altitude through even when it is null. The sync
        // text takes the assist colour while needSync is true.
        holder.setText(
            R.id.tvTitle,
            if (TextUtils.isEmpty(buffer.toString())) item.vo?.getSuffixCode() else buffer.toString()
        )
            .setText(R.id.tvTrackName, item.category?.trackName ?: "")
            .setText(R.id.tvSmallSiteName, item.vo?.smallSiteName ?: "")
            .setText(R.id.tvAddTime, DateTimeUtils.formatMinute(item.vo?.collectionTime))
            .setText(R.id.tvRef, item.vo?.collectionCode)
            .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color)
            )
            .setText(R.id.tvRecordUser, item.createUser?.let {
                // The name is used only when realName is null, not when it is empty. The text is
                // empty when there is no createUser.
                it.realName ?: it.name
            } ?: "")
            .setText(
                R.id.tvPlace,
                LocationUtils
                    .formatLocationWithAltitude(
                        item.vo?.latitude ?: 0.0,
                        item.vo?.longitude ?: 0.0,
                        item.vo?.altitude,
                        false
                    )
            )
    }
}
