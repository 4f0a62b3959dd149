/*
 * Lists past projects in pages and lets the user filter them by date, open one, or start a patrol
 * on it. The base list fragment calls intentLoadData for each refresh or load-more. The results
 * come back through projectItems and are either set or appended, depending on pageIndex. The
 * filter drawer, the start-patrol button and a RESULT_OK from the detail screen all trigger
 * autoRefresh, which reloads from page 1. filterParam is shared between the drawer and
 * intentLoadData.
 */
package com.dravivia.project.ui

import project.task.ProjectTaskAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.db.PatrolMissionEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.project.R
import com.dravivia.project.viewmodel.ProjectDetailViewModel
import app.ui.list.LineDividerDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * 历史调查
 */
@Route(path = "/project/ProjectsEndFragment")
class ProjectHistoryFragment : BaseListFragment<BaseSmartRefreshBinding, ProjectDetailViewModel>() {

    /**
     * projectAdapter below casts smartRefreshAdapter to ProjectTaskAdapter. That cast only holds
     * because this override returns that type.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> = ProjectTaskAdapter()

    private val projectAdapter get() = smartRefreshAdapter as ProjectTaskAdapter
    private var selectedProject: ProjectEntity? = null

    /**
     * Handed to the drawer as its initial values and replaced by whatever the drawer returns.
     * intentLoadData reads its start and end dates on every load.
     */
    private var filterParam = FilterParam.newFilterParam()

    /**
     * Returning null leaves the list without divider lines.
     */
    override fun createItemDecoration(): LineDividerDecoration? = null

    override fun initView() {
        super.initView()

        //设置标题
        setFragmentTitle("历史调查")
        // A null result from the drawer keeps the current filter and triggers no reload.
        setFragmentRightIcon(R.mipmap.icon_screen_black) {
            XPopup.Builder(context).popupPosition(PopupPosition.Right).asCustom(
                EndProjectDrawerPop(this@ProjectHistoryFragment, { param ->
                    param?.let {
                        filterParam = it
                        filterParam?.let { refreshLayout.autoRefresh() }
                    }
                }, filterParam, "项目时间")
            ).show()
        }
    }

    override fun observeData() {
        super.observeData()
        projectAdapter.run {
            // Child clicks fire only for views registered here, so tvStartPatrol must be added
            // before the listener can see it.
            addChildClickViewIds(R.id.tvStartPatrol)
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                if (view.id == R.id.tvStartPatrol) {
                    val project = item.projectEntity
                    selectedProject = project
                    LiveBusCenter.postStartPatrolEvent(project)

                    //刷新项目状态
                    refreshLayout.autoRefresh()
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                selectedProject = item?.projectEntity
                //传递项目id
                val bundle = Bundle()
                bundle.putSerializable("proj_id", selectedProject?.project_id)
                // Request code 204 opens the route ProjectDetailFragment declares and must match
                // the check in onActivityResult. Only a RESULT_OK result refreshes the list.
                navigateForResult("/project/ProjectFragment", bundle, 204)
            }
        }

        binding?.root

        // A null list counts as 0 rows. On page 1, setList receives the null list itself.
        viewModel.liveData.projectItems.observe(this, { list ->
            val total = list?.size ?: 0

            //加载完数据后, 结束刷新
            dismissLoading()

            //根据不同刷新状态处理
            when (pageIndex) {
                // Page 1 replaces the whole list, and later pages append to it. The flag passed to
                // Q is true when a page comes back shorter than pageSize, e.g. 7 rows for a
                // size of 20.
                1 -> {
                    //设置项目项目列表
                    projectAdapter.setList(list)

                    //结束下拉刷新
                    refreshLayout.finishRefresh()

                    //完全加载更多数据
                    refreshLayout.setNoMoreData(total < pageSize)
                }
                else -> {
                    //结束上拉加载更多
                    refreshLayout.finishLoadMore()

                    //完全加载更多数据
                    refreshLayout.setNoMoreData(total < pageSize)

                    //添加数据列表到最后
                    list?.let { data ->
                        projectAdapter.addData(data)
                    }
                }
            }
        })

    }

    /**
     * Any other request code or a cancelled result is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh()
        }
    }

    override fun intentLoadData(refresh: Boolean) {
        //筛选条件
        val filter = ProjectEntity.ProjectFilter()
        // The keyword is taken from PatrolMissionEntity.getEnd() as text, whatever that value is.
        // The date range is added only when a filter exists.
        filter.keyword = PatrolMissionEntity.getEnd().toString()
        filterParam?.let { param ->
            filter.startDate = param.startDate
            filter.endDate = param.endDate
        }

        //查询项目列表
        viewModel.getProjects(pageIndex, pageSize, filter)
    }

}
