/*
 * Shows one patrol mission's details and the actions the current user may take on it. The mission
 * id comes from the "task_id" argument and is handed to viewModel.loadMissionDetail; each
 * missionDetailEvent then fills the header, the assignee list and two lists built by the nested
 * adapters. bindActions picks the status label and which action buttons are shown from the
 * mission's deleted flag, its end date, its status and whether the user is the creator or an
 * assignee. Delete, finish and stop first show a loading indicator, and their result events hide
 * it, then reload the mission or close the screen.
 */
package com.dravivia.patrol.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.UserCache
import com.dravivia.patrol.R
import com.dravivia.patrol.databinding.PatrolTaskDetailDesBinding
import com.dravivia.patrol.viewmodel.PatrolTaskViewModel
import app.mission.MissionBean
import patrol.model.PatrolMapUiModel
import java.util.Date

class PatrolTaskDetailDesFragment : BaseBindingFragment<PatrolTaskDetailDesBinding, PatrolTaskViewModel>() {

    /**
     * Replaced on every detail load; startPatrol posts this value, so it is the most recently
     * loaded mission.
     */
    private var currentTask: PatrolMission? = null

    /**
     * Stays "" when no arguments are set, and a null "task_id" is sent to the view model as "" by
     * loadTask.
     */
    private var taskId: String? = ""

    override fun isFullScreen(): Boolean {
        return false
    }

    private fun loadTask() {
        viewModel.loadMissionDetail(taskId ?: "")
    }

