/*
 * Shows a paged list of sample areas for the ground type read from the "groundType" argument, and
 * opens a grid detail screen when a row is tapped. Each load sends the view model the page index,
 * page size, ground type and an online flag. The detailData observer replaces the list on page 1
 * and appends later pages. A refresh event either drops one row by ground uuid or reloads from
 * page 1. The empty-state add button finishes the host activity with RESULT_OK and posts a
 * start-patrol event for the forest site type.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.config.SurveyTypes
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.SelleNexSampleAreaAdapter
import com.dravivia.work2.viewmodel.SelleNexViewModel

class ForestSurveyFragment :
    BaseListFragment<BaseSmartRefreshBinding, SelleNexViewModel>() {

    private val adapter by lazy { SelleNexSampleAreaAdapter() }

    var groundType: String? = null
    /**
     * Keeps the value sampled for page 1, so every later page is requested with that same flag.
     */
    private var networkAvailable = true

    override fun initView() {
        super.initView()
        flContainer?.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
    }

    override fun initArguments() {
        super.initArguments()
        groundType = arguments?.getString("groundType")
    }

    override fun intentLoadData(isRefresh: Boolean) {
        // The network state is only sampled when loading the first page
        if (pageIndex <= 1) {
            networkAvailable = NetworkUtils.isConnected()
        }
        // A missing groundType is sent as an empty string.
        viewModel.getSampleArea(pageIndex, pageSize, groundType ?: "", networkAvailable)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle().apply {
                // A row without a ground puts null for all three keys.
                putString("groundUuid", item.ground?.uuid)
                putString("groundType", item.ground?.groundType)
                putString("track_uuid", item.ground?.trackUuid)
            }
            navigate("/work2/VegetationQuadratGridDetailFragment", bundle)
        }
        return adapter
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) {
            // A removed ground is dropped locally; otherwise the list reloads from the first page
            if (it.actionCode == "remove") {
                adapter.data.forEachIndexed { index, item ->
                    if (item.ground?.uuid == it.key) {
                        adapter.removeAt(index)
                        // If no row matches the key, control falls through to the reload below.
                        return@observeRefreshDataEvent
                    }
                }
            }

            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.detailData.observe(this) {

            dismissLoading()

            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // When hasMore is false, further load-more requests stop.
            refreshLayout.setNoMoreData(!it.hasMore)

            if (this.pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {

                // A failed later page steps pageIndex back, so the next load-more asks for the
                // same page again.
                if (!it.loadSuccess) {
                    this.pageIndex--
                }

                // A null dataList ends the observer without appending anything.
                adapter.addData(it.dataList ?: return@observe)
            }
        }
    }

    override fun isAddRecordVisible(): Boolean {
        return true
    }

    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()

        LiveBusCenter.postStartPatrolEvent(SurveyTypes.instance.forestSite)
    }

    override fun isShowLoading(): Boolean {
        return true
    }

}
