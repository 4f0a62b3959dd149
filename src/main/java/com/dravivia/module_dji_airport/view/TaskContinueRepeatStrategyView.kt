/*
 * Collects a repeating continuous flight-task schedule and fills it into a task DTO. The schedule
 * covers a date range, one or more time-of-day windows, a repeat interval and unit (month, week or
 * day), a monthly rule by day of month or by nth weekday, and a minimum starting battery. The
 * constructor inflates the layout, wires the pickers and menus, and draws the initial UI. User
 * picks only change private fields and adapter rows. validateAndFill later reads them all and
 * either shows a toast and returns false, or writes into flightTaskDto and returns true. The
 * adapters, RepeatUnit, SelectItem and the item and date helpers come from
 * TaskTimeRepeatStrategyView.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.data.bean.DTO.DjiAirportPrivateFlightTaskCreateDTO
import com.elranix.lib_base.data.bean.MoreMenu
import com.elranix.lib_base.data.bean.MoreMenu.MoreMenuBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding
import com.dravivia.module_dji_airport.view.TaskTimeRepeatStrategyView.RepeatUnit
import com.dravivia.module_dji_airport.view.TaskTimeRepeatStrategyView.SelectItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.util.ArrayList
import java.util.Date

/**
 * A FrameLayout that hosts the inflated strategy layout and keeps the schedule state between user
 * picks and the final validateAndFill call.
 */
class TaskContinueRepeatStrategyView : FrameLayout {
    /**
     * The target that validateAndFill writes into. Every write uses a safe call, so while this is
     * null the checks still run and can return true, but nothing is stored.
     */
    internal var flightTaskDto: DjiAirportPrivateFlightTaskCreateDTO? = null;
    private lateinit var binding: DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding

    /**
     * Each row holds a window start in value and a window end in endValue. Later both are combined
     * with startDate, so only their time of day is used.
     */
    private val executeTimeAdapter by lazy { TaskTimeRepeatStrategyView.ExecuteTimeAdapter() }
    /**
     * Used only for the monthly by-date rule; its selected rows give daysOfMonth.
     */
    private val monthDayAdapter by lazy { TaskTimeRepeatStrategyView.MonthDayAdapter() }
    /**
     * Used only for the weekly unit; its selected rows give daysOfWeek.
     */
    private val weekDayAdapter by lazy { TaskTimeRepeatStrategyView.WeekDayAdapter() }

    // 数据
    private var startDate: Date? = null
    /**
     * startDate and endDate are set only by showDateRangePicker. validateAndFill rejects the
     * schedule while either is null.
     */
    private var endDate: Date? = null
    private var repeatInterval = 1
    /**
     * Holds the key of the chosen unit menu entry. relative_monthly is only ever written to the
     * DTO, never stored here.
     */
    private var repeatType: String? = "absolute_monthly"
    /**
     * Only read when repeatType is absolute_monthly. It picks between day-of-month selection and
     * nth-weekday selection.
     */
    private var repeatRuleType: RepeatUnit? = RepeatUnit.DATE
    /**
     * These are lateinit, so reading them before initWeekRules runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var weekRuleOrder: SelectItem<Int>
    private lateinit var weekRuleWeek: SelectItem<Int>
    /**
     * The lower bound for the battery entry in validateAndFill. It is set to 50 at the end of the
     * constructor.
     */
    private var minBatteryLimit = 0;
    private var maxBatteryLimit = 0;

