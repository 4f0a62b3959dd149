/*
 * Binds a plain workflow node of a ReportInfoBean process into the common flow layout, registered
 * under ProcessNodeAdapter.itemStart. It shows userType (empty when null), updateTime and userName
 * in the single name view with the pass flag. It hides the user grid, and hides the top connector
 * on the first row.
 */
package com.lanlemex.species.ui.event

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.dravivia.species.R

/**
 * 普通的工作流结点
 */
class ProcessCommonItemProvider(fragment: BaseFragment<*, *>, private val reportInfoBean: ReportInfoBean) :
    BaseItemProvider<ReportInfoBean.ProcessNode>() {

    private var fragment: BaseFragment<*, *> = fragment

    override fun convert(helper: BaseViewHolder, item: ReportInfoBean.ProcessNode) {
        helper.setText(R.id.tvNodeName, item.userType ?: "")
            .setText(R.id.tvTime, item.updateTime)
            .setText(R.id.tvUserName, item.userName)
            .setImageResource(R.id.ivFlag, R.mipmap.work_flag_pass)
            .setVisible(R.id.tvUserName, true)
            .setVisible(R.id.rvUser, false)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)
    }

    /**
     * This shares the start view type key of ProcessNodeAdapter, so rows with that key are drawn
     * by this provider.
     */
    override val itemViewType: Int get() = ProcessNodeAdapter.itemStart

    override val layoutId: Int get() = R.layout.species_em_flow_common_item
}
