/*
 * Shows a ranked list of patrol statistics for one metric over one selected period. Four date
 * ranges (day, week, month, year) are kept side by side, and `periodType`, set by the tabs, picks
 * which one is labelled and passed with a metric code to the view model's `loadStatistics`.
 * Picking dates in the range picker overwrites the active period's range, then relabels and
 * reloads. Results come back through `statisticsRankLiveData`, where distance and duration counts
 * are rescaled and formatted before reaching the adapter. `setStatType` can be called from
 * outside, but it only reloads once a context exists.
 */
package com.dravivia.patrol.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NumberUtils
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.DateRangePicker
import com.dravivia.patrol.R
import com.dravivia.patrol.adapter.PatrolRecordRankAdapter
import com.dravivia.patrol.databinding.PatrolRecordRankLevelBinding
import com.dravivia.patrol.viewmodel.PatrolRecordViewModel
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import com.lxj.xpopup.XPopup

/**
 * Registered with ARouter under this path so it can be created by path lookup rather than by
 * direct reference.
 */
@Route(path = "/patrol/RecordRankLevelFragment")
class RecordRankLevelFragment :
    BaseFragment<PatrolRecordRankLevelBinding, PatrolRecordViewModel>() {


    /**
     * Drives the count label, the code from getStatCode and the observer's rescaling. Data already
     * delivered is not reconverted when this changes.
     */
    private var statType = 0 // 0:按里程 1:按时间 2:按天数 3:按记录数
    /**
     * Set only by the tab listener; any value outside 1 to 3 is treated as day everywhere it is
     * read.
     */
    private var periodType = 0 //0:day 1:week 2:month 3:year

    private val adapter by lazy { PatrolRecordRankAdapter() }

    /**
     * Each range is computed once, when the fragment is constructed, around the current time. The
     * picker later mutates it in place, so each period keeps its own chosen range while the user
     * switches tabs.
     */
    private var dayRange = TmpDate(DateTimeUtils.getDayStart(DateTimeUtils.now()),DateTimeUtils.getDayEnd(DateTimeUtils.now()))
    private var weekRange = TmpDate(DateTimeUtils.getWeekStart(DateTimeUtils.now()),DateTimeUtils.getWeekEnd(DateTimeUtils.now()))
    private var monthRange = TmpDate(DateTimeUtils.getMonthStart(DateTimeUtils.now()),DateTimeUtils.getMonthEnd(DateTimeUtils.now()))
    private var yearRange = TmpDate(DateTimeUtils.getYearStart(DateTimeUtils.now()),DateTimeUtils.getYearEnd(DateTimeUtils.now()))

    /**
     * Fields are vars because the picker callback overwrites them in place instead of replacing
     * the holder.
     */
    data class TmpDate(
        var startDate: Date,
        var endDate: Date
    )

    /**
     * Public entry to the private label update, so the label can be refreshed from outside the
     * fragment.
     */
    fun refreshTimeLabel(){
        updateTimeLabel()
    }

    /**
     * Sets the column label first, then requests data for the range matching periodType. The same
     * period-to-range mapping is repeated in updateTimeLabel and showDateRangePicker, so the three
     * must change together.
     */
    fun refreshRankData() {
        binding.tvCountLabel?.let {
            it.text = when (statType) {
                1 -> {
                    "巡护时长(小时)"
                }
                2 -> {
                    "巡护时长(天数)"
                }
                3 -> {
                    "记录数"
                }
                else -> {
                    "巡护里程(Km)"
                }
            }
        }

        if (periodType == 1) {
            mViewModel.loadStatistics(getStatCode(), weekRange.startDate, weekRange.endDate)
        } else if (periodType == 2) {
            mViewModel.loadStatistics(getStatCode(), monthRange.startDate, monthRange.endDate)
        } else if (periodType == 3) {
            mViewModel.loadStatistics(getStatCode(), yearRange.startDate, yearRange.endDate)
        } else {
            mViewModel.loadStatistics(getStatCode(), dayRange.startDate, dayRange.endDate)
        }
    }


    override fun useBaseLayout(): Boolean = false
    override fun isImmersionBarEnabled(): Boolean = true
    override fun initStatusBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).init()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Requires the layout to contain a view with id status_bar_view; ImmersionBar uses it as
        // the status bar spacer for this fragment's content.
        com.gyf.immersionbar.ImmersionBar.setStatusBarView(requireActivity(), view.findViewById(R.id.status_bar_view))
    }

    /**
     * Opens the picker in the mode matching the current tab. The callback writes the picked dates
     * into that period's range only.
     */
    private fun showDateRangePicker() {
        val dtype = when (periodType) {
            1 -> DateRangePicker.MODE_WEEK
            2 -> DateRangePicker.MODE_MONTH
            3 -> DateRangePicker.MODE_YEAR
            else -> DateRangePicker.MODE_DAY
        }
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                DateRangePicker(requireContext(), dtype) { startDate: Date, endDate: Date ->
                    if (periodType == 1) {
                        weekRange.startDate = startDate
                        weekRange.endDate = endDate
                    } else if (periodType == 2) {
                        monthRange.startDate = startDate
                        monthRange.endDate = endDate
                    } else if (periodType == 3) {
                        yearRange.startDate = startDate
                        yearRange.endDate = endDate
                    } else {
                        dayRange.startDate = startDate
                        dayRange.endDate = endDate
                    }

                    // The label is updated before the reload so it already shows the range being
                    // requested.
                    updateTimeLabel()
                    refreshRankData()
                }
            ).show()
    }

    /**
     * The label is built by string concatenation, which is what this lint suppression covers.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTimeLabel() {
        // The week label takes its year from the start date only, e.g. a week from Dec 29 to Jan 4
        // shows the start year followed by 12/29-01/04.
        if (periodType == 1) {
            binding.tvTime?.let {
                it.text =
                    DateTimeUtils.formatDate(weekRange.startDate, "yyyy") + "年" + DateTimeUtils.formatDate(
                        weekRange.startDate,
                        "MM/dd"
                    ) + "-" + DateTimeUtils.formatDate(weekRange.endDate, "MM/dd")
            }
        } else if (periodType == 2) {
            binding.tvTime?.let {
                it.text =
                    DateTimeUtils.formatDate(monthRange.startDate, "yyyy") + "年" + DateTimeUtils.formatDate(
                        monthRange.startDate,
                        "MM"
                    ) + "月"
            }
        } else if (periodType == 3) {
            binding.tvTime?.let {
                it.text = DateTimeUtils.formatDate(yearRange.startDate, "yyyy") + "年"
            }
        } else {
            binding.tvTime?.let {
                it.text = DateTimeUtils.formatDate(dayRange.startDate, "yyyy-MM-dd")
            }
        }
    }

    /**
     * With no context the fragment is not attached yet, so only the field is stored and the first
     * load happens in initData.
     */
    fun setStatType(statType: Int) {
        this.statType = statType
        if (context != null) {
            refreshRankData()
        }
    }

    override fun initData() {
        super.initData()
        binding.apply {
            rvRank.layoutManager = LinearLayoutManager(requireContext())
            rvRank.adapter = adapter

            val c = Calendar.getInstance()
            val curYear = c.get(Calendar.YEAR)
            val curMonth = c.get(Calendar.MONTH)

            // The arrow and the time text open the same picker.
            ivTimeArrow.clickWithTrigger {
                showDateRangePicker()
            }
            tvTime.clickWithTrigger {
                showDateRangePicker()
            }

            tabLayout.let {
                val tab1 = it.newTab().apply {
                    setText("日榜")
                    setTag("day")
                }
                // When counting by days, the day tab's view is hidden.
                if (statType == 2) {
                    tab1.view?.visibility = View.GONE
                } else {
                    tab1.view?.visibility = View.VISIBLE
                }

                // Tabs are added in day, week, month, year order. Their tags, not their positions,
                // are what the listener maps to periodType.
                it.addTab(tab1)

                val tab2 = it.newTab().apply {
                    setText("周榜")
                    setTag("week")
                }
                it.addTab(tab2)

                val tab3 = it.newTab().apply {
                    setText("月榜")
                    setTag("month")
                }
                it.addTab(tab3)

                val tab4 = it.newTab().apply {
                    setText("年榜")
                    setTag("year")
                }
                it.addTab(tab4)



                // A null or unknown tag falls back to 0, the day period.
                it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val p = when (tab?.tag) {
                            "week" -> {
                                1
                            }
                            "month" -> {
                                2
                            }
                            "year" -> {
                                3
                            }
                            else -> {
                                0
                            }
                        }
                        periodType = p
                        refreshTimeLabel()
                        refreshRankData()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }
                })
            }

            // The listener is attached only after the tabs are added, so these explicit calls
            // produce the first label and the first load.
            refreshTimeLabel()
            refreshRankData()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val subscribeRankData = mViewModel.statisticsRankLiveData
        // Observed with the fragment as lifecycle owner. Each emission replaces the adapter's
        // whole list.
        subscribeRankData.observe(this) {
            if (statType == 0) {
                //里程
                it?.let {
                    for (p in it) {
                        // Counts arrive as strings and are rewritten in place on the same list
                        // handed to the adapter. A null count shows as 0. For statType 0, dividing
                        // by 1000 matches the Km label, e.g. "12345" becomes 12.345 before NumberUtils.format
                        // is applied with 2.
                        val value = p.count?.toDouble() ?: 0.0
                        val res = BigDecimal(value)
                        val tmpV = value / 1000
                        p.count = NumberUtils.format(tmpV, 2).toString()
                    }
                }
            } else if (statType == 1) {
                it?.let {
                    for (p in it) {
                        val value = p.count?.toDouble() ?: 0.0
                        val tmpV = value / 3600
                        p.count = NumberUtils.format(tmpV, 2).toString()
                    }
                }
            }
            // For statType 2 and 3 the counts reach the adapter unchanged. A null emission is
            // passed to setList as is.
            adapter.setList(it)
        }
    }

    /**
     * Maps statType to the metric code sent to loadStatistics, e.g. statType 1 (hours) gives "2".
     * Any value other than 1 to 3 gives "1", the distance code, matching the Km label default.
     */
    private fun getStatCode(): String {
        return when (statType) {
            1 -> {
                //巡护时长(小时)
                "2"
            }
            2 -> {
                //巡护天数
                "3"
            }
            3 -> {
                //记录条数
                "4"
            }
            else -> {
                "1"
            }
        }
    }
}
