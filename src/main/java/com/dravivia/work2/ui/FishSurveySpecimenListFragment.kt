/*
 * Shows a paged list of fish survey specimens with pull-to-refresh and load-more. Each load sends
 * the base class's pageIndex and pageSize, plus a cached connectivity flag, to the view model. Its
 * specimenListLiveData result replaces the adapter's list on page 1 and is appended for later
 * pages. Tapping an item opens the specimen detail route with that item's plot, track and specimen
 * ids. A global refresh event resets to page 1 and starts a refresh.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.FishSurveySpecimenAdapter
import com.dravivia.work2.viewmodel.FishSurveySpecimenViewModel

/**
 * 标本列表分页(可刷新/可加载更多)
 */
class FishSurveySpecimenListFragment :
    BaseListFragment<BaseSmartRefreshBinding, FishSurveySpecimenViewModel>() {
    private var networkConnected = false

    /**
     * 标本列表适配器
     */
    private val specimenAdapter by lazy {
        FishSurveySpecimenAdapter()
    }

    override fun isFullScreen() = false

    override fun isShowLoading() = false

    override fun createAdapter() = specimenAdapter

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // Connectivity is re-read on the first load and on each refresh. A load-more reuses that
        // value.
        if (!isLoadMore) {
            networkConnected = NetworkUtils.isConnected()
        }
        viewModel.getFishSurveySpecimenList(pageIndex, pageSize, null, networkConnected)
    }

    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        specimenAdapter.setOnItemClickListener { _, _, i ->
            val node = specimenAdapter.getItem(i)
            Bundle().apply {
                putString("uuid", node.specimen?.plotUuid)
                putString("track_id", node.specimen?.trackUuid)
                putString("specimens_uuid", node.specimen?.uuid)
            }.let {
                /// 进入当前标本信息
                startFragment("/work2/FishingSurveySpecimenFragment", it)
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.specimenListLiveData.observe(this) { data ->
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // When hasMore is false, the list is marked as having no more data, so the load-more
            // footer stops requesting further pages.
            refreshLayout.setNoMoreData(!data.hasMore)
            // Page 1 replaces the whole list, which drops any previously loaded pages on refresh.
            // Later pages append, and a null dataList appends nothing.
            if (pageIndex == 1) {
                specimenAdapter.setList(data.dataList)
            } else {
                data.dataList?.let {
                    specimenAdapter.addData(it)
                }
            }
        }
        LiveBusCenter.observeRefreshDataEvent(this) {
            // Resetting pageIndex first makes the response to this refresh replace the list rather
            // than append to it.
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }
    }
}
