package com.dravivia.public_service.ui

import appointment.adapter.PersonAppointmentAdapter
import appointment.adapter.TeamAppointmentAdapter
import android.os.Bundle
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.mvvm.ui.AbsSmartRefreshFragment
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.public_service.R
import com.dravivia.public_service.viewmodel.PreBookApproveViewModel

/**
 * Paged list of team ("is_team" true) or personal appointments, filtered by the "type" argument
 * (an approval status as a string, none for all) and by the name and activity dates of the
 * filter pushed from [TeamAppointmentTabsFragment].
 */
class TeamAppointmentListFragment : AbsSmartRefreshFragment<BaseSmartRefreshBinding, PreBookApproveViewModel>() {

    private var type: String? = null

    private var teamMode: Boolean = false

    private val filter by lazy {
        TeamAppointmentBean()
    }

    private val adapter: BaseQuickAdapter<TeamAppointmentBean, BaseViewHolder> by lazy {
        if (teamMode) TeamAppointmentAdapter() else PersonAppointmentAdapter()
    }

    override fun usesBaseLayout(): Boolean {
        return false
    }

    override fun isShowLoadingOnInit(): Boolean {
        return true
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun loadData(isLoadMore: Boolean) {
        // formType: 1 team, 2 personal
        viewModel.loadPages(
            getSpanCount(), pageIndex, type, if (teamMode) 1 else 2,
            filter.activityTimeStart?.let { DateUtil.formatDay(it) },
            filter.activityTimeEnd?.let { DateUtil.formatDay(it) },
            filter.name
        )
    }

    /**
     * Takes the name and date range of [param]. When attached, paging restarts at page 1 and a
     * reload is triggered; otherwise the next loadData picks them up.
     */
    fun updateFilter(param: TeamAppointmentBean) {
        filter.name = param.name
        filter.activityTimeStart = param.activityTimeStart
        filter.activityTimeEnd = param.activityTimeEnd
        if (context != null) {
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }
    }

    override fun initData() {
        super.initData()
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
    }

    override fun onCreateHook() {
        super.onCreateHook()
        arguments?.let {
            type = it.getString("type")
            teamMode = it.getBoolean("is_team", false)
        }
    }

    override fun initView() {
        super.initView()
        adapter.setOnItemClickListener { _, _, position ->
            val appointment = adapter.getItem(position)
            val args = Bundle()
            args.putString("uuid", appointment.id)
            startContainerActivity(
                if (teamMode) "/pservice/PreBookApproveTeamDetailFragment" else "/pservice/PreBookApprovePersonDetailFragment",
                args
            )
        }
        viewModel.pagesLiveData.observe(this) {
            this.dismissLoading()
            val hasNext = it?.hasNextPage() ?: false
            if (pageIndex == 1) {
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!hasNext)
                adapter.setList(it?.dataList)
            } else {
                if (it == null) {
                    // a failed load-more asks for the same page next time
                    pageIndex--
                } else {
                    it.dataList?.also { list -> adapter.addData(list) }
                }
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasNext)
            }
        }
        LiveBusCenter.observeCommonEvent(this) {
            val changed = it.obj as? TeamAppointmentBean ?: return@observeCommonEvent
            val index = adapter.data.indexOfFirst { item -> changed.id == item.id }
            if (index < 0) {
                return@observeCommonEvent
            }
            // An approved or rejected item leaves the pending list; elsewhere its row is redrawn.
            if (type == TeamAppointmentBean.STATUS_APPROVE.toString() && changed.status != TeamAppointmentBean.STATUS_APPROVE) {
                adapter.removeAt(index)
            } else {
                adapter.data[index].status = changed.status
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The loading indicator belongs to the parent tab fragment.
     */
    override fun showLoading(message: String?, isAnimate: Boolean) {
        val fragment = parentFragment
        if (fragment is TeamAppointmentTabsFragment) {
            fragment.showLoading(message, isAnimate)
        }
    }

    override fun dismissLoading() {
        val fragment = parentFragment
        if (fragment is TeamAppointmentTabsFragment) {
            fragment.dismissLoading()
        }
    }
}
