/*
 * Maps each ReportInfoBean.ProcessNode to one of nine view type numbers so the matching registered
 * provider draws its row. The init block registers nine providers, each sharing the fragment and
 * the ReportInfoBean. getItemType looks at three different fields in a fixed order: type, then
 * taskType, then processStatus. The companion exposes the numbers, and ProcessNodeProvider reads
 * the doing number through getItemDoing.
 */
package com.lanlemex.species.ui.event

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.ReportInfoBean

class ProcessNodeAdapter(var fragment: BaseFragment<*, *>, val reportInfo: ReportInfoBean) :
    BaseProviderMultiAdapter<ReportInfoBean.ProcessNode>() {
    init {
        addItemProvider(ProcessCommonItemProvider(fragment, reportInfo))
        addItemProvider(FlowRevokedItemProvider(fragment, reportInfo))
        addItemProvider(ProcessNodeProvider(fragment, reportInfo))
        addItemProvider(ReportProcessItemProvider(fragment, reportInfo))
        addItemProvider(RefuseFlowItemProvider(fragment, reportInfo))
        addItemProvider(FlowBackItemProvider(fragment, reportInfo))
        addItemProvider(ProcessCommentItemProvider(fragment, reportInfo))
        addItemProvider(ReportFlowItemProvider(fragment, reportInfo))
        addItemProvider(ReportSignItemProvider(fragment, reportInfo))
    }

    /**
     * Order decides the result. A node whose type is cc becomes 6 even if its taskType is start,
     * and the taskType checks are tried before any processStatus check. A doing node yields 7,
     * which ProcessNodeProvider claims. Any unmatched node yields 8.
     */
    override fun getItemType(data: List<ReportInfoBean.ProcessNode>, position: Int): Int {
        val node = data[position]
        return when {
            // 抄送
            node.type == ReportInfoBean.ProcessNode.TaskType.cc -> itemTypeCc
            node.taskType == ReportInfoBean.ProcessNode.TaskType.start -> itemTypeStart
            node.taskType == ReportInfoBean.ProcessNode.TaskType.comment -> itemTypeComment
            node.taskType == ReportInfoBean.ProcessNode.TaskType.withdraw -> itemTypeWithdraw
            node.processStatus == ReportInfoBean.ProcessNode.ProcessStatus.pass -> itemTypePass // 通过
            node.processStatus == ReportInfoBean.ProcessNode.ProcessStatus.refuse -> itemTypeRefuse // 驳回
            node.processStatus == ReportInfoBean.ProcessNode.ProcessStatus.back -> itemTypeBack // 退回
            node.processStatus == ReportInfoBean.ProcessNode.ProcessStatus.doing -> itemTypeDoing
            else -> {
                itemTypeOther
            }
        }
    }

    companion object {
        private val itemTypeStart = 0 // 开始节点
        private val itemTypePass = 1 // 通过
        private val itemTypeRefuse = 2// 驳回
        private val itemTypeBack = 3// 退回
        private val itemTypeComment = 4 // 评论
        private val itemTypeWithdraw = 5// 撤回
        private val itemTypeCc = 6 // 抄送节点
        private val itemTypeDoing = 7 // 正在处理
        private val itemTypeOther = 8

        val itemBack get() = itemTypeBack

        val itemWithdraw get() = itemTypeWithdraw

        val itemComment get() = itemTypeComment

        val itemCc get() = itemTypeCc

        /**
         * This is a function rather than a getter like its neighbours, and ProcessNodeProvider
         * uses it as its itemViewType.
         */
        fun getItemDoing() = itemTypeDoing

        val itemPass get() = itemTypePass

        val itemRefuse get() = itemTypeRefuse

        val itemStart get() = itemTypeStart

        val itemOther get() = itemTypeOther
    }
}