    override fun initView() {
        super.initView()
        loadTask()
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            taskId = it.getString("task_id")
        }
    }

    override fun initObserver() {
        super.initObserver()
        LiveBusCenter.observeRefreshDataEvent(this) {
            loadTask()
        }
        // On a successful delete the refresh event is posted before the host activity finishes, so
        // other screens can reload.
        viewModel.deleteEvent.observe(this) {
            dismissLoading()
            if (it == true) {
                LiveBusCenter.refreshDataEvent()
                requireActivity().finish()
            }
        }
        // A successful finish or stop reloads this mission so the status and buttons are rebuilt,
        // and also tells other screens to refresh.
        viewModel.finishEvent.observe(this) {
            dismissLoading()
            if (it == true) {
                loadTask()
                LiveBusCenter.refreshDataEvent()
            }
        }
        viewModel.stopEvent.observe(this) {
            dismissLoading()
            if (it == true) {
                LiveBusCenter.refreshDataEvent()
                loadTask()
            }
        }
        // Each emission rebuilds all fields and creates new adapters for both lists.
        viewModel.missionDetailEvent.observe(this) {

            // With a null mission the header and buttons keep their previous state, but the lists
            // below are still rebuilt.
            it.mission?.let { task ->
                currentTask = task
                binding.tvTaskName.text = task.name
                bindActions(task, it.tasks)
                binding.tvEndTime.text = task.end_date
                binding.tvReleaseTime.text = task.update_time
                // A null day shows as "0" days.
                binding.tvEnableTime.text = "${task.day ?: "0"}天"
                val cycleUnitName = PatrolMission.repeatUnitName(task.cycle_unit)
                // cycle_unit 0 shows the single-run label; any other unit shows the per-unit
                // count, with a null cycle_intv counted as 1.
                binding.tvCount.text =
                    if (task.cycle_unit == 0) "单次" else "每$cycleUnitName${task.cycle_intv ?: 1}次"
            }

            // Names from every schedule entry are joined, so a user listed in two entries appears
            // twice. Each name gets a leading separator; for users A and B the text is "、A、B", and
            // substring(1) then gives "A、B". With no users the label is empty.
            val strBuffer = StringBuffer()
            it.tasks?.forEach { item ->
                if (!StringUtils.isEmpty(item.userList)) {
                    val userList = JsonUtils.fromJsonList(item.userList, UserBean::class.java)
                    userList?.forEach { user ->
                        strBuffer.append("、").append(user.name)
                    }
                }
            }

            var str = strBuffer.toString()
            if (str.isNotEmpty()) {
                str = str.substring(1)
            }
            binding.tvGroup.text = str

            val adapter = PerfItemAdapter(it)
            binding.rvRule?.run {
                isNestedScrollingEnabled = false
                setAdapter(adapter)
            }
            adapter.setList(it.subItems)

            val scheduleAdapter = ScheduleItemAdapter(it)
            binding.rvMissionInfo?.run {
                isNestedScrollingEnabled = false
                setAdapter(scheduleAdapter)
            }

            // Schedule entries are sorted by update_time ascending. Each is paired with the first
            // record whose shiftId matches its own, or with null when no record matches.
            val missionInfos = arrayListOf<MissionInfoWrap>()
            it.tasks?.sortedBy { it.update_time }?.forEach { entry ->
                // first shift whose id matches this schedule entry
                val shift: PatrolShift? = it.records?.firstOrNull { record -> record.shiftId == entry.shiftId }
                missionInfos.add(MissionInfoWrap(entry, shift))
            }
            scheduleAdapter.setList(missionInfos)

        }
    }

    /**
     * Sets the click handlers for every action button, then shows or hides each of them for the
     * mission's state.
     */
    @SuppressLint("MissingPermission")
    private fun bindActions(
        task: PatrolMission,
        list: List<PatrolMissionInfo>?
    ) {

        binding.flCopy.clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("task_id", task.mission_id)
            bundle.putBoolean("copy", true)
            navigate("/patrol/PatrolTaskCreateFragment", bundle)
        }
        binding.flEdit.clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("task_id", task.mission_id)
            bundle.putBoolean("edit", true)
            navigate("/patrol/PatrolTaskCreateFragment", bundle)
        }
        binding.flDel.clickWithTrigger {
            // When NetworkUtils.isConnected() is false the action stops here with a toast, before any
            // loading indicator is shown.
            if (!NetworkUtils.isConnected()) {
                toast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            showConfirmDialog("删除提示", "确认删除吗？") {
                showLoading()
                viewModel.deleteMission(task.mission_id)
            }
        }
        binding.flOff.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                toast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            showLoading()
            viewModel.finishMission(task.mission_id)
        }
        binding.flRelease.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                toast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            showLoading()
            viewModel.stopMission(task.mission_id)
        }
        // The bottom bar is shown by default; only the status 1 branch can hide it, for users who
        // are not the creator.
        binding.llBottomBtn.setVisible(true)
        when {

            // A deleted mission is checked first, so its deleted label wins over the end-date and
            // status checks.
            task.delete() -> { // 已删除
                binding.tvTaskStatus.text = "已删除"
                binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_end_shape)

                binding.flCopy.setVisible(true)
                binding.flEdit.setVisible(false)
                binding.flDel.setVisible(false)
                binding.flOff.setVisible(false)
                binding.flRelease.setVisible(false)
                binding.llStartPatrol.setVisible(false)
            }

            else -> {
                val now: Date = TimeUtils.getNowDate()
                // A non-null parsed end date is moved to the end of that day, so the mission stays
                // open for the whole of its last day.
                var endTime = DateTimeUtils.parseDay(task.end_date)
                if (endTime != null) {
                    endTime = DateTimeUtils.getDayEnd(endTime)
                }
                // A past end date marks the mission ended whatever its status, unless the status
                // is 1. If end_date does not parse, this check never applies and the status
                // decides.
                val finish = task.status != 1 && endTime != null && now.after(endTime)
                when {
                    finish -> {
                        // 超过结束日期，任务自动结束
                        binding.tvTaskStatus.text = "已结束"
                        binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_end_shape)

                        binding.flCopy.setVisible(true)
                        binding.flEdit.setVisible(false)
                        binding.flDel.setVisible(isCreator(task))
                        binding.flOff.setVisible(false)
                        binding.flRelease.setVisible(false)
                        binding.llStartPatrol.setVisible(false)
                    }

                    else -> when (task.status) {
                        // Status 1 gets the creator-only tools, including release; for anyone else
                        // the whole bottom bar is hidden.
                        1 -> {
                            binding.tvTaskStatus.text = "未发布"
                            binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_unrelease_shape)

                            binding.flCopy.setVisible(isCreator(task))
                            binding.flEdit.setVisible(isCreator(task))
                            binding.flDel.setVisible(isCreator(task))
                            binding.flOff.setVisible(false)
                            binding.flRelease.setVisible(isCreator(task))
                            binding.llStartPatrol.setVisible(false)
                            binding.llBottomBtn.setVisible(isCreator(task))
                        }

                        // Status 2 is the only state where the start-patrol button gets a click
                        // handler, and it is shown only to users named in a schedule entry.
                        2 -> {
                            binding.tvTaskStatus.text = "执行中"
                            binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_undo_shape)

                            binding.flCopy.setVisible(isCreator(task))
                            binding.flEdit.setVisible(isCreator(task))
                            binding.flDel.setVisible(false)
                            binding.flOff.setVisible(isCreator(task))
                            binding.flRelease.setVisible(false)
                            binding.llStartPatrol.setVisible(isUserAssigned(list))

                            binding.llStartPatrol.clickWithTrigger {
                                startPatrol(task)
                            }

                            // When both the creator tools and the start button are shown, the
                            // start button gets a weight of 1.5 and a zero width, so it takes the
                            // larger share of the row.
                            if (isCreator(task) && isUserAssigned(list)) {
                                val lp =
                                    binding.llStartPatrol.layoutParams as LinearLayoutCompat.LayoutParams
                                lp.width = 0
                                lp.weight = 1.5f
                                binding.llStartPatrol.layoutParams = lp
                            }

                        }

                        3 -> {
                            binding.tvTaskStatus.text = "已结束"
                            binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_end_shape)

                            // An ended mission can still be copied or deleted by its creator;
                            // editing is hidden.
                            binding.flCopy.setVisible(isCreator(task))
                            binding.flEdit.setVisible(false)
                            binding.flDel.setVisible(isCreator(task))
                            binding.flOff.setVisible(false)
                            binding.flRelease.setVisible(false)
                            binding.llStartPatrol.setVisible(false)
                        }
                    }
                }
            }
        }

    }

    /**
     * A direct equality check between the mission's create_user and the cached user id.
     */
    private fun isCreator(task: PatrolMission): Boolean {
        return task.create_user == UserCache.getUserId()
    }

    private fun startPatrol(task: PatrolMission) {
        val now = DateTimeUtils.formatDay(Date())
        task.start_date?.let {
            // This compares the dates as strings. It only matches date order when start_date has
            // the same fixed-width layout as DateTimeUtils.formatDay. A null start_date skips the
            // check and lets the patrol start.
            if (it > now) {
                toast("还未到执行时间")
                return
            }
        }
        // The host activity gets RESULT_OK with an empty intent and is finished before the start
        // event is posted with the last loaded mission.
        val intent = Intent()
        val activity = activity
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        LiveBusCenter.postStartPatrolEvent(currentTask)
    }

    /**
     * user_ids is read as a comma-separated list, and each part must equal the cached user id
     * exactly. For example, "u1,u2" matches u2. It returns true on the first match across all
     * entries, and false for a null list or when nothing matches.
     */
    private fun isUserAssigned(list: List<PatrolMissionInfo>?): Boolean {
        val uid = UserCache.getUserId()
        list?.forEach {
            it.user_ids?.split(",")?.forEach { userId ->
                if (userId == uid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Each performance row is labelled with the form_name of the form entity whose form_id
     * matches; the score is shown with a plus sign, so perf 5 shows as "+5".
     */
    inner class PerfItemAdapter(private val missionBean: MissionBean) :
        BaseQuickAdapter<PatrolMissionFormRel2, BaseViewHolder>(R.layout.patrol_perf_item) {
        override fun convert(holder: BaseViewHolder, item: PatrolMissionFormRel2) {
            missionBean.formEntities?.forEach {
                if (it.form_id == item.form_id) {
                    holder.setText(R.id.tvLabel, it.form_name)
                }
            }
            holder.setText(R.id.tvCount, "+${item.perf}")
        }
    }

    /**
     * Pairs a schedule entry with its matched shift, which is null when no record had the entry's
     * shiftId.
     */
    data class MissionInfoWrap(val info: PatrolMissionInfo, val shift: PatrolShift?)

    class ScheduleItemAdapter(private val missionBean: MissionBean) :
        BaseQuickAdapter<MissionInfoWrap, BaseViewHolder>(R.layout.patrol_schedule_item) {
        override fun convert(holder: BaseViewHolder, item: MissionInfoWrap) {

            val userList = StringBuffer()
            item.info.userList()?.forEach { user ->
                userList.append("、").append(user?.name)
            }
            var users = userList.toString()
            if (users.isNotEmpty()) {
                users = users.substring(1)
            }

            // Line names are taken from missionBean.extras whose mapId appears in the entry's
            // comma-separated map_ids, in the order of extras, not of map_ids.
            var maps = ""
            val mapList = arrayListOf<PatrolMapUiModel>()
            val mIds = item.info.map_ids?.split(",")
            mIds?.run {
                missionBean.extras?.forEach {
                    if (it.mapId in this) {
                        mapList.add(it)
                    }
                }
            }
            mapList.forEach {
                maps += "、${it.name}"
            }
            if (maps.isNotEmpty()) {
                maps = maps.substring(1)
            }

            // patrolDates is parsed as a JSON list of strings and joined with commas, so ["a","b"]
            // becomes "a,b". If it does not parse, the text is empty.
            val sb = StringBuffer()
            JsonUtils.fromJsonList(item.info.patrolDates, String::class.java)?.forEachIndexed { index, c ->
                if (index != 0) {
                    sb.append(",")
                }
                sb.append(c)
            }

            // The divider is hidden on the last row. The shift and date fields are hidden when the
            // entry has no matched shift.
            holder.setText(R.id.tvUser, users)
                .setText(R.id.tvPatrolLine, maps)
                .setText(R.id.tvDate, item.info.patrolDates)
                .setText(R.id.tvShift, item.shift?.name ?: "")
                .setText(R.id.tvDate, sb.toString())
                .setGone(R.id.line4, holder.absoluteAdapterPosition == data.size - 1)
                .setGone(R.id.tvShift, item.shift == null)
                .setGone(R.id.tvDate, item.shift == null)

            // With a shift, its label becomes "name(startTime-endTime)", replacing the plain name
            // set above.
            item.shift?.run {
                holder.setText(R.id.tvShift, "$name($startTime-${endTime})")
            }
        }
    }
}
