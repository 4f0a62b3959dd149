/*
 * Shows a ranking list for one patrol task. The metric comes from the "type" argument, and tabs
 * choose a week, month or year period. initView reads the arguments, builds the tabs, list and
 * picker triggers, and calls loadRankData, which asks PatrolTaskViewModel for ranks over the
 * current period's date range. initAdapter observes the resulting list and hands it to
 * rankAdapter. Each period keeps its own mutable TmpDate, so a range picked on one tab survives
 * switching tabs, and scrolling the list shifts clRoot's top margin so the header slides up until
 * clTab nears the top.
 */
package com.dravivia.patrol.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.NumberUtils
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.DateRangePicker
import com.dravivia.patrol.adapter.PatrolRecordRankAdapter
import com.dravivia.patrol.databinding.PatrolTaskRecordRankBinding
import com.dravivia.patrol.viewmodel.PatrolTaskViewModel
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class TaskRecordRankFragment : BaseBindingFragment<PatrolTaskRecordRankBinding, PatrolTaskViewModel>() {
    companion object {

    }

    //rank_type任务的统计类型：
    //type_record_rank 记录总数
    //type_track_rank 轨迹排行
    //type_patrol_count_rank 巡护次数
    private var rankType : String? = null

    /**
     * Null is passed on as an empty id when ranks are requested.
     */
    private var taskId : String? = ""

    /**
     * clRoot's topMargin captured in initView; the downward-scroll branch clamps the margin back
     * to this value.
     */
    private var originalTopMargin: Int = 0
    /**
     * Maximum upward shift in pixels, set once layout is done; the upward branch stops the margin
     * at -scrollLimit.
     */
    private var scrollLimit: Int = 0
    /**
     * onScrolled moves the margin only when more than scrollDelay milliseconds separate the
     * current time from this value.
     */
    private var lastScrollTime: Long = 0
    private val scrollDelay: Int = 100 // 防抖延迟（毫秒）
    private var scrollEnabled: Boolean = true

    /**
     * Mutable so the picker callback can replace a period's bounds in place instead of building a
     * new object.
     */
    data class TmpDate(var startDate: Date, var endDate: Date)

    /**
     * Vertical scrolling of the list follows scrollEnabled, which is read on every check.
     */
    inner class NoScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return scrollEnabled
        }
    }

    /**
     * All three ranges are computed once, from the current time, when the fragment instance is
     * created.
     */
    private var weekRange : TmpDate =
        TmpDate(startDate = DateUtil.getWeekStart(DateUtil.now()),
            endDate= DateUtil.getWeekEnd(DateUtil.now()))

    private var monthRange : TmpDate =
        TmpDate(startDate = DateUtil.getMonthStart(DateUtil.now()),
            endDate= DateUtil.getMonthEnd(DateUtil.now()))

    private var yearRange : TmpDate =
        TmpDate(startDate = DateUtil.getYearStart(DateUtil.now()),
            endDate= DateUtil.getYearEnd(DateUtil.now()))

    /**
     * Selects which range, header format and picker mode apply; the tab listener sets it.
     */
    private var timeType : Int = 0 //0：周；1：月；2：年

    private val rankAdapter: PatrolRecordRankAdapter by lazy {
        PatrolRecordRankAdapter()
    }

    /**
     * Maps rankType to the code that the statistics request takes; null or any unmatched value
     * gives "2", the same as type_record_rank.
     */
    private fun getRankTypeCode(): String {
        when (rankType) {
            "type_track_rank" -> {
                return "1"
            }
            "type_patrol_count_rank" -> {
                return "3"
            }
            else -> {
                return "2" //type_record_rank
            }
        }
    }

    private fun refreshTimeText() {
        updateTimeText()
    }

    private fun loadRankData() {
        binding.tvCountLabel?.apply {
            text = when (rankType) {
                "type_track_rank" -> {
                    "巡护里程KM"
                }
                "type_patrol_count_rank" -> {
                    "巡护次数"
                }
                "type_record_rank" -> {
                    "记录数"
                }
                else -> {
                    ""
                }
            }
        }

        // A timeType other than 0, 1 or 2 sends no request; the tab listener only produces these
        // three values.
        when (timeType) {
            0 -> {
                //周
                viewModel.loadStatisticsRanks(taskId?:"", getRankTypeCode(), weekRange.startDate, weekRange.endDate)
            }
            1 -> {
                //月
                viewModel.loadStatisticsRanks(taskId?:"", getRankTypeCode(), monthRange.startDate, monthRange.endDate)
            }
            2 -> {
                //年
                viewModel.loadStatisticsRanks(taskId?:"", getRankTypeCode(), yearRange.startDate, yearRange.endDate)
            }
        }
    }

    /**
     * Opens a modal picker whose mode depends on timeType; the back key closes it but a touch
     * outside does not. On confirm, the chosen start and end overwrite the current period's range,
     * and then the header text and the ranks are refreshed in that order.
     */
    private fun showDateRangePicker() {
        //周 月 年
        val mode = when (timeType) {
            0 -> DateRangePicker.MODE_DAY //周
            1 -> DateRangePicker.MODE_WEEK
            2 -> DateRangePicker.MODE_MONTH
            else -> DateRangePicker.MODE_DAY
        }
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                DateRangePicker(requireContext(),  mode,
                    callBack = { s, e ->
                        if (timeType == 0) {
                            weekRange.startDate = s
                            weekRange.endDate = e
                        }

                        if (timeType == 1) {
                            monthRange.startDate = s
                            monthRange.endDate = e
                        } else if (timeType == 2) {
                            yearRange.startDate = s
                            yearRange.endDate = e
                        }

                        updateTimeText()
                        loadRankData()
                    }))
            .show()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTimeText() {
        // The week header shows the year of startDate followed by start and end as MM/dd; the
        // month header shows the year and month of startDate; the year header shows only the year.
        // endDate is used only for the week.
        when (timeType) {
            0 -> {
                //week
                binding.tvTime?.let {
                    it.text = DateUtil.formatDate(weekRange.startDate, "yyyy") + "年" +
                            DateUtil.formatDate(weekRange.startDate, "MM/dd") + "-" +
                            DateUtil.formatDate(weekRange.endDate, "MM/dd")
                }
            }
            1 -> {
                //month
                binding.tvTime?.let {
                    it.text = DateUtil.formatDate(monthRange.startDate, "yyyy") + "年" +
                            DateUtil.formatDate(monthRange.startDate, "MM") + "月"
                }
            }
            2 -> {
                //year
                binding.tvTime?.let {
                    it.text = DateUtil.formatDate(yearRange.startDate, "yyyy") + "年"
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // Without arguments, taskId stays empty and rankType stays null, so no title is set and
        // the request code falls back to "2".
        arguments?.let {
            taskId = it.getString("task_id")
            rankType = it.getString("type")
        }

        when (rankType) {
            "type_track_rank" -> {
                binding.tvRankLevel?.text = "轨迹排行榜"
            }
            "type_patrol_count_rank" -> {
                binding.tvRankLevel?.text = "巡护次数排行榜"
            }
            "type_record_rank" -> {
                binding.tvRankLevel?.text = "记录排行榜"
            }
        }

        // 根据 clTab 的 top 计算 clRoot 可上移的距离
        binding.clTab.post {
            scrollLimit = binding.clTab.top - SizeUtils.dp2px(2f)
        }
        // 保存 clRoot 初始的 topMargin
        val params = binding.clRoot.layoutParams as ViewGroup.MarginLayoutParams
        originalTopMargin = params.topMargin

        binding.rvRank.layoutManager = NoScrollLayoutManager(requireContext())
        binding.rvRank.adapter = rankAdapter
        binding.rvRank.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentTime = System.currentTimeMillis()

                val params = binding.clRoot.layoutParams as ViewGroup.MarginLayoutParams
                val curTopMargin = params.topMargin
                Log.e(logTag(), "====dy===$dy clTab.top ${binding.clTab.top} curTopMargin=$curTopMargin")

                if (currentTime - lastScrollTime > scrollDelay) {
                    // Upward example with scrollLimit 300: margin 0 and dy 50 give -50, while
                    // margin -280 and dy 50 give -330, which is clamped to -300. Reassigning
                    // layoutParams makes the new margin take effect.
                    if (dy > 0 && curTopMargin >= -scrollLimit) {
                        // 向上滑动，clRoot 的 topMargin 减少
                        var newTopMargin = params.topMargin - dy
                        if (newTopMargin <= -scrollLimit) {
                            newTopMargin = -scrollLimit
                        }
                        params.topMargin = newTopMargin
                        binding.clRoot.layoutParams = params

                    } else if (dy < 0 && curTopMargin < originalTopMargin) {
                        // 向下滑动，clRoot 的 topMargin 增加
                        var newTopMargin = params.topMargin - dy
                        // Downward example with originalTopMargin 0: margin -300 and dy -40 give
                        // -260, while margin -20 and dy -40 give 20, which is clamped back to 0.
                        if (newTopMargin >= originalTopMargin) {
                            newTopMargin = originalTopMargin
                        }
                        params.topMargin = newTopMargin
                        binding.clRoot.layoutParams = params
                    }
                }
            }
        })

        val calendar = Calendar.getInstance()
        calendar.get(Calendar.YEAR)
        calendar.get(Calendar.MONTH)

        // The arrow and the time text open the same picker.
        binding.ivTimeArrow.clickWithTrigger {
            showDateRangePicker()
        }
        binding.tvTime.clickWithTrigger {
            showDateRangePicker()
        }

        // 添加周/月/年 Tab
        val tabWeek = binding.tabLayout.newTab()
        tabWeek.text = "周榜"
        tabWeek.setTag("week")
        // TabLayout selects the first tab added before the listener below is attached, so no
        // callback fires for it; the explicit calls at the end of initView perform the first load.
        binding.tabLayout.addTab(tabWeek)
        val tabMonth = binding.tabLayout.newTab()
        tabMonth.text = "月榜"
        tabMonth.setTag("month")
        binding.tabLayout.addTab(tabMonth)
        val tabYear = binding.tabLayout.newTab()
        tabYear.text = "年榜"
        tabYear.setTag("year")
        binding.tabLayout.addTab(tabYear)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null or unknown tag falls back to the week.
                timeType = when (tab?.tag) {
                    "week" -> 0
                    "month" -> 1
                    "year" -> 2
                    else -> 0
                }

                refreshTimeText()
                loadRankData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the current tab does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        refreshTimeText()
        loadRankData()
    }

    override fun initAdapter() {
        super.initAdapter()
        // The fragment is the lifecycle owner, and every emission replaces the whole adapter list.
        viewModel.statisticsRankList.observe(this) { list ->
            if (rankType == "type_track_rank") {
                list?.forEach {
                    // A null count is treated as 0.0 and formats as zero; this rewrite of count
                    // happens only for track ranks and changes each item in place.
                    val q = it.count?.toDouble() ?: 0.0
                    val price = BigDecimal(q)
                    // Track totals are divided by 1000 to match the KM label, e.g. 12345 becomes
                    // 12.345 before NumberUtils.format is applied with 2.
                    it.count = NumberUtils.format(q / 1000, 2).toString()
                }
            }
            rankAdapter.setList(list)
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

}
