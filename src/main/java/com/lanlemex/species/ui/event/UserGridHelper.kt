/*
 * Fills a RecyclerView with a grid of users for a process node, each cell showing an avatar, a
 * name and an optional status flag. bindUserGrid sets a new BaseQuickAdapter over a copy of the
 * user list and then a vertical GridLayoutManager. showUserGrid only forwards its arguments. The
 * flag depends on both the node status and processingUsrList, and the colour string passed in also
 * decides avatar dimming.
 */
package com.lanlemex.species.ui.event

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.extension.loadImage
import com.dravivia.species.R

object UserGridHelper {
/**
 * Passes every argument through unchanged. The only difference from bindUserGrid is that
 * processingUsrList has no default here.
 */
fun showUserGrid(
    context: Context,
    view: RecyclerView,
    CC: List<ReportInfoBean.ProcessNode.UsrInfo>?,
    processingUsrList: List<ReportInfoBean.ProcessNode.UsrInfo>?,
    nodeStatus: Int,
    gridCount: Int = 3,
    textColor: String = "#333333"
) {
    bindUserGrid(
        context, view, CC, processingUsrList, nodeStatus, gridCount, textColor
    )
}

fun bindUserGrid(
    context: Context,
    recyclerView: RecyclerView,
    CC: List<ReportInfoBean.ProcessNode.UsrInfo>?,
    processingUsrList: List<ReportInfoBean.ProcessNode.UsrInfo>? = null,
    nodeStatus: Int,
    gridCount: Int = 3,
    textColor: String = "#333333"
) {
    // Each call replaces the previous adapter, and a null CC list becomes an empty grid.
    recyclerView.adapter = object : BaseQuickAdapter<ReportInfoBean.ProcessNode.UsrInfo, BaseViewHolder>(
        R.layout.species_item_em_detail_process_state_cc, CC?.toMutableList() ?: mutableListOf()
    ) {
        override fun convert(holder: BaseViewHolder, item: ReportInfoBean.ProcessNode.UsrInfo) {
            // A flag appears only when the node is not doing and a ProcessingUsrInfo entry with the
            // same name and status 1 is in processingUsrList. A null list hides it.
            var visibility = nodeStatus !=
                    ReportInfoBean.ProcessNode.ProcessStatus.doing // 完成状态显示处理状态图标
            if (visibility) {
                visibility = processingUsrList?.any {
                    it.name == item.name && it is ReportInfoBean.ProcessNode.ProcessingUsrInfo &&
                            it.status == 1
                } ?: false
            }
            // Only pass selects the pass flag; every other status, including unlisted ones,
            // selects the back flag.
            val flagRes = when (nodeStatus) {
                ReportInfoBean.ProcessNode.ProcessStatus.pass -> R.mipmap.work_flag_pass
                ReportInfoBean.ProcessNode.ProcessStatus.refuse -> R.mipmap.work_flag_back
                ReportInfoBean.ProcessNode.ProcessStatus.cancel -> R.mipmap.work_flag_back
                ReportInfoBean.ProcessNode.ProcessStatus.back -> R.mipmap.work_flag_back
                else -> R.mipmap.work_flag_back
            }
            holder.setVisible(R.id.ivFlag, visibility)
                .setImageResource(R.id.ivFlag, flagRes)
                .setText(R.id.tv_name, item.name ?: "")
                .setTextColor(R.id.tv_name, Color.parseColor(textColor))
            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            // Dimming is keyed on the colour string. The default "#333333" keeps full alpha, while
            // "#FF969799" halves it.
            ivAvatar.alpha = if (textColor.startsWith("#FF")) 0.5f else 1f
            if (TextUtils.isEmpty(item.avatar)) {
                ivAvatar.setImageResource(R.mipmap.default_avatar)
            } else {
                ivAvatar.loadImage(item.avatar, R.mipmap.default_avatar)
            }
        }
    }
    // The grid has gridCount columns, three by default, so a list of seven users takes three rows.
    recyclerView.layoutManager = GridLayoutManager(context, gridCount, GridLayoutManager.VERTICAL, false)
}
}
