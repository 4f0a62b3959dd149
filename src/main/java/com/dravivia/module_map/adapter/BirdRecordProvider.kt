/*
 * Fills the shared track-record row with a bird record linked to a track, under view type 8, so it
 * can sit beside other record providers in one multi-type list. The optional track supplies the
 * row's track name.
 */
package com.dravivia.module_map.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TrackRelBird
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R

class BirdRecordProvider(var track: TrackEntity2?=null) : BaseItemProvider<Any>() {

    private val itemType = 8
    private val layoutRes = R.layout.map_track_rel_records_item

    override val itemViewType: Int get() {
        return itemType
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    /**
     * The unchecked cast requires the adapter to send only TrackRelBird items to view type 8.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {

        (item as TrackRelBird).let {

            // A null track, name, site name, creator or update time shows as blank text. An empty
            // species label gives way to vo.suffixCode as the title.
            helper
                .setText(R.id.tvTrackName,  track?.trackName ?: "")
                .setText(R.id.tvRef, it.vo.suffixCode)
                .setText(R.id.tvSmallSiteName, it.vo.smallSiteName ?: "")
                .setText(
                    R.id.tvTitle,

                    if (TextUtils.isEmpty(formatSpeciesLabel(item.species, it.vo?.speciesInfo)))
                        it.vo?.suffixCode
                    else
                        formatSpeciesLabel(item.species, it.vo?.speciesInfo)
                )
                .setText(R.id.tvRecordUser, it.createUser?.realName ?: "")
                .setText(R.id.tvAddTime, it.vo.updateTime ?: "")
                .setText(
                    R.id.tvUploadState,
                    if (it.vo.unSync() && it.formLocal) "未同步" else "已同步"
                )
                .setTextColor(R.id.tvUploadState, ColorUtils.getColor(if (it.needSync && it.formLocal) R.color.text_assist_color else R.color.text_main_color))
        }
    }
}
