/*
 * Binds one TrackRelInsect record into a list row using the water-records layout, showing the
 * track name, suffix code as title, creator, update time and upload state. Unlike the fungus and
 * mammal rows, it sets no species label, reference or small site name.
 */
package com.dravivia.module_map.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelInsect
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

/**
 * 关联昆虫 Provider
 */
class TrackRelInsectProvider(var track: TrackEntity2?) : BaseItemProvider<Any>() {
    /**
     * The adapter routes items to this provider when their item type is 5.
     */
    override val itemViewType: Int = 5
    override val layoutId: Int = R.layout.map_track_rel_water_records_item
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Unchecked cast, so a wrong item type throws ClassCastException.
        val model = item as TrackRelInsect
        // Upload text uses vo.unSync() and colour uses needSync, each only when formLocal is true.
        helper.setText(R.id.tvTrackName, track?.trackName ?: "")
            .setText(R.id.tvTitle, model.vo?.suffixCode)
            .setText(R.id.tvRecordUser, model.createUser?.realName ?: "")
            .setText(R.id.tvAddTime, model.vo?.updateTime ?: "")
            .setText(
                R.id.tvUploadState,
                if (model.vo.unSync() && model.formLocal) "未同步" else "已同步"
            )
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(if (model.needSync && model.formLocal) R.color.text_assist_color else R.color.text_main_color)
            )

    }

}
