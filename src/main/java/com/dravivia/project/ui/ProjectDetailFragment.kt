/*
 * Shows one project's details, opened with a "proj_id" argument, and lets the user start a patrol
 * for it. initView wires the title-bar links, the two lists and the buttons, shows a loading
 * dialog and asks the view model for the project and its schedule. observeData fills the header,
 * period, description and lists as each LiveData emits. The schedule adapter holds the project set
 * by the project observer, and the start-patrol button reads it back from there. Starting a patrol
 * returns RESULT_OK to the calling screen and posts the project on LiveBusCenter.
 */
package com.dravivia.project.ui

import adapter.ScheduleAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentRightText2
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.project.R
import com.dravivia.project.databinding.ProjectProjectDetailBinding
import com.dravivia.project.viewmodel.ProjectDetailViewModel
import java.util.Date
import layout.DividerDecoration

@Route(path = "/project/ProjectFragment")
class ProjectDetailFragment : BaseBindingFragment<ProjectProjectDetailBinding, ProjectDetailViewModel>() {

    /**
     * Set only in readArguments. If the fragment has no arguments it stays uninitialized, and
     * initView throws on first use. A missing "proj_id" key becomes the text "null" through
     * toString().
     */
    private lateinit var projectId: String
    private var currentIndex = -1
    /**
     * Holds the schedule rows and also the current project. The start-patrol handler reads the
     * project back from this adapter.
     */
    private val scheduleAdapter by lazy { ScheduleAdapter() }
    private val formAdapter by lazy { FormAdapter() }

    override fun readArguments() {
        arguments?.let {
            projectId = it.getString("proj_id").toString()
        }
    }

    override fun initView() {
        super.initView()

        //设置标题
        setFragmentTitle("项目详情")
        // Both title-bar links pass this project's id with type "proj" to list screens in other
        // modules.
        setFragmentRightText("轨迹列表", textSize = 12f, clickCallBack = {
            val bundle = Bundle()
            bundle.putString("project_id", projectId)
            bundle.putString("type_mission_proj", "proj")
            navigateTo("/map/TrackRecordsTabListFragment", bundle)
        })
        setFragmentRightText2("记录列表", textSize = 12f, clickCallBack = {
            val bundle = Bundle()
            bundle.putString("project_id", projectId)
            bundle.putString("type_mission_proj", "proj")
            navigateTo("/project/RecordListTabParentFragment", bundle)
        })

        //项目线路列表
        binding.rvSchedule.run {
            // Nested scrolling is turned off on both lists. This lets them scroll together with
            // the enclosing page.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerDecoration(requireContext()).apply {
                color = ColorUtils.getColor(R.color.color_line)
            })
            adapter = scheduleAdapter
        }

        //项目表单
        binding.rvForm.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            adapter = formAdapter
        }

        //底部开始巡查按钮
        binding.tvStartPatrol.clickWithTrigger {
            // Sets RESULT_OK before finishing. This lets a caller that opened this route for a
            // result react; ProjectHistoryFragment refreshes on request code 204.
            val intent = Intent()
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()

            //开始项目任务巡查
            val projectMission = scheduleAdapter.getProject()
            // Posts whatever project the schedule adapter last received. If the project observer
            // has not fired yet, that may be nothing.
            LiveBusCenter.postStartPatrolEvent(projectMission)
        }

        //展开收起
        binding.tvProjDesMore.clickWithTrigger {
            // A maxLines above 3 means the text is expanded. After the first project emission,
            // setLines leaves maxLines at 3 or fewer, so the first tap expands it.
            if (binding.tvProjDes.maxLines > 3) {
                binding.tvProjDes.maxLines = 3
                binding.tvProjDesMore.text = "查看更多"
            } else {
                binding.tvProjDes.maxLines = Int.MAX_VALUE
                binding.tvProjDesMore.text = "收起"
            }
        }

        // The dialog is dismissed only in the scheduleGroups observer. Project info arriving first
        // does not close it.
        showLoading(msg = "加载中...")
        viewModel.getProjectInfo(projectId, true)
        viewModel.getProjectScheduleInfo(projectId)
    }

    override fun observeData() {
        viewModel.liveData.project.observe(this) { project ->
            project?.let {
                //项目线路列表
                scheduleAdapter.setProject(it)

                //项目基本信息
                binding.tvTaskName.text = it.project_name
                binding.tvProjDes.text = it.summary
                // Delayed by 50 ms so the TextView has laid out the new summary and lineCount is
                // real. For example, a 5-line summary shows the toggle and is clipped to 3 lines.
                // A 2-line summary hides the toggle and gets exactly 2 lines.
                binding.tvProjDes.postDelayed({
                    binding.tvProjDesMore.visibility = if (binding.tvProjDes.lineCount > 3) View.VISIBLE else View.GONE
                    binding.tvProjDes.setLines(if (binding.tvProjDes.lineCount > 3) 3 else binding.tvProjDes.lineCount)
                }, 50)
                // When StringUtils.isEmpty(end_time) holds, the period reads as long term and the end-date
                // check below is skipped.
                binding.tvPeriod.text = if (StringUtils.isEmpty(it.end_time)) "长期" else it.start_time + " 至 " + it.end_time

                //项目已结束时隐藏状态和开始巡查按钮
                if (!StringUtils.isEmpty(it.end_time)) {
                    val endDate = DateUtil.parseDay(it.end_time)
                    // A project counts as ended only after the end of its end day has passed. On
                    // the end date itself it still shows the status and the patrol button.
                    val isEnd = DateUtil.getDayEnd(endDate).before(Date())
                    if (isEnd) {
                        // 结束项目 删除标签
                        binding.tvTaskStatus.visibility = View.GONE
                        binding.tvStartPatrol.visibility = View.GONE
                    }
                }
            }
        }

        // Only an explicit false hides the upload view. Null or true leave it as it is.
        viewModel.liveData.flag.observe(this) { uploaded ->
            if (uploaded == false) {
                binding.tvUpload?.visibility = View.GONE
            }
        }

        viewModel.liveData.forms.observe(this) { forms ->
            if (forms != null) {
                // A null form list is ignored, and null entries inside the list are dropped before
                // display.
                formAdapter.setList(forms.filterNotNull())
            }
        }

        viewModel.liveData.scheduleGroups.observe(this) { schedules ->
            dismissLoading()
            scheduleAdapter.setList(schedules)
        }

    }

    /**
     * The title bar must be visible because initView puts the title and both text links on it.
     */
    override fun isTitleBarVisible() = true
}