    /**
     * The one- and two-argument constructors both delegate down to the three-argument one, so all
     * setup lives there.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Passing this with attachToParent true makes the inflated layout a child of this
        // FrameLayout.
        binding =
            DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding.inflate(
                LayoutInflater.from(context), this, true
            )
        // This must run before refreshWeekRule1Text and refreshWeekRule2Text below, which read the
        // lateinit week rule fields.
        initWeekRules()

        // 设置执行间隔
        binding.rvTimeRepeatExecuteRange.setAdapter(executeTimeAdapter)
        // The list starts with one empty row. Its null times make validateAndFill ask for an
        // execution time until the row is filled.
        executeTimeAdapter.addNewExecuteTime()
        // 选择日期
        binding.tvTimeRepeatExecuteDate.clickWithTrigger {
            // The same picker can be reopened later; it is prefilled with the current range.
            showDateRangePicker()
        }

        // 添加时间段
        binding.ivTimeRepeatExecute.clickWithTrigger {
            // Each tap appends one more empty window row.
            executeTimeAdapter.addNewExecuteTime()
        }
        // Tapping a row opens a start/end time picker prefilled with that row's current times. The
        // callback validates the result before storing it.
        executeTimeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = executeTimeAdapter.getItem(position)
            // The popup is built in view mode with drag disabled, and it closes on an outside
            // touch.
            XPopup.Builder(context)
                .hasNavigationBar(false).hasStatusBar(false).hasStatusBarShadow(true).isViewMode(true).dismissOnTouchOutside(true).enableDrag(false)
                .asCustom(
                    EjDateTimePicker(
                        context,
                        EjDateTimePicker.DATE_TIME,
                        "执行时间",
                        null,
                        null,
                        { startDate, endDate ->
                            //对执行时间的前后时间段进行校验，新设时间段的起始时间不能与已存在的时间段有重叠
                            for (i in executeTimeAdapter.data.indices) {
                                // `!==` compares identity, so the row being edited is skipped. The
                                // new time is rejected when another row starts before the new end
                                // and ends later than the new start. Example: an existing row of
                                // 09:00–10:00 refuses a new start of 09:30 and allows one of 10:00.
                                if (executeTimeAdapter.data[i] !== item && executeTimeAdapter.data[i].value != null && executeTimeAdapter.data[i].endValue != null && executeTimeAdapter.data[i].value!!.time < endDate.toDate()!!.time && executeTimeAdapter.data[i].endValue!!.time > startDate.toDate()!!.time) {
                                    // On overlap, the early return leaves the row's old times
                                    // unchanged.
                                    ToastUtils.showLong("新设时间段与已存在的时间段有重叠，请重新填写")
                                    return@EjDateTimePicker
                                }
                            }
                            // Inside this callback, startDate and endDate are the lambda
                            // parameters, which shadow the fields of the same name. The execution
                            // date range is not touched here.
                            item.value = startDate.toDate()
                            item.endValue = endDate.toDate()
                            // Only the edited row is redrawn.
                            executeTimeAdapter.notifyItemChanged(position)
                        }, item.value, item.endValue
                    )
                )
                .show()
        }

        // 重复单位（月/周/天）
        binding.llTimeRepeatExecuteRepeatFrequencyUnit.clickWithTrigger {
            // Each entry pairs a display label with the key stored in repeatType. None is
            // pre-marked as selected.
            val items: MutableList<MoreMenuBean<String?>> = ArrayList()
            items.add(MoreMenuBean("月", false, "absolute_monthly"))
            items.add(MoreMenuBean("周", false, "weekly"))
            items.add(MoreMenuBean("天", false, "daily"))
            // The callback gets the index of the tapped entry, which is looked up in this same
            // list.
            showMoreMenu(items, it) { idx ->
                val item = items.get(idx)
                binding.tvTimeRepeatExecuteRepeatFrequencyUnit.text = item.name
                repeatType = item.t
                // Switching the unit rebuilds the rule area, which also resets any days picked
                // earlier.
                updateFrequencyUi()
            }
        }

        // This widget only receives the number mode and the 0.0 and 100.0 arguments. The 50
        // minimum is checked separately in validateAndFill.
        binding.etContinueRepeatBattery.configure(
            NumberEditText.InputMode.number, 0, 0.0, 100.0
        )

        // With the defaults, updateRuleUi builds the month-day grid. updateFrequencyUi then sees
        // monthly and calls updateRuleUi again, so the grid is filled twice.
        updateRuleUi()
        updateFrequencyUi()
        // These show the defaults set by initWeekRules.
        refreshWeekRule2Text()
        refreshWeekRule1Text()

        // Nothing in the constructor reads these limits before this point.
        minBatteryLimit = 50
        maxBatteryLimit = 100
    }

    /**
     * Call this before validateAndFill; otherwise the results have nowhere to go.
     */
    fun setFlightTaskDto(flightTaskCreateDTO2: DjiAirportPrivateFlightTaskCreateDTO) {
        this.flightTaskDto = flightTaskCreateDTO2
    }

