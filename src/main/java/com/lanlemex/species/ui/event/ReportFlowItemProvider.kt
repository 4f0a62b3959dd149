/*
 * Binds a ReportInfoBean.ProcessNode as the carbon-copy row for ProcessNodeAdapter.itemCc. On
 * every bind it scans the report's whole eventFlowNodeList for two facts: whether the node
 * directly before this one was refused, and whether any node was refused. It combines these with
 * the report status to choose muted or normal styling. It then passes the node's users to
 * UserGridHelper.showUserGrid, and the bottom connector is always hidden.
 */
package com.lanlemex.species.ui.event

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.widget.LineView
import com.dravivia.species.R

class ReportFlowItemProvider(var fragment: BaseFragment<*, *>, val reportInfoBean: ReportInfoBean) :
    BaseItemProvider<ReportInfoBean.ProcessNode>() {
    override fun convert(
        helper: BaseViewHolder,
        item: ReportInfoBean.ProcessNode
    ) {
        //之前的节点处理状态是否通过
        var lastProcessed = false
        // Report status 3 or 1 marks the earlier nodes as handled. Every other status, including
        // null, leaves the flag false.
        if (reportInfoBean.status == 3 || reportInfoBean.status == 1) {
            lastProcessed = true
        }
        // 上一个节点被驳回
        var isReturnPre = false
        // 流程中存在被驳回的节点
        var hasRefuse = false
        // Each bind walks the full node list, so the cost grows with the flow length. If the list
        // is null, both flags stay false.
        reportInfoBean.eventFlowNodeList?.let {list ->
            list.forEachIndexed { index, node ->
                if (node==item){
                    // For index 0, getOrNull(-1) is null, so the first node never counts as
                    // returned.
                    val preNodeProcessUser= list.getOrNull(index-1)
                    if(preNodeProcessUser!=null){
                        if(preNodeProcessUser.processStatus == ReportInfoBean.ProcessNode.ProcessStatus.refuse){
                            isReturnPre = true
                        }
                    }
                }
                if(node.processStatus ==ReportInfoBean.ProcessNode.ProcessStatus.refuse){
                    hasRefuse = true
                }
            }
        }
        helper.setText(R.id.tvNodeName, item.userType)
            .setText(R.id.tvTime, "")
        // The name text is cleared and hidden, because users appear only in the rvUser grid.
        helper.setText(R.id.tvUserName, "")
            .setImageResource(R.id.ivUserIcon, R.mipmap.work_event_approve_copy)
            .setVisible(R.id.tvUserName, false)
            .setVisible(R.id.rvUser, true)
            .setVisible(R.id.BottomHLine, false)
            .setTextColor(
                R.id.tvUserName,
                if (lastProcessed || isReturnPre|| hasRefuse) {
                    Color.parseColor("#FF969799")
                }else{
                    Color.parseColor("#969799")
                }
            )
        val userIcon = helper.getView<ImageView>(R.id.ivUserIcon)
        // Any one of the three flags fades the icon. Example: a refusal anywhere in the flow fades
        // every carbon-copy row.
        userIcon.alpha = if (lastProcessed || isReturnPre|| hasRefuse) {
            0.5f
        } else{
            1f
        }

        // Connectors turn dashed grey when any node was refused, or when the status is neither 2
        // nor 4. Example: status 1 with no refusal gives dashed lines, while status 2 with no
        // refusal leaves the layout's lines unchanged.
        if(hasRefuse || !(reportInfoBean.status==2||reportInfoBean.status==4)){
            (helper.getView<LineView>(R.id.topHLine)).let { lineView ->
                //设置虚线属性
                lineView.setLineColor(Color.GRAY)
                lineView.setPathEffectSize(5f)
            }

            (helper.getView<LineView>(R.id.BottomHLine)).let { lineView ->
                //设置虚线属性
                lineView.setLineColor(Color.GRAY)
                lineView.setPathEffectSize(5f)
            }

        }

        // The name colour ignores hasRefuse. Example: status 1 gives a faded icon but #333333
        // names, while a refusal alone with status 2 gives #FF969799 names.
        UserGridHelper.showUserGrid(context, helper.getView(R.id.rvUser),
            item.usrList,null,
            item.processStatus,4,
            if (lastProcessed || isReturnPre) {
            "#333333"
        }else{
            "#FF969799"
        })

    }

    override val layoutId: Int
        get() = R.layout.species_em_flow_common_item

    override val itemViewType: Int
        get() = ProcessNodeAdapter.itemCc
}
