/*
 * Lists on-site sign-in records in personal or team mode, with paging, filtering and refresh, and
 * opens a record's detail. initParam fixes the mode from the arguments. intentLoadData checks the
 * network and asks the view model for a page with the current filter, and the signInPage observer
 * replaces or appends rows. applyFilter and event-bus events both reset to page one and trigger a
 * refresh; pendingRefresh, set by an event, keeps that refresh from showing the offline toast.
 */
package com.dravivia.work2.ui

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.LocSignInRecordAdapter
import com.dravivia.work2.viewmodel.LocationSignInViewModel

/**
 * 现场签到
 */
@Suppress("unused")
open class LocationSignBaseFragment<V : BaseSmartRefreshBinding, VM : LocationSignInViewModel>: BaseListFragment<V, VM>() {

    // 个人/团队
    private var isPersonal = false
    // 有网络/无网络
    private var networkConnected = false
    // 等待刷新
    private var pendingRefresh = false
    // 筛选
    private val filter = LocSignRecordFilter()

    private val adapter by lazy { LocSignInRecordAdapter() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        adapter.setOnItemClickListener { a, v, i ->
            openDetail(a, v, i)
        }
        return adapter
    }

    override fun isFullScreen(): Boolean
        = false

    override fun isShowLoading(): Boolean
        = isPersonal

    /**
     * The network flag is read on the first load and on each refresh. A load-more reuses the
     * last value read.
     */
    override fun intentLoadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            networkConnected = NetworkUtils.isConnected()
        }
        // Team mode needs the network: offline, it stops both spinners, marks no more data and
        // returns without a request. Personal mode goes on and passes networkConnected to the view
        // model. pageIndex is stepped back by one, never below 1, so the same page is asked for
        // next time.
        if (!isPersonal && !networkConnected) {
            if (pageIndex > 1) {
                pageIndex--
            }
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(true)
            if (!pendingRefresh) {
                this.showToast(getString(R.string.net_work_disable))
            }
            pendingRefresh = false
            return
        }
        // Cleared on both paths, so only the load right after an event skips the toast.
        pendingRefresh = false
        viewModel.searchSignInRecords(isPersonal, networkConnected, pageIndex, pageSize, filter)
    }

    override fun initView() {
        super.initView()
        flContainer?.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            // With no arguments the fragment stays in team mode; with arguments that lack
            // "is_team" it becomes personal.
            this.isPersonal = !it.getBoolean("is_team", false)
        }
    }

    fun applyFilter(filter: LocSignRecordFilter) {
        // The given filter is copied into the fragment's own one, with lists cleared first, so
        // signTypes [a, b] followed by [c] leaves only [c]; dates are copied even when null, which
        // drops a range.
        this.filter.recorderUserId.clear()
        this.filter.eventTypes.clear()
        this.filter.signSites.clear()
        this.filter.signTypes.clear()
        this.filter.reviewStates.clear()

        filter.recorderUserId?.let {
            this.filter.recorderUserId.addAll(it)
        }
        filter.eventTypes?.let {
            this.filter.eventTypes.addAll(it)
        }
        filter.signSites?.let {
            this.filter.signSites.addAll(it)
        }
        filter.signTypes?.let {
            this.filter.signTypes.addAll(it)
        }
        filter.reviewStates?.let {
            this.filter.reviewStates.addAll(it)
        }
        this.filter.startDate = filter.startDate
        this.filter.endDate = filter.endDate

        pageIndex = 1
        refreshLayout?.autoRefresh()
    }

    override fun initAdapter() {
        super.initAdapter()
        // 现场签到
        viewModel.signInPage.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // A null page counts as having no more data, and on page one a null list clears the
            // rows.
            refreshLayout.setNoMoreData(it?.hasMore != true)

            if (pageIndex == 1) {
                adapter.setList(it?.dataList)
            } else {
                it?.dataList?.let { list -> adapter.addData(list) }
            }
        }
        // 事件通知
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            pendingRefresh = true
            // A "remove" event deletes the row whose vo.uuid equals the key and returns without
            // reloading; only when no row matches does it fall through to a full reload from page
            // one.
            if (event.actionCode == "remove") {
                var index = 0
                adapter.data.forEach {
                    if (it.vo?.uuid == event.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                    index++
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
    }

    companion object {
        fun LocationSignBaseFragment<*, *>.openDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            val item = this.adapter.getItem(position)
            val bundle = Bundle().apply {
                // Only the record's vo.uuid is passed; a null vo passes null.
                putString("uuid", item.vo?.uuid)
            }
            this.navigate("/work2/LocationSignInDetailFragment", bundle)
        }
    }
}
