/*
 * Shows a paged, pull-to-refresh list of fishing survey statistics and opens a detail page for a
 * tapped row. Each load asks the view model for the current page. The listData observer replaces
 * the rows on page one, appends later pages, and sets the no-more-data footer from hasMore. A
 * refresh event from the event bus goes back to page one, and a tap passes three ids from the row
 * to the detail route.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.FishingSurveyStatisticsAdapter
import com.dravivia.work2.viewmodel.FishSurveyStatisticsViewModel

/**
 * 渔业调查
 */
@Suppress("unused")
class FishSurveyStatisticsFragment: BaseListFragment<BaseSmartRefreshBinding, FishSurveyStatisticsViewModel>() {

    // 有网络/无网络
    private var networkConnected = false

    private val adapter by lazy { FishingSurveyStatisticsAdapter() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    override fun isFullScreen(): Boolean
        = false

    override fun isShowLoading(): Boolean
        = false

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // The flag is read again on every load but a load-more. No offline check happens here; the
        // view model receives the flag.
        if (!isLoadMore) {
            networkConnected = NetworkUtils.isConnected()
        }
        viewModel.getFishSurveyStatisticsList(pageIndex, pageSize, null, networkConnected)
    }

    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))

        adapter.setOnItemClickListener { a, v, i ->
            openDetail(a, v, i)
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // 渔业调查
        viewModel.listData.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!it.hasMore)

            // pageIndex still holds the page that was requested, so page one replaces the old rows
            // and later pages are appended; a null dataList on a later page adds nothing.
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                it.dataList?.let { list -> adapter.addData(list) }
            }
        }
        // 事件通知
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            pageIndex = 1
            // Resetting pageIndex first makes the refreshed result replace the list in the
            // observer above instead of being appended.
            refreshLayout?.autoRefresh()
        }
    }

    companion object {
        fun FishSurveyStatisticsFragment.openDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            // The row is read from the fragment's own adapter by position; if its vo is null, all
            // three keys are put as null.
            val item = this.adapter.getItem(position)
            val bundle = Bundle().apply {
                putString("uuid", item.vo?.plotUuid)
                putString("track_id", item.vo?.trackUuid)
                putString("statistics_uuid", item.vo?.uuid)
            }
            this.navigate("/work2/FishingSurveyStatisticsFragment", bundle)
        }
    }
}
