/*
 * Binds a plant record linked to a track into a row: track name, reference code, small site,
 * species title, creator, update time and sync state.
 */
package com.dravivia.module_map.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelPlant
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

/**
 * track may be null, which leaves the track name blank.
 */
class PlantRecordProvider(var track: TrackEntity2?) : BaseItemProvider<Any>() {
    override val itemViewType = 7
    override val layoutId = R.layout.map_track_rel_records_item
    override fun convert(helper: BaseViewHolder, data: Any) {
        val item = data as TrackRelPlant
        // The sync label follows vo.unSync() and its colour follows needSync; both also need
        // formLocal, so rows not from local storage always read 已同步 in the main colour.
        helper.setText(R.id.tvTrackName, track?.trackName ?: "")
            .setText(R.id.tvRef, item.vo.getSuffixCode())
            .setText(R.id.tvSmallSiteName, item.vo.smallSiteName ?: "")
            .setText(
                R.id.tvTitle,
                formatSpeciesLabel(item.species,item.vo.speciesInfo).let {
                    // When the formatted species label is empty, the title falls back to the
                    // suffix code.
                    if (TextUtils.isEmpty(it.toString())) {
                        item.vo?.getSuffixCode()
                    } else it
                })
            .setText(R.id.tvRecordUser, item.createUser?.realName ?: "")
            .setText(R.id.tvAddTime, item.vo.updateTime ?: "")
            .setText(
                R.id.tvUploadState,
                if (item.vo.unSync() && item.formLocal) "未同步" else "已同步"
            )
            .setTextColor(
                R.id.tvUploadState,
                if (item.needSync && item.formLocal) ColorUtils.getColor(R.color.text_assist_color) else
                    ColorUtils.getColor(R.color.text_main_color)
            )
    }
}
