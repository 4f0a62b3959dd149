/*
 * Bottom sheet listing the patrol tasks of one calendar day. init formats the day as the title,
 * sorts the day's tasks by mission start date with the newest first, keeps only tasks with both a
 * mission and a shift, and feeds them to TaskAdapter. Tapping a row opens the task detail page for
 * that mission. Each row shows the task name, the shift in its own colour, the comma-joined
 * executors, the repeat frequency and a status taken from the mission status and end date.
 */
package com.dravivia.patrol.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.patrol.R
import com.dravivia.patrol.adapter.MissionInfoShift
import com.dravivia.patrol.adapter.PatrolTaskCalendarItem
import com.dravivia.patrol.databinding.PatrolTaskPopViewBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * 巡更任务弹窗
 */
class PatrolTaskPop(val fragment: BaseFragment<*, *>, var calendarItem: PatrolTaskCalendarItem) :
    BottomPopupView(fragment.requireContext()) {

    private lateinit var binding: PatrolTaskPopViewBinding

    override fun addInnerContent() {
        binding = PatrolTaskPopViewBinding.inflate(LayoutInflater.from(fragment.requireContext()), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    override fun init() {
        super.init()
        binding.ivClose.click {
            dismiss()
        }

        val taskAdapter = TaskAdapter()
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = taskAdapter

        binding.tvTitle.text = DateUtil.formatDate(DateUtil.parseDay(calendarItem.yearMonthDay), "yyyy年-MM月-dd日")

        val items = ArrayList<TaskPopItem>()

        // 排序一下, 同一天的任务按照任务开始时间降序
        if (calendarItem.tasks.size > 1) {
            // Null start dates sort last: for A without a date and B with one, compare(A, B) is
            // compareValues(B's date, null), which is positive, so A goes after B.
            calendarItem.tasks.sortWith(StartDateComparator())
        }

        // 同一天可能存在多个任务, 只保留任务和班次都存在的
        calendarItem.tasks?.forEach { task ->
            val mission = task.mission
            val shift = task.shift
            // Tasks lacking a mission or a shift are dropped because TaskPopItem needs both as
            // non-null values.
            if (mission != null && shift != null) {
                items.add(TaskPopItem(mission, task.info, shift))
            }
        }

        taskAdapter.setList(items)
        taskAdapter.setOnItemClickListener { _, _, position ->
            // 进入任务详情页面
            val item = taskAdapter.getItem(position)
            val bundle = Bundle()
            // Only the mission id goes to the detail page, under the "task_id" key, with request
            // code 204.
            bundle.putSerializable("task_id", item.mission.mission_id)
            fragment.navigateTo("/patrol/PatrolTaskTabDetailFragment", bundle, 204)
        }
    }

    /**
     * 任务列表项: 任务、任务信息和班次
     */
    data class TaskPopItem(val mission: PatrolMission, val info: PatrolMissionInfo, val shift: PatrolShift)

    // 按任务开始时间降序
    class StartDateComparator : Comparator<MissionInfoShift> {
        override fun compare(o1: MissionInfoShift, o2: MissionInfoShift): Int {
            return compareValues(o2.mission?.start_date, o1.mission?.start_date)
        }
    }

    class TaskAdapter : BaseQuickAdapter<TaskPopItem, BaseViewHolder>(R.layout.patrol_task_pop_item) {
        override fun convert(holder: BaseViewHolder, item: TaskPopItem) {
            // 组装任务的执行人姓名
            val sbUser = StringBuffer()
            // Names are joined with commas in list order; a null user or name adds an empty entry,
            // so A, null, B gives "A,,B".
            item.info.userList()?.forEachIndexed { index, userBean ->
                if (index != 0) sbUser.append(",")
                sbUser.append(userBean?.realName ?: "")
            }

            // 任务周期单位
            val sUnitName = PatrolMission.repeatUnitName(item.mission.cycle_unit)

            // A missing task name shows "??"; a missing shift colour falls back to "#FF0000", and
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            holder.setText(R.id.tvTaskName, item.mission.name ?: "??")
                .setTextColor(
                    R.id.tvShift,
                    Color.parseColor(
                        item.shift.colour ?: "#FF0000"
                    )
                )
                .setText(R.id.tvShift, item.shift.name)
                .setText(R.id.tvUser, sbUser.toString())
                .setText(
                    R.id.tvFrequency, if (item.mission.cycle_unit == 0) {
                        "单次"
                    } else {
                        "每$sUnitName${item.mission.cycle_intv ?: 1}次"
                    }
                )
            val now = TimeUtils.getNowDate()
            var end = DateUtil.parseDay(item.mission.end_date)
            // If end_date does not parse, end stays null, the date check below is skipped and the
            // row falls through to pending unless the status says otherwise.
            if (end != null) end = DateUtil.getDayEnd(end)

            // Checks run in order: status 3 and status 1 win over the date, so an unpublished task
            // past its end still shows 未发布; only after that does an end before now mark the task
            // ended.
            if (item.mission.status == 3) {
                //已结束
                holder.setText(R.id.tvTaskStatus, "已结束")
                holder.setBackgroundResource(R.id.tvTaskStatus, R.drawable.work_task_status_end_shape)
            } else if (item.mission.status == 1) {
                //未发布
                holder.setText(R.id.tvTaskStatus, "未发布")
                holder.setBackgroundResource(R.id.tvTaskStatus, R.drawable.work_task_status_unrelease_shape)
            } else if (end != null && now.after(end)) {
                //已结束
                holder.setText(R.id.tvTaskStatus, "已结束")
                holder.setBackgroundResource(R.id.tvTaskStatus, R.drawable.work_task_status_end_shape)
            } else {
                //待执行
                holder.setText(R.id.tvTaskStatus, "待执行")
                holder.setBackgroundResource(R.id.tvTaskStatus, R.drawable.work_task_status_undo_shape)
            }
        }
    }

}
