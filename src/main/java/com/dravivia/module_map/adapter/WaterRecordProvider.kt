/*
 * Renders TrackRelWater records attached to a track with the same layout and fields as the
 * SelleNexGround record rows, under view type 4, which a multi-type adapter uses to send items
 * here.
 */
package com.dravivia.module_map.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelWater
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

class WaterRecordProvider(var track: TrackEntity2?) : BaseItemProvider<Any>() {

    private val itemType : Int = 4
    private val layoutRes = R.layout.map_track_rel_water_records_item

    override val itemViewType: Int get() {
        return itemType
    }

    override val layoutId: Int get() {
        return layoutRes
    }
    override fun convert(helper: BaseViewHolder, item: Any) {
        // An item of any other class throws ClassCastException.
        item as TrackRelWater

        helper.setText(R.id.tvTrackName,track?.trackName?:"")
            .setText(R.id.tvTitle, item.vo?.getSuffixCode())
            .setText(R.id.tvRecordUser, item.createUser?.realName?:"")
            .setText(R.id.tvAddTime, item.vo?.updateTime?:"")
            .setText(R.id.tvUploadState,if(item.vo.unSync() && item.formLocal)"未同步" else "已同步")
            .setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (!item.needSync || !item.formLocal)R.color.text_main_color else R.color.text_assist_color))

    }

}
