/*
 * Shows a side drawer where the user narrows a task list by date range and status, then returns
 * the FilterParam through callBack. onCreate wires the views. The status and date pickers write
 * into filterParam and the matching TextViews, so that one object holds the drawer's state.
 * Confirm stretches the dates to whole days, invokes the callback and dismisses. Reset clears the
 * same object in place. When no filter is passed, defaultFilter supplies roughly the last month.
 */
package com.dravivia.project.ui

import android.view.View
import android.widget.TextView
import com.elranix.lib_base.base.popwindow.SingleOpPopup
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
import java.util.Calendar

/**
 * filterParam is edited in place, so the caller's object sees every change. When timeLabel is
 * non-null, it replaces the date label's text.
 */
class ProjectListDrawerPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((FilterParam?) -> Unit)?,
    var filterParam: FilterParam?,
    var timeLabel: String?
) :
    DrawerPopupView(fragment.requireContext()) {
    private lateinit var tvRelTask: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.project_task_list_drawerlayout
    }

    /**
     * Offers three statuses built from PatrolMissionEntity's codes in a single-choice popup.
     * checkPos stays -1 when no entry matches, for example when the current status is null.
     */
    private fun showStatusPicker() {
        val datas = mutableListOf<TaskStatusBean>()
        datas.add(TaskStatusBean(PatrolMissionEntity.getAll().toString(), "全部"))
        datas.add(TaskStatusBean(PatrolMissionEntity.getWaitdo().toString(), "待执行"))
        datas.add(TaskStatusBean(PatrolMissionEntity.getEnd().toString(), "已结束"))
        val szDatas = mutableListOf<SingleOpPopup.SingleOpBean<TaskStatusBean>>()
        var checkPos = -1
        var p = 0
        for (it in datas) {
            // Matching is by display name, not by code. If the current status name equals the
            // second entry's name, checkPos becomes 1.
            if (it?.name == filterParam?.status?.name) {
                checkPos = p
            }
            szDatas.add(SingleOpPopup.SingleOpBean(it?.name ?: "", it))
            p++
        }
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .hasStatusBarShadow(false)
            .asCustom(
                SingleOpPopup(
                    context, {}, { _, data: TaskStatusBean? ->
                        tvStatus.text = data?.name ?: ""
                        // The choice is stored before confirm, so it stays in filterParam even if
                        // the drawer is closed with ivClose.
                        filterParam?.status = data
                    },
                    null, checkPos, "任务状态",
                    false, false, szDatas, null, true
                )
            )
            .show()
    }

    override fun onCreate() {
        super.onCreate()
        tvRelTask = findViewById<TextView>(R.id.tvRelTask)
        tvDate = findViewById<TextView>(R.id.tvDate)
        var tvDateLabel = findViewById<TextView?>(R.id.tvDateLabel)
        if (timeLabel != null)
            tvDateLabel?.text = timeLabel
        if (filterParam == null)
            filterParam = defaultFilter()
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            // Widen the selected range to cover whole days
            filterParam?.let {
                // A range picked from the 5th at 14:30 to the 9th at 08:00 becomes the 5th at
                // 00:00:00.000 to the 9th at 23:59:59.999, so the whole last day is included.
                if (it.startDate != null) {
                    var c = Calendar.getInstance()
                    c.time = it.startDate
                    c[Calendar.HOUR_OF_DAY] = 0
                    c[Calendar.MINUTE] = 0
                    c[Calendar.SECOND] = 0
                    c[Calendar.MILLISECOND] = 0
                    it.startDate = c.time
                }
                if (it.endDate != null) {
                    var c = Calendar.getInstance()
                    c.time = it.endDate
                    c[Calendar.HOUR_OF_DAY] = 23
                    c[Calendar.MINUTE] = 59
                    c[Calendar.SECOND] = 59
                    c[Calendar.MILLISECOND] = 999
                    it.endDate = c.time
                }
            }
            callBack?.invoke(filterParam)
            dismiss()
        }
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            // Reset changes the existing object and does not invoke callBack. The status goes back
            // to the all-tasks code.
            this.filterParam?.endDate = null
            this.filterParam?.startDate = null
            this.filterParam?.projIds?.clear()
            filterParam?.missionIds?.clear()
            filterParam?.formNames?.clear()
            this.filterParam?.status = TaskStatusBean(PatrolMissionEntity.getAll().toString(), "全部")
            tvRelTask.text = ""
            tvDate.text = ""
            tvStatus.text = ""
        }
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }
        // tvStatus is assigned after the reset handler that uses it, which works because that
        // handler only runs on a later click.
        tvStatus = findViewById<TextView>(R.id.tvStatus)
        tvStatus.clickWithTrigger {
            showStatusPicker()
        }
        tvStatus.text = filterParam?.status?.name ?: ""

        if (filterParam?.startDate != null) {
            tvDate.text = DateTimeUtils.formatDay(filterParam?.startDate) + "--" +
                    DateTimeUtils.formatDay(filterParam?.endDate)
        }
        // The picker opens on the current range. Its callback stores both bounds as picked, and
        // confirm later widens them to full days.
        tvDate.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .asCustom(EjDateTimePicker(context, EjDateTimePicker.DATE_TIME,
                    title = "巡护日期", callBack = { ejDate: EjDateTimePicker.EjDate, ejDate2: EjDateTimePicker.EjDate ->
                        tvDate.text = DateTimeUtils.formatDay(ejDate.toDate()) + "--" +
                                DateTimeUtils.formatDay(ejDate2.toDate())
                        filterParam?.startDate = ejDate.toDate()
                        filterParam?.endDate = ejDate2.toDate()
                    }, sDate = filterParam?.startDate, eDate = filterParam?.endDate))
                .show()

        }
    }

    companion object {
        /**
         * The end is today at 23:59:59 and the start is one month earlier at 00:00:00, with
         * milliseconds left as they were. On the 31st of a month that follows a 30-day month, the
         * start falls on the 30th because Calendar.add clamps the day.
         */
        fun defaultFilter(): FilterParam {
            var filterParam = FilterParam()
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            filterParam.endDate = calendar.time
            calendar.add(Calendar.MONTH, -1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            filterParam.startDate = calendar.time
            return filterParam

        }
    }
}
