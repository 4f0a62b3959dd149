/*
 * Binds one TrackRelFungus record into a row of a provider-based multi-type list, showing the
 * owning track's name, the record's suffix code and small site name, a species title, the creator,
 * the update time and an upload state. The title comes from formatSpeciesLabel and falls back to
 * the suffix code when that label is empty.
 */
package com.dravivia.module_map.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelFungus
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

/**
 * 关联真菌 Provider
 */
class TrackRelFungusProvider(var track: TrackEntity2?) : BaseItemProvider<Any>() {
    /**
     * The adapter sends an item here only when its item type is 12, so this must stay distinct
     * from the insect (5) and mammal (9) providers.
     */
    override val itemViewType: Int = 12
    override val layoutId: Int = R.layout.map_track_rel_records_item
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Unchecked cast, so any other item type routed here throws ClassCastException.
        val model = item as TrackRelFungus
        val speciesResult = formatSpeciesLabel(model.species, model.vo.speciesInfo)
        // The label follows vo.unSync() but the colour follows needSync, and both also need
        // formLocal, so a record that is not local always shows 已同步 in the main colour.
        helper.setText(
            R.id.tvTrackName,
            track?.trackName ?: ""
        ).setText(R.id.tvRef, model.vo.getSuffixCode())
            .setText(R.id.tvSmallSiteName, model.vo.smallSiteName ?: "")
            .setText(
                R.id.tvTitle,
                if (TextUtils.isEmpty(speciesResult)) model.vo?.getSuffixCode() else speciesResult
            ).setText(R.id.tvRecordUser, model.createUser?.realName ?: "")
            .setText(R.id.tvAddTime, model.vo.updateTime ?: "")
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
