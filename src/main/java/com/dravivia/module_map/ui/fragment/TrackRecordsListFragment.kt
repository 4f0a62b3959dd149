/*
 * Shows a paged, pull-to-refresh list of track records, filtered by task, project and other
 * criteria. initView seeds filterParam from the fragment arguments, and loadData starts the first
 * refresh once. Each refresh or load-more calls intentLoadData, which asks the view model for the
 * page given by pageIndex. Results come back through recordAndTaskList and errors through
 * feedbackDictLiveData, and both end the refresh or load-more. applyFilter and the bus refresh
 * event reset to page one and refresh again.
 */
package com.dravivia.module_map.ui.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.TrackRecordAdapter
import com.dravivia.module_map.viewmodel.TrackRecordViewModel
import app.ui.list.LineDividerDecoration

@Route(path = "/map/TrackRecordsListFragment")
class TrackRecordsListFragment :
    BaseListFragment<BaseSmartRefreshBinding, TrackRecordViewModel>() {

    @JvmField
    var taskId:String?=null

    @JvmField
    var typeMissionProj:String?=null

    /**
     * Set on the first loadData call so that later calls do not start another automatic refresh.
     */
    private var loaded = false

    @JvmField
    var isTeam: Boolean = false
    /**
     * True only between onResume and onStop, so the offline toast appears only while the page is
     * shown.
     */
    private var visible = false

    /**
     * One filter object is kept for the fragment's life; initView and applyFilter write into it
     * and every request reads it.
     */
    var filterParam = FilterParam.newFilterParam()

    override fun loadData() {
        super.loadData()
        if (!loaded){
            loaded = true
            refreshLayout.autoRefresh()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return TrackRecordAdapter()
    }

    override fun intentLoadData(isRefresh: Boolean) {
        // Warns only on load-more in team mode, while shown and offline; the request is sent
        // anyway.
        if (!isRefresh && visible && isTeam && !NetworkUtils.isConnected()){
            showToast("请连接网络")
        }
        viewModel.loadTrackRecords(!isTeam,pageIndex,pageSize,filterParam,typeMissionProj)
    }

    private val adapter:TrackRecordAdapter
        get() = smartRefreshAdapter as TrackRecordAdapter

    override fun createItemDecoration(): LineDividerDecoration? {
        return null
    }

    override fun initView() {
        // Arguments are read before super.initView() so the ids and flags are already set when the
        // base setup runs.
        arguments?.let { bundle ->
            taskId = bundle.getString("task_id")
            if (taskId != null){
                // taskId is a mutable property, so it cannot be smart-cast after the null check
                // and needs !!. A task_id of "t1" makes missionIds contain "t1".
                filterParam.missionIds.add(taskId!!)
            }
            val projectId = bundle.getString("project_id")
            if (projectId != null){
                filterParam.projIds.add(projectId)
            }
            typeMissionProj = bundle.getString("type_mission_proj")
            isTeam = bundle.getBoolean("is_team")
        }
        super.initView()
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        tvEmpty?.text = "暂无数据,请确保网络可用"

    }

    override fun isAutoLoad(): Boolean {
        return false
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    /**
     * Copies each field into the existing filter instead of replacing it, so list fields end up
     * shared with the passed object. A null argument keeps the old filter but still restarts from
     * page one.
     */
    fun applyFilter(filterParam: FilterParam?){
        if (filterParam != null){
            this.filterParam.projIds = filterParam.projIds
            this.filterParam.missionIds = filterParam.missionIds
            this.filterParam.startDate = filterParam.startDate
            this.filterParam.endDate = filterParam.endDate

            this.filterParam.tasks = filterParam.tasks
            this.filterParam.formNames = filterParam.formNames
            this.filterParam.formIds = filterParam.formIds
            this.filterParam.projectNames = filterParam.projectNames
            this.filterParam.status = filterParam.status
            this.filterParam.selectUsers = filterParam.selectUsers

            this.filterParam.isSpecimen = filterParam.isSpecimen
            this.filterParam.isFishSurvey = filterParam.isFishSurvey
            this.filterParam.isInsectSurvey = filterParam.isInsectSurvey
            this.filterParam.isMammal = filterParam.isMammal
            this.filterParam.isBird = filterParam.isBird
            this.filterParam.isAmphibian = filterParam.isAmphibian
            this.filterParam.isReptile = filterParam.isReptile
            this.filterParam.isVegetation = filterParam.isVegetation
            this.filterParam.ciSoil = filterParam.ciSoil
            this.filterParam.ciWater = filterParam.ciWater
            this.filterParam.ciPlant = filterParam.ciPlant
            this.filterParam.ciFungus = filterParam.ciFungus
            this.filterParam.relateDisaster = filterParam.relateDisaster
        }
        pageIndex = 1
        // Without a context only pageIndex is reset, and the next load uses the new filter.
        if (context != null){
            refreshLayout.autoRefresh()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this){
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            val bundle = Bundle()
            // The uuid is null when trackBean is null; isTeam is passed as on_line to the detail
            // page.
            bundle.putSerializable("track_id", data.trackBean?.uuid)
            bundle.putSerializable("on_line",isTeam)
            navigateTo("/map/TrackDetailFragment", bundle,0)

        }

        binding?.root
        viewModel.recordAndTaskList.observe(this){ data ->
            val size = data?.size ?: 0

            dismissLoading()
            // With pageSize 20, a first page of 12 replaces the list and sets no-more-data; a
            // later page of 20 is appended and leaves load-more on.
            if (pageIndex == 1){
                adapter.setList(data)
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(size < pageSize)
            }else{
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(size < pageSize)
                // A null later page appends nothing but still counts as size 0, so no-more-data is
                // set.
                if (data != null) {
                    adapter.addData(data)
                }
            }
        }
        viewModel.feedbackDictLiveData.observe(this){
            showToast(it)
            dismissLoading()
            // A failed load-more steps pageIndex back, so a failure on page 3 leaves it at 2, and
            // load-more is re-enabled for a retry.
            if (pageIndex > 1){
                --pageIndex
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(false)
            }else{
                refreshLayout.finishRefresh()
            }
        }
        LiveBusCenter.observeCloseUiEvent(this){
            closePage()
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        visible = true
    }

    override fun onStop() {
        super.onStop()
        visible = false
    }

}
