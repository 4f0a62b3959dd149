/*
 * Shows a paged, pull-to-refresh list of projects that the user can filter by status and date
 * range from a right-side drawer. intentLoadData turns the held filterParam into a ProjectFilter
 * and asks the view model for one page. The projectItems observer either replaces the list on page
 * 1 or appends to it, and sets the no-more-data flag. The start-patrol button posts the chosen
 * project on the event bus and leaves this page; tapping a row opens the project page with request
 * code 204, and an OK result from it also leaves.
 */
package com.dravivia.project.ui

import project.task.ProjectTaskAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.project.R
import com.dravivia.project.viewmodel.ProjectDetailViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * 项目查询
 * */
@Route(path = "/project/ProjectsFragment")
class ProjectsFragment: BaseListFragment<BaseSmartRefreshBinding, ProjectDetailViewModel>() {

    /**
     * The drawer's callback replaces this whole; every load reads it, so a new filter applies from
     * the next refresh on.
     */
    private var filterParam: FilterParam = FilterParam.newFilterParam()
    /**
     * Set by either click handler just before it is posted or its id is passed on; null if the
     * tapped item has no project entity.
     */
    private var selectedProject: ProjectEntity? = null

    override fun createAdapter(): BaseQuickAdapter<*, *> = ProjectTaskAdapter()

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /** The status and time filter opens from the toolbar's right icon, so this list page keeps its toolbar. */
    override fun shouldKeepTitleBar(): Boolean = true

    override fun intentLoadData(isRefresh: Boolean) {

        // The status value goes into keyword rather than a separate status field; a null status
        // leaves keyword null.
        val filter = ProjectEntity.ProjectFilter().apply {
            keyword = filterParam.status?.status
            startDate = filterParam.startDate
            endDate = filterParam.endDate
        }

        // pageIndex and pageSize come from the base list fragment; results arrive through the
        // projectItems observer, not as a return value.
        mViewModel.getProjects(pageIndex, pageSize,  filter)
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("调查监测")
        setFragmentRightIcon(R.mipmap.icon_screen_black){
            // The drawer gets the current filterParam so it opens with the selection already in
            // use.
            val popupData = XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .asCustom(ProjectListDrawerPop(this@ProjectsFragment, callBack = { param ->
                    param?.let {
                        filterParam = it
                        if (filterParam != null) {
                            // Starts a refresh so the list reloads with the new filter.
                            refreshLayout.autoRefresh()
                        }
                    }
                }, filterParam = filterParam, timeLabel = "项目时间"))
            popupData.show()
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        // Child clicks fire only for view ids registered here, so the listener below needs this
        // call.
        getProjectsAdapter().addChildClickViewIds(R.id.tvStartPatrol)
        getProjectsAdapter().setOnItemChildClickListener { adapter, view, position ->
            val item: ProjectEntity.ProjectSelection = getProjectsAdapter().getItem(position)
            if (view.id == R.id.tvStartPatrol) {
                //开始巡查
               selectedProject = item.projectEntity
                // Posted before back() so the receiver gets the project while this page closes.
                LiveBusCenter.postStartPatrolEvent(selectedProject)
                back()
            }
        }

        getProjectsAdapter().setOnItemClickListener { adapter, view, position ->
            val item: ProjectEntity.ProjectSelection? = getProjectsAdapter().getItem(position)
            this.selectedProject = item?.projectEntity

            val bundle = Bundle().apply {
                putSerializable("proj_id", selectedProject?.project_id)
            }
            // Request code 204 must match the check in onActivityResult.
            navigateForResult("/project/ProjectFragment", bundle, 204)
        }
        binding?.root

        mViewModel.liveData.projectItems.observe(this, Observer {
            run {
                val listSize = it?.size ?: 0
                dismissLoading()
                // Page 1 replaces the list and later pages append. With pageSize 20, a page of 12
                // items sets no-more-data, so load-more stops.
                if (pageIndex == 1) {
                    getProjectsAdapter().setList(it)
                    refreshLayout.finishRefresh()
                    refreshLayout.setNoMoreData(listSize < pageSize)
                } else {
                    refreshLayout.finishLoadMore()
                    refreshLayout.setNoMoreData(listSize < pageSize)
                    it?.let { projects -> getProjectsAdapter().addData(projects) }
                }
            }
        })
    }

    private fun getProjectsAdapter(): ProjectTaskAdapter{
        // The cast holds because createAdapter returns a ProjectTaskAdapter.
        return smartRefreshAdapter as ProjectTaskAdapter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 204) {
            // Any other request or result code is ignored and the list stays open.
            if (resultCode == Activity.RESULT_OK) {
               back()
            }
        }
    }

}
