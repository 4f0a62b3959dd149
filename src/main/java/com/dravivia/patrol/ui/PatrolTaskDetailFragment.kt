/*
 * Shows one patrol mission's details and the actions allowed on it. initView reads the task id
 * from the arguments and asks the view model to load it. Each missionDetailEvent emission fills
 * the header, the assignee names and two lists, and calls showTaskStatus. showTaskStatus picks the
 * status label and visible buttons from deletion, end date, status code, creator and assignment.
 * An update event from LiveBusCenter reloads the same id. The last loaded mission is kept in task
 * so finishAndStartPatrol can pass it on.
 */
package com.dravivia.patrol.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.mission.MissionBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentRightText2
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.dravivia.patrol.R
import com.dravivia.patrol.databinding.PatrolTaskDetailBinding
import com.dravivia.patrol.viewmodel.PatrolTaskViewModel
import patrol.model.PatrolMapUiModel

@Route(path = "/patrol/PatrolTaskDetailFragment")
class PatrolTaskDetailFragment : BaseFragment<PatrolTaskDetailBinding, PatrolTaskViewModel>() {

    /**
     * Set from each loaded detail whose mission is non-null. It stays null until then, and it is
     * what finishAndStartPatrol posts.
     */
    var task: PatrolMission? = null
    /**
     * Overwritten in initView from the task_id argument. If that argument is absent it becomes
     * null, and loads then send an empty string.
     */
    var taskId: String? = ""

    override fun initView() {
        super.initView()
        setFragmentTitle("任务详情")
        // Both toolbar actions read taskId when clicked, not when registered, so they get the
        // argument value set further down. Each sends the id with type_mission_proj "patrol" to
        // its own route.
        setFragmentRightText("轨迹列表", textSize = 12f, clickCallBack = {
            val bundle = Bundle()
            bundle.putString("task_id", taskId)
            bundle.putString("type_mission_proj", "patrol")
            navigateTo("/map/TrackRecordsListFragment", bundle)
        })
        setFragmentRightText2("记录列表", textSize = 12f, clickCallBack = {
            val bundle = Bundle()
            bundle.putString("task_id", taskId)
            bundle.putString("type_mission_proj", "patrol")
            navigateTo("/patrol/PatrolFormRecordListTabParentFragment", bundle)
        })

        // Must run before the load below, or the request would use the default empty id.
        arguments?.let {
            taskId = it.getString("task_id")
        }

        // The loading indicator is dismissed when missionDetailEvent emits.
        showLoading()
        viewModel.loadMissionDetail(taskId?:"")
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Reloads with the same id on any update event, so the page refreshes after changes made
        // elsewhere. It re-enters the observer below.
        LiveBusCenter.observeUpdateEvent(this) {
            viewModel.loadMissionDetail(taskId?:"")
        }

        viewModel.missionDetailEvent.observe(this) { taskDetail ->

            dismissLoading()

            // With a null mission, the header, status and task are left as they were, but the
            // assignee text and both lists below still refresh.
            taskDetail.mission?.let { it ->

                showTaskStatus(it, taskDetail.tasks)
                task = it

                binding.tvTaskName.text = it.name
                binding.tvEndTime.text = it.end_date
                binding.tvReleaseTime.text = it.update_time
                // A null day count is shown as 0.
                binding.tvEnableTime.text = "${it.day ?: "0"}天"
                val cycleUnitStr = PatrolMission.repeatUnitName(it.cycle_unit)
                // cycle_unit 0 means a one-off mission. Otherwise the interval defaults to 1 when
                // null, giving the unit name followed by 1.
                binding.tvCount.text = if (it.cycle_unit == 0) {
                    "单次"
                } else {
                    "每${cycleUnitStr}${it.cycle_intv ?: 1}次"
                }
            }

            // Names are joined by putting the separator before every name and then dropping the
            // first character. For example, A and B give "、A、B", which becomes "A、B". No names
            // leaves an empty string.
            val stringBuffer = StringBuffer()
            taskDetail.tasks?.forEach { formEntity ->
                if (StringUtils.isEmpty(formEntity.userList)) return@forEach

                val userBeans = JsonUtils.fromJsonList(formEntity.userList, UserBean::class.java)
                userBeans?.forEach {
                    stringBuffer.append("、")
                    stringBuffer.append(it.name)
                }
            }
            var names = stringBuffer.toString()
            if (names.isNotEmpty()) {
                names = names.substring(1)
            }
            binding.tvGroup.text = names

            // New adapters are built on every emission, each holding that emission's detail for
            // lookups in convert.
            val ruleAdapter = RuleAdapter(taskDetail)
            binding.rvRule?.let {
                it.isNestedScrollingEnabled = false
                it.adapter = ruleAdapter
            }
            ruleAdapter.setList(taskDetail.subItems)

            val missionInfoAdapter = MissionInfoAdapter(taskDetail)
            binding.rvMissionInfo?.let {
                it.isNestedScrollingEnabled = false
                it.adapter = missionInfoAdapter
            }
            missionInfoAdapter.setList(taskDetail.tasks)
        }

    }

