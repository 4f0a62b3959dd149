/*
 * Binds each SystemDict to one tag row, showing its dic_value in tvTag, or an empty string when
 * that value is null.
 */
package app.community.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.info.R

internal class CampaignTypeAdapter :
    BaseQuickAdapter<SystemDict, BaseViewHolder>(R.layout.info_community_detail_campaign_type_item) {

    companion object {

    }

    override fun convert(
        holder: BaseViewHolder,
        item: SystemDict,
    ) {
        holder.setText(R.id.tvTag, item.dic_value ?: "")
    }
}
