/*
 * Binds a soil record linked to a track into a row using the water records layout, with the suffix
 * code as its title and no species lookup.
 */
package com.dravivia.module_map.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelSoil
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

class SoilRecordProvider (var track: TrackEntity2?) :
    BaseItemProvider<Any>() {
    override val itemViewType = 3
    override val layoutId = R.layout.map_track_rel_water_records_item
    override fun convert(helper: BaseViewHolder, data: Any) {
        // Only local rows (formLocal) can read 未同步, as decided by vo.unSync(), or take the assist
        // colour, as decided by needSync.
        val item = data as TrackRelSoil
        // The track name is blank when track is null; the creator and time fall back to empty
        // strings.
        helper.setText(R.id.tvTrackName, track?.trackName ?: "")
            .setText(R.id.tvTitle, item.vo?.getSuffixCode())
            .setText(R.id.tvRecordUser, item.createUser?.realName ?: "")
            .setText(R.id.tvAddTime, item.vo?.updateTime ?: "")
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