    /**
     * The checks run in order: date range, rows present, each row complete, each row in the
     * future, each row with end not before start. Periods, beginAt and endAt are then written
     * before frequency, repeat rule and battery are checked. So a later false return can leave
     * those three DTO fields already filled.
     */
    fun validateAndFill(): Boolean {
        if (startDate == null || endDate == null) {
            ToastUtils.showLong("请选择执行日期")
            return false
        }
        if (executeTimeAdapter.data.isEmpty()) {
            ToastUtils.showLong("请选择执行时间")
            return false
        }
        // earTime ends as the earliest window start among all rows. It feeds beginAt.
        var earTime: Date? = null
        var day = false
        // 对开始时间晚于结束时间的情况进行校验和打印提示
        for (i in executeTimeAdapter.data.indices) {
            if (executeTimeAdapter.data.get(i).value == null || executeTimeAdapter.data.get(i).endValue == null) {
                ToastUtils.showLong("请选择执行时间")
                return false
            }
            // Each window is placed on startDate, the first day only, and both its ends must not
            // be earlier than now. Example: with today as startDate and the time now 09:00, a
            // window starting at 08:00 is rejected.
            if (TaskTimeRepeatStrategyView.getCombineDateTime(startDate!!, executeTimeAdapter.data[i].value!!).time < DateTimeUtils.now().time || TaskTimeRepeatStrategyView.getCombineDateTime(startDate!!, executeTimeAdapter.data[i].endValue!!).time < DateTimeUtils.now().time) {
                ToastUtils.showLong("执行时间需要大于当前时间")
                return false
            }
            // Both ends sit on the same day, so an end before the start is rejected; an equal end
            // passes. Example: 22:00–01:00 is rejected because 01:00 is taken on the same day.
            if (TaskTimeRepeatStrategyView.getCombineDateTime(startDate!!, executeTimeAdapter.data[i].value!!).time > TaskTimeRepeatStrategyView.getCombineDateTime(startDate!!, executeTimeAdapter.data.get(i).endValue!!).time) {
                ToastUtils.showLong("执行时间的截止时间需要大于起始时间")
                return false
            } else {
                //找最早时间
                if (earTime == null && executeTimeAdapter.data[i].value != null) {
                    earTime = executeTimeAdapter.data[i].value
                }
                if (earTime != null && executeTimeAdapter.data[i].value!!.time < earTime.time && executeTimeAdapter.data[i].value != null) {
                    earTime = executeTimeAdapter.data[i].value
                }
                if (executeTimeAdapter.data[i].value == null) {
                    day = true
                    continue
                }
            }
        }
        if (day) {
            ToastUtils.showLong("请选择执行时间")
            return false
        }
        // Every row has both times by now, so each period becomes a two-element list: start and
        // end on startDate, converted with DateTimeUtils.millisToSeconds.
        var periods: MutableList<ArrayList<Long>> = mutableListOf()
        for (i in executeTimeAdapter.data.indices) {
            val period = arrayListOf<Long>()
            if (executeTimeAdapter.data[i].value != null) {
                period.add(
                    DateTimeUtils.millisToSeconds(
                        TaskTimeRepeatStrategyView.getCombineDateTime(
                            startDate!!, executeTimeAdapter.data[i].value!!
                        ).time
                    )
                )
            }
            if (executeTimeAdapter.data[i].endValue != null) {
                period.add(
                    DateTimeUtils.millisToSeconds(
                        TaskTimeRepeatStrategyView.getCombineDateTime(
                            startDate!!, executeTimeAdapter.data[i].endValue!!
                        ).time
                    )
                )
            }
            // Rows that yield no values add nothing to the list.
            if (period.isNotEmpty()) {
                periods.add(period)
            }
        }
        //flightTaskDto上放入periods的值时间戳
        flightTaskDto?.continuousTaskPeriods = periods
        //flightTaskDto上执行开始和结束时间时间戳,取时间最早的
        flightTaskDto?.beginAt = DateTimeUtils.millisToSeconds(TaskTimeRepeatStrategyView.getCombineDateTime(startDate!!, earTime!!).time)
        // endAt comes from the last picked day through DateTimeUtils.toEndDate, not from any period
        // end.
        flightTaskDto?.endAt = DateTimeUtils.millisToSeconds(DateTimeUtils.getDayEnd(endDate!!).time)

        //获取重复频率
        val repeatFrequency =
            binding.etTimeRepeatExecuteRepeatFrequency.text.toString().trim()
                .replace(" ", "")
        // Spaces are stripped before this check, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(repeatFrequency)) {
            ToastUtils.showLong("请选择重复频率")
            return false
        }
        // The option is filled per unit below and attached to the DTO after the when block.
        val repeat = DjiAirportPrivateFlightTaskCreateDTO.RepeatOption()
        // The digits are parsed with String.toInt. Example: " 2 " becomes "2" and gives an
        // interval of 2.
        repeat.interval = repeatFrequency.toInt()

