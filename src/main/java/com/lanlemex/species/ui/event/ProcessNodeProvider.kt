/*
 * Draws the process node row for an in-progress step, using the shared layout
 * species_em_flow_common_item. convert first finds the item's position in
 * reportInfo.eventFlowNodeList to see whether the node before it has a doing status. It then greys
 * the row when that is true or when the report counts as finished. A single-signer node shows one
 * user with a coloured "处理中" suffix. Any other sign type shows a count headline and hands the user
 * grid to UserGridHelper.bindUserGrid.
 */
package com.lanlemex.species.ui.event

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.SpanUtils
import com.elranix.lib_base.widget.LineView
import com.dravivia.species.R

class ProcessNodeProvider(var fragment: BaseFragment<*, *>, val reportInfo: ReportInfoBean) :
    BaseItemProvider<ReportInfoBean.ProcessNode>() {
    /**
     * Returns 7, the number ProcessNodeAdapter gives to nodes whose processStatus is doing.
     */
    override val itemViewType: Int get() {
        return ProcessNodeAdapter.getItemDoing()
    }

    override val layoutId: Int get() {
        return R.layout.species_em_flow_common_item
    }

    override fun convert(helper: BaseViewHolder, item: ReportInfoBean.ProcessNode) {
        // A report status of 3 or 4 counts as finished here, and the same test is repeated in the
        // single-signer branch below.
        val finishedFlow = reportInfo.status == 3 || reportInfo.status == 4

        var processingNodeIndex = 0
        var parentProcessing = false

        // The item is found by equality, and the node before it is read through getOrNull. The
        // first node has no predecessor, since getOrNull(-1) is null. If the list is null, the
        // index stays 0 and parentProcessing stays false.
        reportInfo.eventFlowNodeList?.forEachIndexed { i, processNode ->
            if (processNode == item) {
                processingNodeIndex = i
                if (reportInfo.eventFlowNodeList?.getOrNull(processingNodeIndex - 1)?.status == ReportInfoBean.ProcessNode.ProcessStatus.doing
                ) {
                    parentProcessing = true
                }
            }
        }

        // Greyed out when the flow is finished or the previous node is still being processed
        val fadedNode = finishedFlow || parentProcessing
        // The top connector is hidden only on the adapter's first row, and the time text is always
        // cleared.
        helper.setText(R.id.tvNodeName, item.userType)
            .setText(R.id.tvTime, "")
            .setImageResource(R.id.ivFlag, R.mipmap.work_icon_handle)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)
            .setVisible(R.id.tvUserName, true)
            .setTextColor(
                R.id.tvUserName, if (!fadedNode) Color.parseColor("#333333") else Color.parseColor("#FF969799")
            )
            .setVisible(R.id.rvUser, false)
        val ivUser = helper.getView<ImageView>(R.id.ivUserIcon)
        ivUser.alpha = if (fadedNode) 0.5f else 1f
        // SignType.single shows one user; every other sign type goes to the group layout in the
        // else branch.
        when (item.signType) {
            ReportInfoBean.ProcessNode.SignType.single -> {
                // An empty or null usrList gives a null user.
                val user = item.usrList?.firstOrNull()
                // For a user whose n is "A", this shows "A 处理中" with "处理中" in warningColor. A null
                // user shows " 处理中".
                helper.getView<TextView>(R.id.tvUserName).text = SpanUtils.toColoredSpannable(
                    "${user?.n ?: ""} 处理中", "处理中", Utils.getApp().getColor(R.color.warningColor)
                )
                if (user != null && !TextUtils.isEmpty(user.a)) {
                    ivUser.loadImage(user.a, R.mipmap.default_avatar)
                } else {
                    ivUser.setImageResource(R.mipmap.default_avatar)
                }
                // A finished report replaces the coloured text with the bare name, dropping the
                // "处理中" suffix.
                if (reportInfo.status == 3 || reportInfo.status == 4) {
                    helper.setText(R.id.tvUserName, "${user?.n ?: ""}")
                }
            }

            else -> {
                // If processingUsrList is null or empty, the count falls back to usrList. For
                // example, an empty processing list and three usrList entries give "审批人(3人会签)", or
                // "审批人(3人或签)" when signType is one.
                var userSize = item.processingUsrList?.size ?: 0
                if (userSize == 0) {
                    userSize = item.usrList?.size ?: 0
                }
                helper.setText(
                    R.id.tvNodeName,
                    if (item.signType == ReportInfoBean.ProcessNode.SignType.one) "审批人(${userSize}人或签)" else "审批人(${userSize}人会签)"
                )
                    .setVisible(R.id.tvUserName, false)
                    .setVisible(R.id.rvUser, true)
                ivUser.setImageResource(R.mipmap.work_event_approve_group)
                // The grey colour passed for faded rows begins with "#FF", which is how
                // UserGridHelper decides to halve avatar alpha.
                UserGridHelper.bindUserGrid(
                    context,
                    helper.getView<RecyclerView>(R.id.rvUser),
                    item.usrList,
                    item.processingUsrList,
                    item.processStatus,
                    textColor = if (!fadedNode) "#333333" else "#FF969799"
                )
            }
        }
        // The top connector is made grey and dashed only when the previous node is still doing.
        helper.getView<LineView>(R.id.topHLine).run {
            if (parentProcessing) {
                setLineColor(Color.GRAY)
                setPathEffectSize(5f)
            }
        }

        // The bottom connector is always grey and dashed.
        helper.getView<LineView>(R.id.BottomHLine).run {
            setLineColor(Color.GRAY)
            setPathEffectSize(5f)
        }
    }
}
