/*
 * Shows a paged list of insect survey records, loaded by the view model with the page index, page
 * size and a network flag. A result for page 1 replaces the list and later pages are appended,
 * with the no-more-data state taken from each result. A global refresh event resets to page 1 and
 * triggers a refresh. Tapping a record opens its detail screen with the plot, track and record
 * ids.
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
import com.dravivia.work2.adapter.InsectSurveyRecordAdapter
import com.dravivia.work2.viewmodel.InsectSurveyRecordViewModel

/**
 * 昆虫调查记录列表页面
 */
class InsectSurveyRecordListFragment :
    BaseListFragment<BaseSmartRefreshBinding, InsectSurveyRecordViewModel>() {
    /**
     * One adapter instance, returned by `createAdapter` and filled by the page observer.
     */
    private val adapterLazy: Lazy<InsectSurveyRecordAdapter> =
        lazy { InsectSurveyRecordAdapter() }
    private val adapter
        get() = adapterLazy.value
    /**
     * Updated on the first load and on each refresh. A load-more reuses the last value.
     */
    var networkAvailable = false

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    /**
     * `NetworkUtils.isConnected` reads network state, which needs a permission the lint check
     * cannot see here.
     */
    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            networkAvailable = NetworkUtils.isConnected()
        }
        // `pageIndex` and `pageSize` come from `BaseListFragment`.
        viewModel.loadRecordList(pageIndex, pageSize, null, networkAvailable)
    }

    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        adapter.setOnItemClickListener { adapter, view, position ->
            onRecordItemClick(adapter, view, position)
        }
    }

    /**
     * 点击事件
     */
    private fun onRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Looks up the item in this fragment's adapter, not the callback's parameter. Null ids
        // from `vo` are stored as null values in the bundle.
        val data = this.adapter.getItem(position)
        val bundle = Bundle()
        bundle.putString("uuid", data.vo?.plotUuid)
        bundle.putString("track_id", data.vo?.trackUuid)
        bundle.putString("record_uuid", data.vo?.uuid)
        // The detail screen receives the plot uuid, the track uuid and the record uuid under these
        // three keys.
        navigateTo("/work2/InsectSurveyDetailInsectRecordFragment", bundle)
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.pageResultLive.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!it.hasMore)
            // 刷新页面
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                it.dataList?.let { list ->
                    adapter.addData(list)
                }
            }
        }
        LiveBusCenter.observeRefreshDataEvent(this) {
            // Reset before refreshing so the next result counts as page 1 and replaces the list.
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }
    }
}
