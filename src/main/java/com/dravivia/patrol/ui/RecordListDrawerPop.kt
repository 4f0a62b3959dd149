/*
 * Shows a side drawer where the user edits a record-list filter (date range, related task, form
 * and people) and hands the edited FilterParam back through callBack on confirm. onCreate binds
 * the views, fills the labels from the incoming filter, then loads missions and record forms on an
 * IO coroutine. It switches to the main thread to rebuild the task and form selections from the
 * stored ids and refresh the labels. The picker popups and the reset button all edit the same
 * filterParam object, and each update*Label method re-renders one TextView from it.
 */
package com.dravivia.patrol.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.repository.DataRepository
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.UserSelectPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.patrol.R
import com.dravivia.patrol.viewmodel.PatrolRecordViewModel
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 记录列表的筛选抽屉窗口
 **/
class RecordListDrawerPop(
    private val fragment: BaseFragment<*,*>,
    val callBack: ((FilterParam?) -> Unit)? = null,
    var filterParam: FilterParam? = null,
    var trackRecordViewModel: PatrolRecordViewModel,
    var showForm: Boolean = false, //是否在弹窗中显示表单信息,默认否
    var showRelTask: Boolean = true,//是否在弹窗中显示关联任务,默认是
    var showRelUser: Boolean = false,//是否在弹窗中显示关联用户,默认否
    var targetType: String? = null //"proj"、"patrol"
) : DrawerPopupView(fragment.requireContext()) {
    private lateinit var tvRelTask: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvForm: TextView
    private lateinit var tvUser: TextView

    /**
     * Missions from local storage; stays null until the background load in onCreate finishes, so
     * the task picker opens with no options before that.
     */
    private var missions: List<PatrolMission>? = null
    private var contacts: List<ContactsEntity>? = null
    /**
     * Only forms whose form_type is "RECORD", one per form_id (distinctBy keeps the first).
     */
    private var forms: List<FormEntity>? = null

    override fun getImplLayoutId() = R.layout.patrol_record_list_drawerlayout

    /**
     * Caps the drawer at 311dp, converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int = SizeUtils.dp2px(311F)

    override fun onCreate() {
        super.onCreate()
        tvRelTask = findViewById(R.id.tvRelTask)
        tvDate = findViewById(R.id.tvDate)
        tvForm = findViewById(R.id.tvForm)
        tvUser = findViewById(R.id.tvUser)

        findViewById<TextView>(R.id.tvDateLabel)?.let {
            it.text = when (targetType) {
                "proj" -> "记录时间"
                "patrol" -> "记录时间"
                else -> "记录时间"
            }
        }

        // The task row label depends on targetType: projects for "proj", patrol tasks for
        // "patrol", a generic wording otherwise.
        findViewById<TextView>(R.id.tvRelTaskLabel)?.let {
            it.text = when (targetType) {
                "proj" -> "调查项目"
                "patrol" -> "巡护任务"
                else -> "相关任务"
            }
        }

        // A fresh filter is created when none is passed in, so the handlers below always have an
        // object to write into.
        if (filterParam == null) {
            filterParam = FilterParam.newFilterParam()
        }

        // On confirm, the chosen days are widened to whole days in the device time zone. The start
        // moves to 00:00:00.000 and the end to 23:59:59.999, so records from any time on the end
        // day still fall inside the range.
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            filterParam?.let { data ->
                data.startDate?.let {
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
            // The callback gets the same object that the pickers edited; the drawer closes only
            // after the callback returns.
            callBack?.invoke(filterParam)
            dismiss()
        }
        // Reset clears every criterion and label but neither calls callBack nor dismisses, so the
        // cleared filter is only delivered when confirm is pressed.
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            filterParam?.endDate = null
            filterParam?.startDate = null
            filterParam?.selectUsers?.clear()
            filterParam?.tasks?.clear()
            filterParam?.projects?.clear()
            filterParam?.missionIds?.clear()
            filterParam?.projIds?.clear()
            filterParam?.formIds?.clear()
            filterParam?.formNames?.clear()
            filterParam?.isSpecimen = 0
            filterParam?.isInsectSurvey = 0
            filterParam?.isFishSurvey = 0
            filterParam?.isBird = 0
            filterParam?.isMammal = 0
            filterParam?.isAmphibian = 0
            filterParam?.isReptile = 0
            filterParam?.isVegetation = 0
            tvRelTask.text = ""
            tvDate.text = ""
            tvForm.text = ""
            tvUser.text = ""
        }
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }

        // The form row and its divider are shown only when showForm is set; the click handler is
        // attached either way.
        findViewById<View>(R.id.line2)?.visibility = if (showForm) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tvFormLabel)?.visibility = if (showForm) View.VISIBLE else View.GONE
        tvForm.visibility = if (showForm) View.VISIBLE else View.GONE
        tvForm.clickWithTrigger { showFormPicker() }
        findViewById<View>(R.id.ivForm)?.visibility = if (showForm) View.VISIBLE else View.GONE

        // The saved range is shown only if a start date exists.
        if (filterParam?.startDate != null) {
            tvDate.text = "${DateTimeUtils.formatDay(filterParam?.startDate)}--${DateTimeUtils.formatDay(filterParam?.endDate)}"
        }

        findViewById<View>(R.id.line1)?.visibility = if (showRelTask) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ivRelTask)?.visibility = if (showRelTask) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tvRelTaskLabel)?.visibility = if (showRelTask) View.VISIBLE else View.GONE
        // Shows the incoming tasks right away; the list is rebuilt from missionIds once the
        // missions have loaded below.
        tvRelTask.text = PatrolMission.joinMissionNames(filterParam?.tasks)
        updateFormLabel()

        findViewById<View>(R.id.line3)?.visibility = if (showRelUser) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ivUser)?.visibility = if (showRelUser) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tvUserLabel)?.visibility = if (showRelUser) View.VISIBLE else View.GONE
        tvUser.visibility = if (showRelUser) View.VISIBLE else View.GONE
        tvUser.clickWithTrigger { showUserPicker() }
        updateUserLabel()

        // Loading runs off the main thread; the nested Main launch is needed because filterParam
        // edits and TextView updates must happen on the UI thread.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            missions = trackRecordViewModel.getLocalMissions()

            forms = trackRecordViewModel.getAllFormEntity()?.filter { it.form_type == "RECORD" }?.distinctBy { it.form_id }

            // Every named contact of the tenant is offered in the user picker.
            val contactResult = trackRecordViewModel.getContactsDetailData()
            contactResult?.let { contacts = EntityConverter.toContactsEntities(it) }

            fragment.lifecycleScope.launch(Dispatchers.Main){
                // Tasks are rebuilt from missionIds so that only ids that still match a locally
                // stored mission end up selected.
                filterParam?.tasks?.clear()
                filterParam?.missionIds?.forEach { id ->
                    missions?.forEach { mission ->
                        if (mission.mission_id == id) {
                            filterParam?.tasks?.add(mission)
                        }
                    }
                }
                // Form names are filled from formIds only when the name list exists and is empty,
                // so names already carried in the filter are kept.
                if (filterParam?.formNames?.isNullOrEmpty() == true) {
                    filterParam?.formIds?.forEach { id->
                        forms?.forEach {
                            if (it.form_id == id) {
                                filterParam?.formNames?.add(it.form_name?:"")
                            }
                        }
                    }
                }
                updateTaskLabel()
                updateFormLabel()
            }
        }

        tvRelTask.clickWithTrigger { showTaskPicker() }
        // The picker stores the raw chosen dates; they are widened to whole days only when confirm
        // is pressed.
        tvDate.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(context, EjDateTimePicker.DATE_ONLY, "巡护日期", sDate = filterParam?.startDate, eDate = filterParam?.endDate,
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
     * Joins the form names with "、" and drops the trailing separator, e.g. ["A","B"] builds "A、B、"
     * and shows "A、B".
     */
    private fun updateFormLabel() {
        var newName = ""
        filterParam?.formNames?.forEach { name->
            newName+="$name、"
        }
        if (newName.isNotEmpty()) {
            newName = newName.substring(0, newName.length - 1)
        }
        tvForm.text = newName
    }

    /**
     * Each user name is prefixed with "、" and the first character is then removed, e.g. two users
     * X and Y give "、X、Y", which becomes "X、Y".
     */
    private fun updateUserLabel() {
        var newName = ""
        filterParam?.selectUsers?.forEach {
            newName += "、${it.name}"
        }
        if (newName.length > 0) {
            newName = newName.substring(1)
        }
        tvUser.text = newName
    }


    /**
     * Builds the task row text from the selected missions, projects and each survey flag equal to
     * 1. It also adds any missing mission and project ids to missionIds and projIds, so the id
     * lists cover what is shown.
     */
    private fun updateTaskLabel() {
        var newName = ""
        filterParam?.tasks?.forEach {
            // If missionIds is null, the comparison yields null rather than false, so nothing is
            // added.
            if (filterParam?.missionIds?.contains(it.mission_id) == false) {
                filterParam?.missionIds?.add(it.mission_id)
            }
            newName += "、${it.name}"
        }
        filterParam?.projects?.forEach {
            if (filterParam?.projIds?.contains(it.project_id) == false) {
                filterParam?.projIds?.add(it.project_id)
            }
            newName += "、${it.project_name}"
        }

        if (filterParam?.isSpecimen == 1) {
            newName += "、${Utils.getApp().getString(R.string.base_cispecimen_name)}"
        }
        if(filterParam?.isVegetation==1) {
            newName += "、${Utils.getApp().getString(R.string.base_vege_survey_name)}"
        }
        if(filterParam?.isMammal==1) {
            newName += "、${Utils.getApp().getString(R.string.base_mammal_survey_name)}"
        }
        if(filterParam?.isBird==1) {
            newName += "、${Utils.getApp().getString(R.string.base_bird_survey_name)}"
        }
        if(filterParam?.isAmphibian==1) {
            newName += "、${Utils.getApp().getString(R.string.base_amphibian_survey_name)}"
        }
        if(filterParam?.isReptile==1) {
            newName += "、${Utils.getApp().getString(R.string.base_reptile_survey_name)}"
        }
        if(filterParam?.isFishSurvey==1) {
            newName += "、${Utils.getApp().getString(R.string.base_fish_survey_name)}"
        }
        if(filterParam?.isInsectSurvey==1) {
            newName += "、${Utils.getApp().getString(R.string.base_insect_survey_name)}"
        }
        // Every piece is appended with a leading "、", so an empty result (indexOf gives -1) clears
        // the label. Otherwise the first separator is dropped, e.g. "、A、B" shows "A、B".
        if (newName.indexOf("、") != 0) {
            tvRelTask.text = ""
            return
        }

        newName = newName.substring(1)
        tvRelTask.text = newName
    }

    private fun showFormPicker() {
        // Before the forms have loaded, or when there are no record forms, only a toast is shown.
        if (forms.isNullOrEmpty()) {
            ToastUtils.showShort("没有数据")
            return
        }
        // A form starts out checked when its name is already in formNames.
        val options = forms?.map { form ->
            MultiOpPopup.MultiOpBean(form.form_name?:"", filterParam?.formNames?.any { it ==  form.form_name} == true, t = form)
        } ?: arrayListOf()
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .asCustom(
                MultiOpPopup(context, { }, { },
                    {
                        // The picker's result replaces both formIds and formNames, keeping them
                        // index-aligned. A missing id or name is stored as an empty string.
                        filterParam?.formNames?.clear()
                        filterParam?.formIds?.clear()
                        var newName = ""
                        it.forEach { value ->
                            filterParam?.formIds?.add(value?.form_id ?: "")
                            filterParam?.formNames?.add(value?.form_name?:"")
                            newName += (value?.form_name ?: "") + "、"
                        }
                        if (newName.isNotEmpty()) {
                            newName = newName.substring(0, newName.length - 1)
                        }
                        tvForm.text = newName
                    }, { }, "相关表单",
                    selectLimit = 1,
                    datas = options
                )
            )
            .show()
    }


    /**
     * The options come from the loaded missions, pre-checked by missionIds. An empty list is used
     * if the missions have not loaded yet.
     */
    private fun showTaskPicker() {
        val options = missions?.map { mission ->
            MultiOpPopup.MultiOpBean(mission.name, filterParam?.missionIds?.any { it == mission.mission_id} == true, t = mission)
        } ?: arrayListOf()
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                MultiOpPopup(context, { }, { },
                    {
                        // Choosing a mission replaces tasks and missionIds and drops any project
                        // selection, so the row shows only the picked mission plus the survey
                        // flags.
                        filterParam?.tasks?.clear()
                        filterParam?.tasks?.addAll(it.filterNotNull())
                        filterParam?.missionIds?.clear()
                        it.filterNotNull().forEach { mission ->
                            filterParam?.missionIds?.add(mission.mission_id)
                        }
                        filterParam?.projects?.clear()
                        filterParam?.projIds?.clear()
                        updateTaskLabel()
                    }, { }, "巡护任务",
                    selectLimit = 1,
                    datas = options
                )
            )
            .show()
    }


    /**
     * The popup receives the current selection as its starting state. Its result replaces
     * selectUsers completely before the label is rebuilt.
     */
    private fun showUserPicker() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .asCustom(
                UserSelectPopup(context, fragment.lifecycleScope, "人员", oldSelectList = filterParam?.selectUsers, callBack = {
                    filterParam?.selectUsers?.clear()
                    filterParam?.selectUsers?.addAll(it)
                    updateUserLabel()
                })
            )
            .show()
    }
}
