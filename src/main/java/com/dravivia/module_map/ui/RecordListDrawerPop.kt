/*
 * A right-hand drawer that edits one FilterParam for the track list: a date range and one related
 * mission or project. On open it fills the labels from the filter, loads missions or projects on
 * IO through the view model, then on Main rebuilds the mission entities from the stored ids and
 * refreshes the label. The pickers and the date dialog write straight into that same filter
 * object. Confirm widens the dates to whole days and hands the filter to the callback; reset only
 * empties it.
 */
package com.dravivia.module_map.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.data.mapper.ProjectMapper
import app.form.model.ProjectUiModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_map.R
import com.dravivia.module_map.viewmodel.TrackRecordViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 轨迹列表的筛选抽屉窗口: track date range and the related task, which is a survey project when
 * missionProjType is "proj" and a patrol mission otherwise.
 * The filter passed in is changed in place and handed back on confirm.
 */
class RecordListDrawerPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((FilterParam?) -> Unit)? = null,
    var filterParam: FilterParam? = null,
    var trackRecordViewModel: TrackRecordViewModel,
    var missionProjType: String? = null //"proj"、"mission"
) : DrawerPopupView(fragment.requireContext()) {
    /**
     * Set in onCreate, so updateTaskLabel and the pickers must not run before it.
     */
    private lateinit var tvRelTask: TextView
    private lateinit var tvDate: TextView

    /**
     * Null until the IO load in onCreate finishes; the pickers treat null like an empty list and
     * only show a toast.
     */
    private var missions: List<PatrolMission>? = null
    private var projects: List<ProjectUiModel>? = null

    /**
     * A getter, so it follows missionProjType; any other value, null included, means mission mode.
     */
    private val isProject: Boolean
        get() = missionProjType == "proj"

    override fun getImplLayoutId() = R.layout.map_record_list_drawerlayout

    /**
     * The drawer is capped at 311 dp, converted to pixels for the device density.
     */
    override fun getMaxWidth(): Int = SizeUtils.dp2px(311F)

    override fun onCreate() {
        super.onCreate()
        tvRelTask = findViewById(R.id.tvRelTask)
        tvDate = findViewById(R.id.tvDate)

        findViewById<TextView>(R.id.tvDateLabel)?.text = "轨迹时间"
        findViewById<TextView>(R.id.tvRelTaskLabel)?.text = if (isProject) "调查项目" else "巡护任务"

        // Created here when none was passed, so the later filterParam?. calls have an object to
        // work on; the caller sees it only through the callback.
        if (filterParam == null) {
            filterParam = FilterParam.newFilterParam()
        }

        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            filterParam?.let { data ->
                // The chosen days count in full: the start moves to 00:00:00.000 and the end to
                // 23:59:59.999.
                data.startDate?.let {
                    // Calendar.getInstance uses the device's default time zone, so the day
                    // boundaries are local ones.
                    val startDate = Calendar.getInstance()
                    startDate.time = it
                    startDate[Calendar.HOUR_OF_DAY] = 0
                    startDate[Calendar.MINUTE] = 0
                    startDate[Calendar.SECOND] = 0
                    startDate[Calendar.MILLISECOND] = 0
                    data.startDate = startDate.time
                }
                data.endDate?.let {
                    val endDate = Calendar.getInstance()
                    endDate.time = it
                    endDate[Calendar.HOUR_OF_DAY] = 23
                    endDate[Calendar.MINUTE] = 59
                    endDate[Calendar.SECOND] = 59
                    endDate[Calendar.MILLISECOND] = 999
                    data.endDate = endDate.time
                }
            }
            // The callback receives the same instance that was passed in or created here, not a
            // copy.
            callBack?.invoke(filterParam)
            dismiss()
        }
        // Reset only clears the fields and labels; nothing reaches the callback until confirm.
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            // Only lists that exist are cleared; a null list stays null.
            filterParam?.endDate = null
            filterParam?.startDate = null
            filterParam?.tasks?.clear()
            filterParam?.missionIds?.clear()
            filterParam?.projects?.clear()
            filterParam?.projIds?.clear()
            filterParam?.projectNames?.clear()
            tvRelTask.text = ""
            tvDate.text = ""
        }
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }

        // The range label is shown only when a start date is set.
        if (filterParam?.startDate != null) {
            tvDate.text = "${DateTimeUtils.formatDay(filterParam?.startDate)}--${DateTimeUtils.formatDay(filterParam?.endDate)}"
        }
        // This first pass uses whatever tasks and project names the filter already carries, before
        // the lists have loaded.
        updateTaskLabel()

        // Missions or projects load off the main thread, so the picker sees a null list until
        // this finishes.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // isProject is read again on the IO thread and picks which list is loaded.
            if (isProject) {
                projects = trackRecordViewModel.getAllPatrolMissionInfos()
            } else {
                missions = trackRecordViewModel.getAllPatrolMissions()
            }
            // The nested launch returns to Main, because the labels and the filter lists are
            // touched there.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                if (!isProject) {
                    // Rebuilds tasks from missionIds so the label shows the loaded missions.
                    filterParam?.tasks?.clear()
                    // If missionIds holds two ids but only one is among the loaded missions, tasks
                    // ends with one entry while missionIds keeps both.
                    filterParam?.missionIds?.forEach { id ->
                        missions?.firstOrNull { it.mission_id == id }?.let { filterParam?.tasks?.add(it) }
                    }
                }
                updateTaskLabel()
            }
        }

        // The picker follows the mode; while the list is still loading it only toasts.
        tvRelTask.clickWithTrigger { if (isProject) showProjectPicker() else showTaskPicker() }
        tvDate.clickWithTrigger {
            // The dialog opens on the current range; its callback stores the raw picked dates, and
            // they are widened to whole days only on confirm.
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(context, EjDateTimePicker.DATE_ONLY, "轨迹日期", sDate = filterParam?.startDate, eDate = filterParam?.endDate,
                        callBack = { startDate, endDate ->
                            tvDate.text = "${DateTimeUtils.formatDay(startDate.toDate())}--${DateTimeUtils.formatDay(endDate.toDate())}"
                            filterParam?.startDate = startDate.toDate()
                            filterParam?.endDate = endDate.toDate()
                        })
                )
                .show()
        }
    }

    /**
     * Names of the chosen missions, or of the chosen projects looked up by id among the loaded
     * ones; an id with no loaded project keeps the name already in the filter.
     */
    private fun updateTaskLabel() {
        if (isProject) {
            // With ids a and b where only a is loaded, projectNames becomes just a's name; with
            // none loaded the list of names is empty and projectNames is left as it was.
            val names = filterParam?.projIds?.mapNotNull { id -> projects?.firstOrNull { it.projectId == id }?.projectName }
            if (!names.isNullOrEmpty()) {
                filterParam?.projectNames?.clear()
                filterParam?.projectNames?.addAll(names)
            }
            tvRelTask.text = filterParam?.projectNames?.joinToString("、") ?: ""
        } else {
            // Mission labels come from the task entities, not from missionIds, which is why the
            // load step rebuilds tasks.
            tvRelTask.text = PatrolMission.joinMissionNames(filterParam?.tasks)
        }
    }

    private fun showTaskPicker() {
        if (missions.isNullOrEmpty()) {
            ToastUtils.showShort("没有数据")
            return
        }
        // An option starts checked when its mission id is already in the filter, and carries the
        // mission as t so the result callback gets the entity back.
        val options = missions?.map { mission ->
            MultiOpPopup.MultiOpBean(mission.name, filterParam?.missionIds?.contains(mission.mission_id) == true, t = mission)
        } ?: arrayListOf()
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                MultiOpPopup(context, { }, { },
                    {
                        // The chosen missions replace the previous ones.
                        filterParam?.tasks?.clear()
                        filterParam?.missionIds?.clear()
                        // filterNotNull drops null entries from the picker's result before they
                        // are stored.
                        it.filterNotNull().forEach { mission ->
                            filterParam?.tasks?.add(mission)
                            filterParam?.missionIds?.add(mission.mission_id)
                        }
                        updateTaskLabel()
                    }, { }, "巡护任务",
                    selectLimit = 1,
                    datas = options
                )
            )
            .show()
    }

    private fun showProjectPicker() {
        if (projects.isNullOrEmpty()) {
            ToastUtils.showShort("没有数据")
            return
        }
        // Same scheme as the mission picker, keyed on projectId.
        val options = projects?.map { project ->
            MultiOpPopup.MultiOpBean(project.projectName, filterParam?.projIds?.contains(project.projectId) == true, t = project)
        } ?: arrayListOf()
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                MultiOpPopup(context, { }, { },
                    {
                        // The chosen projects replace the previous ones; ids, names and entities
                        // are refilled together.
                        filterParam?.projects?.clear()
                        filterParam?.projIds?.clear()
                        filterParam?.projectNames?.clear()
                        it.filterNotNull().forEach { project ->
                            filterParam?.projIds?.add(project.projectId)
                            filterParam?.projectNames?.add(project.projectName)
                            // A project the mapper can't convert keeps its id and name but gets no
                            // entity in projects.
                            ProjectMapper.toEntity(project)?.let { entity -> filterParam?.projects?.add(entity) }
                        }
                        // Refreshes the label from the names just stored.
                        updateTaskLabel()
                    }, { }, "调查项目",
                    selectLimit = 1,
                    datas = options
                )
            )
            .show()
    }
}
