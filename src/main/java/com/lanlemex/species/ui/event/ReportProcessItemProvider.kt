/*
 * Binds a ReportInfoBean.ProcessNode as a passed step in the shared flow row layout. The node
 * title is userType and the time is updateTime. Only the first entry of usrList fills the icon and
 * name row. Its `a` field is loaded into ivUserIcon and its `n` field comes before a green-tinted
 * 已通过 suffix.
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
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.toColoredSpannable
import com.dravivia.species.R

class ReportProcessItemProvider(var fragment: BaseFragment<*, *>, val reportInfoBean: ReportInfoBean) :
    BaseItemProvider<ReportInfoBean.ProcessNode>() {
    /**
     * Rows are registered under ProcessNodeAdapter.itemPass and share the flow item layout with
     * AgreeFlowProvider.
     */
    override val itemViewType: Int get() {
        return ProcessNodeAdapter.itemPass
    }
    override val layoutId: Int get() {
        return R.layout.species_em_flow_common_item
    }

    override fun convert(helper: BaseViewHolder, item: ReportInfoBean.ProcessNode) {
        val tvHeader = helper.getView<ImageView>(R.id.ivUserIcon)
        // The connector line above the flag is hidden only at adapter position 0.
        helper.setText(R.id.tvNodeName, item.userType)
            .setText(R.id.tvTime, item.updateTime)
            .setImageResource(R.id.ivFlag, R.mipmap.work_flag_pass)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)
        val usrList = item.usrList
        val user = usrList?.firstOrNull()
        // A null first entry or an empty `a` falls back to default_avatar. The else branch sets
        // the image explicitly so a recycled holder does not keep the previous picture.
        if (user != null && TextUtils.isEmpty(user.a).not()) {
            tvHeader.loadImage(
                user.a,
                R.mipmap.default_avatar
            )
        } else {
            tvHeader.setImageResource(R.mipmap.default_avatar)
        }
        // With no entry the text is " 已通过" with a leading space. Only 已通过 is coloured
        // app_main_green.
        helper.getView<TextView>(R.id.tvUserName).setText(
            "${user?.n ?: ""} 已通过".toColoredSpannable(
                "已通过", Utils.getApp().getColor(R.color.app_main_green)
            ))
        // Set on every bind so the user list stays hidden and the second time stays blank when a
        // holder is reused.
        helper.setVisible(R.id.tvUserName, true)
            .setVisible(R.id.rvUser, false)
            .setText(R.id.tvTime2, "")
    }
}