        // A repeatType other than the three keys matches no branch. The DTO's repeatType is then
        // left as it was, and the option carries only the interval.
        when (repeatType) {
            "absolute_monthly" -> {
                // When repeatRuleType is neither DATE nor WEEK, no field is set in this branch.
                if (repeatRuleType == RepeatUnit.DATE) {
                    val selected = ArrayList<Int>()
                    monthDayAdapter.data.forEach {
                        if (it.select) {
                            // Only rows marked select contribute their day value. Example: picking
                            // the 1st and the 15th gives daysOfMonth [1, 15].
                            selected.add(it.value!!)
                        }
                    }
                    if (selected.isEmpty()) {
                        ToastUtils.showLong("请选择重复规律日期")
                        return false
                    }
                    // Only one of the three lists stays non-null, which matches the rule being
                    // sent.
                    flightTaskDto?.repeatType = "absolute_monthly"
                    repeat.weekOfMonth = null
                    repeat.daysOfWeek = null
                    repeat.daysOfMonth = selected
                } else if (repeatRuleType == RepeatUnit.WEEK) {
                    // The nth-weekday rule is sent as relative_monthly. Both lists hold one value
                    // each: the order from 0 to 3 and the weekday value. Neither needs an
                    // emptiness check, because initWeekRules gives both fields defaults.
                    flightTaskDto?.repeatType = "relative_monthly"
                    repeat.weekOfMonth = listOf(weekRuleOrder.value!!)
                    repeat.daysOfWeek = listOf(weekRuleWeek.value!!)
                    repeat.daysOfMonth = null
                }
            }

            "weekly" -> {
                val selected = ArrayList<Int>()
                // Rows marked select in the week-day grid become daysOfWeek.
                weekDayAdapter.data.forEach {
                    if (it.select) {
                        selected.add(it.value!!)
                    }
                }
                if (selected.isEmpty()) {
                    ToastUtils.showLong("请选择重复频率星期")
                    return false
                }
                flightTaskDto?.repeatType = "weekly"
                repeat.daysOfWeek = selected
                repeat.daysOfMonth = null
                repeat.weekOfMonth = null
            }

            "daily" -> {
                // The daily unit needs only the interval, so all three lists are cleared.
                flightTaskDto?.repeatType = "daily"
                repeat.daysOfWeek = null
                repeat.daysOfMonth = null
                repeat.weekOfMonth = null
            }
        }

        // The option object is attached here, after the rule-specific lists are set.
        flightTaskDto?.repeatOption = repeat

        //取输入框中的电量值
        val battery =
            binding.etContinueRepeatBattery.text!!.toString().trim()
        // The text is trimmed first, so blank input gets the same prompt as empty input.
        if (TextUtils.isEmpty(battery)) {
            ToastUtils.showLong("请输入任务开始执行的电量%")
            return false
        } else {
            // Only the lower bound is checked here. Example: 30 is rejected against the limit of
            // 50, while 50 passes.
            if (!TextUtils.isEmpty(battery) && battery.toInt() < minBatteryLimit) {
                ToastUtils.showLong("输入任务开始执行的电量不能小于" + minBatteryLimit + "%")
                return false
            }
        }

