/*
 * Binds one pests-and-diseases record row: convert casts the item to TrackRelPestsDiseases,
 * derives a species label, and writes the track name, reference, title, recorder, update time and
 * sync state into the shared records layout.
 */
package com.dravivia.module_map.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelPestsDiseases
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

class PestsDiseasesProvider(var track: TrackEntity2?) : BaseItemProvider<Any>() {

    /**
     * Must stay equal to the 14 that TrackRelAdapter.getItemType assigns to TrackRelPestsDiseases.
     */
    override val itemViewType = 14
    override val layoutId = R.layout.map_track_rel_drm_records_item

    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as TrackRelPestsDiseases
        // When the label's string form is empty, the title falls back to the suffix code, which
        // also fills tvRef.
        val species = formatSpeciesLabel(data.species, data.vo.speciesInfo)
        helper.setText(R.id.tvTrackName, track?.trackName ?: "")//显示轨迹名
                .setText(R.id.tvRef, data.vo.getSuffixCode())
                .setText(R.id.tvTitle, if (TextUtils.isEmpty(species.toString())) data.vo?.getSuffixCode() else species)
                .setText(R.id.tvRecordUser, data.createUser?.realName
                        ?: "")//记录人
                .setText(R.id.tvAddTime, data.vo.updateTime ?: "")//记录时间
                .setText(R.id.tvUploadState, if (data.vo.unSync() && data.formLocal) "未同步" else "已同步")
                .setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (data.needSync && data.formLocal) R.color.text_assist_color else R.color.text_main_color))
    }
}
