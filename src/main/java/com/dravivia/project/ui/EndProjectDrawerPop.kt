/*
 * Drawer popup that builds a date-range filter for ended items. It copies the dates of an optional
 * earlier filter and forces the status to the end state. It lets the user pick a range through a
 * date picker. Confirm widens the range to whole days, hands the filter to the callback and
 * dismisses. Reset clears the dates and the id and name lists but keeps the fixed status. The same
 * FilterParam instance is reused for the popup's lifetime.
 */
package com.dravivia.project.ui

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.bean.TaskStatusBean
import com.elranix.lib_base.data.db.PatrolMissionEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.project.R
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup

class EndProjectDrawerPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((FilterParam) -> Unit)?,
    var oldfilterParam: FilterParam?,
    var timeLabel: String?
) : DrawerPopupView(fragment.requireContext()) {
    companion object {}

    override fun getImplLayoutId(): Int {
        return R.layout.project_task_list_drawerlayout
    }

    private lateinit var tvRelTask: TextView
    private lateinit var tvDate: TextView
    /**
     * This is the popup's own filter. The earlier filter is never modified; only its start date,
     * end date and status are copied in.
     */
    private val filterParam: FilterParam by lazy {
        FilterParam()
    }
    private lateinit var tvStatus: TextView

    override fun onCreate() {
        super.onCreate()
        tvRelTask = findViewById(R.id.tvRelTask)
        tvDate = findViewById(R.id.tvDate)
        // The status label is drawn in the assist colour, like the status value, to show that the
        // status field is fixed.
        findViewById<TextView>(R.id.tvStatusLabel).setTextColor(ColorUtils.getColor(R.color.text_assist_color))
        // The caller's timeLabel replaces the date label only when it is given. It is also used as
        // the picker title.
        findViewById<TextView>(R.id.tvDateLabel)?.let {
            if (timeLabel != null) {
                it.text = timeLabel
            }
        }
        oldfilterParam?.let {
            filterParam.startDate = it.startDate
            filterParam.endDate = it.endDate
            filterParam.status = it.status
        }
        // Any status copied from the earlier filter is overwritten here, so the status is always
        // the end state.
        filterParam.status = TaskStatusBean(PatrolMissionEntity.getEnd().toString(), "已结束")
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            filterParam?.let {
                if (it.startDate != null) {//保证入参时间字段正确性
                    // For example, a start of 14:30 on a day becomes 00:00:00.000 of that same
                    // day.
                    it.startDate = java.util.Calendar.getInstance().let { calendar ->
                        calendar.time = it.startDate
                        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
                        calendar.set(java.util.Calendar.MINUTE, 0)
                        calendar.set(java.util.Calendar.SECOND, 0)
                        calendar.set(java.util.Calendar.MILLISECOND, 0)
                        calendar.time
                    }
                }
                if (it.endDate != null) {//保证入参时间字段正确性
                    // For example, an end of 09:15 becomes 23:59:59.999 of the same day, so the
                    // final day is fully included.
                    it.endDate = java.util.Calendar.getInstance().let { calendar ->
                        calendar.time = it.endDate
                        calendar.set(java.util.Calendar.HOUR_OF_DAY, 23)
                        calendar.set(java.util.Calendar.MINUTE, 59)
                        calendar.set(java.util.Calendar.SECOND, 59)
                        calendar.set(java.util.Calendar.MILLISECOND, 999)
                        calendar.time
                    }
                }
            }
            // The callback receives this popup's own instance rather than a copy, so later changes
            // in the popup reach the same object.
            callBack?.invoke(filterParam)
            dismiss()
        }
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            filterParam?.endDate = null
            filterParam?.startDate = null
            filterParam?.projIds?.clear()
            filterParam?.missionIds?.clear()
            filterParam?.formNames?.clear()
            filterParam?.status = TaskStatusBean(PatrolMissionEntity.getEnd().toString(), "已结束")
            // Clearing the texts keeps the view in line with the cleared dates. The status text is
            // reset to the fixed value.
            tvRelTask.text = ""
            tvDate.text = ""
            tvStatus.text = "已结束"
        }
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }
        // tvStatus is assigned after the reset handler that uses it is registered. That handler
        // runs only on click, after onCreate has finished.
        tvStatus = findViewById(R.id.tvStatus)
        tvStatus.setTextColor(ColorUtils.getColor(R.color.text_assist_color))
        tvStatus.clickWithTrigger {
            // 状态固定为已结束，不可选择
        }
        tvStatus.text = filterParam.status?.name ?: ""
        // The range text is shown only when a start date was carried over from the earlier filter.
        if (filterParam.startDate != null) {
            val sDate = DateTimeUtils.formatDay(filterParam.startDate)
            val eDate = DateTimeUtils.formatDay(filterParam.endDate)
            tvDate.text = "$sDate--$eDate"
        }
        tvDate.clickWithTrigger {
            // The picker opens with the current dates preselected. Its callback writes the raw
            // picked dates; they are normalized to whole days only on confirm.
            XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false).asCustom(
                EjDateTimePicker(
                    context,
                    EjDateTimePicker.DATE_ONLY,
                    timeLabel?:"巡护日期",
                    callBack = { ejDate, ejDate2 ->
                        val sdate = DateTimeUtils.formatDay(ejDate.toDate())
                        val endDate = DateTimeUtils.formatDay(ejDate2.toDate())
                        tvDate.text = "$sdate--$endDate"
                        filterParam?.let {
                            it.startDate = ejDate.toDate()
                            it.endDate = ejDate2.toDate()
                        }
                    }, sDate = filterParam?.startDate, eDate = filterParam?.endDate
                )
            ).show()
        }
    }
}
