/*
 * Shows a side drawer where the user builds a FilterParam for the photo album: a date range,
 * related tasks or projects, forms and users. onCreate binds the labels and copies any earlier
 * filter into a fresh FilterParam. It then loads the picker choices from viewModel.queryCondition
 * and from LiveData. Each picker writes its result into that one FilterParam and calls
 * refreshSummary, which redraws every label and rebuilds missionIds and projIds. Confirm widens
 * the dates to whole days, hands the filter to callBack and closes the drawer.
 */
package com.dravivia.patrol.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PatrolMissionBean
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.patrol.R
import com.dravivia.patrol.viewmodel.PatrolPhotoAlbumViewModel
import com.lxj.xpopup.core.DrawerPopupView
import app.data.mapper.ProjectMapper
import app.form.model.ProjectUiModel
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Calendar

/**
 * 筛选-弹窗
 */

class PatrolPhotoAlbumFilterPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((filterParam: FilterParam) -> Unit)?,
    var oldFilterParam: FilterParam?,
    var viewModel: PatrolPhotoAlbumViewModel,
    var targetType: String?
) : DrawerPopupView(fragment.requireContext()) {

    /**
     * These label views are assigned at the start of onCreate, so nothing may call refreshSummary
     * or the update methods before then.
     */
    private lateinit var relTaskView: TextView
    private lateinit var dateView: TextView
    private lateinit var formView: TextView
    private lateinit var userView: TextView

    /**
     * The filter is created on first access and is never replaced. Every picker edits this one
     * instance, and reset empties its fields in place.
     */
    private val filterParamLazy: Lazy<FilterParam> = lazy { FilterParam() }

    private val currentFilter: FilterParam
        get() {
            return filterParamLazy.value
        }

    /**
     * This list receives the latest userListData emission. The user label is built from
     * currentFilter.selectUsers, not from this list.
     */
    private val selectedUsers = ArrayList<Contact>()

    /**
     * Project rows for the task picker. They are seeded from queryCondition.projListVo and
     * replaced entirely whenever taskListData emits.
     */
    private val projectList = ArrayList<ProjectUiModel>()

    /**
     * Mission rows for the task picker. They are seeded from missionListVo and replaced whenever
     * missionListData emits.
     */
    private val taskList = ArrayList<PatrolMission>()

    /**
     * Form choices. Both formSelectionData and formListData append without clearing, so the same
     * form_id can be listed more than once.
     */
    private val formList = ArrayList<FormEntity>()

    override fun getImplLayoutId(): Int = R.layout.patrol_photo_album_list_filter_view

    /**
     * Caps the drawer at 311dp, converted to pixels for the device.
     */
    override fun getMaxWidth(): Int = SizeUtils.dp2px(311f)

    override fun onCreate() {
        super.onCreate()

        relTaskView = findViewById<TextView>(R.id.tvRelTask)
        dateView = findViewById<TextView>(R.id.tvDate)
        formView = findViewById<TextView>(R.id.tvForm)
        userView = findViewById<TextView>(R.id.tvUser)

        findViewById<TextView>(R.id.tvDateLabel)?.let {

            it.text = when (targetType) {
                "patrol" -> "记录时间"
                "proj" -> "记录时间"
                else -> "记录时间"
            }
        }
        val relTaskLabel = findViewById<TextView>(R.id.tvRelTaskLabel)

        // A null targetType, or any value other than "proj" or "patrol", gets the generic label.
        when (targetType) {
            "proj" -> relTaskLabel?.text = "调查项目"
            "patrol" -> relTaskLabel?.text = "巡护任务"
            else -> relTaskLabel?.text = "相关任务"
        }

        //确定
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            // Dates are normalised only here: start moves to 00:00:00.000 and end to 23:59:59.999
            // of their days, in the default time zone. For example, 5th 14:30 to 7th 09:00 becomes
            // 5th 00:00:00.000 to 7th 23:59:59.999.
            currentFilter.run {

                startDate?.let {
                    val c = Calendar.getInstance()
                    c.time = it
                    c.set(Calendar.HOUR_OF_DAY, 0)
                    c.set(Calendar.MINUTE, 0)
                    c.set(Calendar.SECOND, 0)
                    c.set(Calendar.MILLISECOND, 0)

                    startDate = c.time
                }
                endDate?.let {
                    val c = Calendar.getInstance()
                    c.time = it
                    c.set(Calendar.HOUR_OF_DAY, 23)
                    c.set(Calendar.MINUTE, 59)
                    c.set(Calendar.SECOND, 59)
                    c.set(Calendar.MILLISECOND, 999)

                    endDate = c.time
                }
            }

            // The callback receives the live currentFilter object itself, not a copy.
            callBack?.invoke(currentFilter)
            dismiss()
        }
        //重置
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            // Reset clears the filter in place but neither calls callBack nor dismisses. The
            // emptied filter only reaches the caller on confirm. The species flags are zeroed here
            // even though this drawer has no picker for them.
            currentFilter.run {
                startDate = null
                endDate = null

                projIds?.clear()
                missionIds?.clear()

                tasks?.clear()
                projects?.clear()
                selectUsers?.clear()
                formNames?.clear()
                formIds?.clear()
                isSpecimen = 0
                isInsectSurvey = 0
                isFishSurvey = 0
                isBird = 0
                isMammal = 0
                isAmphibian = 0
                isReptile = 0
            }

            // The labels are blanked directly, because refreshSummary leaves the date label
            // unchanged when startDate is null.
            relTaskView.text = ""
            dateView.text = ""
            formView.text = ""
            userView.text = ""
        }

        //关闭
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }

        //表单
        formView.clickWithTrigger {
            showFormPicker()
        }
        //人员
        userView.click {
            showUserPicker()
        }

        //相关任务/其他
        relTaskView.clickWithTrigger {
            showTaskPicker()
        }
        //选择日期
        dateView.clickWithTrigger {

            // The picker opens with the current dates. Its callback stores both ends exactly as
            // returned, since day normalisation happens only on confirm.
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)

                .asCustom(
                    EjDateTimePicker(
                        context,
                        EjDateTimePicker.DATE_ONLY,
                        "巡护日期",
                        callBack = { start, end ->

                            currentFilter.startDate = start.toDate()
                            currentFilter.endDate = end.toDate()
                            refreshSummary()
                        },
                        sDate = currentFilter.startDate,
                        eDate = currentFilter.endDate
                    )
                )
                .show()

        }

        // The dates are copied as references. The lists are added into this filter's own lists, so
        // edits here leave oldFilterParam's lists unchanged. missionIds and projIds are not
        // copied, because refreshSummary rebuilds them from tasks and projects.
        oldFilterParam?.let {
            //初始化数据
            currentFilter.startDate = it.startDate
            currentFilter.endDate = it.endDate

            it.selectUsers?.let {
                currentFilter.selectUsers?.addAll(it)
            }

            it.projects?.let {
                currentFilter.projects?.addAll(it)
            }

            it.tasks?.let {
                currentFilter.tasks?.addAll(it)
            }

            it.formNames?.let {
                currentFilter.formNames?.addAll(it)
            }

            it.formIds?.let {
                currentFilter.formIds?.addAll(it)
            }
        }

        // 巡护相册 筛选条件 选择相关表单

        viewModel.queryCondition?.formListVo?.let {
            // Each FormBean becomes a FormEntity so it matches the type that the LiveData
            // observers add.
            for (formBean in it) {
                formList.add(FormBean.toFormEntity(formBean))
            }
        }

        //  **巡护相册筛选条件 任务/项目 选择弹窗**
        viewModel.queryCondition?.projListVo?.let {
            for (projVo in it) {
                // A null project id or name is stored as an empty string.
                projectList.add(
                    ProjectUiModel(
                        projectId = projVo.project_id ?: "",
                        projectName = projVo.project_name ?: ""
                    )
                )
            }
        }

        viewModel.queryCondition?.missionListVo?.let {
            for (patrolMissionBean in it) {
                taskList.add(PatrolMissionBean.toPatrolMissionTable(patrolMissionBean))
            }
        }
        // This must run after the copy above, so that the labels show the earlier filter and
        // missionIds and projIds are rebuilt before any confirm.
        refreshSummary()

        // The observers use the popup as their lifecycle owner. getAllUsers is called after they
        // are registered.
        observeLiveData()
        viewModel.getAllUsers()
    }

    private fun observeLiveData() {
        // Every observer ignores null emissions and redraws the labels after updating its list.
        viewModel.userListData.observe(this) {
            if (it != null) {
                selectedUsers.clear()
                selectedUsers.addAll(it)
                refreshSummary()
            }
        }
        viewModel.formSelectionData.observe(this) {
            if (it != null) {
                formList.addAll(it)
                refreshSummary()
            }
        }
        viewModel.formListData.observe(this) {
            if (it != null) {
                formList.addAll(it)
                refreshSummary()
            }
        }
        viewModel.missionListData.observe(this) {
            if (it != null) {
                taskList.clear()
                taskList.addAll(it)
                refreshSummary()
            }
        }
        viewModel.taskListData.observe(this) {
            if (it != null) {
                projectList.clear()
                projectList.addAll(it)
                refreshSummary()
            }
        }
    }

    /**
     * For each selected formId, the method scans formList and keeps the last entity whose form_id
     * matches. Ids with no match are left out of the label. For example, ids [a, b] with only a
     * known give just a's name.
     */
    private fun updateFormText() {
        val sb = StringBuilder()
        currentFilter.formIds?.let {
            for (s in it) {
                var formEntity: FormEntity? = null
                for (entity in formList) {
                    if (s == entity.form_id) {
                        formEntity = entity
                    }
                }
                if (formEntity != null) {
                    sb.append(formEntity.form_name).append("、")
                }
            }
        }

        // Removes the trailing "、" added after the last name.
        val formName = sb.toString().let {
            if (it.isNotEmpty()) {
                sb.toString().substring(0, sb.toString().length - 1)
            } else {
                it
            }
        }

        formView.text = formName
    }

    private fun refreshSummary() {
        // When startDate is null, the date label keeps whatever text it already had.
        currentFilter.startDate?.let {
            dateView.text = DateUtil.formatDay(currentFilter.startDate) + "--" +
                    DateUtil.formatDay(currentFilter.endDate)
        }
        updateUserText()
        updateTaskText()
        updateFormText()
    }

    private fun updateUserText() {
        val sb = StringBuilder()
        // A separator is added before each name and the first character is stripped afterwards.
        // For example, Li and Wang build "、Li、Wang", which becomes "Li、Wang".
        currentFilter.selectUsers?.forEach { user ->
            sb.append("、").append(user.name)
        }

        var result = sb.toString()
        if (result.isNotEmpty()) {
            result = result.substring(1)
        }

        userView.text = result
    }

    /**
     * Besides building the label, this keeps missionIds and projIds in step with the chosen tasks
     * and projects. Both id lists are cleared and rebuilt here from the current selection.
     */
    private fun updateTaskText() {
        val sb = StringBuilder()
        currentFilter.missionIds?.clear()
        currentFilter.projIds?.clear()
        currentFilter.tasks?.forEach {
            // The comparison with false skips the add when missionIds is null, because contains
            // then yields null. It also skips ids already present, so duplicate tasks produce one
            // id.
            if (currentFilter.missionIds?.contains(it.mission_id) == false) {
                currentFilter.missionIds?.add(it.mission_id)
            }
            sb.append("、").append(it.name)
        }
        currentFilter.projects?.let { projects ->
            projects.forEach {
                if (currentFilter.projIds?.contains(it.project_id) == false) {
                    currentFilter.projIds?.add(it.project_id)
                }
                sb.append("、").append(it.project_name)
            }
        }

        // If no task or project was appended, no separator exists and the label is cleared.
        if (!sb.toString().contains("、")) {
            relTaskView.text = ""
            return
        }
        // Drops the leading separator.
        relTaskView.text = sb.substring(1)
    }

    private fun showFormPicker() {
        // With no form choices, only a short toast is shown and no picker opens.
        if (formList.isEmpty()) {
            ToastUtils.showShort("没有数据")
            return
        }

        val multiOpBeans = ArrayList<MultiOpPopup.MultiOpBean<FormEntity>>()
        formList.forEach {
            // A row starts selected when its form_id is among the current formIds.
            val isSelected = currentFilter.formIds?.any { s -> it.form_id == s } ?: false
            multiOpBeans.add(MultiOpPopup.MultiOpBean(it.form_name ?: "", isSelected, t = it))
        }

        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                MultiOpPopup<FormEntity>(
                    context,
                    {},
                    {},
                    {
                        // On confirm, the chosen forms replace the previous ids and names
                        // entirely. A null form_id or form_name is stored as an empty string, and
                        // null entries are dropped.
                        currentFilter.formNames?.clear()
                        currentFilter.formIds?.clear()
                        it.filterNotNull().forEach { bean ->
                            currentFilter.formIds?.add(bean.form_id ?: "")
                            currentFilter.formNames?.add(bean.form_name ?: "")
                        }
                        refreshSummary()
                    },
                    {},
                    "相关表单",
                    showSearch = true,
                    datas = multiOpBeans
                )

            ).show()
    }

    private fun showTaskPicker() {
        // Missions and projects share one list, keyed only by their id strings, and the picker
        // returns those ids.
        val multiOpBeans = ArrayList<MultiOpPopup.MultiOpBean<String>>()
        taskList.forEach {
            val isSelected = currentFilter.tasks?.any { s -> it.mission_id == s.mission_id } ?: false
            multiOpBeans.add(
                MultiOpPopup.MultiOpBean(it.name, isSelected, t = it.mission_id)
            )
        }
        projectList.forEach {
            val isSelected = currentFilter.projects?.any { s -> it.projectId == s.project_id } ?: false
            multiOpBeans.add(
                MultiOpPopup.MultiOpBean(
                    it.projectName,
                    isSelected,
                    t = it.projectId
                )
            )
        }
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                MultiOpPopup<String>(
                    context,
                    {},
                    {},
                    {
                        currentFilter.tasks?.clear()
                        currentFilter.projects?.clear()
                        // Each returned id is looked up in both lists, and the last match in each
                        // wins. An id present in both would be added as a project and as a task. A
                        // project that ProjectMapper.toEntity maps to null is skipped.
                        it.forEach { id ->

                            projectList.findLast {
                                id == it.projectId
                            }?.let {
                                val project = ProjectMapper.toEntity(it)
                                project?.let {
                                    currentFilter.projects?.add(it)

                                }
                            }
                            taskList.findLast {
                                id == it.mission_id
                            }?.let {
                                currentFilter.tasks?.add(it)
                            }
                        }
                        refreshSummary()
                    },
                    {},
                    "巡护任务/调查项目",
                    selectLimit = -1,
                    showSearch = true,
                    datas = multiOpBeans
                )

            ).show()
    }

    private fun showUserPicker() {
        // The picker starts from currentFilter.selectUsers and the fragment's lifecycleScope. Its
        // callback replaces the selected users and redraws the labels.
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                UserSelectPopup(
                    context,
                    fragment.lifecycleScope,
                    "人员",
                    currentFilter.selectUsers,
                    callBack = {
                        currentFilter.selectUsers?.clear()
                        currentFilter.selectUsers?.addAll(it)
                        refreshSummary()
                    }
                )

            ).show()
    }
}
