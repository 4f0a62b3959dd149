/*
 * Binds CommunityUiModel nodes for a header row showing each node's name, with the arrow hidden
 * when the node has no children, that is, when it is a leaf.
 */
package app.community.adapter

import app.community.CommunityUiModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.info.R

class CommunityNodeHeaderAdapter :
    BaseQuickAdapter<CommunityUiModel, BaseViewHolder>(R.layout.info_community_node_header_item) {
    override fun convert(holder: BaseViewHolder, item: CommunityUiModel) {
        val isLeaf: Boolean = item.children.isNullOrEmpty()
        holder.setText(R.id.tvName, item.name)
            .setGone(R.id.ivArrow, isLeaf)
    }
}
