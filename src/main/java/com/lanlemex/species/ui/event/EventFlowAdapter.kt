/*
 * Maps each EventFlowBean in the list to one of nine view type numbers, and
 * BaseProviderMultiAdapter hands the row to the item provider registered for that number. The init
 * block registers nine providers, each sharing the same fragment and EventBean. getItemType
 * chooses a type from nodeType, and for task nodes also from nodeLoadingStatus. The companion
 * keeps the numbers private and exposes them through read-only getters.
 */
package com.lanlemex.species.ui.event

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean

class EventFlowAdapter(var fragment: BaseFragment<*, *>, val eventBean: EventBean) :
    BaseProviderMultiAdapter<EventFlowBean>() {
    /**
     * Each provider's itemViewType must equal one of the companion numbers, or rows of that type
     * have no provider to draw them.
     */
    init {
        addItemProvider(EventStartItemProvider(fragment, eventBean))
        addItemProvider(EventFlowCommonProvider(fragment, eventBean))
        addItemProvider(EventFlowSimpleProvider(fragment, eventBean))
        addItemProvider(AgreeFlowProvider(fragment, eventBean))
        addItemProvider(RefuseFlowProvider(fragment, eventBean))
        addItemProvider(RollbackFlowProvider(fragment, eventBean))
        addItemProvider(EventCommentItemProvider(fragment, eventBean))
        addItemProvider(EventNodeItemProvider(fragment, eventBean))
        addItemProvider(EventFlowItemProvider(fragment, eventBean))
    }

    /**
     * The branches are checked in order and the first match wins. A task node counts as a task row
     * only while its loading status is doing. For example, a NODE_TYPE_TASK node with any other
     * loading status falls through to itemTypeOther (8), as does any unlisted nodeType.
     */
    override fun getItemType(data: List<EventFlowBean>, position: Int): Int {
        val node = data[position]
        return when {
            node.nodeType == EventFlowBean.NODE_TYPE_START -> itemTypeStart
            // 抄送
            node.nodeType == EventFlowBean.NODE_TYPE_CC -> itemTypeCc
            node.nodeType == EventFlowBean.NODE_TYPE_COMMENT -> itemTypeComment
            node.nodeType == EventFlowBean.NODE_TYPE_WITHDRAW -> itemTypeWithdraw
            node.nodeType == EventFlowBean.NODE_TYPE_AGREE -> itemTypeAgree
            node.nodeType == EventFlowBean.NODE_TYPE_REJECT -> itemTypeReject
            node.nodeType == EventFlowBean.NODE_TYPE_ROLLBACK -> itemTypeRollback
            node.nodeType == EventFlowBean.NODE_TYPE_TASK && node.nodeLoadingStatus == EventFlowBean.NODE_LOADING_STATUS_DOING -> itemTypeTask // 任务，执行中
            else -> itemTypeOther
        }
    }

    /**
     * The nine numbers 0 to 8 must stay distinct, because each one selects exactly one registered
     * provider.
     */
    companion object {
        private val itemTypeStart = 0 // 开始节点
        private val itemTypeAgree = 1 // 通过
        private val itemTypeReject = 2// 驳回
        private val itemTypeRollback = 3// 退回
        private val itemTypeComment = 4 // 评论
        private val itemTypeWithdraw = 5// 撤回
        private val itemTypeCc = 6 // 抄送节点
        private val itemTypeTask = 7 // 任务节点
        private val itemTypeOther = 8

        val itemRollback get() = itemTypeRollback

        val itemWithdraw get() = itemTypeWithdraw

        val itemComment get() = itemTypeComment

        val itemCc get() = itemTypeCc

        val itemTask get() = itemTypeTask

        val itemAgree get() = itemTypeAgree

        val itemReject get() = itemTypeReject

        val itemStart get() = itemTypeStart

        val itemOther get() = itemTypeOther
    }
}
