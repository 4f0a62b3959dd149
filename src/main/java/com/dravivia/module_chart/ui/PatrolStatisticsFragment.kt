/*
 * Shows patrol statistics as a per-user list of record counts for one month and a line chart of
 * monthly track distance and duration for one year. initView fills the date labels, sets up the
 * list and asks the view model for both data sets. initObserver registers observers that turn the
 * two results into the list and the chart, sets up the chart's fixed appearance, and wires pickers
 * that request new data. The trackStats observer fills monthLabels, which the x-axis formatter
 * reads back by index, and pads missing months using statYear, so statYear must be set before each
 * track request.
 */
package com.dravivia.module_chart.ui

import chart.patrol.PatrolStatisticsAdapter
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.bean.UserPatrolTrackStatBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_chart.databinding.ChartPatrolStatisticsBinding
import com.dravivia.module_chart.viewmodel.ChartViewModel
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.Calendar
import java.util.Date
import com.lxj.xpopup.XPopup

@Route(path = "/chart/PatrolStatisticsFragment")
class PatrolStatisticsFragment : BaseFragment<ChartPatrolStatisticsBinding, ChartViewModel>() {

    override fun enableSwipe(): Boolean = true

    override fun useLazyLoad(): Boolean = false

    /**
     * First day of the current month; given to the month picker as rangeStart and not reassigned
     * in this class.
     */
    private var countStartDate: Date = DateUtil.getMonthStart(DateUtil.now())
    /**
     * Starts as now, is replaced by the year picked in the year picker, and is passed back to that
     * picker as rangeStart.
     */
    private var statStartDate: Date = DateUtil.now()

    /**
     * Year sent to getUserPatrolTrackStat; the trackStats observer also uses it to build "yyyy-MM"
     * keys for zero-filled months.
     */
    private var statYear: Int = DateUtil.getYear(statStartDate)

    private val adapter: PatrolStatisticsAdapter by lazy { PatrolStatisticsAdapter() }

    /**
     * One label per chart x index: the label at index i belongs to the entries whose x is i.
     */
    private val monthLabels = mutableListOf<String>()

    override fun initView() {
        super.initView()

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, hence the +1 below: March gives 2, shown as "3月".
        val currentMonth = calendar.get(Calendar.MONTH)

        binding.tvDate.text = "统计时间：${currentYear}年${currentMonth + 1}月"
        binding.tvCountLabel.text = "${currentYear}年${currentMonth + 1}月总次数"
        binding.tvStatDate.text = "${currentYear}年"

        val rv = binding.rv
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = this.adapter

        // The first requests cover the current month from its first to its last day and the
        // current year; each observer calls dismissLoading when its result arrives.
        showLoading("")
        viewModel.getUserPatrolRecordCount(
            DateUtil.formatDay(DateUtil.getMonthStart(DateUtil.now())),
            DateUtil.formatDay(DateUtil.getMonthEnd(DateUtil.now()))
        )
        viewModel.getUserPatrolTrackStat(statYear)
    }

