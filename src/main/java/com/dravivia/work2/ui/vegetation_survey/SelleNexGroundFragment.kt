/*
 * Shows a paged, pull-to-refresh list of sample grounds of one ground type and opens a grid detail
 * screen when a ground is tapped. intentLoadData asks the view model for page pageIndex. The
 * detailData observer then either replaces the list on page 1 or appends later pages. A bus
 * refresh event either deletes one matching ground locally or resets to page 1 and refreshes.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.SelleNexSampleAreaAdapter
import com.dravivia.work2.viewmodel.SelleNexViewModel
import app.config.SurveyTypes

class SelleNexGroundFragment :
    BaseListFragment<BaseSmartRefreshBinding, SelleNexViewModel>() {

    private val adapter by lazy { SelleNexSampleAreaAdapter() }

    @JvmField
    var groundType: String? = null

    /**
     * Data source flag for the current paging run; it is re-read only on the first page, so every
     * later page uses the same source as page 1.
     */
    private var networkRefresh = true

    override fun isShowLoading() = false

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            groundType = it.getString("groundType")
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        adapter.setOnItemClickListener { _, _, position ->
            onGroundClicked(position)
        }
        return adapter
    }

    private fun onGroundClicked(position: Int) {
        val data = adapter.getItem(position)
        Bundle().apply {
            putString("groundUuid", data.ground?.uuid)
            putString("groundType", data.ground?.groundType)
            putString("track_uuid", data.ground?.trackUuid)
            navigateTo("/work2/VegetationQuadratGridDetailFragment", this) // 动态跳转
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) {
            // A "remove" event whose key matches a listed ground's uuid deletes just that row, and
            // the return leaves the whole observer before the reload below; a remove with no
            // match, or any other action, reloads from page 1.
            if (it.actionCode == "remove") {
                adapter.data.forEachIndexed { index, data ->
                    if (data.ground?.uuid == it.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.detailData.observe(this) { data ->
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!data.hasMore)
            if (pageIndex == 1) {
                adapter.setList(data.dataList)
            } else {
                if (!data.loadSuccess) {
                    // A failed later page steps pageIndex back by one, e.g. from 3 to 2, while any
                    // rows that did come back are still appended.
                    pageIndex--
                }
                data.dataList?.let { adapter.addData(it) }
            }
        }
    }

    override fun intentLoadData(refresh: Boolean) {
        if (pageIndex <= 1) {
            networkRefresh = NetworkUtils.isConnected()
        }
        // A missing groundType argument falls back to "wetland".
        viewModel.getSampleArea(pageIndex, pageSize, groundType ?: "wetland", networkRefresh)
    }

    /**
     * The empty-state add action returns RESULT_OK to the hosting activity, closes it and posts a
     * start-patrol event for wetland sites.
     */
    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        val intent = Intent()
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.wetlandSite)
    }

    override fun isAddRecordVisible(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        flContainer?.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
    }
}