    fun finishAndStartPatrol() {
        val resultIntent = Intent()
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()

        LiveBusCenter.postStartPatrolEvent(task)
    }

    fun showTaskStatus(task: PatrolMission, records: List<PatrolMissionInfo>?) {
        binding.llBottomBtn.setVisible(true)

        // Deletion is checked first and returns early, so a deleted mission never reaches the
        // expiry or status checks. Only copy stays visible.
        if (task.delete()) {
            binding.tvTaskStatus.text = "已删除"
            binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_end_shape)

            binding.flCopy.setVisible(true)
            binding.flEdit.setVisible(false)
            binding.flDel.setVisible(false)
            binding.flOff.setVisible(false)
            binding.flRelease.setVisible(false)
            binding.llStartPatrol.setVisible(false)
            return
        }


        // The task counts as the user's own if any form record's comma-separated user_ids holds
        // the current user id.
        var isInMyMission = false
        records?.forEach {
            if (it.user_ids?.split(",")?.contains(UserCache.instance.getUserId()) == true) {
                isInMyMission = true
            }
        }

        val timeNow = TimeUtils.getNowDate()
        // The end date is parsed as a day and moved to that day's end, so a mission is still
        // active on its last day. If parsing yields null, the expiry check is skipped.
        var timeDayEnd = DateTimeUtils.parseDay(task.end_date)
        if (timeDayEnd != null) {
            timeDayEnd = DateTimeUtils.getDayEnd(timeDayEnd)
        }
        // An ended mission can be copied or deleted by anyone viewing it, whatever its status
        // code.
        if (timeDayEnd != null && timeDayEnd.before(timeNow)) {
            binding.tvTaskStatus.text = "已结束"
            binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_end_shape)

            binding.flCopy.setVisible(true)
            binding.flEdit.setVisible(false)
            binding.flDel.setVisible(true)
            binding.flOff.setVisible(false)
            binding.flRelease.setVisible(false)
            binding.llStartPatrol.setVisible(false)

