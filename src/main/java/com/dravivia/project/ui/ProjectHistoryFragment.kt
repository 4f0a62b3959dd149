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
import dialog.Dialogs
import popup.PopupPosition

/**
 * 历史调查
 */
@Route(path = "/project/ProjectsEndFragment")
class ProjectHistoryFragment : BaseListFragment<BaseSmartRefreshBinding, ProjectDetailViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<*, *> = ProjectTaskAdapter()

    /**
     * This cast holds because createAdapter always returns a ProjectTaskAdapter.
     */
    private val projectAdapter get() = smartRefreshAdapter as ProjectTaskAdapter
    private var selectedProject: ProjectEntity? = null

    private var filterParam = FilterParam.newFilterParam()

    override fun createItemDecoration(): LineDividerDecoration? = null

    override fun initView() {
        super.initView()

        //设置标题
        setFragmentTitle("历史调查")
        setFragmentRightIcon(R.mipmap.icon_screen_black) {
            Dialogs.Builder(context).setPosition(PopupPosition.Right).create(
                EndProjectDrawerPop(this@ProjectHistoryFragment, { param ->
                    param?.let {
                        filterParam = it
                        filterParam?.let { smartRefreshLayout.v() }
                    }
                }, filterParam, "项目时间")
            ).show()
        }
    }

    override fun observeData() {
        super.observeData()
        projectAdapter.run {
            addChildClickViewIds(R.id.tvStartPatrol)
            // Starting a patrol posts the event and then reloads the list so the row shows the new
            // state.
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                if (view.id == R.id.tvStartPatrol) {
                    val project = item.getProject()
                    selectedProject = project
                    LiveBusCenter.postStartPatrolEvent(project)

                    //刷新项目状态
                    refreshData()
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                selectedProject = item?.getProject()
                //传递项目id
                val bundle = Bundle()
                // The key "proj_id" matches what the detail screen reads, and request code 204
                // must match the check in onActivityResult.
                bundle.putSerializable("proj_id", selectedProject?.project_id)
                navigateForResult("/project/ProjectFragment", bundle, 204)
            }
        }

        binding?.root

        viewModel.liveData.historyEvent().observe(this, { list ->
            val total = list?.size ?: 0

            //加载完数据后, 结束刷新
            dismissLoading()

            //根据不同刷新状态处理
            when (getPageIndex()) {
                // Page 1 replaces the whole list, and later pages append to it. The flag passed to
                // Q is true when a page comes back shorter than getPageSize(), e.g. 7 rows for a
                // size of 20.
                1 -> {
                    //设置项目项目列表
                    projectAdapter.setList(list)

                    //结束下拉刷新
                    smartRefreshLayout.C()

                    //完全加载更多数据
                    smartRefreshLayout.Q(total < getPageSize())
                }
                else -> {
                    //结束上拉加载更多
                    smartRefreshLayout.x()

                    //完全加载更多数据
                    smartRefreshLayout.Q(total < getPageSize())

                    //添加数据列表到最后
                    list?.let { data ->
                        projectAdapter.addData(data)
                    }
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

    override fun intentLoadData(refresh: Boolean) {
        //筛选条件
        val filter = ProjectEntity.ProjectFilter()
        // The keyword is always the mission type, not text entered by the user.
        filter.setKeyword(PatrolMissionEntity.missionType().toString())
        filterParam?.let { param ->
            filter.setStartDate(param.startDate)
            filter.setEndDate(param.endDate)
        }

        //查询项目列表
        viewModel.loadProjects(getPageIndex(), getPageSize(), filter)
    }

}
