/*
 * A date-range picker view that rebuilds itself as a year grid, a month grid, or a
 * Monday-to-Sunday calendar grid, depending on the type string. inflateLayout picks a layout and
 * wires its buttons to the click handlers. It seeds the matching state holder from the current
 * date and fills the grid through populateYears, populateMonths or populateWeeks. The adapters
 * keep selection flags on the data objects they share with the state lists. On confirm, the
 * handler turns the selection into a start and end Date and passes them to onRangeSelected; cancel
 * buttons only call onCancelListener.
 */
package com.elranix.lib_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.R
import java.util.Calendar
import java.util.Date

class DateSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning a new value rebuilds the whole view through inflateLayout. The initializer writes
     * the backing field without running the setter, so the first build comes from init.
     */
    var type = TYPE_WEEK
        set(value) {
            field = value
            inflateLayout()
        }
    /**
     * Each state holder keeps the views of the layout most recently inflated for its mode, plus
     * the year, month and item list that the navigation handlers change.
     */
    private var yearState = YearPickerState()
    private var monthState = MonthPickerState()
    private var weekState = WeekPickerState()
    /**
     * The adapters are created once on first use and reused across every re-inflation, so
     * switching type keeps the same adapter instances.
     */
    private val weekDataAdapter by lazy { WeekAdapter(context) }
    private val dayDataAdapter by lazy { DayAdapter(context) }
    private val yearDataAdapter by lazy { YearAdapter(context) }
    private val monthDataAdapter by lazy { MonthAdapter(context) }
    /**
     * Receives the start and end of the confirmed range. Each date keeps the clock time of the
     * moment the confirm handler ran, because only year, month and day are set on a fresh
     * Calendar.
     */
    var onRangeSelected: ((startDate: Date, endDate: Date) -> Unit)? = null
    /**
     * Called by the cancel button of every layout; nothing in the view changes when it fires.
     */
    var onCancelListener: (() -> Unit)? = null

    /**
     * This block has to stay below the state and adapter declarations: Kotlin runs initializers in
     * declaration order, and inflateLayout reads those fields.
     */
    init {
        inflateLayout()
    }

    /**
     * The callbacks are read only when a button is clicked, so their order relative to the layout
     * rebuild does not affect behaviour.
     */
    fun setup(
        type: String,
        onRangeSelected: ((startDate: Date, endDate: Date) -> Unit)?,
        onCancelListener: (() -> Unit)?
    ) {
        this.type = type
        this.onRangeSelected = onRangeSelected
        this.onCancelListener = onCancelListener
        inflateLayout()
    }

    /**
     * Builds twelve fresh MonthData entries, months 0 to 11, for the given year. Because the
     * entries are new objects, any earlier month selection is cleared. The label reads
     * monthState.year, so callers update that field before calling.
     */
    fun populateMonths(year: Int, month: Int) {
        monthState.months.clear()
        for (month in 0 until 12) {
            monthState.months.add(MonthData(year, month))
        }
        // The adapter copies the references into its own list, so the selection flags it sets live
        // on these same MonthData objects.
        monthDataAdapter.setDatas(monthState.months)
        monthState.yearText?.text = monthState.year.toString()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onMonthCancel(view: View) {
        onCancelListener?.invoke()
    }

    /**
     * Produces the range from the first to the last day of the chosen month, or does nothing if no
     * month is selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onMonthConfirm(view: View) {

        // 获取选中的月份
        val selectedMonthData = monthDataAdapter.getSelectedMonth() ?: return

        // 设置开始日期为所选月份的第一天
        val startDateCalendar = Calendar.getInstance()
        // Calendar months are zero-based, matching MonthData.month, so no offset is applied here.
        startDateCalendar.set(Calendar.YEAR, selectedMonthData.year)
        startDateCalendar.set(Calendar.MONTH, selectedMonthData.month)
        // Day 1 is set before getActualMaximum is asked, so the maximum is taken for the selected
        // year and month; for example, month 1 gives 29 in a leap year and 28 otherwise.
        startDateCalendar.set(Calendar.DAY_OF_MONTH, 1) // 第一天

        // 设置结束日期为所选月份的最后一天
        val daysInMonth = startDateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // A separate Calendar is used for the end date, so the start instance stays unchanged.
        val endDateCalendar = Calendar.getInstance()
        endDateCalendar.set(Calendar.YEAR, selectedMonthData.year)
        endDateCalendar.set(Calendar.MONTH, selectedMonthData.month)
        endDateCalendar.set(Calendar.DAY_OF_MONTH, daysInMonth) // 最后一天

        // Calendar.time builds the Date from the fields set above, with the current hour, minute
        // and second.
        onRangeSelected?.invoke(startDateCalendar.time, endDateCalendar.time)
    }

    /**
     * Stepping the year rebuilds all twelve entries, which drops the month selection.
     */
    private fun onMonthYearMinus(view: View) {
        monthState.year--
        populateMonths(monthState.year, monthState.month)
    }

    private fun onMonthYearAdd(view: View) {
        monthState.year++
        populateMonths(monthState.year, monthState.month)
    }

    /**
     * Fills the grid with one YearData per year from startYear to endYear inclusive, so a range S
     * to S+11 gives 12 cells, three rows in the 4-column grid.
     */
    fun populateYears(startYear: Int, endYear: Int) {
        yearState.years.clear()
        for (year in startYear..endYear) {
            yearState.years.add(YearData(year))
        }
        yearDataAdapter.setDatas(yearState.years)
        // The label takes its bounds from yearState rather than from the parameters, so the paging
        // handlers set those fields first.
        yearState.yearText?.text = "${yearState.startYear}-${yearState.endYear}"
    }

    private fun onYearCancel(view: View) {
        onCancelListener?.invoke()
    }

    /**
     * Produces the range January 1 to December 31 of the chosen year, or does nothing if no year
     * is selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onYearConfirm(view: View) {

        // 获取选中的年份
        val selectedYearData = yearDataAdapter.getSelectedYear() ?: return

        // 设置开始日期为所选年份的1月1日
        val startDateCalendar = Calendar.getInstance()
        startDateCalendar.set(Calendar.YEAR, selectedYearData.year)
        startDateCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        startDateCalendar.set(Calendar.DAY_OF_MONTH, 1)

        // 设置结束日期为所选年份的12月31日
        val endDateCalendar = Calendar.getInstance()
        endDateCalendar.set(Calendar.YEAR, selectedYearData.year)
        endDateCalendar.set(Calendar.MONTH, Calendar.DECEMBER)
        endDateCalendar.set(Calendar.DAY_OF_MONTH, 31)

        onRangeSelected?.invoke(startDateCalendar.time, endDateCalendar.time)
    }

    /**
     * Pages back by moving the current start to the end and subtracting 11; for example, a page
     * 12..23 becomes 1..12, so the first year of the old page is the last of the new one.
     */
    private fun onYearPageMinus(view: View) {
        yearState.endYear = yearState.startYear
        yearState.startYear -= 11
        populateYears(yearState.startYear, yearState.endYear)
    }

    /**
     * Pages forward the same way; for example, a page 12..23 becomes 23..34.
     */
    private fun onYearPageAdd(view: View) {
        yearState.startYear = yearState.endYear
        yearState.endYear += 11
        populateYears(yearState.startYear, yearState.endYear)
    }

    private fun onWeekCancel(view: View) {
        onCancelListener?.invoke()
    }

    /**
     * Both modes must yield exactly two entries, start then end, before a range is reported; with
     * any other count nothing is reported.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onWeekConfirm(view: View) {
        val selectedDays = mutableListOf<WeekData>()
        // getSelectedDays returns at most one day, and adding it twice makes that single day both
        // the start and the end of the range.
        if (type == TYPE_DAY) {
            selectedDays.addAll(dayDataAdapter.getSelectedDays())
            selectedDays.addAll(dayDataAdapter.getSelectedDays())
        } else {
            // In week mode the adapter returns the selected row's Monday and Sunday in grid order,
            // or null, which becomes an empty list here.
            selectedDays.addAll(weekDataAdapter.getSelectedWeek() ?: listOf())
        }
        if (selectedDays.isNotEmpty() && selectedDays.size == 2) {
            val startWeekData = selectedDays[0]
            val endWeekData = selectedDays[1]

            // monthYear and dayMonth hold the cell's own month and year, so a row that spills into
            // an adjacent month still yields the correct calendar date.
            val startDateCalendar = Calendar.getInstance()
            startDateCalendar.set(Calendar.YEAR, startWeekData.monthYear)
            startDateCalendar.set(Calendar.MONTH, startWeekData.dayMonth)
            startDateCalendar.set(Calendar.DAY_OF_MONTH, startWeekData.day)

            val endDateCalendar = Calendar.getInstance()
            endDateCalendar.set(Calendar.YEAR, endWeekData.monthYear)
            endDateCalendar.set(Calendar.MONTH, endWeekData.dayMonth)
            endDateCalendar.set(Calendar.DAY_OF_MONTH, endWeekData.day)

            onRangeSelected?.invoke(startDateCalendar.time, endDateCalendar.time)
        }
    }

    private fun onWeekYearMinus(view: View) {
        weekState.year--
        populateWeeks(weekState.year, weekState.month)
    }

    /**
     * Wraps across the year boundary: month 0 minus one becomes month 11 of the previous year.
     */
    private fun onWeekMonthMinus(view: View) {
        weekState.month--
        if (weekState.month < 0) {
            weekState.month = 11
            weekState.year--
        }
        populateWeeks(weekState.year, weekState.month)
    }

    private fun onWeekYearAdd(view: View) {
        weekState.year++
        populateWeeks(weekState.year, weekState.month)
    }

    /**
     * Month 11 plus one becomes month 0 of the next year.
     */
    private fun onWeekMonthAdd(view: View) {
        weekState.month++
        if (weekState.month > 11) {
            weekState.month = 0
            weekState.year++
        }
        populateWeeks(weekState.year, weekState.month)
    }

    /**
     * Builds a grid of whole Monday-to-Sunday rows for the given month, padding with trailing days
     * of the previous month and leading days of the next month. Rebuilding creates new WeekData
     * objects, so any selection is dropped.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun populateWeeks(year: Int, month: Int) {
        weekState.weeks.clear()

        // Only year, month and day are set; the time of day stays at the current moment and does
        // not affect the day counts.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        // In the Gregorian calendar the actual minimum day of the month is 1.
        val firstDayOfMonth = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Get the week of the first day of the month
        val firstDayWeek = getWeekdayIndex(year, month, firstDayOfMonth)

        // Add days from the previous month if needed (rows start on Monday)
        if (firstDayWeek != 1) {
            // The calendar is pinned to day 1 before stepping back one month, so the step cannot
            // overflow from a long month into a short one. Moving back from month 0 also moves the
            // year back.
            val prevMonthCalendar = Calendar.getInstance()
            prevMonthCalendar.set(Calendar.YEAR, year)
            prevMonthCalendar.set(Calendar.MONTH, month)
            prevMonthCalendar.set(Calendar.DAY_OF_MONTH, 1)
            prevMonthCalendar.add(Calendar.MONTH, -1)
            val daysInPrevMonth = prevMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val prevYear = prevMonthCalendar.get(Calendar.YEAR)
            // The padding start is derived from the weekday index, where 0 is Sunday. If the 1st
            // is a Wednesday (3) and the previous month has 30 days, the start is 30-2+1, giving
            // days 29 and 30 for Monday and Tuesday. If the 1st is a Sunday (0), the start is
            // 30-5, giving days 25 to 30 for Monday to Saturday.
            addWeekDays(
                month,
                year,
                prevMonthCalendar.get(Calendar.MONTH),
                prevYear,
                if (firstDayWeek == 0) daysInPrevMonth - 5 else daysInPrevMonth - (firstDayWeek - 1) + 1,
                daysInPrevMonth
            )
        }

        // Add days of the current month
        addWeekDays(month, year, month, year, firstDayOfMonth, lastDayOfMonth)

        // Get the week of the last day of the month
        val lastDayWeek = getWeekdayIndex(year, month, lastDayOfMonth)
        // A month ending on Sunday (0) already closes its last row, so it needs no padding.
        if (lastDayWeek != 0) {
            val nextMonthCalendar = Calendar.getInstance()
            nextMonthCalendar.set(Calendar.YEAR, year)
            nextMonthCalendar.set(Calendar.MONTH, month)
            nextMonthCalendar.set(Calendar.DAY_OF_MONTH, 1)
            // As above, day 1 keeps the month step from overflowing; stepping past month 11 rolls
            // the year forward.
            nextMonthCalendar.add(Calendar.MONTH, 1)
            val firstDayOfNextMonth = nextMonthCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val nextYear = nextMonthCalendar.get(Calendar.YEAR)

            // The padding runs from day 1 to day 7 minus the weekday index; for example, a month
            // ending on Wednesday (3) gets days 1 to 4 of the next month, Thursday to Sunday.
            addWeekDays(
                month,
                year,
                nextMonthCalendar.get(Calendar.MONTH),
                nextYear,
                firstDayOfNextMonth,
                7 - lastDayWeek
            )
        }

        // Calendar months are zero-based, so one is added for display.
        weekState.monthText?.text = (weekState.month + 1).toString()
        weekState.yearText?.text = weekState.year.toString()

        // The same list feeds whichever adapter inflateLayout attached to the grid for the current
        // type.
        if(type == TYPE_DAY){
            dayDataAdapter.setDatas(weekState.weeks)
        }else{
            weekDataAdapter.setDatas(weekState.weeks)
        }
    }

    // getWeekdayIndex 函数：获取日期对应的星期索引，0 表示周日
    fun getWeekdayIndex(year: Int, month: Int, day: Int): Int {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one gives 0
        // to 6, with 0 for Sunday and 1 for Monday, and the grid code relies on these values.
        val weekdays = arrayOf(0, 1, 2, 3, 4, 5, 6)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        var weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
        if (weekIndex < 0) {
            weekIndex = 0
        }
        return weekdays[weekIndex]
    }

    // addWeekDays 函数：将指定日期范围内的天添加到周历中
    fun addWeekDays(
        month: Int,
        year: Int,
        dayMonth: Int,
        monthYear: Int,
        startDay: Int,
        endDay: Int,
    ) {
        // Appends one cell per day, inclusive at both ends. The first two arguments record the
        // displayed page and the next two the cell's own month, which the adapters compare when
        // choosing the text colour.
        for (day in startDay..endDay) {
            val week = getWeekdayIndex(monthYear, dayMonth, day)
            weekState.weeks.add(
                WeekData(
                    year, month, day, dayMonth, monthYear, week
                )
            )
        }
    }

    /**
     * Each call discards the current children and builds the layout for the current type. It
     * resets that mode's state to the current date, so any earlier navigation or selection is
     * lost.
     */
    @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    @SuppressLint("InflateParams")
    fun inflateLayout() {
        if (type == TYPE_MONTH) {
            removeAllViews()

            val layoutInflater = LayoutInflater.from(context)
            // Because attachToRoot is true, inflate returns this FrameLayout, and the lookups
            // below search the freshly added children.
            val m = layoutInflater.inflate(R.layout.base_month_view, this, true)
            monthState.cancelView = m.findViewById(R.id.tvCancel)
            monthState.cancelView?.setOnClickListener(::onMonthCancel)
            monthState.okView = m.findViewById(R.id.tvOk)
            monthState.okView?.setOnClickListener(::onMonthConfirm)
            monthState.yearMinusView = m.findViewById(R.id.yearMinus)
            monthState.yearMinusView?.setOnClickListener(::onMonthYearMinus)
            monthState.yearText = m.findViewById(R.id.tvYear)
            monthState.yearAddView = m.findViewById(R.id.yearAdd)
            monthState.yearAddView?.setOnClickListener(::onMonthYearAdd)

            monthState.recyclerView = m.findViewById(R.id.rv)
            monthState.recyclerView?.let {
                // Four columns give three rows for the twelve months.
                it.layoutManager = GridLayoutManager(it.context, 4)
                it.adapter = monthDataAdapter
            }

            // The month grid opens on the current year; monthState.year must be set before
            // populateMonths because the label reads it.
            val calendar = Calendar.getInstance()
            val date = Date()
            calendar.time = date
            monthState.year = calendar.get(Calendar.YEAR)
            monthState.month = calendar.get(Calendar.MONTH)
            populateMonths(monthState.year, monthState.month)

        } else if (type == TYPE_YEAR) {
            // The year branch rebuilds the children the same way as the month branch, with a paged
            // year grid.
            removeAllViews()

            val layoutInflater = LayoutInflater.from(context)
            val y = layoutInflater.inflate(R.layout.base_year_view, this, true)
            yearState.cancelView = y.findViewById(R.id.tvCancel)
            yearState.cancelView?.setOnClickListener(::onYearCancel)
            yearState.okView = y.findViewById(R.id.tvOk)
            yearState.okView?.setOnClickListener(::onYearConfirm)
            yearState.yearMinusView = y.findViewById(R.id.yearMinus)
            yearState.yearMinusView?.setOnClickListener(::onYearPageMinus)
            yearState.yearText = y.findViewById(R.id.tvYear)
            yearState.yearAddView = y.findViewById(R.id.yearAdd)
            yearState.yearAddView?.setOnClickListener(::onYearPageAdd)

            yearState.recyclerView = y.findViewById(R.id.rv)
            yearState.recyclerView?.let {
                it.layoutManager = GridLayoutManager(it.context, 4)
                it.adapter = yearDataAdapter
            }

            val calendar = Calendar.getInstance()
            val date = Date()
            calendar.time = date
            yearState.startYear = calendar.get(Calendar.YEAR)
            // The default page starts at the current year and spans twelve years, start plus 11
            // inclusive.
            yearState.endYear = yearState.startYear + 11

            populateYears(yearState.startYear, yearState.endYear)

        } else {
            // This branch serves TYPE_WEEK, TYPE_DAY and any other string.
            removeAllViews()

            val layoutInflater = LayoutInflater.from(context)
            val w = layoutInflater.inflate(R.layout.base_week_view, this, true)
            weekState.cancelView = w.findViewById(R.id.tvCancel)
            weekState.cancelView?.setOnClickListener(::onWeekCancel)
            weekState.okView = w.findViewById(R.id.tvOk)
            weekState.okView?.setOnClickListener(::onWeekConfirm)
            weekState.yearMinusView = w.findViewById(R.id.yearMinus)
            weekState.yearMinusView?.setOnClickListener(::onWeekYearMinus)
            weekState.monthMinusView = w.findViewById(R.id.monthMinus)
            weekState.monthMinusView?.setOnClickListener(::onWeekMonthMinus)
            weekState.yearText = w.findViewById(R.id.tvYear)
            weekState.monthText = w.findViewById(R.id.tvMonth)
            weekState.yearAddView = w.findViewById(R.id.yearAdd)
            weekState.yearAddView?.setOnClickListener(::onWeekYearAdd)
            weekState.monthAddView = w.findViewById(R.id.monthAdd)
            weekState.monthAddView?.setOnClickListener(::onWeekMonthAdd)

            weekState.recyclerView = w.findViewById(R.id.rv)
            // Seven columns make each row one Monday-to-Sunday week, which the padding in
            // populateWeeks and the row selection in WeekAdapter both depend on.
            weekState.recyclerView?.let {
                it.layoutManager = GridLayoutManager(it.context, 7)
                // Day mode and week mode share the layout and the data list, and differ only in
                // which adapter handles clicks.
                it.adapter = if (type == TYPE_DAY) {
                    dayDataAdapter
                } else {
                    weekDataAdapter
                }
            }

            // The calendar opens on the current month and year, set before populateWeeks reads
            // them for its labels.
            val calendar = Calendar.getInstance()
            val date = Date()
            calendar.time = date
            weekState.year = calendar.get(Calendar.YEAR)
            weekState.month = calendar.get(Calendar.MONTH)
            populateWeeks(weekState.year, weekState.month)
        }
    }

    /**
     * Holds the week or day layout's views and the page being shown. Its view references are
     * replaced on every inflate.
     */
    class WeekPickerState {
        var cancelView: View? = null
        var okView: View? = null

        var yearMinusView: View? = null
        var monthMinusView: View? = null
        var yearText: TextView? = null
        var monthText: TextView? = null
        var yearAddView: View? = null
        var monthAddView: View? = null

        var recyclerView: RecyclerView? = null

        /**
         * These starting values are overwritten from the current date in inflateLayout before any
         * list is built.
         */
        var year: Int = 2023
        var month: Int = 11

        /**
         * Holds the WeekData objects that are also passed to the adapter, so both see the same
         * selection flags.
         */
        var weeks: MutableList<WeekData> = mutableListOf()
    }

    /**
     * Holds the year layout's views and the inclusive bounds of the current page.
     */
    class YearPickerState {
        var cancelView: View? = null
        var okView: View? = null

        var yearMinusView: View? = null
        var yearText: TextView? = null
        var yearAddView: View? = null

        var recyclerView: RecyclerView? = null

        var startYear: Int = 2023
        /**
         * inflateLayout overwrites both bounds before the grid is first filled.
         */
        var endYear: Int = 2023 + 12

        var years: MutableList<YearData> = mutableListOf()
    }

    /**
     * Holds the month layout's views and the year whose months are shown.
     */
    class MonthPickerState {
        var cancelView: View? = null
        var okView: View? = null

        var yearMinusView: View? = null
        var yearText: TextView? = null
        var yearAddView: View? = null

        var recyclerView: RecyclerView? = null

        var year: Int = 2023
        var month: Int = 11
        var months: MutableList<MonthData> = mutableListOf()
    }

    /**
     * Adapter for week mode, where a click selects a whole grid row from Monday to Sunday.
     */
    class WeekAdapter(private val context: Context) :
        RecyclerView.Adapter<WeekAdapter.WeekViewHolder>() {

        /**
         * After setDatas, this list holds the same objects as weekState.weeks.
         */
        private val weeks: MutableList<WeekData> = mutableListOf()

        /**
         * A null list leaves the adapter empty; the whole grid is then redrawn.
         */
        fun setDatas(list: List<WeekData>?) {
            this.weeks.clear()
            list?.let { this.weeks.addAll(list) }
            notifyDataSetChanged()
        }

        /**
         * Clears every flag, then flags the seven cells of the clicked cell's row, using its
         * weekday index to find the row's Monday and Sunday.
         */
        private fun onWeekClick(weekData: WeekData, position: Int, view: View) {
            weeks.forEach {
                it.selected = false
            }
            // Sunday (0) is the last column, so it and the six cells before it form the row.
            if (weekData.week == 0) {
                // repeat(7) counts 0 to 6, so the cells from position down to position-6 are
                // flagged.
                repeat(7) {
                    weeks[position - it].selected = true
                }
            } else {
                (0..weekData.week - 1).forEach {
                    // For weekday w, this flags the clicked cell and the w-1 cells before it,
                    // reaching back to Monday; for Wednesday (3), that is position, position-1 and
                    // position-2.
                    weeks[position - it].selected = true
                }
                (weekData.week..7).forEach {
                    // This flags from the clicked cell forward to Sunday; for Wednesday (3), that
                    // is position to position+4.
                    weeks[position + it - weekData.week].selected = true
                }
            }

            notifyDataSetChanged()
        }

        /**
         * Keeps only selected Mondays and Sundays. With one row selected, these are its first and
         * last cells, in that order.
         */
        fun getSelectedWeek(): List<WeekData>? {
            val selectedDays = mutableListOf<WeekData>()
            weeks.forEachIndexed { index, weekData ->
                if (weekData.selected && (weekData.week == 0 || weekData.week == 1)) {
                    selectedDays.add(weekData)
                }
            }
            // Anything other than exactly two matches, including no selection, gives null.
            return if (selectedDays.isEmpty() || selectedDays.size != 2) {
                null
            } else {
                selectedDays
            }
        }

        class WeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var dayText: TextView? = itemView.findViewById(R.id.tvDay)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
            // Each cell inflates the same item layout; passing a null parent means the item's own
            // root layout params are not applied.
            val inflate = LayoutInflater.from(context).inflate(R.layout.base_week_item, null, false)
            return WeekViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
            weeks[position].apply {
                holder.dayText?.text = "${day}"
                val layoutParams = holder.dayText?.layoutParams
                // Every cell is forced to a 32dp square, overriding the size in the item layout.
                layoutParams?.height = SizeUtils.dp2px(32f)
                layoutParams?.width = SizeUtils.dp2px(32f)
                holder.dayText?.layoutParams = layoutParams

                // Selected cells get a green circle with white text. Other cells use the main text
                // colour for days of the displayed month and the assist colour for padding days
                // from adjacent months.
                if (selected) {
                    holder.dayText?.setTextColor(Utils.getApp().getColor(R.color.white))
                    holder.dayText?.setBackgroundResource(R.drawable.base_circular_green_32dp)
                } else {
                    holder.dayText?.setTextColor(Utils.getApp().getColor(R.color.text_main_color))
                    holder.dayText?.setBackgroundResource(R.drawable.base_circular_white_32dp)
                    holder.dayText?.setTextColor(Utils.getApp().getColor(if (dayMonth == month) R.color.text_main_color else R.color.text_assist_color))
                }

                // The listener captures this bind's position, which onWeekClick uses as the index
                // of the clicked cell.
                holder.itemView?.setOnClickListener {
                    onWeekClick(this, position, it)
                }
            }
        }

        override fun getItemCount(): Int {
            return weeks.size
        }

    }

    /**
     * year and month identify the displayed page, while dayMonth and monthYear give the cell's own
     * month and year. week is the weekday index, 0 for Sunday, and selected is the only field the
     * adapters change.
     */
    data class WeekData(
        val year: Int,
        var month: Int,
        val day: Int,
        val dayMonth: Int,
        val monthYear: Int,
        val week: Int,
        var selected: Boolean = false,
    )

    /**
     * Adapter for day mode: it shows the same grid as week mode, but only one cell can be selected
     * at a time.
     */
    class DayAdapter(private val context: Context) :
        RecyclerView.Adapter<DayAdapter.DayViewHolder>() {

        /**
         * Holds the same WeekData objects as weekState.weeks after setDatas.
         */
        private val days: MutableList<WeekData> = mutableListOf()

        fun setDatas(list: List<WeekData>?) {
            this.days.clear()
            list?.let { this.days.addAll(list) }
            notifyDataSetChanged()
        }

        /**
         * Toggles the clicked cell and clears all others, so a second click on the same day
         * deselects it.
         */
        private fun onDayClick(weekData: WeekData, view: View) {
            days.forEach {
                // Data-class equality compares all fields; within one grid the day, month and year
                // combination differs per cell, so only the clicked cell matches.
                if (weekData == it) {
                    it.selected = !it.selected
                } else {
                    it.selected = false
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Returns a list with at most one entry: the first selected cell in grid order, or an
         * empty list.
         */
        fun getSelectedDays(): MutableList<WeekData> {
            val selectedDays = mutableListOf<WeekData>()
            days.forEachIndexed { index, dayData ->
                if (dayData.selected) {
                    selectedDays.add(dayData)
                    // A return inside forEach leaves getSelectedDays itself, ending the scan at
                    // the first match.
                    return selectedDays
                }
            }
            return selectedDays
        }

        class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var dayText: TextView? = itemView.findViewById(R.id.tvDay)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val inflate = LayoutInflater.from(context).inflate(R.layout.base_week_item, null, false)
            return DayViewHolder(inflate)
        }

        /**
         * Binding follows the week adapter: a 32dp cell, a green circle when selected, and the
         * assist colour for days outside the displayed month.
         */
        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            days[position].apply {
                holder.dayText?.text = "${day}"
                val layoutParams = holder.dayText?.layoutParams
                layoutParams?.height = SizeUtils.dp2px(32f)
                layoutParams?.width = SizeUtils.dp2px(32f)
                holder.dayText?.layoutParams = layoutParams

                if (selected) {
                    holder.dayText?.setTextColor(Utils.getApp().getColor(R.color.white))
                    holder.dayText?.setBackgroundResource(R.drawable.base_circular_green_32dp)
                } else {
                    holder.dayText?.setTextColor(Utils.getApp().getColor(R.color.text_main_color))
                    holder.dayText?.setBackgroundResource(R.drawable.base_circular_white_32dp)
                    // This call sets the final unselected text colour, depending on whether the
                    // cell belongs to the displayed month.
                    holder.dayText?.setTextColor(Utils.getApp().getColor(if (dayMonth == month) R.color.text_main_color else R.color.text_assist_color))
                }

                holder.itemView?.setOnClickListener {
                    onDayClick(this, it)
                }
            }
        }

        override fun getItemCount(): Int {
            return days.size
        }

    }

    /**
     * month is zero-based, like Calendar.MONTH.
     */
    data class MonthData(
        val year: Int,
        var month: Int,
        var selected: Boolean = false,
    )

    /**
     * Adapter for the month grid: one month can be selected at a time, and clicking a selected
     * month keeps it selected.
     */
    class MonthAdapter(private val context: Context) :
        RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {
        private val months: MutableList<MonthData> = mutableListOf()

        fun setDatas(list: List<MonthData>?) {
            this.months.clear()
            list?.let { this.months.addAll(list) }
            notifyDataSetChanged()
        }

        /**
         * Clears every flag, then sets the clicked one, so at most one month stays selected.
         */
        private fun onMonthClick(monthData: MonthData, view: View) {
            months.forEach { it.selected = false }
            monthData.selected = true
            notifyDataSetChanged()
        }

        /**
         * Returns the first selected month, or null when none is selected, which makes
         * onMonthConfirm do nothing.
         */
        fun getSelectedMonth(): MonthData? {
            months.forEach { monthData ->
                if (monthData.selected) {
                    return monthData
                }
            }
            return null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val inflate = LayoutInflater.from(context).inflate(R.layout.base_week_item, null, false)
            return MonthViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            months[position].apply {
                // The zero-based month is shown one-based with a suffix character; for example,
                // month 0 shows as 1.
                holder.monthText?.text = "${this.month + 1}月"

                if (selected) {
                    holder.monthText?.setTextColor(Utils.getApp().getColor(R.color.white))
                    holder.monthText?.setBackgroundResource(R.drawable.base_circular_green_48dp)
                } else {
                    holder.monthText?.setTextColor(Utils.getApp().getColor(R.color.text_main_color))
                    holder.monthText?.setBackgroundResource(R.drawable.base_circular_white_48dp)
                }

                holder.itemView?.setOnClickListener {
                    onMonthClick(this, it)
                }
            }
        }

        override fun getItemCount(): Int {
            return months.size
        }

        class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var monthText: TextView? = itemView.findViewById(R.id.tvDay)
        }

    }

    /**
     * One cell of the year grid; selected is changed by YearAdapter clicks.
     */
    data class YearData(
        val year: Int,
        var selected: Boolean = false,
    )

    /**
     * Adapter for the year grid: one year can be selected at a time, using 48dp circles like the
     * month grid.
     */
    class YearAdapter(private val context: Context) :
        RecyclerView.Adapter<YearAdapter.YearViewHolder>() {
        private val years: MutableList<YearData> = mutableListOf()

        fun setDatas(list: List<YearData>?) {
            this.years.clear()
            list?.let { this.years.addAll(list) }
            notifyDataSetChanged()
        }

        /**
         * Clears every flag, then sets the clicked one, so at most one year stays selected.
         */
        private fun onYearClick(yearData: YearData, view: View) {
            years.forEach { it.selected = false }
            yearData.selected = true
            notifyDataSetChanged()
        }

        /**
         * Returns the first selected year, or null when none is selected, which makes
         * onYearConfirm do nothing.
         */
        fun getSelectedYear(): YearData? {
            years.forEach { yearData ->
                if (yearData.selected) {
                    return yearData
                }
            }
            return null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
            val inflate = LayoutInflater.from(context).inflate(R.layout.base_week_item, null, false)
            return YearViewHolder(inflate)
        }

        /**
         * Selected years get a green 48dp circle with white text; the others get a white circle
         * with the main text colour.
         */
        override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
            years[position].apply {
                holder.yearText?.text = "${year}"

                if (selected) {
                    holder.yearText?.setTextColor(Utils.getApp().getColor(R.color.white))
                    holder.yearText?.setBackgroundResource(R.drawable.base_circular_green_48dp)
                } else {
                    holder.yearText?.setTextColor(Utils.getApp().getColor(R.color.text_main_color))
                    holder.yearText?.setBackgroundResource(R.drawable.base_circular_white_48dp)
                }

                holder.itemView?.setOnClickListener {
                    onYearClick(this, it)
                }
            }
        }

        override fun getItemCount(): Int {
            return years.size
        }

        class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var yearText: TextView? = itemView.findViewById(R.id.tvDay)
        }

    }

    /**
     * inflateLayout compares the type against these strings; any value other than the year and
     * month strings gets the calendar grid.
     */
    companion object {
        const val TYPE_YEAR = "type_year"
        const val TYPE_MONTH = "type_month"
        const val TYPE_WEEK = "type_week"
        const val TYPE_DAY = "type_day"
    }

}