            return
        }

        // Status codes other than 1, 2 and 3 match no branch. The label and button visibility then
        // keep whatever they showed before.
        when (task.status) {
            1 -> {
                binding.tvTaskStatus.text = "未发布"
                binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_unrelease_shape)

                binding.flCopy.setVisible(true)
                // Edit, delete and release show only when the mission's creator equals the current
                // user id.
                binding.flEdit.setVisible(task.create_user == UserCache.instance.getUserId())
                binding.flDel.setVisible(task.create_user == UserCache.instance.getUserId())
                binding.flOff.setVisible(false)
                binding.flRelease.setVisible(task.create_user == UserCache.instance.getUserId())
                binding.llStartPatrol.setVisible(false)
            }

            2 -> {
                binding.tvTaskStatus.text = "执行中"
                binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_undo_shape)


                binding.flCopy.setVisible(true)
                binding.flEdit.setVisible(task.create_user == UserCache.instance.getUserId())
                binding.flDel.setVisible(task.create_user == UserCache.instance.getUserId())
                binding.flOff.setVisible(task.create_user == UserCache.instance.getUserId())
                binding.flRelease.setVisible(false)
                // Starting a patrol needs the user to appear in some record's user_ids. Being the
                // creator is not enough.
                binding.llStartPatrol.setVisible(isInMyMission == true)

                // The click handler is registered each time status 2 is shown, and the handler is
                // set even when the button is hidden.
                binding.llStartPatrol.clickWithTrigger {
                    finishAndStartPatrol()
                }
            }

            3 -> {
                binding.tvTaskStatus.text = "已下线"
                binding.tvTaskStatus.setBackgroundResource(R.drawable.work_task_status_end_shape)

                binding.flCopy.setVisible(true)
                binding.flEdit.setVisible(false)
                binding.flDel.setVisible(task.create_user == UserCache.instance.getUserId() || task.create_user == UserCache.instance.getUserId())
                binding.flOff.setVisible(false)
                binding.flRelease.setVisible(false)
                binding.llStartPatrol.setVisible(false)
            }
        }
    }

    /**
     * Shows one row per form rule: the matching form's name and its perf value.
     */
    inner class RuleAdapter(private val mission: MissionBean) :
        BaseQuickAdapter<PatrolMissionFormRel2, BaseViewHolder>(R.layout.patrol_perf_item) {
        override fun convert(holder: BaseViewHolder, item: PatrolMissionFormRel2) {

            // The label comes from the form entity with the same form_id. If several match, the
            // last one wins.
            mission.formEntities?.forEach {
                if (it.form_id == item.form_id) {
                    holder.setText(R.id.tvLabel, it.form_name)
                }
            }

            // For example, a perf of 5 is shown as "+5".
            val perfText = StringBuilder().apply {
                append("+")
                append(item.perf)
            }
            holder.setText(R.id.tvCount, perfText.toString())
        }
    }

    /**
     * Shows one row per mission record: its assigned user names and the names of its maps.
     */
    inner class MissionInfoAdapter(private val mission: MissionBean) :
        BaseQuickAdapter<PatrolMissionInfo, BaseViewHolder>(R.layout.patrol_perf_item) {
        override fun convert(holder: BaseViewHolder, item: PatrolMissionInfo) {

            val stringBuffer = StringBuffer()
            if (!StringUtils.isEmpty(item.userList)) {
                val userBeans = JsonUtils.fromJsonList(item.userList, UserBean::class.java)
                userBeans?.forEach {
                    stringBuffer.append("、")
                    stringBuffer.append(it.name)
                }
            }
            var names = stringBuffer.toString()
            if (names.isNotEmpty()) {
                names = names.substring(1)
            }
            holder.setText(R.id.tvLabel, names)

            // 对应地图
            val mapNameBuilder = StringBuilder()

            val mapIds = arrayListOf<PatrolMapUiModel>()
            // map_ids is split on commas, and each extra whose mapId is in that list is kept, in
            // the order of extras. For example, "m1,m3" against extras m1, m2, m3 keeps m1 and m3.
            // A null map_ids keeps none.
            item.map_ids?.split(",")?.let {
                mission.extras?.forEach { map ->
                    if (it.contains(map.mapId)) {
                        mapIds.add(map)
                    }
                }
            }

            mapIds.forEach {
                mapNameBuilder.append("、")
                mapNameBuilder.append(it?.name)
            }
            // Same separator-stripping join as the user names, so no matched maps gives an empty
            // label.
            var mapNames = mapNameBuilder.toString()
            if (mapNames.isNotEmpty()) {
                mapNames = mapNames.substring(1)
            }

            holder.setText(R.id.tvCount, mapNames)
        }
    }

}
