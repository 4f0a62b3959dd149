/*
 * Shows a paged list of fish survey plots. BaseListFragment drives the paging: intentLoadData asks
 * FishSurveyViewModel for the page at pageIndex, and the plotLiveData observer puts the result
 * into the adapter. The observer replaces the list when pageIndex is 1 and appends it otherwise.
 * filterParam is one object that is changed in place and passed to every query, so
 * applyFilterParam affects all later pages and refreshes.
 */
package com.dravivia.work2.ui

import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.FishSurveyPlaceAdapter
import com.dravivia.work2.viewmodel.FishSurveyViewModel
import app.config.SurveyTypes
import app.survey.FishSurveyPlotListData

/**
 * 鱼调查样地列表。
 */
class FishSurveyFragment : BaseListFragment<BaseSmartRefreshBinding, FishSurveyViewModel>() {

    private val adapter by lazy { FishSurveyPlaceAdapter() }

    /** 筛选参数 */
    val filterParam by lazy { FishSurveyFilterParam() }

    /** 当前是否联网 */
    private var networkConnected: Boolean = false

    // --------- BaseListFragment 骨架 ---------

    override fun isFullScreen(): Boolean = false

    override fun isAddRecordVisible(): Boolean = true

    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        //返回调查主界面
        val back = android.content.Intent()
        // The host activity is finished with RESULT_OK and an empty intent, and then the patrol
        // start event for the fish site type is posted. The post still runs because finish only
        // schedules the activity to close.
        activity?.setResult(android.app.Activity.RESULT_OK, back)
        activity?.finish()

        //启动巡查
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.fishSite)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> = adapter

    @android.annotation.SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // Connectivity is sampled on the first load and on each refresh. A load-more reuses that
        // value, so every page of one list comes from the same source.
        if (!isLoadMore) {
            networkConnected = NetworkUtils.isConnected()
        }
        // The same filterParam object goes to every call, so changes made by applyFilterParam
        // reach the next query without passing a new object.
        mViewModel.getFishSurveyPlots(pageIndex, pageSize, networkConnected, filterParam)
    }

    // --------- 视图层初始化 ---------

    override fun initView() {
        super.initView()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle().apply {
                // If the item has no record, both keys are stored as null, so the detail screen
                // gets no uuid or track id.
                putString("uuid", item.record?.uuid)
                putString("track_id", item.record?.trackUuid)
            }
            navigateTo("/work2/FishingSurveyDetailTabFragment",bundle)
        }

        mBinding.run {
            flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        }
    }

    // --------- 外部 API：筛选 / 刷新 ---------

    /**
     * 把筛选参数写入 filterParam 并触发刷新。
     */
    fun applyFilterParam(param: FishSurveyFilterParam) {
        // Fields are copied into the existing filterParam rather than replacing it, because it is
        // a lazy val that intentLoadData reads on each load.
        filterParam.startTime = param.startTime
        filterParam.endTime = param.endTime
        // Each list is cleared before it is filled so earlier selections do not build up across
        // calls. param must be a different object from filterParam, because clearing first would
        // also empty the source list.
        filterParam.fishTypes.clear()
        filterParam.fishTypes.addAll(param.fishTypes)
        filterParam.habitatTypes.clear()
        filterParam.habitatTypes.addAll(param.habitatTypes)
        filterParam.gridIds.clear()
        filterParam.gridIds.addAll(param.gridIds)
        filterParam.createUserIds.clear()
        filterParam.createUserIds.addAll(param.createUserIds)
        // Resetting pageIndex to 1 makes the plotLiveData observer replace the old results instead
        // of appending to them.
        pageIndex = 1
        refreshLayout?.autoRefresh()
    }

    // --------- 数据观察 ---------

    override fun initAdapter() {
        super.initAdapter()
        mViewModel.plotLiveData.observe(this) { plotData: FishSurveyPlotListData ->
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // The footer is marked as having no more data whenever hasMore is false.
            refreshLayout.setNoMoreData(!plotData.hasMore)
            // Page 1 replaces the whole list, as after a refresh or a new filter. A later page,
            // such as 2, is appended, and a null dataList on a later page adds nothing.
            if (pageIndex == 1) {
                adapter.setList(plotData.dataList)
            } else {
                plotData.dataList?.let { adapter.addData(it) }
            }
        }

        LiveBusCenter.observeRefreshDataEvent(this) {
            // pageIndex is set to 1 here so the observer treats the next result as a first page.
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }
    }

}
