/*
 * Shows a paged, pull-to-refresh list of insect survey specimens and opens a specimen's detail
 * screen when a row is tapped. The base list fragment calls intentLoadData with the current page
 * index and size. The view model answers through pageResultLiveData, whose observer stops the
 * refresh indicators and then replaces or extends the adapter's list. A refresh event from
 * LiveBusCenter resets to the first page and triggers a reload.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.InsectSurveySpecimenAdapter
import com.dravivia.work2.viewmodel.InsectSurveySpecimenViewModel

class InsectSurveySpecimenFragment : BaseListFragment<BaseSmartRefreshBinding, InsectSurveySpecimenViewModel>() {
    private val adapter: InsectSurveySpecimenAdapter by lazy {
        InsectSurveySpecimenAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    /**
     * Read at the start of a refresh and reused for every following load-more, so all pages of one
     * list are fetched with the same connectivity flag.
     */
    private var networkConnected = false

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        if (!isLoadMore) networkConnected = NetworkUtils.isConnected()
        viewModel.fetchSpecimenPage(pageIndex, pageSize, null, networkConnected)
    }

    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            val args = Bundle()
            // All three ids come from the item's vo; if vo is null, each argument is stored as
            // null.
            args.putString("uuid", entity.vo?.plotUuid)
            args.putString("track_id", entity.vo?.trackUuid)
            args.putString("specimens_uuid", entity.vo?.uuid)
            navigate("/work2/InsectSurveyDetailSpecimenFragment", args)
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.pageResultLiveData.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!it.hasMore)
            // Page 1 replaces the whole list and later pages are appended; a null dataList on a
            // later page leaves the list unchanged.
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                it.dataList?.apply { adapter.addData(this) }
            }
        }

        LiveBusCenter.observeRefreshDataEvent(this) {
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }
    }
}
