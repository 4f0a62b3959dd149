/*
 * Shows a date range filter in a side drawer and hands the chosen FilterParam back through
 * callBack when the user confirms. The popup holds one FilterParam and edits it in place: the date
 * picker writes the raw chosen dates into it, reset clears it, and confirm widens its dates to
 * whole days before passing that same object to the callback. When no FilterParam is supplied, the
 * range from one month ago to today is used.
 */
package com.elranix.lib_base.base.popwindow

import android.view.View
import android.widget.TextView
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup
import java.util.Calendar

/**
 * callBack is called only from confirm, never from reset or close, so a reset reaches the caller
 * only if the user confirms afterwards.
 */
class DateFilterDrawerPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((FilterParam?) -> Unit)?,
    var filterParam: FilterParam?,
    var dataTitle: String?,
) : DrawerPopupView(
    fragment.requireContext()
) {

    companion object {
        // 默认筛选条件：最近一个月
        fun createDefaultParam(): FilterParam {
            val filterParam = FilterParam()

            // 结束日期为今天 23:59:59
            val calendar = Calendar.getInstance()
            // The end date is today at 23:59:59; milliseconds keep whatever value the current time
            // had.
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            filterParam.endDate = calendar.time

            // 开始月，月份减去1
            calendar.add(Calendar.MONTH, -1)
            // Calendar.add clamps the day to the shorter month, so on March 31 the start becomes
            // February 28 (or 29) at 00:00:00.
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            filterParam.startDate = calendar.time
            return filterParam
        }
    }

    private lateinit var tvDate: TextView
    override fun getImplLayoutId(): Int {
        return R.layout.base_date_filter_drawerlayout_pop
    }

    override fun onCreate() {
        super.onCreate()

        tvDate = findViewById<TextView>(R.id.tvDate)

        // 无筛选条件时使用默认值
        if (filterParam == null) {
            // Once filterParam is filled here, the later null-safe calls on it all act on this
            // object.
            filterParam = createDefaultParam()
        }
        // 确认
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            filterParam?.apply {
                // Dates from the picker keep their time of day, so on confirm the start is moved
                // to 00:00:00.000 and the end to 23:59:59.999 of the same days, making the range
                // cover both whole days.
                startDate?.let {
                    startDate = Calendar.getInstance().apply {
                        time = it
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.time
                }

                endDate?.let {
                    endDate = Calendar.getInstance().apply {
                        time = it
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 999)
                    }.time
                }
            }

            // The caller gets the same instance that this popup edited, not a copy.
            callBack?.invoke(filterParam)
            dismiss()
        }

        // 重置
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            // Reset empties the lists without replacing them, and leaves the drawer open.
            filterParam?.apply {
                endDate = null
                startDate = null
                projIds?.clear()
                missionIds?.clear()
                formNames?.clear()
            }
            tvDate.text = ""

        }

        // 关闭
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }

        // 日期区间
        if (filterParam?.startDate != null) tvDate.text = "${
            DateUtil.formatDay(
                filterParam?.startDate
            )
        }--${DateUtil.formatDay(filterParam?.endDate)}"

        filterParam?.formNames?.forEachIndexed { index, s ->
            if (index > 0) filterParam!!.formNames!!.size - 1
        }
        // The picker opens on the current range. Its callback stores the dates without normalizing
        // them, because confirm does that.
        tvDate.clickWithTrigger {
            XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(false).asCustom(
                EjDateTimePicker(
                    context,
                    EjDateTimePicker.DATE_ONLY,
                    dataTitle ?: "巡护日期",
                    callBack = { ejDate, ejDate2 ->
                        val startTime = DateUtil.formatDay(ejDate.toDate())
                        val endTime = DateUtil.formatDay(ejDate2.toDate())
                        tvDate.text = "${startTime}--${endTime}"

                        filterParam?.startDate = ejDate.toDate()
                        filterParam?.endDate = ejDate2.toDate()
                    },
                    sDate = filterParam?.startDate,
                    eDate = filterParam?.endDate
                )
            )
                .show()
        }
    }
}