        // The entry is stored only after every earlier check has passed.
        flightTaskDto?.minBatteryCapacity = battery.toInt()
        return true
    }


    /**
     * The defaults are the first occurrence (order 0) and the weekday entry with value 1. These
     * are what the WEEK rule sends until the user changes them.
     */
    fun initWeekRules() {
        weekRuleOrder = SelectItem("第一个", 0)
        weekRuleWeek = SelectItem("周一", 1)
    }

    /**
     * The picker works on dates only. Its callback sets the label text and both range fields
     * together. Only the date part matters: startDate is combined with window times, and endDate
     * is stretched to its day end by getDayEnd.
     */
    fun showDateRangePicker() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true).hasNavigationBar(false).hasStatusBar(false).hasStatusBarShadow(true).isViewMode(true).enableDrag(false)
            .asCustom(
                EjDateTimePicker(
                    context,
                    EjDateTimePicker.DATE_ONLY,
                    "执行日期",
                    null,
                    null,
                    { start, end ->
                        val range = DateTimeUtils.formatDay(start.toDate()) + " ~ " + DateTimeUtils
                            .formatDay(end.toDate())
                        binding.tvTimeRepeatExecuteDate.setText(range)
                        startDate = start.toDate()
                        endDate = end.toDate()
                    }, startDate, endDate
                )
            )
            .show()
    }

    /**
     * A shared helper behind every dropdown in this view. The menu's own item argument is ignored,
     * so callers receive just the position and look it up in their list.
     */
    fun <T> showMoreMenu(
        items: List<MoreMenuBean<T>>,
        atView: View,
        callBack: ((Int) -> Unit),
    ) {
        // The menu is anchored at the top-right corner of atView on screen and offset below it by
        // its measured height plus SizeUtils.dp2px(1f). Its width is 1.2 times the view width, for example
        // 100px gives 120px.
        val location = IntArray(2)
        // The on-screen position is read at tap time, so the menu follows the view even after
        // scrolling.
        atView.getLocationOnScreen(location)
        XPopup.Builder(context)
            .hasShadowBg(true).isTouchThrough(true).hasNavigationBar(false).hasStatusBar(false).hasStatusBarShadow(true).isViewMode(true).isDestroyOnDismiss(true)
            .atPoint(
                PointF(
                    (location[0] + atView.width).toFloat(), location[1].toFloat()
                )
            ).popupPosition(PopupPosition.Bottom)
            .offsetY(atView.measuredHeight + SizeUtils.dp2px(1f)).hasStatusBarShadow(false).hasShadowBg(false)
            .asCustom(
                MoreMenu(
                    context, items, { position: Int, t: T ->
                        callBack.invoke(
                            position
                        )
                    }, (atView.width * 1.2).toInt(), false
                )
            )
            .show()
    }

    /**
     * This sets which rule widgets are shown for the current repeatType. Monthly shows the rule
     * selector and delegates the grid to updateRuleUi. Weekly shows a 6-column week-day grid.
     * Daily hides the whole rule area. A null or unknown repeatType changes nothing.
     */
    fun updateFrequencyUi() {
        when (repeatType) {
            "absolute_monthly" -> {
                updateRuleUi()
                binding.tvTimeRepeatExecuteRepeatFrequencyUnit.text = "月"
                binding.tvTimeRepeatExecuteRepeatRuleLabel.visibility = VISIBLE
                binding.tvTimeRepeatExecuteRepeatRule.visibility = VISIBLE
                binding.ivTimeRepeatExecuteRepeatRule.visibility = VISIBLE
                binding.lineTimeRepeatExecuteRepeatRule.visibility = VISIBLE
                // 规则切换：按日期/按星期
                binding.tvTimeRepeatExecuteRepeatRule.clickWithTrigger {
                    val items = ArrayList<MoreMenuBean<RepeatUnit>>()
                    items.add(MoreMenuBean("按日期", false, RepeatUnit.DATE))
                    items.add(MoreMenuBean("按星期", false, RepeatUnit.WEEK))
                    showMoreMenu(items, it) { idx ->
                        val item = items.get(idx)
                        binding.tvTimeRepeatExecuteRepeatRule.text = item.name
                        repeatRuleType = item.t
                        // Picking a rule redraws only the rule area. The unit stays monthly.
                        updateRuleUi()
                    }
                }
            }

            "daily" -> {
                binding.tvTimeRepeatExecuteRepeatFrequencyUnit.text = "天"
                binding.tvTimeRepeatExecuteRepeatRuleLabel.visibility = GONE
                binding.tvTimeRepeatExecuteRepeatRule.visibility = GONE
                binding.ivTimeRepeatExecuteRepeatRule.visibility = GONE
                binding.rvTimeRepeatExecuteRepeatRule.visibility = GONE
                binding.lineTimeRepeatExecuteRepeatRule.visibility = GONE
                binding.llWeekRule.visibility = GONE
            }

            "weekly" -> {
                binding.tvTimeRepeatExecuteRepeatFrequencyUnit.text = "周"
                binding.tvTimeRepeatExecuteRepeatRuleLabel.visibility = GONE
                binding.tvTimeRepeatExecuteRepeatRule.visibility = GONE
                binding.ivTimeRepeatExecuteRepeatRule.visibility = GONE
                binding.lineTimeRepeatExecuteRepeatRule.visibility = VISIBLE
                binding.rvTimeRepeatExecuteRepeatRule.visibility = VISIBLE
                binding.llWeekRule.visibility = GONE
                binding.rvTimeRepeatExecuteRepeatRule.layoutManager =
                    GridLayoutManager(binding.rvTimeRepeatExecuteRepeatRule.context, 6)
                // A fresh item list is set, so any weekday selections made earlier are dropped.
                weekDayAdapter.setList(TaskTimeRepeatStrategyView.getWeekDayItems(false))
                binding.rvTimeRepeatExecuteRepeatRule.setAdapter(weekDayAdapter)
            }
        }
    }

    /**
     * This redraws the monthly rule area for repeatRuleType. DATE shows a fresh 9-column
     * day-of-month grid. WEEK shows the two nth-weekday dropdowns. Null does nothing.
     */
    fun updateRuleUi() {
        when (repeatRuleType) {
            RepeatUnit.DATE -> {
                binding.rvTimeRepeatExecuteRepeatRule.visibility = VISIBLE
                binding.llWeekRule.visibility = GONE
                binding.rvTimeRepeatExecuteRepeatRule.layoutManager =
                    GridLayoutManager(binding.rvTimeRepeatExecuteRepeatRule.context, 9)
                // Fresh items replace the old list, so selected days reset each time this runs.
                monthDayAdapter.setList(TaskTimeRepeatStrategyView.getMonthDayItems())
                binding.rvTimeRepeatExecuteRepeatRule.setAdapter(monthDayAdapter)
            }

            RepeatUnit.WEEK -> {
                binding.rvTimeRepeatExecuteRepeatRule.visibility = GONE
                binding.llWeekRule.visibility = VISIBLE
                binding.tvRuleWeek1.clickWithTrigger {
                    val items = ArrayList<MoreMenuBean<SelectItem<Int>>>()
                    // The entry matching the current order is marked selected. Orders 0 to 3 map
                    // to the first through the fourth occurrence.
                    val isFirst = weekRuleOrder.value == 0
                    items.add(MoreMenuBean("第一个", isFirst, SelectItem("第一个", 0)))
                    val isSecond = weekRuleOrder.value == 1
                    items.add(MoreMenuBean("第二个", isSecond, SelectItem("第二个", 1)))
                    val isThird = weekRuleOrder.value == 2
                    items.add(MoreMenuBean("第三个", isThird, SelectItem("第三个", 2)))
                    val isForth = weekRuleOrder.value == 3
                    items.add(MoreMenuBean("第四个", isForth, SelectItem("第四个", 3)))
                    showMoreMenu(items, it) { idx ->
                        val item = items.get(idx)
                        // The chosen SelectItem replaces the field. Its value is what the WEEK
                        // rule later sends as weekOfMonth.
                        weekRuleOrder = item.t
                        refreshWeekRule1Text()
                    }
                }
                binding.tvRuleWeek2.clickWithTrigger {
                    val items = ArrayList<MoreMenuBean<SelectItem<Int>>>()
                    // The current weekday is marked by comparing values. This is not object
                    // identity.
                    TaskTimeRepeatStrategyView.getWeekDayItems(true).forEach { item ->
                        val isSelected = item.value == weekRuleWeek.value
                        items.add(MoreMenuBean(item.name, isSelected, item))
                    }
                    showMoreMenu(items, it) { idx ->
                        val item = items.get(idx)
                        // The chosen weekday's value is later sent as daysOfWeek for the
                        // relative_monthly rule.
                        weekRuleWeek = item.t
                        refreshWeekRule2Text()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * A null name leaves the label empty rather than showing "null".
     */
    fun refreshWeekRule2Text() {
        binding.tvRuleWeek2.text = weekRuleWeek.name ?: ""
    }

    /**
     * This shows the current occurrence name, falling back to empty text when the name is null.
     */
    fun refreshWeekRule1Text() {
        binding.tvRuleWeek1.text = weekRuleOrder.name ?: ""
    }
}
