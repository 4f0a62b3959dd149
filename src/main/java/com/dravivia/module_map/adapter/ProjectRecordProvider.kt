/*
 * Binds a project or patrol record linked to a track into a row with track name, title, creator,
 * update time and sync state; only rows with formLocal set can show 未同步 or the assist colour.
 */
package com.dravivia.module_map.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelProRecord
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

class ProjectRecordProvider (var track: TrackEntity2?) :
    BaseItemProvider<Any>() {
    override val itemViewType = 1
    override val layoutId = R.layout.map_track_rel_proj_records_item
    override fun convert(helper: BaseViewHolder, data: Any) {
        // data must be a TrackRelProRecord, or the cast throws.
        val item = data as TrackRelProRecord
        // The title prefers the project name, then the patrol mission name, then an empty string;
        // the creator prefers the user's real name, then createUserName.
        helper.setText(R.id.tvTrackName, track?.trackName ?: "")
            .setText(
                R.id.tvTitle,
                item.project?.project_name ?: item.patrolMission?.name ?: ""
            )
            .setText(
                R.id.tvRecordUser,
                item.createUser?.realName ?: item.createUserName ?: ""
            )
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
