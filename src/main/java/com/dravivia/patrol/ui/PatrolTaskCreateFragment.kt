/*
 * Screen for creating, copying, editing or viewing a patrol mission: it fills the view model's
 * `missionCreateDto` from the inputs and submits it. With a `task_id` argument it first asks the
 * view model for the mission detail, and only after that arrives does it build the views and
 * refill them from the saved mission; without one it builds empty views at once. Two adapters hold
 * repeatable rows: one for people, areas, dates and shift, one for forms and report flows. Pickers
 * open as XPopup dialogs and write back into those rows. Submitting runs `validateForm`, rebuilds
 * the DTO's info and form lists from the rows, then either updates the existing mission or saves a
 * new one.
 */
package com.dravivia.patrol.ui

import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.LevelPatrolMap
import com.elranix.lib_base.base.popwindow.OrgUser
import com.elranix.lib_base.base.popwindow.PatrolRouteLineSelectPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup.SingleOpBean
import com.elranix.lib_base.base.popwindow.OrgUserSelectPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.base.ui.CalendarDaySelectPop
import com.elranix.lib_base.data.bean.DTO.PatrolMissionCreateDTO
import com.elranix.lib_base.data.bean.PatrolEvenBean
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.NumberChecker
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.patrol.R
import com.dravivia.patrol.adapter.PatrolTaskCreateFormAdapter
import com.dravivia.patrol.adapter.PatrolTaskCreateFormItem
import com.dravivia.patrol.adapter.PatrolTaskCreateUserAdapter
import com.dravivia.patrol.adapter.PatrolTaskCreateUserItem
import com.dravivia.patrol.databinding.PatrolTaskCreateFragmentBinding
import com.dravivia.patrol.viewmodel.PatrolTaskViewModel
import app.mission.MissionBean
import patrol.model.PatrolMapUiModel
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Routed fragment whose state lives partly in its own fields and partly in
 * `viewModel.missionCreateDto`, which every input handler writes into directly.
 */
