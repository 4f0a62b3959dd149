/*
 * Bottom popup that shows one month as a Monday-first grid and lets the user toggle days of that
 * month. Selected days are kept as DateTimeUtils.formatDay strings in selectedDays, which persists
 * across month navigation, so each render marks cells by key lookup. addInnerContent inflates the
 * binding, then init seeds the selection, wires the buttons and renders the month of selectedDate.
 * Confirm hands the internal list to onConfirm and dismisses.
 */
package com.elranix.lib_base.base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.databinding.BaseCalendarDaysSelectViewBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.lxj.xpopup.core.BottomPopupView

import java.util.Calendar
import java.util.Date

/**
 * Day keys are strings from DateTimeUtils.formatYyyyMMdd. onConstraint returning true blocks a day
 * from being toggled.
 */
@SuppressLint("ViewConstructor")
class CalendarDaySelectPop(
    context: Context,
    val selectedList: MutableList<String>?,
    val onConstraint: (String) -> Boolean,
    val onConfirm: (MutableList<String>) -> Unit
) : BottomPopupView(context) {

    /**
     * Inflated in addInnerContent; init and renderCalendar use it, so that step must come first.
     */
    lateinit var binding: BaseCalendarDaysSelectViewBinding
    /**
     * Any day inside the shown month; prev/next shift it by one month.
     */
    var selectedDate = Date()
    private val mCalendarDayAdapter by lazy { CalendarDayAdapter() }
    /**
     * Separate from selectedList, so toggling never alters the caller's list; onConfirm receives
     * this list itself.
     */
    private val selectedDays: MutableList<String> = mutableListOf()

    /**
     * Padding cells from adjacent months and days rejected by onConstraint are ignored; otherwise
     * list membership and the cell's flag are flipped together so they stay in sync.
     */
    private fun onDayClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mCalendarDayAdapter.getItem(position)
        if (!item.isCurrentMonth)
            return
        if (onConstraint(item.yearMonthDay))
            return
        if (item.selected)
            selectedDays.remove(item.yearMonthDay)
        else
            selectedDays.add(item.yearMonthDay)
        item.selected = !item.selected
        mCalendarDayAdapter.notifyItemChanged(position)
    }

    override fun addInnerContent() {
        binding = BaseCalendarDaysSelectViewBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        bottomPopupContainer.addView(binding.root)
    }

    /**
     * Only the year and month of date matter for the grid, plus its day number for the current-day
     * flag.
     */
    fun renderCalendar(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date

        // 获取该月的天数
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 获取该月第一天是星期几（周一为0）
        val firstDayOfWeek = getFirstWeekdayIndex(date)

        // 需要显示的总格子数（包括空白位置）,为7的倍数
        val totalCells = ((firstDayOfWeek + daysInMonth + 6) / 7) * 7

        // Example: a 31-day month whose 1st is a Wednesday (index 2) gives ((2+31+6)/7)*7 = 35
        // cells: 2 leading, 31 current, 2 trailing.
        val calendars = mutableListOf<CalendarDay>()
        // 添加空白天数（当月第一天之前的天数）
        if (firstDayOfWeek > 0) {
            // 获取上个月的月份、天数
            val lastMonth: Calendar = calendar.clone() as Calendar
            // Calendar.add clamps the day if the previous month is shorter; only the month is
            // used, since each day is set explicitly below.
            lastMonth.add(Calendar.MONTH, -1)
            val lastMonthDaysCount = lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH)

            // 【重复代码】
            val startLastMonthDay = lastMonthDaysCount - firstDayOfWeek + 1 //上个月最下第一天
            // Example: a 30-day previous month with index 2 starts at 29, giving days 29 and 30.
            for (lastMonthDay in startLastMonthDay..lastMonthDaysCount) {
                val lastMonthCal = lastMonth.clone() as Calendar
                lastMonthCal.set(Calendar.DAY_OF_MONTH, lastMonthDay)
                val yearMonthDay = DateTimeUtils.formatDay(lastMonthCal.time)
                val calendarDay = CalendarDay(lastMonthDay, yearMonthDay)
                calendarDay.selected = selectedDays.contains(calendarDay.yearMonthDay)
                calendars.add(calendarDay)
            }
        }

        // 添加当月的天数
        val todayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // Only these cells get isCurrentMonth true; isCurrentDay marks the cell whose number
        // equals date's day-of-month.
        for (day in 1..daysInMonth) {
            val thisMonthCal = calendar.clone() as Calendar
            thisMonthCal.set(Calendar.DAY_OF_MONTH, day)
            val yearMonthDay = DateTimeUtils.formatDay(thisMonthCal.time)
            val calendarDay = CalendarDay(day, yearMonthDay, day == todayOfMonth, true)
            calendarDay.selected = selectedDays.contains(calendarDay.yearMonthDay)
            calendars.add(calendarDay)
        }

        // 添加空白天数（当月最后一天之后的天数）
        val nextMonth: Calendar = calendar.clone() as Calendar
        nextMonth.add(Calendar.MONTH, 1)
        var cellSize: Int = calendars.size
        var index = 1
        // Adds next-month days 1, 2, ... until the grid reaches a multiple of 7; adds nothing when
        // the month already ends on Sunday.
        while (cellSize < totalCells) {
            // 【重复代码】
            val nextMonthCal = nextMonth.clone() as Calendar
            nextMonthCal.set(Calendar.DAY_OF_MONTH, index)
            val yearMonthDay = DateTimeUtils.formatDay(nextMonthCal.time)
            val calendarDay = CalendarDay(index, yearMonthDay)
            calendarDay.selected = selectedDays.contains(calendarDay.yearMonthDay)
            calendars.add(calendarDay)
            index++
            cellSize += 1
        }

        // Replaces the adapter data wholesale; positions from onDayClicked refer to this list.
        mCalendarDayAdapter.setList(calendars)

        binding.tvYearMonth.text = DateTimeUtils.formatDate(date, "yyyy年-MM月")
    }

    /**
     * 获取该月第一天是星期几
     * @param date 目标日期
     * @return : Int 星期的下标（周一为0，周日为6）
     */
    private fun getFirstWeekdayIndex(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Mapping example: Monday (2) gives (2+5)%7 = 0, Sunday (1) gives (1+5)%7 = 6.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        //Calendar.MONDAY: 2 （星期一）
        //Calendar.TUESDAY: 3 （星期二）
        //Calendar.WEDNESDAY: 4 （星期三）
        //Calendar.THURSDAY: 5 （星期四）
        //Calendar.FRIDAY: 6 （星期五）
        //Calendar.SATURDAY: 7 （星期六）
        //Calendar.SUNDAY: 1 （星期日）
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // 周一开始为0：星期(1-7) → 下标(0-6)
        return (dayOfWeek + 5) % 7
    }

    override fun init() {
        super.init()
        Log.e("CalendarDaySelectPop", "===init===" + selectedList)
        // A null list starts with nothing selected; duplicates in the input are copied as given.
        selectedList?.let { selectedDays.addAll(it) }

        binding.tvOk.clickWithTrigger {
            onConfirm(selectedDays)
            dismiss()
        }
        binding.rv.isNestedScrollingEnabled = false
        //SpanCount=7 一周7个
        val calendarLayoutManager = GridLayoutManager(context, 7)
        binding.rv.layoutManager = calendarLayoutManager
        binding.rv.adapter = mCalendarDayAdapter
        mCalendarDayAdapter.setOnItemClickListener { adapter, view, position ->
            onDayClicked(adapter, view, position)
        }

        // renderCalendar reads only its argument, so selectedDate can be updated afterwards.
        binding.ivPreMonth.clickWithTrigger {
            val cal = Calendar.getInstance()
            cal.time = selectedDate
            // Month arithmetic clamps the day, e.g. 31 March minus one month gives the last day of
            // February.
            cal.add(Calendar.MONTH, -1)
            val newDate = cal.time
            renderCalendar(newDate)
            selectedDate = newDate
        }
        binding.ivNextMonth.clickWithTrigger {
            val cal = Calendar.getInstance()
            cal.time = selectedDate
            cal.add(Calendar.MONTH, 1)
            val newDate = cal.time
            renderCalendar(newDate)
            selectedDate = newDate
        }
        renderCalendar(selectedDate)
    }

    /**
     * isCurrentMonth false marks padding cells, which show no number and cannot be toggled.
     */
    data class CalendarDay(
        val day: Int,
        val yearMonthDay: String,
        val isCurrentDay: Boolean = false,
        val isCurrentMonth: Boolean = false,
        var selected: Boolean = false
    )

    class CalendarDayAdapter : BaseQuickAdapter<CalendarDay, BaseViewHolder>(R.layout.base_calendar_days_select_item) {
        override fun convert(holder: BaseViewHolder, item: CalendarDay) {
            // Background follows selected even on padding cells, so a padding day whose key is in
            // selectedDays still shows green.
            val bgColor = if (item.selected) {
                ColorUtils.getColor(R.color.app_main_green)
            } else {
                ColorUtils.getColor(R.color.white)
            }
            holder.itemView.setBackgroundColor(bgColor)
            holder.setText(R.id.tvDay, if (item.isCurrentMonth) item.day.toString() else "")
                .setTextColor(
                    R.id.tvDay, ColorUtils.getColor(
                        when {
                            item.selected -> R.color.white
                            else -> R.color.text_323232
                        }
                    )
                )
        }
    }


}
