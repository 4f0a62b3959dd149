/*
 * Binds CommunityUiModel rows for a list, highlighting the current search key inside each name and
 * choosing an icon by level. The key lives in the adapter, so updateList swaps the key and the
 * data together and every rebind uses the new key.
 */
package app.community.adapter

import app.community.CommunityUiModel
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.SpanUtils
import com.dravivia.info.R

class CommunityAdapter(var key: String? = null) : BaseQuickAdapter<CommunityUiModel, BaseViewHolder>(
    R.layout.info_community_item){
    override fun convert(holder: BaseViewHolder, item: CommunityUiModel) {
        // A node without children is a leaf, and a leaf shows neither detail text nor arrow.
        val isLeaf = item.children.isNullOrEmpty()
        holder.setText(R.id.tvName, SpanUtils.toColoredSpannable(item.name?:"", key, ColorUtils.getColor(R.color.app_main_green)))
            .setGone(R.id.tvDetail, isLeaf)
            .setGone(R.id.ivArrow, isLeaf)
        when (item.level) {
            5 -> holder.setImageResource(R.id.ivIcon, R.mipmap.icon_community_village)
            6 -> holder.setImageResource(R.id.ivIcon, R.mipmap.icon_community)
            else -> holder.setImageResource(R.id.ivIcon, R.mipmap.icon_community_towns)
        }
    }
    fun updateList(key:String, data: Collection<CommunityUiModel>?) {
        this.key = key
        setList(data)
    }
}