@Route(path = "/patrol/PatrolTaskCreateFragment")
class PatrolTaskCreateFragment :
    BaseFragment<PatrolTaskCreateFragmentBinding, PatrolTaskViewModel>() {
    /**
     * Id of the mission being copied, edited or viewed; null or empty means a new mission, which
     * `isEditable` and `isViewOnly` both treat as fully editable.
     */
    private var taskId: String? = null
    /**
     * When true, a loaded mission is used only as a template: fields stay editable and submitting
     * saves a new mission instead of updating `taskId`.
     */
    private var copyMode = false
    /**
     * Only picks the title and blocks clicks on form rows; whether fields can be edited is decided
     * by `isEditable`.
     */
    private var editMode = false
    /**
     * Loaded mission detail; it stays null until `missionDetailEvent` fires, and `isEditable` and
     * `isViewOnly` return false for an existing task while it is null.
     */
    private var missionBean: MissionBean? = null
    /**
     * Row of the form adapter that the form and report-flow pickers write into; -1 means no row
     * has been chosen yet.
     */
    private var selectedFormPosition = -1
    /**
     * Both adapters are created inside `setupTaskViews`, so any code that touches them, including
     * `bindHistoryData`, must run after it.
     */
    private lateinit var userAdapter: PatrolTaskCreateUserAdapter
    private lateinit var formAdapter: PatrolTaskCreateFormAdapter

    /**
     * Reads the launch arguments before `initData`, which depends on `taskId` and `editMode`.
     */
    override fun initParam() {
        super.initParam()
        arguments?.let {
            taskId = it.getString("task_id")
            copyMode = it.getBoolean("copy", false)
            editMode = it.getBoolean("edit", false)
        }
    }

    /**
     * Sets the title, then picks the loading path. Shifts are only requested here for a new
     * mission.
     */
    override fun initData() {
        super.initData()
        setFragmentTitleRes(if (editMode) R.string.patrol_task_edit else R.string.patrol_task_add)
        // For an existing task, view setup is deferred to the `missionDetailEvent` observer so
        // that editability can be worked out from the loaded status.
        if (!TextUtils.isEmpty(taskId)) {
            showLoading()
            viewModel.loadMissionDetail(taskId ?: "")
        } else {
            setupTaskViews()
            viewModel.loadAllPatrolShifts()
        }
    }

    /**
     * Each observer dismisses the loading indicator that was shown before the matching view model
     * request.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // The boolean is the result of a save or update: true refreshes listeners and closes the
        // screen; false only hides the loading indicator.
        viewModel.loadingEvent.observe(this, Observer {
            dismissLoading()
            if (it) {
                // Broadcasts a refresh so other screens reload, then leaves.
                LiveBusCenter.refreshDataEvent()
                back()
            }
        })

        // Handles the mission detail requested in `initData`.
        viewModel.missionDetailEvent.observe(this, Observer {
            dismissLoading()
            // Stored before `setupTaskViews` because that method calls `isEditable` and
            // `isViewOnly`, which read the mission status.
            missionBean = it
            // Builds the views and adds one empty row to each adapter; `bindHistoryData` then
            // replaces those rows when saved rows exist.
            setupTaskViews()
            // Must follow `setupTaskViews`, since it writes to the adapters created there.
            bindHistoryData(it)
        })

        // Report flows were loaded lazily after a row click, so the picker opens now for
        // `selectedFormPosition`.
        viewModel.patrolEventsLiveData.observe(this, Observer {
            dismissLoading()
            showUploadProcessPicker()
        })

        // Forms were loaded lazily after a row click, so the picker opens now for
        // `selectedFormPosition`.
        viewModel.formEntitiesLiveData.observe(this, Observer {
            dismissLoading()
            showFormPicker()
        })
    }

    /**
     * 回显已有任务数据
     */
    private fun bindHistoryData(missionBean: MissionBean) {
        // Copies the saved mission into both the views and the DTO. Scalar fields are set at once.
        // The people/area rows and the form rows are rebuilt in a coroutine and set on the
        // adapters only when at least one row results.
        val binding = this.binding
        val patrolMission = missionBean.mission
        if (patrolMission != null) {
            binding.etTaskName.setText(patrolMission.name ?: "")
            viewModel.missionCreateDto.name = patrolMission.name ?: ""
            // The level is one of the three strings that the priority click handlers also write;
            // any other value leaves all three boxes unselected.
            viewModel.missionCreateDto.level = patrolMission.level
            viewModel.missionCreateDto.startDate = patrolMission.start_date
            viewModel.missionCreateDto.endDate = patrolMission.end_date
            // Only the matching box is selected here; the others keep their initial unselected
            // state.
            when (patrolMission.level) {
                "高" -> {
                    binding.boxPriorityHigh.isSelected = true
                }
                "中" -> {
                    binding.boxPriorityMedium.isSelected = true
                }
                "低" -> {
                    binding.boxPriorityLow.isSelected = true
                }
            }
            binding.tvExecuteDate.text =
                patrolMission.start_date + "~" + patrolMission.end_date
            // A missing unit defaults to 0 (no repeat) and a missing interval defaults to 1.
            viewModel.missionCreateDto.cycleUnit = patrolMission.cycle_unit?.toInt() ?: 0
            viewModel.missionCreateDto.cycleIntv = patrolMission.cycle_intv?.toInt() ?: 1
            binding.etExecuteCycleCount.setText(viewModel.missionCreateDto.cycleIntv.toString())
            // A non-zero unit is shown as a repeat label from `PatrolMission.repeatUnitName`; zero
            // is shown as no repeat.
            binding.tvExecuteCycle.text = if ((patrolMission.cycle_unit?.toInt() ?: 0) != 0) {
                "每" + PatrolMission.repeatUnitName(patrolMission.cycle_unit)
            } else {
                "不重复"
            }

            // Also stores the unit and hides the count box when it is 0 or unknown;
            // `updateCycleUnit` overwrites the label set just above.
            patrolMission.cycle_unit?.let {
                updateCycleUnit(it.toInt())
            }
        }

        // Runs in `lifecycleScope`, so it starts on the main thread and is cancelled if the
        // fragment's lifecycle ends.
        lifecycleScope.launch {
            // Areas are looked up by map id from `extras` when the saved map ids are resolved
            // below.
            val scopeIdMap = hashMapOf<String?, PatrolMapUiModel>()
            missionBean.extras?.forEach {
                scopeIdMap[it.mapId] = it
            }
            val userItems = arrayListOf<PatrolTaskCreateUserItem>()
            // Row building, including the contact lookup, runs off the main thread; the adapters
            // are updated only after this block returns.
            withContext(Dispatchers.Default) {
                missionBean.tasks?.forEach {
                    // Each tip list is positionally paired with one id in the comma-separated
                    // `user_ids`; if the counts differ the whole task is skipped and gets no row.
                    val userIdTipList = it.userIdTipList()
                    val userIds = it.user_ids?.split(",") ?: listOf()
                    if (userIdTipList.size != userIds.size) {
                        return@forEach
                    }
                    val orgUserList = arrayListOf<OrgUser>()
                    val levelUserList = arrayListOf<LevelPatrolMap>()

                    val userMap = hashMapOf<String, Contact>()
                    // Contacts are indexed by `contacts_id` so each user id maps to its contact;
                    // ids with no contact are dropped below.
                    viewModel.getContactsDetailData(userIds.toList())?.forEach {
                        userMap[it.contacts_id] = it
                    }

                    userIdTipList.forEachIndexed { index, it ->
                        val usersId = userIds[index]

                        // Joins every element except the last into the department path, which
                        // reverses what the submit handler builds. For example, the tip list
                        // ["d1","d2","u9"] gives "d1,d2"; "u9" is the user itself.
                        val buffer = StringBuffer()
                        it.forEachIndexed { index, currentUserId ->
                            if (index < (it.size - 1)) {
                                if (buffer.isNotEmpty()) {
                                    buffer.append(",")
                                }
                                buffer.append(currentUserId)
                            }
                        }
                        // The user is looked up by the id at the same index in `user_ids`, not by
                        // the last tip element.
                        val user = userMap[usersId]
                        user?.let { currentUser ->
                            orgUserList.add(OrgUser(buffer.toString(), currentUser))
                        }
                    }

                    // Areas follow the same pairing as users, but a count mismatch only skips the
                    // areas, not the whole task.
                    val mapIds = it.map_ids?.split(",") ?: listOf()
                    val scopeIdTipList = it.scopeIdTipList()
                    // The buffer is built the same way: all elements but the last, joined by
                    // commas.
                    if (mapIds.size == scopeIdTipList.size) {
                        scopeIdTipList.forEachIndexed { index, s ->
                            val buffer = StringBuffer()
                            s.forEachIndexed { index, currentUserId ->
                                if (index < (s.size - 1)) {
                                    if (buffer.isNotEmpty()) {
                                        buffer.append(",")
                                    }
                                    buffer.append(currentUserId)
                                }
                            }
                            // A map id that is missing from `extras` is dropped without notice.
                            val scopeIdMapModel = scopeIdMap[mapIds[index]]
                            scopeIdMapModel?.let { currentScope ->
                                levelUserList.add(LevelPatrolMap(buffer.toString(), currentScope))
                            }
                        }
                    }
                    val user = PatrolTaskCreateUserItem(
                        orgUserList,
                        levelUserList
                    )
                    // Patrol dates are stored as a JSON list of strings.
                    user.dates = JsonUtils.fromJsonList(it.patrolDates, String::class.java)
                    // Matches the saved shift id against the view model's current shift list; the
                    // row has no shift when that list is empty or has no match.
                    user.shift = viewModel.shiftListField.get()?.firstOrNull { s ->
                        return@firstOrNull s.shiftId == it.shiftId
                    }
                    userItems.add(user)
                }
            }
            // The default empty row from `setupTaskViews` stays when nothing could be rebuilt.
            if (userItems.isNotEmpty()) {
                userAdapter.setList(userItems)
            }

            // Runs back on the main thread. Each form is paired with every sub-item that has the
            // same `form_id`, so two matching sub-items give two rows for one form.
            val formItems = arrayListOf<PatrolTaskCreateFormItem>()
            missionBean.formEntities?.forEach { form ->
                missionBean.subItems?.forEach {
                    if (form.form_id == it.form_id) {
                        // Defaults to 1 when the sub-item has no `perf` value.
                        val perf = it.perf?.toInt() ?: 1
                        formItems.add(
                            PatrolTaskCreateFormItem(
                                form,
                                perfRule = perf,
                                eventFlowBean = PatrolEvenBean().apply {
                                    id = it.event_flow_id
                                    name = it.event_flow_name
                                }
                            )
                        )
                    }
                }
            }
            if (formItems.isNotEmpty()) {
                formAdapter.setList(formItems)
            }
        }
    }

    /**
     * Wires every input to `missionCreateDto`. Enabled states and colours are set from
     * `isEditable`, which must already see `missionBean` for existing tasks. Each adapter gets one
     * empty starting row.
     */
    private fun setupTaskViews() {
        val binding = this.binding

        // The same editable check is repeated for each control, so a non-editable mission shows
        // greyed text and disabled controls.
        binding.etTaskName.isEnabled = isEditable()
        binding.etTaskName.setTextColor(
            ColorUtils.getColor(if (isEditable()) R.color.text_main_color else R.color.text_disable_indicator_color)
        )
        binding.tvExecuteDate.setTextColor(
            ColorUtils.getColor(if (isEditable()) R.color.text_main_color else R.color.text_disable_indicator_color)
        )
        // Keeps the DTO name trimmed; the submit check reads the DTO, not the view.
        binding.etTaskName.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                viewModel.missionCreateDto.name = binding.etTaskName.text.toString().trim()
            }
        })
        binding.llPriorityHigh.isEnabled = isEditable()
        binding.tvLow.setTextColor(
            ColorUtils.getColor(if (isEditable()) R.color.text_main_color else R.color.text_disable_indicator_color)
        )
        binding.tvHight.setTextColor(
            ColorUtils.getColor(if (isEditable()) R.color.text_main_color else R.color.text_disable_indicator_color)
        )
        // The three priority handlers keep exactly one box selected and store its level string in
        // the DTO.
        binding.llPriorityHigh.setOnClickListener {
            binding.boxPriorityHigh.isSelected = true
            binding.boxPriorityMedium.isSelected = false
            binding.boxPriorityLow.isSelected = false

            viewModel.missionCreateDto.level = "高"
        }

        binding.llPriorityMedium.isEnabled = isEditable()
        binding.tvMedium.setTextColor(
            ColorUtils.getColor(if (isEditable()) R.color.text_main_color else R.color.text_disable_indicator_color)
        )
        binding.llPriorityMedium.setOnClickListener {
            binding.boxPriorityHigh.isSelected = false
            binding.boxPriorityMedium.isSelected = true
            binding.boxPriorityLow.isSelected = false

            viewModel.missionCreateDto.level = "中"
        }
        binding.llPriorityLow.isEnabled = isEditable()
        binding.llPriorityLow.setOnClickListener {
            binding.boxPriorityHigh.isSelected = false
            binding.boxPriorityMedium.isSelected = false
            binding.boxPriorityLow.isSelected = true

            viewModel.missionCreateDto.level = "低"
        }
        binding.llExecuteDate.isEnabled = isEditable()
        // Only the date range picker writes `startDate` and `endDate`, which the row date picker
        // and `validateForm` both need.
        binding.llExecuteDate.clickWithTrigger {
            showExecuteDatePicker()
        }

        binding.tvExecuteCycle.setTextColor(
            ColorUtils.getColor(if (isEditable()) R.color.text_main_color else R.color.text_disable_indicator_color)
        )
        binding.llExecuteCycle.isEnabled = isEditable()
        binding.llExecuteCycle.clickWithTrigger {
            showCycleUnitPicker()
        }
        binding.tvExecuteCycleCountAdd.isEnabled = isEditable()
        // Increases the interval by one with no upper limit here, even though the text field is
        // limited to 100000.
        binding.tvExecuteCycleCountAdd.setOnClickListener {
            val currentCount = viewModel.missionCreateDto.cycleIntv
            viewModel.missionCreateDto.cycleIntv = (currentCount + 1)
            binding.etExecuteCycleCount.setText(viewModel.missionCreateDto.cycleIntv.toString())
        }
        binding.tvExecuteCycleCountSub.isEnabled = isEditable()
        // Never goes below 1. For example, 1 stays 1, while 3 becomes 2.
        binding.tvExecuteCycleCountSub.setOnClickListener {
            val currentCount = viewModel.missionCreateDto.cycleIntv
            if (currentCount > 1) {
                viewModel.missionCreateDto.cycleIntv = (currentCount - 1)
            }
            binding.etExecuteCycleCount.setText(viewModel.missionCreateDto.cycleIntv.toString())
        }
        // Number-only input with a range of 0 to 100000.
        binding.etExecuteCycleCount.configure(NumberEditText.InputMode.number, 0, 0.0, 100000.0)
        binding.etExecuteCycleCount.hint = ""
        binding.etExecuteCycleCount.isEnabled = isEditable()
        binding.etExecuteCycleCount.setTextColor(
            ColorUtils.getColor(if (isEditable()) R.color.text_main_color else R.color.text_disable_indicator_color)
        )
        binding.etExecuteCycleCount.addTextChangedListener(object : DebouncedTextWatcher() {
            // Debounced, so the DTO can lag behind what was typed; `validateForm` reads the text
            // again for that reason.
            override fun onDebouncedTextChanged(value: String) {
                super.onDebouncedTextChanged(value)
                // Text that is not all digits leaves the previous interval in place.
                if (!NumberChecker.isDigitsOnly(value)) {
                    return
                }
                // Empty text stores 0, which `validateForm` rejects when a repeat unit is chosen.
                viewModel.missionCreateDto.cycleIntv = if (TextUtils.isEmpty(value)) {
                    0
                } else {
                    Integer.parseInt(value)
                }
            }
        })

        binding.rvInfo.let {
            // Rows are built as interactive when the mission is editable or view-only.
            userAdapter = PatrolTaskCreateUserAdapter((isEditable() || isViewOnly()))
            userAdapter.setOnItemChildClickListener { _, view, position ->
                val item = userAdapter.getItem(position)
                if (view.id == R.id.llPatrolUser) {
                    showUserPicker(position, item)
                } else if (view.id == R.id.llPatrolArea) {
                    showRouteLinePicker(position, item)
                } else if (view.id == R.id.llPatrolDates) {
                    // The row date calendar is limited to the execution range, so that range must
                    // be chosen first.
                    val startDate = viewModel.missionCreateDto.startDate
                    val endDate = viewModel.missionCreateDto.endDate
                    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                        showToast("请选选择执行日期")
                        return@setOnItemChildClickListener
                    }

                    //巡护日期
                    XPopup.Builder(requireContext())
                        .hasShadowBg(true)
                        .isDestroyOnDismiss(false)
                        .asCustom(
                            CalendarDaySelectPop(
                                requireContext(),
                                item.dates?.toMutableList(),
                                ExecuteDateValidator(startDate, this@PatrolTaskCreateFragment, endDate),
                                UserDatesCallback(item, this@PatrolTaskCreateFragment, position)
                            )
                        )
                        .show()
                } else if (view.id == R.id.llPatrolShift) {
                    showShiftPicker(position, item)
                }
            }
            // Nested scrolling is off so the list scrolls with the outer page.
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = userAdapter
            // Starts with one empty people/area row so there is always a row to fill.
            userAdapter.addData(PatrolTaskCreateUserItem())
        }

        binding.rvForm.let {
            formAdapter =
                PatrolTaskCreateFormAdapter(isEditable(), isViewOnly()).apply {
                    // Clicks on form rows open the form picker or the report-flow picker for that
                    // row.
                    setOnItemChildClickListener { _, view, position ->
                        //编辑模式不能修改表单
                        if (editMode) {
                            return@setOnItemChildClickListener
                        }
                        //当前操作的表单，暂存，并赋值
                        selectedFormPosition = position
                        //表单pop框
                        if (view.id == R.id.llPatrolForm) {
                            // The form list is loaded the first time it is needed; the
                            // `formEntitiesLiveData` observer then opens the picker.
                            val popupData = viewModel.formEntitiesField.get()
                            if (popupData.isNullOrEmpty()) {
                                //请求数据
                                showLoading()
                                // `selectedFormPosition` is already set, so the picker opened
                                // after loading targets this row.
                                viewModel.loadPatrolFormList()
                            } else {
                                showFormPicker()
                            }
                        } else if (view.id == R.id.llPatrolUploadProcess) {
                            //上报流程pop框
                            val popupData = viewModel.patrolEventsField.get()
                            // Report flows are loaded lazily in the same way, through
                            // `patrolEventsLiveData`.
                            if (popupData.isNullOrEmpty()) {
                                showLoading()
                                viewModel.loadPatrolEvents()
                            } else {
                                showUploadProcessPicker()
                            }
                        }
                    }
                }
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = formAdapter
            //add默认值
            formAdapter.addData(PatrolTaskCreateFormItem())
        }

        // Validates, asks for confirmation, then rebuilds the DTO lists from the current adapter
        // rows.
        binding.tvOk.clickWithTrigger {
            if (validateForm()) {
                showConfirmDialog {
                    showLoading()
                    val missionInfoList = arrayListOf<PatrolMissionCreateDTO.MissionInfo>()
                    // Clearing first keeps repeated submits from adding the same rows twice.
                    viewModel.missionCreateDto.infoList.clear()
                    viewModel.missionCreateDto.formList.clear()
                    userAdapter.data.forEach { item ->
                        val contactList = arrayListOf<Contact>()
                        val patrolMapList = arrayListOf<PatrolMapUiModel>()
                        val userIdTipList = arrayListOf<ArrayList<String>>()
                        val scopeIdTipList = arrayListOf<ArrayList<String>>()
                        // Each user gives one tip list: its non-empty department ids in order,
                        // then its own contact id last. `bindHistoryData` relies on this order
                        // when it reads the list back.
                        item.users.forEach { orgUser ->
                            val tipIds = arrayListOf<String>()
                            userIdTipList.add(tipIds)
                            // Empty segments are skipped, so an empty `deptLevel` gives a list
                            // holding only the user id.
                            orgUser.deptLevel.split(",").forEach {
                                if (!TextUtils.isEmpty(it)) {
                                    tipIds.add(it)
                                }
                            }
                            tipIds.add(orgUser.user.contacts_id)
                            contactList.add(orgUser.user)
                        }
                        item.maps.forEach { levelPatrolMap ->
                            val tipIds = arrayListOf<String>()
                            scopeIdTipList.add(tipIds)
                            levelPatrolMap.levelIds.split(",").forEach {
                                if (!TextUtils.isEmpty(it)) {
                                    tipIds.add(it)
                                }
                            }
                            // A missing map id is written as an empty string, so the tip list
                            // keeps its length.
                            tipIds.add(levelPatrolMap.map.mapId ?: "")
                            patrolMapList.add(levelPatrolMap.map)
                        }
                        val infoList = viewModel.missionCreateDto.infoList
                        // One mission info per row: comma-joined map and contact ids, the tenant,
                        // and the per-item tip lists whose order matches those joined ids.
                        val info = PatrolMissionCreateDTO.MissionInfo(
                            CommonUtils.joinMapIds(patrolMapList, ","),
                            CommonUtils.joinContactsIds(contactList, ","),
                            UserCache.getTenantId(),
                            userIdTipList,
                            scopeIdTipList
                        )
                        // `validateForm` has already required a shift and dates on every row.
                        info.shiftId = item.shift?.shiftId
                        info.patrolDates = item.dates
                        infoList.add(info)
                    }
                    // Each form row becomes one form event; missing ids become empty strings,
                    // although validation requires both objects.
                    formAdapter.data.forEach { item ->
                        val formList = viewModel.missionCreateDto.formList
                        val event = PatrolMissionCreateDTO.FormEvent(
                            item.eventFlowBean?.id ?: "",
                            item.form?.form_id ?: "",
                            item.perfRule,
                            UserCache.getTenantId()
                        )
                        // The boolean flag is sent as 1 or 0.
                        event.isRecordMandatory = if (item.isRecordMandatory) 1 else 0
                        formList.add(event)
                    }
                    // An existing task in non-copy mode is updated in place; a new or copied task
                    // is saved as new.
                    if (!TextUtils.isEmpty(taskId) && !copyMode) {
                        viewModel.missionCreateDto.id = taskId
                        // Keeps the loaded status, or uses 1 when it is unknown.
                        viewModel.missionCreateDto.status = missionBean?.mission?.status ?: 1
                        viewModel.createMission(missionBean)
                    } else {
                        // In copy mode no id is set on the DTO here.
                        viewModel.saveMission()
                    }
                }
            }
        }

        // Leaves without saving.
        binding.tvCancel.clickWithTrigger {
            this.back()
        }

        // Applies the DTO's current unit so the label and count box visibility match it when the
        // screen opens.
        updateCycleUnit(viewModel.missionCreateDto.cycleUnit)
    }

    /**
     * 执行日期选择事件
     */
    private fun showExecuteDatePicker() {
        // Range picker, pre-filled by parsing the DTO dates with the "yyyy-MM-dd" pattern. Its
        // callback formats both ends with `DateTimeUtils.formatDay`, shows them as "start ~ end",
        // and stores them in the DTO.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .isRequestFocus(true)
            .isDestroyOnDismiss(false)
            .asCustom(
                EjDateTimePicker(
                    requireContext(),
                    EjDateTimePicker.DATE_ONLY,
                    "执行日期",
                    callBack = { ejDate, ejDate2 ->
                        val mDrawStartDate = DateTimeUtils.formatDay(
                            ejDate.toDate()
                        )
                        val mDrawEndDate = DateTimeUtils.formatDay(
                            ejDate2.toDate()
                        )
                        val mDateText = "$mDrawStartDate ~ $mDrawEndDate"
                        binding.tvExecuteDate.text = mDateText
                        viewModel.missionCreateDto.startDate = DateTimeUtils.formatDay(
                            ejDate.toDate()
                        )
                        viewModel.missionCreateDto.endDate = DateTimeUtils.formatDay(
                            ejDate2.toDate()
                        )
                    },
                    sDate = DateTimeUtils.parseDateWithPattern(
                        viewModel.missionCreateDto.startDate,
                        "yyyy-MM-dd"
                    ),
                    eDate = DateTimeUtils.parseDateWithPattern(
                        viewModel.missionCreateDto.endDate,
                        "yyyy-MM-dd"
                    )
                )
            )
            .show()
    }

    /**
     * 选择执行周期
     */
    private fun showCycleUnitPicker() {
        // Unit codes 0 to 4, in the same numbering that `updateCycleUnit` uses.
        val singleUnitBeans = arrayListOf(
            SingleOpBean("不重复", 0),
            SingleOpBean("每日", 1),
            SingleOpBean("每周", 2),
            SingleOpBean("每月", 3),
            SingleOpBean("每年", 4)
        )
        // -1 when the stored unit is not one of these codes, so no option is preselected.
        val selectedIndex = singleUnitBeans.indexOfFirst {
            viewModel.missionCreateDto.cycleUnit == it.t
        }
        // Only a non-null choice is applied, through `updateCycleUnit`, which updates both the DTO
        // and the label.
        val popup =
            SingleOpPopup(
                requireContext(),
                {},
                { _, v ->
                    if (v != null) {
                        updateCycleUnit(v)
                    }
                },
                { _, _ -> },
                selectedIndex,
                "执行周期",
                true,
                false,
                singleUnitBeans,
                showSearch = false
            )
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isCenterHorizontal(false)
            .asCustom(popup).show()
    }

    //巡护表单选择
    private fun showFormPicker() {
        // Finds the row being edited so its current form can be preselected.
        val patrolFormItem = formAdapter.getItemOrNull(selectedFormPosition)
        val formEntity = patrolFormItem?.form
        // Stays -1 when no loaded form matches the row's `form_id`; if several match, the last one
        // wins.
        var defaultSelectPosition: Int = -1
        val authEntityList = arrayListOf<SingleOpBean<FormEntity>>()
        // Each form is listed under its name, or an empty label when it has none.
        viewModel.formEntitiesField.get()?.forEachIndexed { index, authEntity ->
            if (authEntity.form_id == formEntity?.form_id) {
                defaultSelectPosition = index
            }
            authEntityList.add(SingleOpBean(authEntity.form_name ?: "", authEntity))
        }

        //所有表单列表
        val popup =
            SingleOpPopup(
                requireContext(),
                {},
                { _, v ->
                    val companyItem = formAdapter.getItemOrNull(selectedFormPosition)
                    // The row is fetched again in the callback; if `selectedFormPosition` is out
                    // of range the choice is ignored.
                    if (companyItem != null) {
                        companyItem.form = v
                        formAdapter.notifyItemChanged(selectedFormPosition)
                    }
                },
                { _, _ -> },
                defaultSelectPosition,
                "巡护表单",
                true,
                false,
                authEntityList,
                showSearch = false
            )
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isCenterHorizontal(false)
            .asCustom(popup).show()
    }

    //上报流程选择
    private fun showUploadProcessPicker() {
        // Same flow as `showFormPicker`, but it matches and sets the row's report flow by `id`.
        val patrolFormItem = formAdapter.getItemOrNull(selectedFormPosition)
        val formEntity = patrolFormItem?.eventFlowBean
        var defaultSelectPosition: Int = -1
        val authEntityList = arrayListOf<SingleOpBean<PatrolEvenBean>>()
        // The preselected index is the last flow whose id equals the row's current flow id, or -1.
        viewModel.patrolEventsField.get()?.forEachIndexed { index, authEntity ->
            if (authEntity.id == formEntity?.id) {
                defaultSelectPosition = index
            }
            authEntityList.add(SingleOpBean(authEntity.name, authEntity))
        }

        //所有上报流程列表
        val popup =
            SingleOpPopup(
                requireContext(),
                {},
                { _, v ->
                    val companyItem = formAdapter.getItemOrNull(selectedFormPosition)
                    if (companyItem != null) {
                        companyItem.eventFlowBean = v
                        formAdapter.notifyItemChanged(selectedFormPosition)
                    }
                },
                { _, _ -> },
                defaultSelectPosition,
                "上报流程",
                true,
                false,
                authEntityList,
                showSearch = false
            )
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isCenterHorizontal(false)
            .asCustom(popup).show()
    }

    //执行周期单位事件
    private fun updateCycleUnit(cycleUnit: Int) {
        // The count box is shown first and hidden again only in the fallback branch.
        binding.llExecuteCycleCount.visibility = View.VISIBLE
        // Stored before the label is chosen, so an unknown code is still kept in the DTO while it
        // is shown as no repeat.
        viewModel.missionCreateDto.cycleUnit = cycleUnit
        //不重复隐藏次数框
        val s = when (cycleUnit) {
            1 -> {
                "每日"
            }
            2 -> {
                "每周"
            }
            3 -> {
                "每月"
            }
            4 -> {
                "每年"
            }
            else -> {
                // INVISIBLE rather than GONE, so the box keeps its space in the layout.
                binding.llExecuteCycleCount.visibility = View.INVISIBLE
                "不重复"
            }
        }
        binding.tvExecuteCycle.text = s
    }

    /**
     * Opens the multi-user picker with the row's current users. The result replaces them with
     * duplicates removed by `contacts_id`, keeping the first one. For example, [A(u1), B(u2),
     * C(u1)] becomes [A, B].
     */
    private fun showUserPicker(position: Int, itemData: PatrolTaskCreateUserItem) {
        //巡护人员
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isCenterHorizontal(false)
            .asCustom(
                OrgUserSelectPopup(
                    requireContext(),
                    lifecycleScope,
                    "巡护人员",
                    oldSelectList = itemData.users,
                    callBack = { list ->
                        itemData.users.clear()
                        val map = hashMapOf<String, Any>()
                        val result = list.filter {
                            // The map only records which contact ids have been seen; the first
                            // entry for each id passes the filter.
                            if (map[it.user.contacts_id] == null) {
                                map[it.user.contacts_id] = it.user
                                return@filter true
                            }
                            return@filter false
                        }
                        itemData.users.addAll(result)
                        userAdapter.notifyItemChanged(position)
                    }
                )
            )
            .show()
    }

    /**
     * Opens the area picker with the row's current areas and replaces them with the selection,
     * keeping its order and without removing duplicates.
     */
    private fun showRouteLinePicker(position: Int, itemData: PatrolTaskCreateUserItem) {
        //执行范围
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isCenterHorizontal(false)
            .asCustom(
                PatrolRouteLineSelectPopup(
                    requireContext(),
                    lifecycleScope,
                    itemData.maps,
                    callBack = {
                        itemData.maps.clear()
                        itemData.maps.addAll(it)
                        userAdapter.notifyItemChanged(position)
                    }
                )
            )
            .show()
    }

    /**
     * Lists every loaded shift by name and preselects the last one whose id equals the row's
     * shift, or -1 when there is none or the list is null. The chosen shift is stored on the row,
     * and only that row is redrawn.
     */
    fun showShiftPicker(position: Int, item: PatrolTaskCreateUserItem) {
        ///巡护班次
        val selfPatrolShiftBeans = arrayListOf<SingleOpBean<PatrolShift>>()
        // When the shift list is null, the index is -1 and the picker opens with no entries.
        val defaultShiftIndex = viewModel.shiftListField.get()?.indexOfLast {
            item.shift?.shiftId == it.shiftId
        } ?: -1
        viewModel.shiftListField.get()?.forEachIndexed { index, patrolShift ->
            selfPatrolShiftBeans.add(
                SingleOpBean(
                    patrolShift.name ?: "",
                    patrolShift
                )
            )

        }
        val popup =
            SingleOpPopup(
                requireContext(),
                {},
                { _, v ->
                    //班次选择
                    item.shift = v
                    userAdapter.notifyItemChanged(position)
                },
                { _, _ -> },
                defaultShiftIndex,
                "巡护班次",
                true,
                false,
                selfPatrolShiftBeans,
                showSearch = false
            )
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isCenterHorizontal(false)
            .asCustom(popup)
            .show()
    }

    /**
     * 保存前校验输入
     */
    private fun validateForm(): Boolean {
        // Checks run in order and stop at the first failure with a toast: name, level, execution
        // range, interval, each people row, each form row, and then shift conflicts. Failing rows
        // are scrolled into view.
        if (TextUtils.isEmpty(viewModel.missionCreateDto.name)) {
            showToast("请输入任务名称")
            return false
        }
        if (TextUtils.isEmpty(viewModel.missionCreateDto.level)) {
            showToast("请选择任务优先级")
            return false
        }
        if (TextUtils.isEmpty(viewModel.missionCreateDto.startDate) || TextUtils.isEmpty(viewModel.missionCreateDto.endDate)) {
            showToast("请选择执行周期")
            return false
        }

        // The interval is read again from the text field, because the debounced watcher may not
        // have stored the latest input yet.
        val inputEtCount =
            binding.etExecuteCycleCount.text.toString().trim()

        // Only used when a repeat unit is chosen and the field has text; the no-repeat case keeps
        // whatever interval is stored.
        if (viewModel.missionCreateDto.cycleUnit != 0 && !TextUtils.isEmpty(inputEtCount)) {
            val `val` = Integer.parseInt(inputEtCount)
            viewModel.missionCreateDto.cycleIntv = `val`
        }
        // A zero or negative interval fails only when repeating; for example, unit 2 with interval
        // 0 is rejected.
        if (viewModel.missionCreateDto.cycleUnit != 0 && viewModel.missionCreateDto.cycleIntv <= 0) {
            showToast("请选择执行频次")
            return false
        }

        // Each people row must have users, areas, dates and a shift; the first row missing one of
        // them is scrolled into view.
        userAdapter.data.forEachIndexed { index, patrolTaskCreateUserItem ->
            //巡护人员
            val userList = patrolTaskCreateUserItem.users
            val scopeId = patrolTaskCreateUserItem.maps
            //巡护日期
            val patrolDates = patrolTaskCreateUserItem.dates
            //巡护班次
            val patrolShift = patrolTaskCreateUserItem.shift
            if (userList.isEmpty()) {
                showToast("请选择巡护人员")
                binding.rvInfo.scrollToPosition(index)
                return false
            }
            if (scopeId.isEmpty()) {
                showToast("请选择巡护范围")
                binding.rvInfo.scrollToPosition(index)
                return false
            }
            if (patrolDates.isNullOrEmpty()) {
                showToast("请选择巡护日期")
                binding.rvInfo.scrollToPosition(index)
                return false
            }
            if (patrolShift == null) {
                showToast("请选择巡护班次")
                binding.rvInfo.scrollToPosition(index)
                return false
            }
        }
        // Each form row needs both a form and a report flow.
        formAdapter.data.forEachIndexed { index, patrolTaskCreateItem ->
            val form = patrolTaskCreateItem.form
            val uploadProcess = patrolTaskCreateItem.eventFlowBean
            if (form == null) {
                showToast("请选择巡护表单")
                binding.rvForm.scrollToPosition(index)
                return false
            }
            if (uploadProcess == null) {
                showToast("请选择上报流程")
                binding.rvForm.scrollToPosition(index)
                return false
            }
        }

        // Shift conflicts between rows are checked by the view model, and only after every field
        // check has passed.
        val formUserChangData = viewModel.checkShiftConflicts(userAdapter.data)
        if (!formUserChangData.isValid) {
            // Only the first conflict is reported, showing both sides' date, area, user and shift.
            val formError = formUserChangData.conflicts.first()
            val userChangVO1 = formError.shiftA
            val userChangVO2 = formError.shiftB
            showToast(
                "${userChangVO1.date} 巡护区【${userChangVO1.mapName}】人员【${userChangVO1.userName}】班次【${userChangVO1.shiftName}】 与 ${userChangVO2.date} 巡护区【${userChangVO2.mapName}】人员【${userChangVO2.userName}】班次【${userChangVO2.shiftName}】 冲突"
            )
            return false
        }
        return true
    }

    /**
     * 是否可编辑
     */
    private fun isEditable(): Boolean {
        // A new mission is always editable.
        if (TextUtils.isEmpty(taskId)) {
            return true
        }

        //任务id存在
        //复制模式才支持编辑
        //编辑模式可编辑状态才支持修改
        //查看模式不支持编辑
        val mission_draft = missionBean?.mission ?: return false
        // An existing mission is editable when copying or when its status is 1; any other status,
        // or a detail that has not loaded yet, gives false.
        if (copyMode) {
            return true
        } else if (mission_draft.status == 1) {
            return true
        }
        return false
    }

    /**
     * 视图是否可查看
     */
    private fun isViewOnly(): Boolean {
        // True for a new mission, for copy mode, or for a loaded mission whose status is 2;
        // otherwise false, including before the detail loads.
        if (TextUtils.isEmpty(taskId)) {
            return true
        }

        //任务id存在
        //复制模式或状态为2时可查看
        val mission = missionBean?.mission ?: return false
        if (copyMode) {
            return true
        } else if (mission.status == 2) {
            return true
        }

        return false
    }

    /**
     * Day check given to `CalendarDaySelectPop`. It returns true, after showing a toast, when the
     * day falls before `startDate` or after `endDate`, and false inside the range. Both ends are
     * non-null only because the click handler checks them before building it.
     */
    private class ExecuteDateValidator(
        val startDate: String?,
        val owner: PatrolTaskCreateFragment,
        val endDate: String?
    ) : Function1<String, Boolean> {
        override fun invoke(yearMonthDay: String): Boolean {
            var result = false
            // Compares plain strings, which matches date order as long as every date uses the same
            // fixed-width "yyyy-MM-dd" form.
            if (yearMonthDay.compareTo(startDate!!) < 0) {
                owner.showToast("超过最小执行日期")
                result = true
            }
            if (yearMonthDay.compareTo(endDate!!) > 0) {
                owner.showToast("超过最大执行日期")
                result = true
            }
            return result
        }

    }

    private class UserDatesCallback(
        private val item: PatrolTaskCreateUserItem,
        private val owner: PatrolTaskCreateFragment,
        private val position: Int
    ) : Function1<List<String>, Unit> {
        /**
         * Stores the chosen dates on the row in sorted order and redraws only that row.
         */
        override fun invoke(it: List<String>) {
            //数据排序
            item.dates = it.sortedWith(StringNaturalComparator())
            owner.userAdapter.notifyItemChanged(position)
        }

    }

    /**
     * Plain lexicographic string order by `compareValues`; for "yyyy-MM-dd" strings this is also
     * date order.
     */
    private class StringNaturalComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return compareValues(o1, o2)
        }
    }
}
