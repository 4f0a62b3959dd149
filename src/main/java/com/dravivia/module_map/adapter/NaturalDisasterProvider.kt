/*
 * Binds one natural disaster record: convert casts the item to TrackRelNaturalDisaster and fills
 * the shared records layout. The title is the species label, or the suffix code when that label is
 * empty, and the row also shows the recorder, time and sync state.
 */
package com.dravivia.module_map.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelNaturalDisaster
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

class NaturalDisasterProvider(var track: TrackEntity2?) : BaseItemProvider<Any>() {

    /**
     * Paired with type 16 in TrackRelAdapter.getItemType. The disease, pests and invasive species
     * providers use the same layout.
     */
    override val itemViewType = 16
    override val layoutId = R.layout.map_track_rel_drm_records_item

    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as TrackRelNaturalDisaster
        // Built from species and speciesInfo, and the suffix code stands in for it in tvTitle when
        // its text is empty.
        val species = formatSpeciesLabel(data.species, data.vo.speciesInfo)
        helper.setText(R.id.tvTrackName, track?.trackName ?: "").setText(R.id.tvRef, data.vo.getSuffixCode()).setText(R.id.tvTitle, if (TextUtils.isEmpty(species.toString())) data.vo?.getSuffixCode() else species).setText(R.id.tvRecordUser, data.createUser?.realName
                ?: "").setText(R.id.tvAddTime, data.vo.updateTime ?: "").setText(R.id.tvUploadState, if (data.vo.unSync() && data.formLocal) "未同步" else "已同步").setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (data.needSync && data.formLocal) R.color.text_assist_color else R.color.text_main_color))
    }
}
