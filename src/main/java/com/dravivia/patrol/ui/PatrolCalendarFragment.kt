/*
 * Shows a Monday-first month grid of patrol days and fills each day of the shown month with the
 * patrol tasks planned for it. renderCalendar builds the cells for the month in currentDate.
 * filterTasks then reads the data cached in the view model, filters missions by filterParam and
 * attaches each info to the cells whose dates it lists. Loaded data arrives through
 * calendarLoadedEvent, which colours the shifts, shows them in the shift list and runs
 * filterTasks. Month changes, filter changes and refresh events repeat the render and fill steps,
 * and tapping a day with shifts opens a detail popup.
 */
package com.dravivia.patrol.ui

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.dravivia.patrol.adapter.MissionInfoShift
import com.dravivia.patrol.adapter.PatrolShiftDesAdapter
import com.dravivia.patrol.adapter.PatrolTaskCalendarAdapter
import com.dravivia.patrol.adapter.PatrolTaskCalendarItem
import com.dravivia.patrol.databinding.PatrolTasksCalendarFragmentBinding
import com.dravivia.patrol.viewmodel.PatrolTaskViewModel

import com.lxj.xpopup.XPopup

import java.util.Calendar
import java.util.Date

class PatrolCalendarFragment: BaseFragment<PatrolTasksCalendarFragmentBinding, PatrolTaskViewModel>() {
    // 筛选参数
    private var filterParam: FilterParam = FilterParam.newFilterParam().apply {
        startDate = null
        endDate = null
    }
    fun setFilterParam(filterParam: FilterParam) {
        this.filterParam = filterParam
        filterTasks()
    }
    private val calendarAdapter by lazy { PatrolTaskCalendarAdapter() }
    private val shiftAdapter by lazy { PatrolShiftDesAdapter() }
    /**
     * Any day inside the month being shown; only its year and month are used by renderCalendar and
     * the month buttons.
     */
    private var currentDate: Date = Date()

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()
        with(getBinding()) {
            rv.isNestedScrollingEnabled = false
            // Seven columns, one per weekday, in the Monday-first order that getFirstWeekdayOffset
            // produces.
            rv.layoutManager = GridLayoutManager(requireContext(), 7)
            rv.adapter = calendarAdapter
            calendarAdapter.setOnItemClickListener(::onItemClick)
            ivPreMonth.setOnClickListener(::onPreMonthClick)
            ivNextMonth.setOnClickListener(::onNextMonthClick)

            rvShift.isNestedScrollingEnabled = false
            rvShift.layoutManager = GridLayoutManager(requireContext(), 2)
            rvShift.adapter = shiftAdapter
        }
        // The grid must exist before tasks arrive, because filterTasks only writes into cells that
        // are already in the adapter.
        renderCalendar(currentDate)
    }

    override fun observeData() {
        super.observeData()
        getViewModel().calendarLoadedEvent.observe(this) {
            getViewModel().calendarTasksField.get().let { data ->
                if (data != null) {
                    data.shifts?.let { shifts ->
                        shifts.onEach {
                            // Each shift type gets a fixed colour, and any unknown type falls back
                            // to the same red as type 1.
                            it.colour = when (it.shiftType) {
                                "1" -> {
                                    "#EF5350"
                                }

                                "2" -> {
                                    "#6EC679"
                                }

                                "3" -> {
                                    "#409EFF"
                                }

                                "4" -> {
                                    "#FF9800"
                                }

                                "5" -> {
                                    "#7E57C2"
                                }

                                else -> {
                                    "#EF5350"
                                }
                            }
                        }
                        shiftAdapter.setList(shifts)
                        // filterTasks runs here only when the loaded data has a shift list; data
                        // without shifts leaves the grid as it was.
                        this.filterTasks()
                    }
                }
            }
        }
        getViewModel().loadCalendarTasks()
        LiveBusCenter.observeRefreshDataEvent(this) {
            // Re-rendering first drops the tasks attached to the old cells; the new tasks are
            // filled in later, when calendarLoadedEvent fires for the reload.
            this.renderCalendar(currentDate)
            getViewModel().loadCalendarTasks()
        }
    }

    private fun onPreMonthClick(view: View) {
        // Calendar clamps the day when the target month is shorter, so 31 March minus one month
        // gives the last day of February; the month shown is still correct.
        currentDate = Calendar.getInstance().apply {
            time = currentDate
            add(Calendar.MONTH, -1)
        }.time
        renderCalendar(currentDate)
        // renderCalendar creates new empty cells, so filterTasks must run after it to put the
        // cached tasks back.
        filterTasks()
    }

    private fun onNextMonthClick(view: View) {
        currentDate = Calendar.getInstance().apply {
            time = currentDate
            add(Calendar.MONTH, 1)
        }.time
        renderCalendar(currentDate)
        filterTasks()
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int,
    ) {
        val currentDateTask = calendarAdapter.getItem(position)
        // Only tasks that carry a shift are counted, so a day whose tasks all lack a shift opens
        // no popup.
        val shifts = arrayListOf<PatrolShift>().apply {
            currentDateTask.tasks.forEach { task ->
                task.shift?.let {
                    add(it)
                }
            }
        }
        if (shifts.isEmpty()) {
            return
        }
        // 显示详情
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .hasStatusBarShadow(true)
            .hasNavigationBar(false)
            .asCustom(PatrolTaskPop(this, currentDateTask))
            .show()
    }

    /**
     * 显示指定日期所在月份
     */
    private fun renderCalendar(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val offset = getFirstWeekdayOffset(date)
        // Rounds the cell count up to whole weeks. For example, a 31-day month with offset 5 gives
        // (31+5+6)/7 = 6 rows, which is 42 cells.
        val total = ((daysInMonth + offset + 6) / 7) * 7
        val dates = mutableListOf<PatrolTaskCalendarItem>()
        // 添加上个月补位
        if (offset > 0) {
            val prevCal = calendar.clone() as Calendar
            prevCal.add(Calendar.MONTH, -1)
            val prevDays = prevCal.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Takes the last offset days of the previous month; for example, offset 2 before a
            // 30-day month gives days 29 and 30. These cells are flagged as not in the current
            // month, so filterTasks never fills them.
            for (i in (prevDays - offset + 1)..prevDays) {
                val day = prevCal.clone() as Calendar
                day.set(Calendar.DAY_OF_MONTH, i)
                dates.add(PatrolTaskCalendarItem(i, DateUtil.formatDay(day.time), false, false))
            }
        }
        // 添加当前月
        val today = DateUtil.formatDay(Date())
        for (i in 1..daysInMonth) {
            val day = calendar.clone() as Calendar
            day.set(Calendar.DAY_OF_MONTH, i)
            // The today flag comes from comparing the formatted day strings, not the time of day.
            dates.add(PatrolTaskCalendarItem(i, DateUtil.formatDay(day.time), DateUtil.formatDay(day.time) == today, true))
        }
        // 添加下月补位
        val nextCal = calendar.clone() as Calendar
        nextCal.add(Calendar.MONTH, 1)
        var nextIndex = 1
        // Padding stops at total, so it adds at most six days from the next month, numbered from
        // 1.
        while (dates.size < total) {
            val day = nextCal.clone() as Calendar
            day.set(Calendar.DAY_OF_MONTH, nextIndex++)
            dates.add(PatrolTaskCalendarItem(nextIndex - 1, DateUtil.formatDay(day.time), false, false))
        }
        calendarAdapter.setList(dates)
        getBinding().tvYearMonth.text = DateUtil.formatDate(date, "yyyy年-MM月")
    }

    // 当月1号相对周一的偏移天数
    private fun getFirstWeekdayOffset(date: Date): Int {
        val cal = Calendar.getInstance().apply {
            time = date
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val day = cal.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (day + 5) % 7 maps Monday to 0,
        // Tuesday to 1 and Sunday to 6.
        return (day + 5) % 7
    }

    /**
     * 根据筛选条件将任务填入日历
     */
    private fun filterTasks() {
        // With no loaded data nothing changes, and the cells keep whatever tasks they already
        // hold.
        val data = getViewModel().calendarTasksField.get() ?: return
        val shifts = data.shifts
        var missions = data.tasks ?: emptyList()
        val startDate = DateUtil.formatDay(filterParam.startDate)
        val endDate = DateUtil.formatDay(filterParam.endDate)

        when (filterParam.status?.status) {
            "1" -> {
                // Any status value not matched by a branch, including null, keeps every mission.
                missions = missions.filter { it.status == 1 }
            }
            "3" -> {
                //已过期
                val now = DateUtil.formatDay(Date())
                // Dates are compared as strings, which follows date order only while the formatted
                // values are fixed width with the year first. A missing end_date is not counted as past.
                missions = missions.filter { it.status == 3 || !it.end_date.isNullOrEmpty() && (it.end_date ?: "") < now }
            }
            "2" -> {
                //执行中
                val now = DateUtil.formatDay(Date())
                // An in-progress mission needs status 2 and today between its dates. A missing
                // end_date becomes an empty string, which is never >= today, so the mission is
                // dropped; a missing start_date always passes the start check.
                missions = missions.filter { it.status == 2 && (it.end_date ?: "") >= now && (it.start_date?:"") <= now }
            }
            "3" -> {
                //已结束|已过期
                val now = DateUtil.formatDay(Date())
                missions = missions.filter { it.status == 3 || !it.end_date.isNullOrEmpty() && (it.end_date ?: "") < now }
            }
        }

        val infos = data.infos
        infos?.forEach { info ->
            val shift = shifts?.firstOrNull { shift -> info.shiftId == shift.shiftId }
            // The mission is looked up in the filtered list. An info whose mission was filtered
            // out finds null and is removed from its days below.
            val mission = missions.firstOrNull { mission -> info.mission_id == mission.mission_id }

            // patrolDates holds day strings that are matched exactly against each cell's
            // yearMonthDay.
            val patrolDates = JsonUtil.fromJsonList(info.patrolDates, String::class.java)
            patrolDates?.forEach { patrolDate ->
                calendarAdapter.data.forEach { dateTask ->
                    if (dateTask.yearMonthDay == patrolDate && dateTask.isCurrentMonth) {
                        // The range limit applies only when both filter dates are present, and
                        // then it is inclusive at both ends.
                        val within = startDate.isNullOrEmpty() || endDate.isNullOrEmpty() ||
                            patrolDate >= startDate && patrolDate <= endDate
                        if (mission != null && within) {
                            // Any earlier entry for the same info_id is removed before adding, so
                            // repeated calls to filterTasks do not duplicate tasks on a day.
                            dateTask.tasks.removeIf { it.info.info_id == info.info_id }
                            dateTask.tasks.add(MissionInfoShift(info, mission, shift))
                        } else {
                            dateTask.tasks.removeIf { it.info.info_id == info.info_id }
                            Log.e(getLogTag(), "===patrolDate===$patrolDate startDate=$startDate endDate=$endDate")
                        }
                    }
                }
            }
        }
        // The cells were changed in place rather than replaced, so the whole grid is redrawn.
        calendarAdapter.notifyDataSetChanged()
    }

}
