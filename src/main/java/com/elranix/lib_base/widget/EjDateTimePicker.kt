/*
 * Implements a bottom-sheet picker that collects a start and an end moment, each as an EjDate,
 * from two panels of wheels and passes both to a callback on confirm. The mode constant decides
 * which wheels, tabs and panels onCreate hides, and which checks run on confirm. Every wheel
 * listener writes its parsed value straight into startValue or endValue, so those two objects
 * always hold the current selection. Year or month changes call updateDayWheels, which rebuilds
 * both day wheels. onCreate must run before any wheel, tab or button is used.
 */
package com.elranix.lib_base.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.view.WheelView
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import java.util.Calendar
import java.util.Date

/**
 * rangeStart and rangeEnd bound the year list, and in DATE_TIME mode they also bound the confirmed
 * start. sDate and eDate set what is shown first. callBack gets start and end on confirm.
 */
class EjDateTimePicker(
    context : Context,
    var mode : Int = DATE_TIME,
    var title : String = "",
    var rangeStart : Date? = null, //时间选择范围：开始时间
    var rangeEnd : Date? = null, //时间选择范围：结束时间
    var callBack : (EjDate, EjDate) -> Unit,
    var sDate : Date? = null, //默认显示的开始时间日期
    var eDate : Date? = null //默认显示的结束时间日期
) : BottomPopupView(context) {
    /**
     * The modes are matched with == against these plain Int values, which are not contiguous (0 to
     * 15 with gaps), so a new mode needs a new branch in onCreate and, if it needs checks, in the
     * confirm handler.
     */
    companion object {
        val DATE_ONLY = 0 //选择年月日
        val YEAR_ONLY = 12 //选择年
        val MONTH_ONLY = 13 //选择月
        val DAY_ONLY = 14 //选择日
        val NO_SECOND = 1 //不包含秒的时间
        val TIME_ONLY = 2 //只选择时间
        val HOUR_MINUTE = 15 //只选择小时和分钟
        val DATE_TIME = 3 //精确到秒的日期和时间

        val DATE_VIEW_ONLY = 5 //只选择年，只有年的滑动面板
        val MONTH_DAY = 6 //选择年和月，只有年和月的滑动面板
        val YEAR_MONTH = 7 //只选择月，只有月的滑动面板
        /**
         * No branch in onCreate matches this value, so this mode hides no wheels, adds no tabs and
         * runs no confirm checks.
         */
        val MINUTE_SECOND = 8
        val DATE_NO_TAB = 9 //只选择年月日,隐藏tab
        val HOUR_SECOND = 10 //只选择小时和分钟，隐藏tab
        val TIME_SECOND_VIEW = 11 //只显示时间面板
    }

    /**
     * Holds a picked moment with a 1-based month (1 to 12), unlike Calendar.MONTH. The fields are
     * mutable because the wheel listeners update them in place.
     */
    class EjDate(
        var year : Int = 0,
        var month : Int = 0,
        var day : Int = 0,
        var hour : Int = 0,
        var min : Int = 0,
        var sec : Int = 0
    ) {
        /**
         * Builds the Date from the current time, then overwrites every field down to milliseconds,
         * so the result depends only on the six fields. For example, EjDate(y, 3, 5, 14, 0, 0)
         * sets MONTH to 2, which Calendar reads as March.
         */
        fun toDate() : Date? {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            calendar[Calendar.DATE] = day
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = min
            calendar[Calendar.SECOND] = sec
            calendar[Calendar.MILLISECOND] = 0
            return calendar.time
        }

        /**
         * Two EjDate values are equal when all six fields match. The hash below uses the same six
         * fields in the same order, so both stay consistent.
         */
        override fun equals(other : Any?) : Boolean {
            if (this === other) return true
            if (other !is EjDate) return false //相当于instanceof判断机制
            val nuKnown = other
            if (year != nuKnown.year) return false
            if (month != nuKnown.month) return false
            if (day != nuKnown.day) return false
            if (hour != nuKnown.hour) return false
            if (min != nuKnown.min) return false
            if (sec != nuKnown.sec) return false
            return true
        }

        /**
         * The hash is built from mutable fields, so it changes whenever a wheel updates the
         * object.
         */
        override fun hashCode() : Int {
            var result = year.hashCode()
            result = 31 * result + month.hashCode()
            result = 31 * result + day.hashCode()
            result = 31 * result + hour.hashCode()
            result = 31 * result + min.hashCode()
            result = 31 * result + sec.hashCode()
            return result
        }

        override fun toString() : String {
            return "EjDate(year=$year, month=$month, day=$day, hour=$hour, min=$min, sec=$sec)"
        }
    }

    /**
     * These views are bound in onCreate. Reading them before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvCancel : TextView
    private lateinit var tvConfirm : TextView
    private lateinit var tvTitle : TextView
    private lateinit var tabView : TabLayout
    private lateinit var dateTimeView1 : View
    private lateinit var year1 : WheelView
    private lateinit var month1 : WheelView
    private lateinit var day1 : WheelView
    private lateinit var hour1 : WheelView
    private lateinit var min1 : WheelView
    private lateinit var second1 : WheelView
    private lateinit var dateTimeView2 : View
    private lateinit var year2 : WheelView
    private lateinit var month2 : WheelView
    private lateinit var day2 : WheelView
    private lateinit var hour2 : WheelView
    private lateinit var min2 : WheelView
    private lateinit var second2 : WheelView
    /**
     * startValue and endValue are replaced in onCreate. After that the listeners mutate these same
     * two objects, and confirm reads them.
     */
    private var startValue : EjDate =
        EjDate()
    private var endValue : EjDate =
        EjDate()

    /**
     * The popup's content layout. It must contain every id that onCreate looks up.
     */
    override fun getImplLayoutId() : Int {
        return R.layout.base_ej_datetime_picker
    }

    /**
     * Binds the views, seeds startValue and endValue, fills every wheel, then hides parts and adds
     * tabs according to mode. The wheels are filled before the mode branches run, so hidden wheels
     * still hold values that end up in the EjDate fields.
     */
    override fun onCreate() {
        super.onCreate()
        tvCancel = findViewById(R.id.tvCancel)
        tvCancel.clickWithTrigger {
            dismiss()
        }
        tvConfirm = findViewById(R.id.tvConfirm)
        tvConfirm.clickWithTrigger {
            // In DATE_TIME mode the first panel shows only date wheels and the second only time
            // wheels. The time picked on the second panel lands in endValue, so it is copied into
            // startValue. endValue keeps its own year, month and day, which no visible wheel
            // edits.
            if (mode == DATE_TIME) {//日期和时间模式：开始时间的时、分、秒取自第二个面板
                startValue.hour = endValue.hour
                startValue.min = endValue.min
                startValue.sec = endValue.sec
                //交叉检查
                if (rangeStart != null && rangeEnd != null) {
                    // This check runs only when both range bounds are given. It compares down to
                    // the second, so a start exactly equal to rangeStart or rangeEnd passes.
                    if (startValue.toDate()!!.time < rangeStart!!.time) {
                        ToastUtils.showShort("时间已超过起止时间，请重新选择")
                        return@clickWithTrigger
                    }
                    if (startValue.toDate()!!.time > rangeEnd!!.time) {
                        ToastUtils.showShort("时间已超过起止时间，请重新选择")
                        return@clickWithTrigger
                    }
                }
            }
            // The order checks apply only to these seven modes. DATE_TIME and the single-panel
            // modes confirm without comparing start and end.
            if (mode == NO_SECOND || mode == DATE_ONLY || mode == YEAR_ONLY || mode == MONTH_ONLY || mode == DAY_ONLY || mode == TIME_ONLY || mode == HOUR_MINUTE) {
                if (endValue.toDate() == null) {
                    ToastUtils.showShort("请选择结束时间")
                    return@clickWithTrigger
                }
                if (startValue.toDate() == null) {
                    ToastUtils.showShort("请选择开始时间")
                    return@clickWithTrigger
                }
                // TIME_ONLY and NO_SECOND need the end to be strictly later, so an equal start and
                // end (say both 10:00:00) is rejected. The other modes use after(), so an end
                // equal to the start is accepted. Hidden fields still take part: in DATE_ONLY, the
                // hour, minute and second seeded from sDate, eDate or the current time are part of
                // the comparison.
                if (mode == TIME_ONLY || mode == NO_SECOND) {
                    if (endValue.toDate()!!.time <= startValue.toDate()!!.time) {
                        ToastUtils.showShort("结束时间不能小于开始时间")
                        return@clickWithTrigger
                    }
                } else {
                    if (startValue.toDate()!!.after(endValue.toDate())) {
                        ToastUtils.showShort("结束时间不能小于开始时间")
                        return@clickWithTrigger
                    }
                }
            }
            // The callback gets the live startValue and endValue objects, not copies.
            callBack(startValue, endValue)
            endValue.toDate()
            dismiss()
        }
        tvTitle = findViewById(R.id.tvTitle)

        tabView = findViewById(R.id.tab)
        dateTimeView1 = findViewById(R.id.dateView1)
        year1 = findViewById(R.id.year1)
        month1 = findViewById(R.id.month1)
        year1 = findViewById(R.id.year1)
        day1 = findViewById(R.id.day1)
        hour1 = findViewById(R.id.hour1)
        min1 = findViewById(R.id.min1)
        second1 = findViewById(R.id.second1)
        dateTimeView2 = findViewById(R.id.dateView2)
        year2 = findViewById(R.id.year2)
        month2 = findViewById(R.id.month2)
        year2 = findViewById(R.id.year2)
        day2 = findViewById(R.id.day2)
        hour2 = findViewById(R.id.hour2)
        min2 = findViewById(R.id.min2)
        second2 = findViewById(R.id.second2)
        initWheelVisibleCount()
        // Both calendars start from the current time. Without a range, the year list spans ten
        // years either side of the current year.
        val sCal = Calendar.getInstance()
        val eCal = Calendar.getInstance()
        //年份范围：给定则使用，否则取前后各10年
        if (rangeStart != null) {
            sCal.setTime(rangeStart)
        } else {
            sCal.add(Calendar.YEAR, -10)
        }
        if (rangeEnd != null) {
            eCal.setTime(rangeEnd)
        } else {
            eCal.add(Calendar.YEAR, 10)
        }
        //默认显示时间
        var dCal = Calendar.getInstance()
        if (sDate != null) {
            dCal.setTime(sDate)
        }
        var year = dCal[Calendar.YEAR]
        var month = dCal[Calendar.MONTH] + 1
        var day = dCal[Calendar.DAY_OF_MONTH]
        var hour = dCal[Calendar.HOUR_OF_DAY]
        var min = dCal[Calendar.MINUTE]
        var sec = dCal[Calendar.SECOND]
        //将默认时间赋给起始日期
        if (sDate != null) {
            val nCal = Calendar.getInstance()
            nCal.setTime(sDate)
            startValue =
                EjDate(
                    nCal[Calendar.YEAR],
                    nCal[Calendar.MONTH] + 1,
                    nCal[Calendar.DAY_OF_MONTH],
                    nCal[Calendar.HOUR_OF_DAY],
                    nCal[Calendar.MINUTE],
                    nCal[Calendar.SECOND]
                )
        } else {
            startValue = EjDate(year, month, day, hour, min, sec)
        }
        //将默认时间赋给结束日期
        if (eDate != null) {
            val nCal = Calendar.getInstance()
            nCal.setTime(eDate)
            endValue =
                EjDate(
                    nCal[Calendar.YEAR],
                    nCal[Calendar.MONTH] + 1,
                    nCal[Calendar.DAY_OF_MONTH],
                    nCal[Calendar.HOUR_OF_DAY],
                    nCal[Calendar.MINUTE],
                    nCal[Calendar.SECOND]
                )
        } else {
            endValue = EjDate(year, month, day, hour, min, sec)
        }
        //添加年到通用选择器
        val years : ArrayList<String> = ArrayList()
        // The range is inclusive at both ends. With no range and current year Y, the labels run
        // from Y-10 to Y+10, which is 21 entries. Each label is the number followed by 年, and the
        // listeners strip that suffix to parse the number back.
        for (i in sCal.get(Calendar.YEAR) .. eCal.get(Calendar.YEAR)) {
            years.add("" + i + "年")
        }
        year1.setAdapter(ArrayWheelAdapter(years))
        // The wheel is positioned by looking up the label text, so the lookup string must match
        // the label format built above.
        year1.setCurrentItem(years.indexOf(year.toString() + "年"))
        year1.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                startValue.year =
                    (year1.getAdapter().getItem(index) as String).replace("年", "").toInt()
                // updateDayWheels rebuilds both day wheels, each from its own panel's year and month.
                // After this call, each panel shows the day count of its own month.
                updateDayWheels(startValue.year, startValue.month)
            }
        })
        // Both year wheels share one label list. The second panel is positioned from endValue, not
        // from the sDate default.
        year2.setAdapter(ArrayWheelAdapter(years))
        year2.setCurrentItem(years.indexOf(endValue.year.toString() + "年"))
        year2.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                endValue.year =
                    (year2.getAdapter().getItem(index) as String).replace("年", "").toInt()
                // This rebuilds both day wheels, each from its own panel's year and month.
                updateDayWheels(endValue.year, endValue.month)
            }
        })
        //添加月到通用选择器
        val months : ArrayList<String> = ArrayList()
        for (i in 1..12) {
            months.add("" + i + "月")
        }
        month1.setAdapter(ArrayWheelAdapter(months))
        // Months are shown 1 to 12, so index = month - 1. The label lookup relies on month already
        // being 1-based.
        month1.setCurrentItem(months.indexOf(month.toString() + "月"))
        month1.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                startValue.month =
                    (month1.getAdapter().getItem(index) as String).replace("月", "").toInt()
                updateDayWheels(startValue.year, startValue.month)
            }
        })
        month2.setAdapter(ArrayWheelAdapter(months))
        month2.setCurrentItem(months.indexOf(endValue.month.toString() + "月"))
        month2.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                endValue.month =
                    (month2.getAdapter().getItem(index) as String).replace("月", "").toInt()
                updateDayWheels(endValue.year, endValue.month)
            }
        })
        //添加天到通用选择器
        updateDayWheels(endValue.year, endValue.month)
        //添加时到通用选择器
        val hours : ArrayList<String> = ArrayList()
        // Hours run 0 to 23, matching Calendar.HOUR_OF_DAY, so the label index equals the hour.
        for (i in 0..23) {
            hours.add("" + i + "时")
        }
        hour1.setAdapter(ArrayWheelAdapter(hours))
        hour1.setCurrentItem(hours.indexOf(hour.toString() + "时"))
        hour1.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                startValue.hour =
                    (hour1.getAdapter().getItem(index) as String).replace("时", "").toInt()
            }
        })
        hour2.setAdapter(ArrayWheelAdapter(hours))
        hour2.setCurrentItem(hours.indexOf(endValue.hour.toString() + "时"))
        hour2.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                endValue.hour =
                    (hour2.getAdapter().getItem(index) as String).replace("时", "").toInt()
            }
        })
        //添加分到通用选择器
        val mins : ArrayList<String> = ArrayList()
        for (i in 0..59) {
            mins.add("" + i + "分")
        }
        min1.setAdapter(ArrayWheelAdapter(mins))
        min1.setCurrentItem(mins.indexOf(min.toString() + "分"))
        min1.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                startValue.min =
                    (min1.getAdapter().getItem(index) as String).replace("分", "").toInt()
            }
        })
        min2.setAdapter(ArrayWheelAdapter(mins))
        min2.setCurrentItem(mins.indexOf(endValue.min.toString() + "分"))
        min2.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                endValue.min =
                    (min2.getAdapter().getItem(index) as String).replace("分", "").toInt()
            }
        })
        //添加秒到通用选择器
        val seconds : ArrayList<String> = ArrayList()
        for (i in 0..59) {
            seconds.add("" + i + "秒")
        }
        second1.setAdapter(ArrayWheelAdapter(seconds))
        second1.setCurrentItem(seconds.indexOf(sec.toString() + "秒"))
        second1.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                startValue.sec =
                    (second1.getAdapter().getItem(index) as String).replace("秒", "").toInt()
            }
        })
        second2.setAdapter(ArrayWheelAdapter(seconds))
        second2.setCurrentItem(seconds.indexOf(endValue.sec.toString() + "秒"))
        second2.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                endValue.sec =
                    (second2.getAdapter().getItem(index) as String).replace("秒", "").toInt()
            }
        })

        //设置tabLayout
        tabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tab id 1 shows the first panel and hides the second. Any other id, including a null
            // tab, shows the second. The ids are set by the mode branches below, which add the
            // tabs after this listener is registered.
            override fun onTabSelected(tab : TabLayout.Tab?) {
                if (tab?.id == 1) {
                    dateTimeView1.setVisibility(View.VISIBLE)
                    dateTimeView2.setVisibility(View.GONE)
                } else {
                    dateTimeView2.setVisibility(View.VISIBLE)
                    dateTimeView1.setVisibility(View.GONE)
                }
            }

            override fun onTabUnselected(tab : TabLayout.Tab?) {}
            override fun onTabReselected(tab : TabLayout.Tab?) {}
        })
        //设置title
        tvTitle.setText(title)
        //设置模式
        if (mode == DATE_ONLY) { //日期选择
            // Each two-panel mode hides the same wheels on both panels and adds tabs with ids 1
            // and 2 that switch between start and end. The single-panel modes further down hide
            // the second panel and the tabs instead.
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            hour2.setVisibility(View.GONE)
            min2.setVisibility(View.GONE)
            second2.setVisibility(View.GONE)
            val startDateTab = tabView.newTab()
            // Only this branch null-checks newTab. The other branches use its result directly.
            if (startDateTab != null) {
                startDateTab.setText("开始时间")
                startDateTab.setId(1)
                tabView.addTab(startDateTab)
            }
            val endDateTime = tabView.newTab()
            endDateTime.setText("结束时间")
            endDateTime.setId(2)
            tabView.addTab(endDateTime)
        } else if (mode == YEAR_ONLY) { //只选择年
            month1.setVisibility(View.GONE)
            day1.setVisibility(View.GONE)
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            month2.setVisibility(View.GONE)
            day2.setVisibility(View.GONE)
            hour2.setVisibility(View.GONE)
            min2.setVisibility(View.GONE)
            second2.setVisibility(View.GONE)
            val startDateTab = tabView.newTab()
            startDateTab.setText("开始时间")
            startDateTab.setId(1)
            tabView.addTab(startDateTab)
            val endDateTime = tabView.newTab()
            endDateTime.setText("结束时间")
            endDateTime.setId(2)
            tabView.addTab(endDateTime)
        } else if (mode == MONTH_ONLY) { //只选择月
            year1.setVisibility(View.GONE)
            day1.setVisibility(View.GONE)
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            year2.setVisibility(View.GONE)
            day2.setVisibility(View.GONE)
            hour2.setVisibility(View.GONE)
            min2.setVisibility(View.GONE)
            second2.setVisibility(View.GONE)
            val startDateTab = tabView.newTab()
            startDateTab.setText("开始时间")
            startDateTab.setId(1)
            tabView.addTab(startDateTab)
            val endDateTime = tabView.newTab()
            endDateTime.setText("结束时间")
            endDateTime.setId(2)
            tabView.addTab(endDateTime)
        } else if (mode == DAY_ONLY) { //只选择天
            year1.setVisibility(View.GONE)
            month1.setVisibility(View.GONE)
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            year2.setVisibility(View.GONE)
            month2.setVisibility(View.GONE)
            hour2.setVisibility(View.GONE)
            min2.setVisibility(View.GONE)
            second2.setVisibility(View.GONE)
            val startDateTab = tabView.newTab()
            startDateTab.setText("开始时间")
            startDateTab.setId(1)
            tabView.addTab(startDateTab)
            val endDateTime = tabView.newTab()
            endDateTime.setText("结束时间")
            endDateTime.setId(2)
            tabView.addTab(endDateTime)
        } else if (mode == NO_SECOND) { //不包含秒的时间
            second1.setVisibility(View.GONE)
            second2.setVisibility(View.GONE)
            val dateTab = tabView.newTab()
            dateTab.setText("开始时间")
            dateTab.setId(1)
            tabView.addTab(dateTab)
            val timeTab = tabView.newTab()
            timeTab.setText("结束时间")
            timeTab.setId(2)
            tabView.addTab(timeTab)
        } else if (mode == TIME_ONLY) { //只选择时间
            year1.setVisibility(View.GONE)
            month1.setVisibility(View.GONE)
            day1.setVisibility(View.GONE)
            year2.setVisibility(View.GONE)
            month2.setVisibility(View.GONE)
            day2.setVisibility(View.GONE)
            val dateTab = tabView.newTab()
            dateTab.setText("开始时间")
            dateTab.setId(1)
            tabView.addTab(dateTab)
            val timeTab = tabView.newTab()
            timeTab.setText("结束时间")
            timeTab.setId(2)
            tabView.addTab(timeTab)
        } else if (mode == HOUR_MINUTE) { //只选择小时和分钟
            year1.setVisibility(View.GONE)
            month1.setVisibility(View.GONE)
            day1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            year2.setVisibility(View.GONE)
            month2.setVisibility(View.GONE)
            day2.setVisibility(View.GONE)
            second2.setVisibility(View.GONE)
            val dateTab = tabView.newTab()
            dateTab.setText("开始时间")
            dateTab.setId(1)
            tabView.addTab(dateTab)
            val timeTab = tabView.newTab()
            timeTab.setText("结束时间")
            timeTab.setId(2)
            tabView.addTab(timeTab)
        } else if (mode == DATE_TIME) { //精确到秒的日期和时间
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            year2.setVisibility(View.GONE)
            month2.setVisibility(View.GONE)
            day2.setVisibility(View.GONE)
            val dateTab = tabView.newTab()
            dateTab.setText("日期")
            dateTab.setId(1)
            tabView.addTab(dateTab)
            val timeTab = tabView.newTab()
            timeTab.setText("时间")
            timeTab.setId(2)
            tabView.addTab(timeTab)
        } else if (mode == DATE_VIEW_ONLY) { //只显示年
            month1.setVisibility(View.GONE)
            day1.setVisibility(View.GONE)
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            dateTimeView2.setVisibility(View.GONE)
            tabView.setVisibility(View.GONE)
        } else if (mode == MONTH_DAY) { //只显示年和月
            day1.setVisibility(View.GONE)
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            dateTimeView2.setVisibility(View.GONE)
            tabView.setVisibility(View.GONE)
        } else if (mode == YEAR_MONTH) { //只显示月
            year1.setVisibility(View.GONE)
            day1.setVisibility(View.GONE)
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            dateTimeView2.setVisibility(View.GONE)
            tabView.setVisibility(View.GONE)
        } else if (mode == YEAR_MONTH) { //只显示日
            year1.setVisibility(View.GONE)
            month1.setVisibility(View.GONE)
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            dateTimeView2.setVisibility(View.GONE)
            tabView.setVisibility(View.GONE)
        } else if (mode == DATE_NO_TAB) { //只有年月日
            hour1.setVisibility(View.GONE)
            min1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            dateTimeView2.setVisibility(View.GONE)
            tabView.setVisibility(View.GONE)
        } else if (mode == TIME_SECOND_VIEW) { //只有时分秒
            year1.setVisibility(View.GONE)
            month1.setVisibility(View.GONE)
            day1.setVisibility(View.GONE)
            dateTimeView2.setVisibility(View.GONE)
            tabView.setVisibility(View.GONE)
        } else if (mode == HOUR_SECOND) { //只有时分
            year1.setVisibility(View.GONE)
            month1.setVisibility(View.GONE)
            day1.setVisibility(View.GONE)
            second1.setVisibility(View.GONE)
            dateTimeView2.setVisibility(View.GONE)
            tabView.setVisibility(View.GONE)
        }
    }

    //初始化滑动面板可见item数量
    private fun initWheelVisibleCount() {
        // Every wheel shows six items. The first panel's wheels after year1 are set twice; the
        // second call has the same effect as the first.
        year1.setItemsVisibleCount(6)
        month1.setItemsVisibleCount(6)
        day1.setItemsVisibleCount(6)
        hour1.setItemsVisibleCount(6)
        min1.setItemsVisibleCount(6)
        second1.setItemsVisibleCount(6)
        month1.setItemsVisibleCount(6)
        day1.setItemsVisibleCount(6)
        hour1.setItemsVisibleCount(6)
        min1.setItemsVisibleCount(6)
        second1.setItemsVisibleCount(6)
        year2.setItemsVisibleCount(6)
        month2.setItemsVisibleCount(6)
        day2.setItemsVisibleCount(6)
        hour2.setItemsVisibleCount(6)
        min2.setItemsVisibleCount(6)
        second2.setItemsVisibleCount(6)
    }

    //根据年和月更新day对应的滑动面板
    private fun updateDayWheels(year : Int, month : Int) {
        // Both day lists are derived from the stored startValue and endValue, not from the
        // arguments. Each listener updates its own field before calling here, so one call
        // refreshes whichever panel changed.
        val days = dayLabels(startValue.year, startValue.month)
        val endDays = dayLabels(endValue.year, endValue.month)
        day1.setAdapter(ArrayWheelAdapter(days))
        // Clamps the kept day to the new month length. For example, start day 31 followed by a
        // switch to February of a non-leap year gives 28 labels, so the day becomes 28 and stays a
        // valid label.
        startValue.day = minOf(startValue.day, days.size)
        day1.setCurrentItem(days.indexOf(startValue.day.toString() + "日"))
        // The adapter is replaced on every rebuild, and the listener is registered again here,
        // right after the new adapter is set.
        day1.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                startValue.day =
                    (day1.getAdapter().getItem(index) as String).replace("日", "").toInt()
            }
        })
        day2.setAdapter(ArrayWheelAdapter(endDays))
        endValue.day = minOf(endValue.day, endDays.size)
        day2.setCurrentItem(endDays.indexOf(endValue.day.toString() + "日"))
        day2.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index : Int) {
                endValue.day =
                    (day2.getAdapter().getItem(index) as String).replace("日", "").toInt()
            }
        })
    }

    /**
     * Builds the labels 1日 up to the month's real length. For example, year 2000 and month 2 give
     * 29 labels, because 2000 is a leap year, while year 1900 gives 28. The month argument is
     * 1-based and is converted here.
     */
    private fun dayLabels(year : Int, month : Int) : ArrayList<String> {
        val cal = Calendar.getInstance()
        cal.clear()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month - 1
        val days : ArrayList<String> = ArrayList()
        // getActualMaximum counts from the calendar with year and month set and the other fields
        // cleared.
        for (i in 1..cal.getActualMaximum(Calendar.DATE)) {
            days.add("" + i + "日")
        }
        return days
    }
}
