/*
 * Binds one fish record row: convert casts the item to TrackRelFish and writes the track name, the
 * suffix code as title, the recorder, the update time and a synced or unsynced label into the
 * water-records item layout.
 */
package com.dravivia.module_map.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelFish
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

class FishProvider(var track: TrackEntity2?) : BaseItemProvider<Any>() {

    /**
     * Matches the 6 that TrackRelAdapter.getItemType assigns to TrackRelFish, so changing one
     * without the other breaks the dispatch.
     */
    override val itemViewType = 6
    override val layoutId = R.layout.map_track_rel_water_records_item

    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as TrackRelFish
        helper.setText(R.id.tvTrackName, track?.trackName ?: "")//显示轨迹名
                .setText(R.id.tvTitle, data.vo?.getSuffixCode())
                .setText(R.id.tvRecordUser, data.createUser?.realName
                        ?: "")//记录人
                .setText(R.id.tvAddTime, data.vo?.updateTime ?: "")//记录时间
                .setText(R.id.tvUploadState, if (data.vo.unSync() && data.formLocal) "未同步" else "已同步")
                .setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (data.needSync && data.formLocal) R.color.text_assist_color else R.color.text_main_color))
    }
}
