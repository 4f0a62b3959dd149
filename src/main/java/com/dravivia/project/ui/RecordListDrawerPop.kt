/*
 * Lets the user narrow the record list by record date, survey projects and record forms, with
 * every choice written straight into the shared FilterParam. onCreate looks up the views, shows or
 * hides the project and form rows, and fills the labels from the filter it was given. It then
 * loads projects from model.loadContacts() and forms from model.loadUsers() in the background, and
 * the two pickers read those lists. Confirm trims the dates to whole days, hands the same filter
 * object to callBack and closes the drawer.
 */
package com.dravivia.project.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.data.mapper.FormMapper
import app.data.mapper.ProjectMapper
import app.form.model.ProjectUiModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.project.R
import com.dravivia.project.viewmodel.ProjectRecordVModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 项目记录列表的筛选抽屉窗口: record date range, the survey projects and the forms of the records.
 * The filter passed in is changed in place and handed back on confirm.
 */
class RecordListDrawerPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((FilterParam?) -> Unit)? = null,
    var filterParam: FilterParam? = null,
    var model: ProjectRecordVModel,
    var showForm: Boolean = false, //是否在弹窗中显示表单信息,默认否
    var showProject: Boolean = false, //是否在弹窗中显示调查项目,默认否
    var recordType: String? = null
) : DrawerPopupView(fragment.requireContext()) {
    /**
     * Assigned in onCreate; the click handlers and updateProjectLabel rely on these, so they must
     * not run before onCreate.
     */
    private lateinit var tvRelTask: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvForm: TextView

    /**
     * Written on the IO dispatcher by the load in onCreate and read on the main thread by the
     * pickers; null means not loaded yet.
     */
    private var projects: List<ProjectUiModel>? = null
    private var forms: List<FormEntity>? = null

    override fun getImplLayoutId() = R.layout.project_record_list_drawerlayout

    /**
     * The drawer is at most 311dp wide, converted to pixels for the current screen.
     */
    override fun getMaxWidth(): Int = SizeUtils.dp2px(311F)

    override fun onCreate() {
        super.onCreate()
        tvRelTask = findViewById(R.id.tvRelTask)
        tvDate = findViewById(R.id.tvDate)
        tvForm = findViewById(R.id.tvForm)

        findViewById<TextView>(R.id.tvDateLabel)?.text = "记录时间"
        findViewById<TextView>(R.id.tvRelTaskLabel)?.text = "调查项目"

        // A blank filter is created when none is given, so the "?." calls below always have an
        // object to change.
        if (filterParam == null) {
            // Later edits, and the object passed to callBack, go to this same instance. If the
            // caller gave one, its own object is the one being changed.
            filterParam = FilterParam.newFilterParam()
        }

        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            filterParam?.let { data ->
                // The chosen days count in full: the start moves to 00:00:00.000 and the end to
                // 23:59:59.999.
                data.startDate?.let {
                    // Calendar.getInstance uses the device's default time zone, so the day is cut
                    // in local time. A start at 14:30 becomes 00:00:00.000 of that same day.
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
                    // An end at 08:15 becomes 23:59:59.999 of that same day, so records from any
                    // hour of the last day still match.
                    endDate[Calendar.HOUR_OF_DAY] = 23
                    endDate[Calendar.MINUTE] = 59
                    endDate[Calendar.SECOND] = 59
                    endDate[Calendar.MILLISECOND] = 999
                    data.endDate = endDate.time
                }
            }
            callBack?.invoke(filterParam)
            dismiss()
        }
        // Reset only clears the fields and labels; nothing reaches the callback until confirm.
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            filterParam?.endDate = null
            filterParam?.startDate = null
            filterParam?.projects?.clear()
            filterParam?.projIds?.clear()
            filterParam?.projectNames?.clear()
            filterParam?.formIds?.clear()
            filterParam?.formNames?.clear()
            tvRelTask.text = ""
            tvDate.text = ""
            tvForm.text = ""
        }
        // Closing sends nothing to callBack, but edits already made through the pickers or reset
        // stay in filterParam because it is changed in place.
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }

        // The divider, label, icon and value of the form row all follow showForm together. The
        // project row below follows showProject in the same way.
        findViewById<View>(R.id.line2)?.visibility = if (showForm) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tvFormLabel)?.visibility = if (showForm) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ivForm)?.visibility = if (showForm) View.VISIBLE else View.GONE
        tvForm.visibility = if (showForm) View.VISIBLE else View.GONE
        tvForm.clickWithTrigger { showFormPicker() }

        findViewById<View>(R.id.line1)?.visibility = if (showProject) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ivRelTask)?.visibility = if (showProject) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tvRelTaskLabel)?.visibility = if (showProject) View.VISIBLE else View.GONE
        tvRelTask.visibility = if (showProject) View.VISIBLE else View.GONE
        tvRelTask.clickWithTrigger { showProjectPicker() }

        // This screen filters no users.
        findViewById<View>(R.id.line3)?.visibility = View.GONE
        findViewById<View>(R.id.ivUser)?.visibility = View.GONE
        findViewById<View>(R.id.tvUserLabel)?.visibility = View.GONE
        findViewById<View>(R.id.tvUser)?.visibility = View.GONE

        // The date range is shown only when a start date was already set.
        if (filterParam?.startDate != null) {
            tvDate.text = "${DateTimeUtils.formatDay(filterParam?.startDate)}--${DateTimeUtils.formatDay(filterParam?.endDate)}"
        }
        // This first shows the names stored in the filter; updateProjectLabel may replace them
        // once the projects are loaded.
        tvRelTask.text = filterParam?.projectNames?.joinToString("、") ?: ""
        updateFormLabel()

        // Projects and forms load off the main thread, so the pickers see null lists until this
        // finishes.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // filterNotNull drops null entries. If the load returns null, projects stays null and
            // the picker only shows its toast.
            projects = model.loadContacts()?.filterNotNull()
            // Only forms of type "RECORD" are offered, one entry per form_id.
            forms = FormMapper.toFormEntities(model.loadUsers()?.filterNotNull())
                .filter { it.form_type == "RECORD" }.distinctBy { it.form_id }
            // The labels are views, so they are refreshed back on the main dispatcher after the
            // background load.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                updateProjectLabel()
                updateFormLabel()
            }
        }

        // The picker opens with the current range preselected. Its dates are stored as picked and
        // are only trimmed to whole days on confirm.
        tvDate.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(context, EjDateTimePicker.DATE_ONLY, "记录日期", sDate = filterParam?.startDate, eDate = filterParam?.endDate,
                        callBack = { startDate, endDate ->
                            tvDate.text = "${DateTimeUtils.formatDay(startDate.toDate())}--${DateTimeUtils.formatDay(endDate.toDate())}"
                            filterParam?.startDate = startDate.toDate()
                            filterParam?.endDate = endDate.toDate()
                        })
                )
                .show()
        }
    }

    private fun updateFormLabel() {
        // An empty or null name list shows an empty label.
        tvForm.text = filterParam?.formNames?.joinToString("、") ?: ""
    }

    /**
     * Names of the chosen projects, looked up by id among the loaded projects; an id with no
     * loaded project keeps the name already in the filter.
     */
    private fun updateProjectLabel() {
        // With no chosen ids the label keeps the text set from projectNames in onCreate.
        val ids = filterParam?.projIds ?: return
        if (ids.isEmpty()) return
        // With ids a and b where only a is loaded, names holds a's name alone and projectNames
        // becomes that one entry. The old names stay only when none of the ids match.
        val names = ids.mapNotNull { id -> projects?.firstOrNull { it.projectId == id }?.projectName }
        if (names.isNotEmpty()) {
            filterParam?.projectNames?.clear()
            filterParam?.projectNames?.addAll(names)
        }
        tvRelTask.text = filterParam?.projectNames?.joinToString("、") ?: ""
    }

    private fun showFormPicker() {
        // Forms are null until the background load ends, so an early tap only shows the toast.
        if (forms.isNullOrEmpty()) {
            ToastUtils.showShort("没有数据")
            return
        }
        // An option starts checked when its form_id is already in formIds; t carries the form so
        // the selection callback gets the form objects back.
        val options = forms?.map { form ->
            MultiOpPopup.MultiOpBean(form.form_name ?: "", filterParam?.formIds?.any { it == form.form_id } == true, t = form)
        } ?: arrayListOf()
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .asCustom(
                MultiOpPopup(context, { }, { },
                    {
                        // formIds and formNames are refilled in the same order, so they stay
                        // parallel.
                        filterParam?.formNames?.clear()
                        filterParam?.formIds?.clear()
                        it.filterNotNull().forEach { value ->
                            filterParam?.formIds?.add(value.form_id ?: "")
                            filterParam?.formNames?.add(value.form_name ?: "")
                        }
                        updateFormLabel()
                    }, { }, "相关表单",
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
        // An option starts checked when its projectId is already among projIds.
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
                            // When toEntity gives null, no entity is added, so projects can end up
                            // shorter than projIds and projectNames.
                            ProjectMapper.toEntity(project)?.let { entity -> filterParam?.projects?.add(entity) }
                        }
                        // The label is rebuilt here directly from the picked names, without going
                        // through updateProjectLabel.
                        tvRelTask.text = filterParam?.projectNames?.joinToString("、") ?: ""
                    }, { }, "调查项目",
                    datas = options
                )
            )
            .show()
    }
}
