/*
 * Collects a recurring flight schedule and writes it into a DjiAirportPrivateFlightTaskCreateDTO.
 * The schedule is a date range, one or more times of day, and a repeat interval with a monthly,
 * weekly or daily unit; monthly uses either chosen days of the month or an nth-weekday rule.
 * Pickers and popup menus set fields on the view (beginDate, endDate, repeatType, repeatUnit,
 * weekRuleOrder, weekRuleWeek), while the three adapters hold list selections on their SelectItem
 * objects. checkAndFillTask reads all of that state at once, so the host must call
 * setFlightTaskCreateDTO first, or validation can still pass while the null-safe calls write
 * nothing. updateRepeatFrequencyUi and updateRepeatRuleUi switch which rule controls are visible
 * and rebind one shared RecyclerView to either the month-day or the week-day adapter.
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
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.DjiAirportPrivateFlightTaskCreateDTO
import com.elranix.lib_base.data.bean.MoreMenu
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.util.Calendar
import java.util.Date

class TaskTimeRepeatStrategyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Chooses how a monthly repeat is expressed: DATE picks days of the month (sent as
     * absolute_monthly) and WEEK picks an nth weekday (sent as relative_monthly). It is only read
     * when repeatType is "absolute_monthly".
     */
    enum class RepeatUnit {
        DATE,
        WEEK,
    }

    /**
     * One option shared by the adapters and menus. Lists toggle select on the same instance they
     * display, and in an execute-time row a null value means no time has been picked yet.
     */
    data class SelectItem<T>(
        var name: String,
        var value: T?,
        var select: Boolean = false,
        var endValue: T? = null, // 时间范围时的结束值
    )


    /**
     * Keeps a reference to the caller's DTO; checkAndFillTask later assigns fields on this same
     * object instead of returning a new one.
     */
    fun setFlightTaskCreateDTO(flightTaskCreateDTO2: DjiAirportPrivateFlightTaskCreateDTO) {
        this.flightTaskCreateDTO = flightTaskCreateDTO2
    }

    // 检查是否配置好了时间重复
    fun checkAndFillTask(): Boolean {
        // Both bounds are set together by the date range picker callback, so they are either both
        // null or both set.
        if (beginDate == null || endDate == null) {
            ToastUtils.showLong("请选择执行日期")
            return false
        }
        // Row 0 never shows a delete icon, so the list normally keeps one row, but an empty list
        // still stops here.
        if (executeTimeAdapter.data.isEmpty()) {
            ToastUtils.showLong("请选择执行时间")
            return false
        }
        var needSelectTime = false
        var executeTime: Date? = null
        // In one pass this rejects a row without a time, rejects a time that is already past on
        // beginDate, and keeps the earliest picked value in executeTime, compared by the Date's
        // millis. Example: rows 14:00 and 09:30 picked on the same day leave executeTime at 09:30.
        executeTimeAdapter.data.forEach {
            if (it.value == null) {
                ToastUtils.showLong("请选择执行时间")
                return false
            }
            if (executeTime == null && it.value != null) {
                executeTime = it.value
            }
            if (it.value != null) {
                // 每个执行时间都需要大于当前时间才能开始
                if (getCombineDateTime(this.beginDate!!, it.value!!).time < DateTimeUtils.now().time) {
                    ToastUtils.showLong("执行时间${DateTimeUtils.formatTime(it.value!!)}需要大于当前时间")
                    return false
                }

                // 记录最早的执行时间
                if (executeTime != null && executeTime!!.time > it.value!!.time) {
                    executeTime = it.value
                }

            }
            if (it.value == null) {
                needSelectTime = true
            }
        }
        if (needSelectTime) {
            ToastUtils.showLong("请选择执行时间")
            return false
        }

        // 填充到任务上
        val recurringTaskStartTimeList = arrayListOf<Long>()
        // Each row becomes one start time on beginDate, in list order and not sorted, converted to
        // epoch seconds. Example: a row at 08:15 gives the begin day at 08:15:00.
        executeTimeAdapter.data.forEach {
            if (it.value != null) {
                val combineDate = getCombineDateTime(to = this.beginDate!!, from = it.value!!)
                val seconds = DateTimeUtils.millisToSeconds(combineDate.time)
                recurringTaskStartTimeList.add(seconds)
            }
        }
        // These fields are written before the repeat frequency is validated, so a false return
        // further down can still leave the start list, beginAt and endAt changed on the DTO.
        flightTaskCreateDTO?.recurringTaskStartTimeList = recurringTaskStartTimeList
        // beginAt is the earliest execute time placed on beginDate; getCombineDateTime zeroes
        // seconds, so this value and the list entries fall on whole minutes.
        flightTaskCreateDTO?.beginAt = DateTimeUtils.millisToSeconds(
            getCombineDateTime(
                this.beginDate!!, executeTime!!
            ).time
        )
        // endAt comes from DateTimeUtils.getDayEnd on the last selected day, so runs on that day fall
        // inside the window.
        flightTaskCreateDTO?.endAt =
            DateTimeUtils.millisToSeconds(DateTimeUtils.getDayEnd(this.endDate!!).time)


        // 重复频率, repeatType：每月：绝对月 absolute_monthly、每周：周weekly、日：每天 daily
        // 执行规则：仅在 月 的时候存在，按日期重复 absolute_monthly，按星期重复：relative_monthly
        val repeatValue = binding.etTimeRepeatExecuteRepeatFrequency.text.toString().trim()
            .replace(" ", "")
        // Spaces are stripped before this check, so a field holding only blanks also counts as
        // empty.
        if (TextUtils.isEmpty(repeatValue)) {
            ToastUtils.showLong("请选择重复频率")
            return false
        }
        val repeatOption = DjiAirportPrivateFlightTaskCreateDTO.RepeatOption()
        repeatOption.interval = repeatValue.toInt() // 重复的频率，例如：3 代表3个月、3周、3天
        // A null or unknown repeatType matches no branch: the DTO's repeatType is left as it was,
        // while repeatOption is still assigned with its interval.
        when (this.repeatType) {
            "absolute_monthly" -> {
                when (this.repeatUnit) {
                    // Day numbers are gathered in adapter order, not tap order. Example: tapping
                    // 15 and then 1 yields [1, 15].
                    RepeatUnit.DATE -> {
                        // 获取选中的日期
                        val selectedList = arrayListOf<Int>()
                        monthDayAdapter.data.forEach {
                            if (it.select) {
                                selectedList.add(it.value!!)
                            }
                        }
                        if (selectedList.isEmpty()) {
                            ToastUtils.showLong("请选择重复规律日期")
                            return false
                        }
                        flightTaskCreateDTO?.repeatType = "absolute_monthly"
                        repeatOption.weekOfMonth = null
                        repeatOption.daysOfWeek = null
                        repeatOption.daysOfMonth = selectedList
                    }

                    // The DTO type becomes relative_monthly while this view's repeatType stays
                    // absolute_monthly. weekOfMonth is 0-based (0 is the first, 3 the fourth), and
                    // daysOfWeek uses 0 for Sunday through 6 for Saturday, as built in
                    // getWeekDayItems.
                    RepeatUnit.WEEK -> {
                        flightTaskCreateDTO?.repeatType = "relative_monthly"
                        repeatOption.weekOfMonth = listOf(weekRuleOrder.value!!) // 获取哪周
                        repeatOption.daysOfWeek = listOf(weekRuleWeek.value!!) // 获取周几
                        repeatOption.daysOfMonth = null
                    }

                    else -> {}
                }
            }

            "weekly" -> {
                // Selected weekday values use 0 for Sunday. The weekly branch of
                // updateRepeatFrequencyUi rebuilds this list, so choosing the weekly unit again
                // clears earlier picks.
                val selectedList = arrayListOf<Int>()
                weekDayAdapter.data.forEach {
                    if (it.select) {
                        selectedList.add(it.value!!)
                    }
                }
                if (selectedList.isEmpty()) {
                    ToastUtils.showLong("请选择重复频率星期")
                    return false
                }
                flightTaskCreateDTO?.repeatType = "weekly"
                repeatOption.daysOfWeek = selectedList
                repeatOption.daysOfMonth = null
                repeatOption.weekOfMonth = null
            }

            "daily" -> {
                // A daily repeat carries only the interval; all three rule lists are nulled.
                flightTaskCreateDTO?.repeatType = "daily"
                repeatOption.daysOfWeek = null
                repeatOption.daysOfMonth = null
                repeatOption.weekOfMonth = null
            }
        }
        // Each branch nulls the rule lists it does not use, so the DTO carries only one rule form.
        flightTaskCreateDTO?.repeatOption = repeatOption
        return true
    }

    /**
     * The lazy value is first read in init, so the adapter is created while the view is being
     * constructed.
     */
    private val executeTimeAdapter: ExecuteTimeAdapter by lazy { ExecuteTimeAdapter() }
    /**
     * Assigned as the first step of init; every later step in init reads it.
     */
    private lateinit var binding: DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding
    private val monthDayAdapter: MonthDayAdapter by lazy { MonthDayAdapter() }
    private val weekDayAdapter: WeekDayAdapter by lazy { WeekDayAdapter() }

    // 重复单位
    var repeatUnit: RepeatUnit? = RepeatUnit.DATE

    // 按周规律时，表示第几个：第一个、第二个
    lateinit var weekRuleOrder: SelectItem<Int>

    // 按周规律时，表示周几：周一、周二
    lateinit var weekRuleWeek: SelectItem<Int>
    /**
     * Both stay null until the date range picker confirms, and checkAndFillTask refuses to run
     * until both are set.
     */
    private var beginDate: Date? = null
    private var endDate: Date? = null

    // 重复频率
    var repeatInterval: Int = 1

    // 重复类型, 每月：绝对月 absolute_monthly、每周：周weekly、日：每天 daily
    var repeatType: String? = "absolute_monthly"
    /**
     * When null, checkAndFillTask still validates and returns a result but fills nothing.
     */
    internal var flightTaskCreateDTO: DjiAirportPrivateFlightTaskCreateDTO? = null

    /**
     * Order matters here: binding must be inflated before any view is touched, and
     * initDefaultWeekRules must run before the label updates, because reading a lateinit field
     * before it is assigned throws.
     */
    init {

        binding = DjiairportOneKeyFlightTaskCreateStrategyTimeRepeatViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        initDefaultWeekRules()
        // 执行范围
        binding.rvTimeRepeatExecuteRange.adapter = executeTimeAdapter
        // Starts the list with one blank, pickable row; at position 0 it never shows a delete
        // icon.
        executeTimeAdapter.addNewExecuteTime()
        binding.tvTimeRepeatExecuteDate.clickWithTrigger {
            showDateRangePicker()
        }
        binding.ivTimeRepeatExecute.clickWithTrigger {
            executeTimeAdapter.addNewExecuteTime()
        }
        // Tapping a row opens the time picker for that row's SelectItem.
        executeTimeAdapter.setOnItemClickListener { adapter, view, position ->
            onExecuteTimeItemClick(context, adapter, view, position)
        }

        // 重复频率
        binding.llTimeRepeatExecuteRepeatFrequencyUnit.clickWithTrigger { view ->
            val moreMenuList = arrayListOf<MoreMenu.MoreMenuBean<String>>()
            // Each bean carries the repeatType string as its t, and the menu reports an index into
            // this same list, which is how the choice is mapped back.
            moreMenuList.add(MoreMenu.MoreMenuBean("月", false, "absolute_monthly"))
            moreMenuList.add(MoreMenu.MoreMenuBean("周", false, "weekly"))
            moreMenuList.add(MoreMenu.MoreMenuBean("天", false, "daily"))

            showMoreMenu(moreMenuList, view) {
                val item = moreMenuList[it]
                binding.tvTimeRepeatExecuteRepeatFrequencyUnit.text = item.name
                this.repeatType = item.t
                updateRepeatFrequencyUi()
            }
        }

        // 重复规律
        updateRepeatRuleUi()

        // 重复频率
        updateRepeatFrequencyUi()
        // Shows the defaults from initDefaultWeekRules on the weekday-rule labels before the user
        // opens either menu.
        updateWeekRuleWeekLabel()
        updateWeekRuleOrderLabel()

    }

    /**
     * Default for the monthly-by-weekday rule: the first occurrence (order 0) of Monday (weekday
     * 1).
     */
    private fun initDefaultWeekRules() {
        this.weekRuleOrder = SelectItem("第一个", 0)
        this.weekRuleWeek = SelectItem("周一", 1)
    }


    /**
     * A date-only range picker. The current beginDate and endDate are passed in, so reopening it
     * shows the earlier choice; confirming sets both bounds and the label at once.
     */
    private fun showDateRangePicker() {
        XPopup.Builder(context).dismissOnTouchOutside(true).hasNavigationBar(false).hasStatusBarShadow(true).isViewMode(true).hasStatusBar(false)
            .enableDrag(false).asCustom(
                EjDateTimePicker(
                    context,
                    EjDateTimePicker.DATE_ONLY,
                    "执行日期",
                    DateTimeUtils.now(),
                    null,
                    { start, end ->
                        val startDate = start.toDate()
                        val endDate = end.toDate()
                        binding.tvTimeRepeatExecuteDate.text =
                            "${DateTimeUtils.formatDay(startDate)} ~ ${DateTimeUtils.formatDay(endDate)}"
                        beginDate = startDate
                        // The local endDate shadows the field here, hence the explicit this.
                        this.endDate = endDate
                    },
                    beginDate,
                    endDate
                )
            ).show()
    }

    /**
     * Anchors a MoreMenu popup under atView: x at the view's right edge on screen, y at its top,
     * pushed down by its measured height plus 1dp, with the menu 1.2 times the view's width.
     * Example: a view at (100, 400), 200 wide and 40 high, gives point (300, 400), offsetY 40 plus
     * 1dp, width 240. callBack receives the index tapped in items.
     */
    fun <T> showMoreMenu(
        items: List<MoreMenu.MoreMenuBean<T>>, atView: View, callBack: (item: Int) -> Unit
    ) {
        val points = IntArray(2)  //视图相对于屏幕坐标
        atView.getLocationOnScreen(points)
        val popView =
            XPopup.Builder(context).hasShadowBg(true).isTouchThrough(true).hasNavigationBar(false).hasStatusBar(false).hasStatusBarShadow(true).isViewMode(true)
                .isDestroyOnDismiss(true).atPoint(PointF(points[0] + atView.width.toFloat(), points[1].toFloat()))
                .popupPosition(PopupPosition.Bottom).offsetY(atView.measuredHeight + SizeUtils.dp2px(1f)).hasStatusBarShadow(false).hasShadowBg(false).asCustom(
                    MoreMenu(
                        context, items, { index, _ ->
                            callBack.invoke(index)
                        }, (atView.width * 1.2).toInt(), false
                    )
                )
        popView.show()
    }


    // 按重复频率（月、周、天）刷新界面
    private fun updateRepeatFrequencyUi() {
        // repeatType decides which rule controls are visible and which adapter the shared rule
        // RecyclerView uses.
        when (repeatType) {
            "absolute_monthly" -> {
                // Rebinds the shared RecyclerView to a freshly built month-day list, which clears
                // earlier day selections whenever the monthly unit is chosen again.
                updateRepeatRuleUi()

                binding.tvTimeRepeatExecuteRepeatFrequencyUnit.text = "月"
                binding.tvTimeRepeatExecuteRepeatRuleLabel.visibility = View.VISIBLE
                binding.tvTimeRepeatExecuteRepeatRule.visibility = View.VISIBLE
                binding.ivTimeRepeatExecuteRepeatRule.visibility = View.VISIBLE
                binding.lineTimeRepeatExecuteRepeatRule.visibility = View.VISIBLE

                // The click listener is attached again on each monthly refresh; picking a unit
                // stores it and redraws the rule area.
                binding.tvTimeRepeatExecuteRepeatRule.clickWithTrigger { view ->
                    val items = arrayListOf<MoreMenu.MoreMenuBean<RepeatUnit>>()
                    items.add(MoreMenu.MoreMenuBean("按日期", false, RepeatUnit.DATE))
                    items.add(MoreMenu.MoreMenuBean("按星期", false, RepeatUnit.WEEK))
                    showMoreMenu(items, view) { item ->
                        val selectItem = items[item]
                        this.repeatUnit = selectItem.t // 选中的月日期单位
                        binding.tvTimeRepeatExecuteRepeatRule.text = selectItem.name
                        updateRepeatRuleUi()
                    }
                }
            }

            "daily" -> {
                // Daily has no rule, so every rule control is hidden.
                binding.tvTimeRepeatExecuteRepeatFrequencyUnit.text = "天"
                binding.tvTimeRepeatExecuteRepeatRuleLabel.visibility = View.GONE
                binding.tvTimeRepeatExecuteRepeatRule.visibility = View.GONE
                binding.ivTimeRepeatExecuteRepeatRule.visibility = View.GONE
                binding.rvTimeRepeatExecuteRepeatRule.visibility = View.GONE
                binding.lineTimeRepeatExecuteRepeatRule.visibility = View.GONE
                binding.llWeekRule.visibility = View.GONE
            }

            "weekly" -> {
                // Weekly shows only the grid, with seven Sunday-first items in six columns, so
                // Saturday wraps to a second row. The list is rebuilt each time, dropping earlier
                // picks.
                binding.tvTimeRepeatExecuteRepeatFrequencyUnit.text = "周"
                binding.tvTimeRepeatExecuteRepeatRuleLabel.visibility = View.GONE
                binding.tvTimeRepeatExecuteRepeatRule.visibility = View.GONE
                binding.ivTimeRepeatExecuteRepeatRule.visibility = View.GONE
                binding.lineTimeRepeatExecuteRepeatRule.visibility = View.VISIBLE
                binding.rvTimeRepeatExecuteRepeatRule.visibility = View.VISIBLE
                binding.llWeekRule.visibility = View.GONE
                binding.rvTimeRepeatExecuteRepeatRule.apply {
                    layoutManager = GridLayoutManager(this.context, 6)
                    weekDayAdapter.setList(getWeekDayItems(false))
                    adapter = weekDayAdapter
                }
            }
        }
    }


    /**
     * repeatUnit decides between the day grid and the weekday-rule controls. DATE shows 31 days in
     * 9 columns: three full rows plus a fourth row of 4.
     */
    private fun updateRepeatRuleUi() {
        when (this.repeatUnit) {
            RepeatUnit.DATE -> {
                binding.rvTimeRepeatExecuteRepeatRule.visibility = View.VISIBLE
                binding.llWeekRule.visibility = View.GONE
                binding.rvTimeRepeatExecuteRepeatRule.apply {
                    layoutManager = GridLayoutManager(this.context, 9)
                    monthDayAdapter.setList(getMonthDayItems())
                    adapter = monthDayAdapter
                }
            }

            // Each menu marks the current value as checked, and the picked SelectItem replaces the
            // field outright before the matching label is refreshed.
            RepeatUnit.WEEK -> {
                binding.rvTimeRepeatExecuteRepeatRule.visibility = View.GONE
                binding.llWeekRule.visibility = View.VISIBLE
                binding.tvRuleWeek1.clickWithTrigger { view ->
                    val items = arrayListOf<MoreMenu.MoreMenuBean<SelectItem<Int>>>()
                    items.add(
                        MoreMenu.MoreMenuBean(
                            "第一个",
                            weekRuleOrder.value == 0,
                            SelectItem(name = "第一个", value = 0)
                        )
                    )
                    items.add(
                        MoreMenu.MoreMenuBean(
                            "第二个",
                            weekRuleOrder.value == 1,
                            SelectItem(name = "第二个", value = 1)
                        )
                    )
                    items.add(
                        MoreMenu.MoreMenuBean(
                            "第三个",
                            weekRuleOrder.value == 2,
                            SelectItem(name = "第三个", value = 2)
                        )
                    )
                    items.add(
                        MoreMenu.MoreMenuBean(
                            "第四个",
                            weekRuleOrder.value == 3,
                            SelectItem(name = "第四个", value = 3)
                        )
                    )
                    showMoreMenu(items, view) { index ->
                        val item = items[index]
                        this.weekRuleOrder = item.t
                        updateWeekRuleOrderLabel()
                    }
                }

                binding.tvRuleWeek2.clickWithTrigger { view ->
                    val items = arrayListOf<MoreMenu.MoreMenuBean<SelectItem<Int>>>()
                    // With rotate set to true the menu lists Monday first and Sunday last; the
                    // values stay 0 for Sunday through 6 for Saturday.
                    getWeekDayItems(true).forEach { weekDay ->
                        items.add(
                            MoreMenu.MoreMenuBean(
                                weekDay.name,
                                weekDay.value == weekRuleWeek.value,
                                weekDay
                            )
                        )
                    }
                    showMoreMenu(items, view) { index ->
                        val item = items[index]
                        weekRuleWeek = item.t
                        updateWeekRuleWeekLabel()
                    }
                }
            }

            else -> {}
        }
    }


    private fun updateWeekRuleWeekLabel() {
        binding.tvRuleWeek2.text = this.weekRuleWeek.name
    }

    private fun updateWeekRuleOrderLabel() {
        binding.tvRuleWeek1.text = this.weekRuleOrder.name
    }


    /**
     * Opens an hour-minute picker preset with the row's current value. On confirm the row item
     * keeps the picked Date and only that position is redrawn.
     */
    private fun onExecuteTimeItemClick(
        context: Context, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        val item = executeTimeAdapter.getItem(position)

        val timepicker = EjDateTimePicker(context,
            EjDateTimePicker.HOUR_SECOND,
            "执行时间",
            null,
            null,
            { date, _ ->
                item.value = date.toDate()
                executeTimeAdapter.notifyItemChanged(position)
            },
            item.value,
            null
        )
        XPopup.Builder(context).dismissOnTouchOutside(true).hasNavigationBar(false).hasStatusBarShadow(true).isViewMode(true)
            .enableDrag(false).asCustom(timepicker).show()
    }

    //================================================ classes ================================================

    class MonthDayAdapter :
        BaseQuickAdapter<SelectItem<Int>, BaseViewHolder>(R.layout.djiairport_one_key_flight_task_create_strategy_month_day_item) {
        /**
         * Selected items show white text on a green shape. A tap toggles select on the item
         * itself, so checkAndFillTask sees it with no other state to update.
         */
        override fun convert(holder: BaseViewHolder, item: SelectItem<Int>) {
            holder.setText(R.id.tv, item.name).setTextColor(
                R.id.tv, ColorUtils.getColor(
                    if (item.select) R.color.white else R.color.text_second_color
                )
            ).setBackgroundResource(
                R.id.tv,
                if (item.select) R.drawable.base_shape_green_r4 else R.drawable.base_shape_fill_white_gray_line_r4
            )
            holder.itemView.clickWithTrigger {
                item.select = !item.select
                notifyItemChanged(holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Same layout and toggling as the month days, in a separate adapter so the weekly grid keeps
     * its own selections.
     */
    class WeekDayAdapter :
        BaseQuickAdapter<SelectItem<Int>, BaseViewHolder>(R.layout.djiairport_one_key_flight_task_create_strategy_month_day_item) {
        override fun convert(holder: BaseViewHolder, item: SelectItem<Int>) {
            holder.setText(R.id.tv, item.name).setTextColor(
                R.id.tv, ColorUtils.getColor(
                    if (item.select) R.color.white else R.color.text_second_color
                )
            ).setBackgroundResource(
                R.id.tv,
                if (item.select) R.drawable.base_shape_green_r4 else R.drawable.base_shape_fill_white_gray_line_r4
            )
            holder.itemView.clickWithTrigger {
                item.select = !item.select
                notifyItemChanged(holder.absoluteAdapterPosition)
            }
        }
    }

    class ExecuteTimeAdapter :
        BaseQuickAdapter<SelectItem<Date>, BaseViewHolder>(R.layout.djiairport_one_key_flight_task_create_execute_time_item) {

        /**
         * A new row has an empty name and a null value; it stays blank, and blocks
         * checkAndFillTask, until a time is picked.
         */
        fun addNewExecuteTime() {
            this.addData(SelectItem("", null))
        }

        /**
         * endValue is shown as a range end when present; addNewExecuteTime never sets it.
         */
        override fun convert(holder: BaseViewHolder, item: SelectItem<Date>) {
            val beginTime = item.value
            val endTime = item.endValue
            if (endTime != null && beginTime != null) {
                val value = DateTimeUtils.formatTime(beginTime) + " - " + DateTimeUtils.formatTime(endTime)
                holder.setText(
                    R.id.tvExecute, value
                )
            } else if (beginTime != null) {
                holder.setText(
                    R.id.tvExecute, DateTimeUtils.formatTime(beginTime)
                )
            } else {
                holder.setText(R.id.tvExecute, "")
            }
            // The first row never shows the delete icon. Deleting uses the row's position at the
            // moment of the click.
            holder.setVisible(R.id.ivDel, holder.absoluteAdapterPosition >= 1)
            holder.getView<View>(R.id.ivDel)?.clickWithTrigger {
                removeAt(holder.absoluteAdapterPosition)
            }
        }
    }

    // 工具方法

    companion object {
        /**
         * Always 31 entries, named and valued 1 to 31, whatever the length of the current month.
         */
        fun getMonthDayItems(): List<SelectItem<Int>> {
            val calendar = Calendar.getInstance()
            val nowDate = Date()
            calendar.time = nowDate
            val items = ArrayList<SelectItem<Int>>()
            for (i in 1..31) {
                items.add(SelectItem(i.toString(), i))
            }
            return items
        }

        /**
         * With rotate false, Sunday comes first (weekly grid); with rotate true, Monday comes
         * first (weekday menu). Values follow 0 for Sunday through 6 for Saturday either way.
         */
        fun getWeekDayItems(rotate: Boolean): List<SelectItem<Int>> {
            val calendar = Calendar.getInstance()
            val nowDate = Date()
            calendar.time = nowDate
            val date = calendar.get(Calendar.DATE)
            val items = ArrayList<SelectItem<Int>>()
            if (!rotate) {
                items.add(SelectItem("周日", 0))
            }
            items.add(SelectItem("周一", 1))
            items.add(SelectItem("周二", 2))
            items.add(SelectItem("周三", 3))
            items.add(SelectItem("周四", 4))
            items.add(SelectItem("周五", 5))
            items.add(SelectItem("周六", 6))
            if (rotate) {
                items.add(SelectItem("周日", 0))
            }
            return items
        }

        /**
         * Keeps the year, month and day of `to`, takes the hour and minute of `from`, and zeroes
         * seconds and millis, in the default time zone. Example: `to` is some day and `from` reads
         * 14:37:52 on another day, so the result is that first day at 14:37:00.
         */
        fun getCombineDateTime(to: Date, from: Date): Date {
            val dayCalendar = Calendar.getInstance()
            dayCalendar.time = to
            val timeCalendar = Calendar.getInstance()
            timeCalendar.time = from
            dayCalendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY))
            dayCalendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE))
            dayCalendar.set(Calendar.SECOND, 0)
            dayCalendar.set(Calendar.MILLISECOND, 0)
            return dayCalendar.time
        }

    }
}
