/*
 * A side drawer for editing the date range and status of a patrol mission FilterParam, which it
 * passes back through callBack when confirmed. onCreate binds the views and fills in a one-month
 * default when no filter is given. It then wires the confirm, reset, close, status and date
 * handlers. Every picker writes into the same filterParam instance, so edits change that object
 * even if the drawer is closed without confirming.
 */
package com.dravivia.patrol.ui

import android.view.View
import android.widget.TextView
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.bean.TaskStatusBean
import com.elranix.lib_base.data.db.PatrolMissionEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.patrol.R
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * fragment only supplies the context. When timeLabel is non-null, it replaces the text of the date
 * label.
 */
class PatrolMissionListDrawerPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((FilterParam?) -> Unit)? = null,
    var filterParam: FilterParam? = null,
    var timeLabel: String? = null,
) : DrawerPopupView(fragment.requireContext()) {

    override fun getImplLayoutId(): Int = R.layout.patrol_task_list_drawerlayout

    private lateinit var relTaskView: TextView
    private lateinit var dateView: TextView
    private lateinit var statusView: TextView

    override fun onCreate() {
        super.onCreate()
        relTaskView = findViewById<TextView>(R.id.tvRelTask)
        dateView = findViewById<TextView>(R.id.tvDate)
        findViewById<TextView>(R.id.tvDateLabel)?.let { label ->
            timeLabel?.let { label.text = it }
        }
        // A default filter is built only when the caller passed none, so a caller's existing
        // filter keeps its values.
        if (filterParam == null) {
            filterParam = createDefaultFilter()
        }
        // 确定
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            // Widens the chosen days to whole-day bounds before handing them back. For example, a
            // start of 5 Mar 14:20 becomes 5 Mar 00:00:00.000 and an end of 12 Mar 09:00 becomes
            // 12 Mar 23:59:59.999, so both end days are fully included.
            filterParam?.let { filter ->
                filter.startDate?.let { start ->
                    filter.startDate = Calendar.getInstance().apply {
                        time = start
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.time
                }
                filter.endDate?.let { end ->
                    filter.endDate = Calendar.getInstance().apply {
                        time = end
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 999)
                    }.time
                }
            }
            callBack?.invoke(filterParam)
            dismiss()
        }
        // 重置
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            // Reset clears the fields in place and keeps the same instance. The caller only
            // receives it through the callback after a later confirm.
            filterParam?.endDate = null
            filterParam?.startDate = null
            filterParam?.projIds?.clear()
            filterParam?.missionIds?.clear()
            filterParam?.formNames?.clear()
            // The name "全部" matches the first entry of the status picker, so the picker preselects
            // that entry after a reset.
            filterParam?.status = TaskStatusBean(PatrolMissionEntity.getAll().toString(), "全部")
            relTaskView.text = ""
            dateView.text = ""
            statusView.text = ""
        }
        // 关闭
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }
        // 状态
        statusView = findViewById<TextView>(R.id.tvStatus)
        statusView?.clickWithTrigger {
            showStatusPicker()
        }
        val statusViewText = filterParam?.status?.name ?: ""
        statusView.text = statusViewText

        // The range text is shown only when a start date exists, so a reset or empty filter leaves
        // the field blank.
        if (filterParam?.startDate != null) {
            val dateViewText =
                DateUtil.formatDay(filterParam?.startDate) + "--" + DateUtil.formatDay(
                    filterParam?.endDate
                )
            dateView.text = dateViewText
        }
        // 选择时间
        dateView.clickWithTrigger{
            // The picker opens on the current range. Its callback stores the raw start and end;
            // the whole-day widening happens only on confirm.
            XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .asCustom(
                    EjDateTimePicker(
                        context,
                        mode = EjDateTimePicker.DATE_ONLY,
                        title = "巡护日期",
                        sDate = filterParam?.startDate,
                        eDate = filterParam?.endDate,
                        callBack = { start, end ->
                            val dateViewText =
                                DateUtil.formatDay(start.toDate()) + "--" + DateUtil.formatDay(end.toDate())
                            dateView.text = dateViewText
                            filterParam?.startDate = start.toDate()
                            filterParam?.endDate = end.toDate()
                        }
                    )
                ).show()
        }
    }

    /**
     * Offers four fixed statuses and preselects the one whose name matches the current status. If
     * none matches, selectedPosition stays -1.
     */
    private fun showStatusPicker() {
        val list = ArrayList<TaskStatusBean>()
        list.add(TaskStatusBean("-1", "全部"))
        list.add(TaskStatusBean("1", "未发布"))
        list.add(TaskStatusBean("2", "待执行"))
        list.add(TaskStatusBean("3", "已结束"))
        var selectedPosition = -1
        val dataList = ArrayList<SingleOpPopup.SingleOpBean<TaskStatusBean>>()
        list.forEachIndexed { index, it ->
            if (it.name == filterParam?.status?.name) selectedPosition = index
            val item = SingleOpPopup.SingleOpBean(it.name ?: "", it)
            dataList.add(item)
        }
        val pop = XPopup.Builder(context) // 创建弹窗
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                SingleOpPopup(
                    context,
                    {},
                    { index: Int, op: TaskStatusBean? ->
                        statusView.text = op?.name ?: ""
                        // Stores the selected bean itself; the index argument is ignored.
                        filterParam?.status = op
                    },
                    null,
                    selectedPosition,
                    "任务状态",
                    false,
                    false,
                    dataList,
                    null,
                    true,
                )
            )
        pop.show()
    }

    companion object {
        /**
         * Builds a range that ends today at 23:59:59 and starts one month earlier at 00:00:00. For
         * example, at 15 Apr 10:30 the range is 15 Mar 00:00:00 to 15 Apr 23:59:59. Milliseconds
         * are left as they are until confirm normalizes them.
         */
        fun createDefaultFilter(): FilterParam {
            val defaultFilter = FilterParam()
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 23)
            cal.set(Calendar.MINUTE, 59)
            cal.set(Calendar.SECOND, 59)
            // cal.time returns a new Date, so moving cal back a month afterwards does not change
            // end.
            val end: Date = cal.time
            defaultFilter.endDate = end
            cal.add(Calendar.MONTH, -1)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            defaultFilter.startDate = cal.time
            return defaultFilter
        }
    }

}
