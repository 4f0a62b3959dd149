/*
 * Renders one withdrawn step of an event flow as a timeline row. The provider registers under
 * EventFlowAdapter.itemWithdraw with the shared common flow layout, and convert fills that layout
 * from the EventFlowBean. Only the first entry of nodeProcessUserList supplies the avatar and the
 * name shown before the withdrawn label. The process time goes into tvTime2 rather than tvTime.
 */
package com.lanlemex.species.ui.event

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.SpanUtils
import com.dravivia.species.R

/**
 * 撤销 样式
 */
class EventFlowCommonProvider(
    var fragment: BaseFragment<*, *>,
    val reportInfoBean: EventBean
) :
    BaseItemProvider<EventFlowBean>() {

    /**
     * Must equal the type the multi-type adapter reports for withdrawn items, or this provider is
     * never chosen to bind them.
     */
    override val itemViewType: Int get() {
        return EventFlowAdapter.itemWithdraw
    }

    override val layoutId: Int get() {
        return R.layout.species_em_flow_common_item
    }

    override fun convert(helper: BaseViewHolder, item: EventFlowBean) {
        val ivUserIcon = helper.getView<ImageView>(R.id.ivUserIcon)
        // tvTime is blanked because this row shows its time in tvTime2; the top connector line is
        // hidden only for adapter position 0, so the timeline has no line above its first node.
        helper.setText(R.id.tvNodeName, EventFlowLabels.getProcessUserLabel(item))
            .setText(R.id.tvTime, "")
            .setImageResource(R.id.ivFlag, R.mipmap.work_flag_back)
            .setVisible(
                R.id.topHLine,
                helper.bindingAdapterPosition != 0
            )
        // A null or empty user list yields null here, which falls back to the default avatar and
        // an empty name.
        val first = item.nodeProcessUserList?.firstOrNull()
        if (first != null && !TextUtils.isEmpty(first.avatar)) {
            ivUserIcon.loadImage(first.avatar, R.mipmap.default_avatar)
        } else {
            ivUserIcon.setImageResource(R.mipmap.default_avatar)
        }

        //撤销状态
        val tvUserName = helper.getView<TextView>(R.id.tvUserName)
        // With a first user named "Li" the text is "Li 已撤销"; with no user it is " 已撤销", keeping
        // the leading space.
        val fb =
            SpanUtils.toColoredSpannable(
                "${first?.name ?: ""} 已撤销",
                "已撤销",
                Utils.getApp().getColor(R.color.warningColor)
            )
        tvUserName.text = fb
        // Withdrawn rows show the single name line and hide the rvUser list.
        helper.setVisible(R.id.tvUserName, true)
            .setVisible(R.id.rvUser, false)
            .setText(R.id.tvTime2, item.nodeProcessTime)

    }

}
