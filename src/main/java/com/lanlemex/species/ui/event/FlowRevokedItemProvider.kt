/*
 * Renders one withdrawn step of a report's process as a timeline row. The provider registers under
 * ProcessNodeAdapter.itemWithdraw with the shared common flow layout. It fills that layout from a
 * ProcessNode: role, back flag, avatar and name of the first user in usrList, and updateTime
 * placed in tvTime2.
 */
package com.lanlemex.species.ui.event

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.ReportInfoBean.ProcessNode
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.SpanUtils
import com.dravivia.species.R

/**
 * 撤销 样式
 */
class FlowRevokedItemProvider(
    var fragment: BaseFragment<*, *>,
    val reportInfoBean: ReportInfoBean
) :
    BaseItemProvider<ProcessNode>() {

    /**
     * Must match the adapter's withdrawn-item type for this provider to be selected.
     */
    override val itemViewType: Int get() {
        return ProcessNodeAdapter.itemWithdraw
    }

    override val layoutId: Int get() {
        return R.layout.species_em_flow_common_item
    }

    override fun convert(helper: BaseViewHolder, item: ProcessNode) {
        val ivUserIcon = helper.getView<ImageView>(R.id.ivUserIcon)
        // tvTime is cleared because the time is shown in tvTime2; the connector line above is
        // hidden only for the first row.
        helper.setText(R.id.tvNodeName, item.userType)
            .setText(R.id.tvTime, "")
            .setImageResource(R.id.ivFlag, R.mipmap.work_flag_back)
            .setVisible(
                R.id.topHLine,
                helper.bindingAdapterPosition != 0
            )
        // A null or empty usrList falls back to the default avatar and an empty name.
        val first = item.usrList?.firstOrNull()
        if (first != null && !TextUtils.isEmpty(first.a)) {
            ivUserIcon.loadImage(first.a, R.mipmap.default_avatar)
        } else {
            ivUserIcon.setImageResource(R.mipmap.default_avatar)
        }

        //撤销状态
        val tvUserName = helper.getView<TextView>(R.id.tvUserName)
        // A user named "Li" gives "Li 已撤销"; with no user the text starts with a space.
        val fb =
            SpanUtils.toColoredSpannable(
                "${first?.n ?: ""} 已撤销",
                "已撤销",
                Utils.getApp().getColor(R.color.warningColor)
            )
        tvUserName.text = fb
        // Withdrawn rows show the name line and hide the user list.
        helper.setVisible(R.id.tvUserName, true)
            .setVisible(R.id.rvUser, false)
            .setText(R.id.tvTime2, item.updateTime)

    }

}