    override fun initImmersion() {
        com.gyf.immersionbar.ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .titleBar(binding.rootView)
            .statusBarColor(R.color.app_main_green)
            .init()
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.recordCounts.observe(this) {
            dismissLoading()
            val dataList = arrayListOf<UserPatrolRecordCountBean>()
            // A null result leaves dataList empty, so the list is cleared.
            it?.forEach { item ->
                if (item.id.isNullOrEmpty() && TextUtils.isEmpty(item.name)) {
                    // 无 id 和名称的汇总项只显示总次数
                    binding.tvCount.text = item.user_count.toString()
                } else {
                    // A row with no id and an empty name is taken as the total and only sets
                    // tvCount; if several such rows arrive, the last one wins. All other rows go
                    // to the list.
                    dataList.add(item)
                }
            }
            if (dataList.size > 1) {
                // Puts the highest counts first; lists of zero or one rows are left as they are.
                dataList.sortByDescending { item -> item.user_count }
            }
            adapter.setList(dataList)
        }
        viewModel.trackStats.observe(this) { dataList ->
            dismissLoading()
            // Clears the old chart data and labels first, so a new year never shows points or
            // labels left from the previous one.
            binding.lineChart.clear()
            monthLabels.clear()
            if (dataList.isNullOrEmpty()) {
                // Without data the chart stays cleared and shows its no-data text.
                binding.lineChart.invalidate()
                return@observe
            }
            // 构造数据
            val distanceValues: MutableList<Entry> = mutableListOf()
            val durationValues: MutableList<Entry> = mutableListOf()

            var maxWithoutTime = 0L
            var maxWithTime = 0L

            // 缺少的月份补0显示
            val up2DownDates = arrayListOf<UserPatrolTrackStatBean>()
            // For each month 1 to 12, checks whether some returned row parses to that month; if
            // none does, a zero row keyed "statYear-MM" is added. Example: rows only for March and
            // May give ten zero rows plus the two real rows.
            for (i in 1..12) {
                var isExists = false
                dataList.forEach {
                    val month = DateUtil.getMonth(DateUtil.parseYearMonth(it.mon))
                    if (i == month) {
                        isExists = true
                        // Leaves only this lambda call, like a continue: the remaining rows are
                        // still checked, but isExists stays true.
                        return@forEach
                    }
                }
                if (isExists.not()) {
                    // Zero padding makes the later string sort match month order: "2024-09" sorts
                    // before "2024-10", while "2024-9" would not.
                    val month = if (i < 10) {
                        "0$i"
                    } else {
                        i.toString()
                    }
                    up2DownDates.add(UserPatrolTrackStatBean("$statYear-$month", 0L, 0L))
                }
            }
            up2DownDates.addAll(dataList)
            if (up2DownDates.size > 1) {
                // Sorts by the mon text, which works because every key shares the "yyyy-MM" form.
                up2DownDates.sortBy { it.mon }
            }
            // The position after sorting becomes the x value of both entries and the index of the
            // matching label.
            up2DownDates.forEachIndexed { index, item ->
                monthLabels.add(item.mon ?: "")
                // 持续时间需要除以60秒也就是分钟数
                val duration = (item.duration ?: 0L) / 60
                if (maxWithTime < duration) {
                    maxWithTime = duration
                }
                if (maxWithoutTime < (item.distance ?: 0L)) {
                    maxWithoutTime = item.distance ?: 0L
                }
                distanceValues.add(Entry(index.toFloat(), item.distance?.toFloat() ?: 0f))
                durationValues.add(Entry(index.toFloat(), duration.toFloat()))
            }

            // 由于需要双轴显示，需要单独计算
            val leftAxisMaxValue = (maxWithoutTime * 1.1f).toFloat()
            val rightAxisMaxValue = (maxWithTime * 1.1f).toFloat()

            binding.lineChart.run {
                val maxValue = if (leftAxisMaxValue > rightAxisMaxValue) {
                    leftAxisMaxValue
                } else {
                    rightAxisMaxValue
                }
                this.axisLeft.run {
                    // An axis whose series is all zero borrows the other axis's top. Example:
                    // distance all 0 and a 100-minute maximum give both axes 0 to 110.
                    axisMaximum = if (leftAxisMaxValue == 0f) {
                        rightAxisMaxValue
                    } else {
                        leftAxisMaxValue
                    }
                    // The bottom is zero, so zero-filled and low months stay in view.
                    axisMinimum = 0f
                }
                this.axisRight.run {
                    axisMaximum = if (rightAxisMaxValue == 0f) {
                        leftAxisMaxValue
                    } else {
                        rightAxisMaxValue
                    }
                    axisMinimum = 0f
                }
                // Distance is drawn against the left axis and duration against the right, so the
                // two units keep separate scales.
                val distanceDataset = LineDataSet(distanceValues, "轨迹里程（单位米）").apply {
                    axisDependency = YAxis.AxisDependency.LEFT
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    setDrawFilled(true)
                    color = Color.parseColor("#00A4FF")
                    cubicIntensity = 0.2f
                    setDrawValues(true)
                    setDrawCircles(false)
                    lineWidth = 1f
                    circleRadius = 2f
                    setCircleColor(Color.parseColor("#00A4FF"))
                    highLightColor = Color.rgb(244, 117, 117)
                    fillColor = Color.parseColor("#00A4FF")
                    // Fill opacity out of 255, so the shaded area lets the grid and the other
                    // series show through.
                    fillAlpha = 60
                    setDrawHighlightIndicators(false)
                    fillFormatter = object : IFillFormatter {
                        override fun getFillLinePosition(
                            dataSet: ILineDataSet?,
                            dataProvider: LineDataProvider?
                        ): Float {
                            // The fill reaches down to the left axis minimum, read at draw time,
                            // so the shaded area ends at the visible bottom of the axis.
                            return binding.lineChart.axisLeft.axisMinimum
                        }
                    }
                }

                // Duration uses the same look in green, with a flatter curve (cubicIntensity 0.05)
                // and a right-axis dependency.
                val durationDataset = LineDataSet(durationValues, "轨迹时长(单位分钟)").apply {
                    axisDependency = YAxis.AxisDependency.RIGHT
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    setDrawFilled(true)
                    color = Color.parseColor("#63BC67")
                    cubicIntensity = 0.05f
                    setDrawValues(true)
                    setDrawCircles(false)
                    lineWidth = 1f
                    circleRadius = 4f
                    setCircleColor(Color.parseColor("#63BC67"))
                    highLightColor = Color.rgb(244, 117, 117)
                    fillColor = Color.parseColor("#63BC67")
                    fillAlpha = 60
                    setDrawHighlightIndicators(false)
                    fillFormatter = object : IFillFormatter {
                        override fun getFillLinePosition(
                            dataSet: ILineDataSet?,
                            dataProvider: LineDataProvider?
                        ): Float {
                            // The fill reaches down to the right axis minimum, matching the
                            // distance fill on the left.
                            return binding.lineChart.axisRight.axisMinimum
                        }
                    }
                }
                val lineData = LineData(distanceDataset, durationDataset).apply {
                    setValueTextSize(12f)
                }
                // The new data is only drawn after invalidate.
                data = lineData
                invalidate()
            }
        }

        // Fixed chart appearance, set up once; the axis bounds set here last only until the
        // trackStats observer sets its own ranges.
        binding.lineChart.run {
            // 设置没数据时的显示文本
            setNoDataText("暂无数据")
            setExtraTopOffset(10f)
            setExtraRightOffset(30f)
            setExtraLeftOffset(10f)
            // Turns 64 px into a dp number and passes it as the bottom offset, which leaves room
            // for the rotated month labels.
            setExtraBottomOffset(SizeUtils.px2dp(64f).toFloat())

            xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
                labelCount = 10
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Turns an x value into its month label by index; an index outside
                        // monthLabels shows an empty label.
                        return monthLabels.getOrNull(value.toInt()) ?: ""
                    }
                }
                textColor = ResourcesCompat.getColor(
                    resources,
                    com.dravivia.module_chart.R.color.text_disable_indicator_color,
                    null
                )
                textSize = 12f
                setDrawGridLines(false)
                labelRotationAngle = 45f
            }
            axisRight.run {
                // Starting range for the right axis before any data arrives.
                axisMinimum = 0.1f
                axisMaximum = 10f
                textColor = ResourcesCompat.getColor(
                    resources,
                    com.dravivia.module_chart.R.color.text_disable_indicator_color,
                    null
                )
                textSize = 12f
                enableGridDashedLine(10f, 10f, 0f)
                valueFormatter = RightAxisFormatter()
            }
            axisLeft.run {
                // Starting range for the left axis before any data arrives.
                axisMinimum = 0.1f
                axisMaximum = 10f
                textColor = ResourcesCompat.getColor(
                    resources,
                    com.dravivia.module_chart.R.color.text_disable_indicator_color,
                    null
                )
                textSize = 12f
                enableGridDashedLine(10f, 10f, 0f)
                valueFormatter = LeftAxisFormatter()
            }
            description.isEnabled = false
            legend.run {
                isEnabled = true

                // 图例为方块
                form = Legend.LegendForm.SQUARE
                formSize = SizeUtils.dp2px(4f).toFloat()

                // 字体颜色
                textColor = Color.parseColor("#646566")
                // 字体大小
                textSize = 12f

                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                orientation = Legend.LegendOrientation.HORIZONTAL
            }
            // With touch, drag and scaling off, the chart is a fixed picture; highlight indicators
            // are turned off on both data sets as well.
            setDragEnabled(false)
            setScaleEnabled(false)
            setTouchEnabled(false)
            invalidate()
        }

        // The month picker updates both labels and asks for counts from the first to the last day
        // of the picked month; the result reaches the recordCounts observer.
        binding.ivCountFilter.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        EjDateTimePicker.MONTH_DAY,
                        "查询月份",
                        sDate = DateUtil.now(),
                        callBack = { ejDate: EjDateTimePicker.EjDate, _: EjDateTimePicker.EjDate ->
                            binding.tvDate.text = "统计时间：${ejDate.year}年${ejDate.month}月"
                            binding.tvCountLabel.text = "${ejDate.year}年${ejDate.month}月总次数"
                            showLoading("")
                            val firstDate = DateUtil.getMonthStart(ejDate.toDate())
                            val lastDate = DateUtil.getMonthEnd(ejDate.toDate())
                            viewModel.getUserPatrolRecordCount(
                                DateUtil.formatDay(firstDate),
                                DateUtil.formatDay(lastDate)
                            )
                        },
                        rangeStart = countStartDate
                    )
                )
                .show()
        }
        // The year picker stores the picked date and year and then asks for that year's track
        // stats. statYear is updated before the request so the observer pads months with the new
        // year.
        binding.ivStatFilter.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        EjDateTimePicker.DATE_VIEW_ONLY,
                        "查询年份",
                        sDate = DateUtil.now(),
                        callBack = { ejDate: EjDateTimePicker.EjDate, _: EjDateTimePicker.EjDate ->
                            binding.tvStatDate.text = "${ejDate.year}年"
                            this.statStartDate = ejDate.toDate()!!
                            this.statYear = ejDate.year
                            showLoading("")
                            viewModel.getUserPatrolTrackStat(statYear)
                        },
                        rangeStart = statStartDate
                    )
                )
                .show()
        }

        // Closing leaves this screen through popBack.
        binding.ivClose.clickWithTrigger {
            popBack()
        }
    }

    /**
     * 左侧数据显示
     */
    private class LeftAxisFormatter : ValueFormatter() {
        /**
         * Truncates toward zero, so a tick at 5500.7 is labelled "5500".
         */
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }
    }

    /**
     * 右侧数据显示
     */
    private class RightAxisFormatter : ValueFormatter() {
        /**
         * Same truncation as the left axis, applied to minutes: a tick at 109.9 shows "109".
         */
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }
    }
}
