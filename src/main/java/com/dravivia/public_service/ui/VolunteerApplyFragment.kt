/*
 * Shows one paged list of volunteer applications, filtered by the "type" argument and an applicant
 * name, and keeps it in step with approval results broadcast elsewhere. loadData asks the view
 * model for the current page. The pages observer either replaces the list on page 1 or appends
 * later pages, closing the refresh or load-more state each time. updateApplicant changes the name
 * filter and restarts from page 1. A LiveBusCenter listener removes, inserts or updates entries
 * when an application bean with a new status is broadcast, and loading indicators are forwarded to
 * the parent tab fragment.
 */
package com.dravivia.public_service.ui

import appointment.adapter.VolunteerApplyAdapter
import android.os.Bundle
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.data.bean.VolunteerApplyBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.mvvm.ui.AbsSmartRefreshFragment
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.public_service.R
import com.dravivia.public_service.viewmodel.VolunteerApplyViewModel

class VolunteerApplyFragment : AbsSmartRefreshFragment<BaseSmartRefreshBinding, VolunteerApplyViewModel>() {

    /**
     * Status code of this list as a string, read from arguments. It is compared with the bean
     * status constants' toString() to decide how broadcast results change the list.
     */
    private var type: String? = null

    /**
     * Filter holder whose name is passed to every page request; only name is ever set on it here.
     */
    private val applicant by lazy {
        VolunteerApplyBean()
    }

    override fun usesBaseLayout(): Boolean {
        return false
    }

    override fun isShowLoadingOnInit(): Boolean {
        return true
    }

    private var autoLoad: Boolean = true

    private val adapter by lazy {
        VolunteerApplyAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun loadData(refresh: Boolean) {
        // The refresh flag is not used. The page position comes from pageIndex, and getSpanCount()
        // is passed as the second argument.
        viewModel.loadPage(pageIndex, getSpanCount(), type, applicant.name)
    }

    /**
     * Stores the new name even when the fragment has no context yet, so a later load still uses
     * it. When attached, it resets to page 1 and triggers the refresh layout's auto refresh.
     */
    fun updateApplicant(param: VolunteerApplyBean) {
        applicant.name = param.name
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
        val args = arguments
        if (args != null) {
            type = args.getString("type")
        }
    }

    override fun initView() {
        super.initView()
        // Opens the detail screen with the item's id under the "uuid" key.
        adapter.setOnItemClickListener { _, _, position ->
            val volunteerApply = adapter.getItem(position)
            val args = Bundle()
            args.putString("uuid", volunteerApply.id)
            startContainerActivity("/pservice/VolunteerApplyDetailFragment", args)
        }
        viewModel.pages.observe(this) {
            this.dismissLoading()
            // A null page counts as having no next page, so no-more-data is set in both branches.
            val hasNext = it?.hasNextPage() ?: false
            // Page 1 replaces the whole list, even with null. Later pages append, and a null later
            // page rolls pageIndex back by one so that page number is not treated as loaded.
            if (pageIndex == 1) {
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!hasNext)
                adapter.setList(it?.dataList)
            } else {
                if (it == null) {
                    pageIndex--
                }

                if (it != null) {
                    it.dataList?.also { list -> adapter.addData(list) }
                }
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasNext)
            }
        }
        LiveBusCenter.observeCommonEvent(this) {
            // Only broadcasts carrying a VolunteerApplyBean are handled; any other payload is
            // ignored.
            if (it.obj !is VolunteerApplyBean) {
                return@observeCommonEvent
            }
            if (it.obj != null) {
                val flagApplication = it.obj as VolunteerApplyBean
                if (flagApplication.status == VolunteerApplyBean.STATUS_APPLY_SUCCESS) {//已审批通过
                    // An approved application leaves the pending list if its id is there.
                    if (type == VolunteerApplyBean.STATUS_APPROVE.toString()) {//待审核
                        val index = adapter.data.indexOfFirst { volunteerApply -> flagApplication.id == volunteerApply.id }
                        if (index >= 0) {
                            adapter.removeAt(index)
                        }
                    }
                    if (type == VolunteerApplyBean.STATUS_APPLY_SUCCESS.toString()) {
                        // Inserts the bean after the last item whose createTime is later than its
                        // own, with unparsable times counted as 0. For list times 300, 200, 100
                        // and a new 250, only index 0 is later, so the bean goes in at position 1.
                        val currentTimestamp =
                            DateUtil.parseDateTime(flagApplication.createTime)?.time ?: 0L
                        var targetPosition = 0
                        adapter.data.forEachIndexed { index, volunteerApply ->
                            val timestamp =
                                DateUtil.parseDateTime(volunteerApply.createTime)?.time ?: 0L
                            if (timestamp > currentTimestamp) {
                                targetPosition = index + 1
                            }
                        }
                        adapter.addData(targetPosition, flagApplication)
                    }
                }
                // Rejected applications follow the same rule: removed from the pending list and
                // inserted by createTime into the failed list.
                if (flagApplication.status == VolunteerApplyBean.STATUS_APPLY_FAIL) {//已审批未通过
                    if (type == VolunteerApplyBean.STATUS_APPROVE.toString()) {//待审核
                        val index = adapter.data.indexOfFirst { volunteerApply -> flagApplication.id == volunteerApply.id }
                        if (index >= 0) {
                            adapter.removeAt(index)
                        }
                    }
                    if (type == VolunteerApplyBean.STATUS_APPLY_FAIL.toString()) {
                        val currentTimestamp =
                            DateUtil.parseDateTime(flagApplication.createTime)?.time ?: 0L
                        var targetPosition = 0
                        adapter.data.forEachIndexed { index, volunteerApply ->
                            val timestamp =
                                DateUtil.parseDateTime(volunteerApply.createTime)?.time ?: 0L
                            if (timestamp > currentTimestamp) {
                                targetPosition = index + 1
                            }
                        }
                        adapter.addData(targetPosition, flagApplication)
                    }
                }
                // Finally copies the status onto the first item with the same id and redraws that
                // row. The return leaves the whole listener, so any later item with the same id is
                // left untouched.
                adapter.data.forEachIndexed { index, volunteerApply ->
                    if (flagApplication.id == volunteerApply.id) {
                        volunteerApply.status = flagApplication.status
                        adapter.notifyItemChanged(index)
                        return@observeCommonEvent
                    }
                }
            }
        }
    }

    override fun showLoading(message: String?, isAnimate: Boolean) {
        // Loading is shown only through a VolunteerApplyTabFragment parent; under any other parent
        // both overrides do nothing.
        val fragment = parentFragment
        if (fragment is VolunteerApplyTabFragment) {
            fragment.showLoading(message, isAnimate)
        }

    }

    override fun dismissLoading() {
        val fragment = parentFragment
        if (fragment is VolunteerApplyTabFragment) {
            fragment.dismissLoading()
        }
    }
}
