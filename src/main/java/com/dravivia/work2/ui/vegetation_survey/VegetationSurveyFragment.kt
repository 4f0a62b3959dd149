/*
 * Shows a paged list of sample areas for one ground type, defaulting to "shrubbery" when no
 * argument is given. intentLoadData asks the view model for a page, and the detailData observer
 * replaces the list on page 1 or appends to it otherwise. Refresh events from the bus either drop
 * one row by uuid or reload from page 1. Tapping a row opens the grid detail screen with that
 * ground's identifiers.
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

/**
 * 灌草层调查
 */
class VegetationSurveyFragment: BaseListFragment<BaseSmartRefreshBinding, SelleNexViewModel>() {
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter.apply {
            // The tapped item's ground uuid, type and track uuid go into the bundle, and each is
            // null when ground is null.
            this.setOnItemClickListener { _, _, i ->
                val item = this.getItem(i)

                val bundle = Bundle()

                bundle.putString("groundUuid", item.ground?.uuid)
                bundle.putString("groundType", item.ground?.groundType)
                bundle.putString("track_uuid", item.ground?.trackUuid)

                navigateTo("/work2/VegetationQuadratGridDetailFragment", bundle)
            }
        }
    }

    private val adapter by lazy { SelleNexSampleAreaAdapter() }

    override fun intentLoadData(refresh: Boolean) {
        // Connectivity is checked only on the first page, so every later page of the same load
        // keeps that mode.
        if (pageIndex <= 1) {
            networkAvailable = NetworkUtils.isConnected()
        }
        viewModel.getSampleArea(
            pageIndex,
            pageSize,
            groundType ?: "shrubbery",
            networkAvailable
        )
    }

    /**
     * Filled from arguments in readArguments; while null, intentLoadData falls back to
     * "shrubbery".
     */
    var groundType: String? = null

    override fun initView() {
        super.initView()
        flContainer?.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
    }

    override fun readArguments() {
        super.readArguments()

        val arguments = arguments
        if (null != arguments) {
            groundType = arguments.getString("groundType")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) { it ->
            if (it.actionCode == "remove") {
                // Drop the removed entry locally; reload only when it is not in the list
                val typedArray = adapter.data
                typedArray.forEachIndexed { i, dto->
                    if (dto.ground?.uuid == it.key) {
                        // Returning right after removeAt stops the loop once the list has changed
                        // and skips the reset and refresh below.
                        adapter.removeAt(i)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        viewModel.detailData.observe(this)  {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // When hasMore is false, load-more is turned off.
            refreshLayout.setNoMoreData(!it.hasMore)
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                // A failed later page steps pageIndex back by one (a failed page 3 leaves 2), so
                // the same page can be requested again.
                if (!it.loadSuccess) {
                    pageIndex--
                }
                it.dataList?.let { dataList -> adapter.addData(dataList) }
            }
        }
    }

    override fun isShowLoading() = false

    override fun isFullScreen() = false

    /**
     * The empty-state add action finishes the host activity with RESULT_OK, then posts a
     * start-patrol event for the bush site survey type.
     */
    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        val intent = Intent()
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()

        LiveBusCenter.postStartPatrolEvent(SurveyTypes.bushSite)
    }

    override fun isAddRecordVisible() = true

    /**
     * Stays true until the first page load checks connectivity.
     */
    private var networkAvailable = true
}
