/*
 * Binds an approval node of the event flow list into the common flow layout, registered under
 * EventFlowAdapter.itemCc. How the row looks depends on nodeLoadingStatus: an unreached node gets
 * a half-transparent icon and muted user text. If the node before it in the adapter is not done as
 * well, both connector lines are drawn as grey dashes. The node's users appear as a four-column
 * grid through EventFlowLabels.showUserList instead of the single name view.
 */
package com.lanlemex.species.ui.event

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.widget.LineView
import com.dravivia.species.R

/**
 * 审批流程
 */
class EventNodeItemProvider(fragment: BaseFragment<*, *>, private val reportInfoBean: EventBean) :
    BaseItemProvider<EventFlowBean>() {

    private var fragment: BaseFragment<*, *> = fragment

    override fun convert(helper: BaseViewHolder, item: EventFlowBean) {
        val loadingStatus = item.nodeLoadingStatus
        // canShow is 0 only for NODE_LOADING_STATUS_UNREACH and 1 for every other status.
        val canShow = if (loadingStatus == EventFlowBean.NODE_LOADING_STATUS_UNREACH) 0 else 1
        // The previous adapter item decides the line style; at position 0 the index is -1,
        // getItemOrNull returns null, and the result is false.
        val prevNodeLoadingDone = (helper.absoluteAdapterPosition - 1).let {
            val prev = getAdapter()?.getItemOrNull(it)
            if (prev != null) {
                prev.nodeLoadingStatus == EventFlowBean.NODE_LOADING_STATUS_DONE
            } else {
                false
            }
        }
        // Time and name are cleared and the name view hidden because this layout is shared with
        // the start rows, whose recycled holders may still carry their values.
        helper.setText(R.id.tvNodeName, EventFlowLabels.getProcessUserLabel(item))
            .setText(R.id.tvTime, "")
            .setText(R.id.tvUserName, "")
            .setImageResource(R.id.ivUserIcon, R.mipmap.work_event_approve_copy)
            .setVisible(R.id.tvUserName, false)
            .setVisible(R.id.rvUser, true)
            .setVisible(R.id.BottomHLine, false)
            .setTextColor(
                R.id.tvUserName,
                if (canShow == 0) Color.parseColor("#FF969799") else Color.parseColor("#969799")
            )

        val iv = helper.getView<ImageView>(R.id.ivUserIcon)
        iv.alpha = if (canShow == 0) 0.5f else 1.0f

        //未到达且上一结点未完成时，连线显示为灰色虚线
        if (canShow == 0 && !prevNodeLoadingDone) {
            val topLineView = helper.getView<LineView>(R.id.topHLine)
            topLineView.setLineColor(Color.GRAY)
            topLineView.setPathEffectSize(5f)
            val bottomLineView = helper.getView<LineView>(R.id.BottomHLine)
            bottomLineView.setLineColor(Color.GRAY)
            bottomLineView.setPathEffectSize(5f)
        }

        val rv = helper.getView<RecyclerView>(R.id.rvUser)
        // Four users per row, so six users take two rows of 4 and 2.
        val gridSpan = 4
        EventFlowLabels.showUserList(
            context,
            rv,
            item,
            item.nodeProcessUserList,
            gridSpan,
            if (canShow == 0) "#FF969799" else "#333333"
        )
    }

    override val itemViewType: Int get() = EventFlowAdapter.itemCc

    override val layoutId: Int get() = R.layout.species_em_flow_common_item
}
