/*
 * Shows one month of schedules. Tapping the month label opens a year-month picker, and choosing a
 * month formats it as "yyyy-MM", shows it with dots and asks the view model to load that month.
 * The loaded data is a map from date strings to schedule lists. Its keys fill a two-column date
 * grid, and the selected key's list fills the vertical detail list. observeData stores the map in
 * scheduleMap before selecting a key, because selectDateItem reads it.
 */
package com.dravivia.module_mine.ui

import ui.mine.adapter.ScheduleDateAdapter
import ui.mine.adapter.ScheduleDetailAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_mine.databinding.MineFragmentScheduleBinding
import com.dravivia.module_mine.viewmodel.ScheduleViewModel
import app.ui.list.LayoutManagerFactory
import app.form.model.ScheduleUiModel
import java.util.Date

@Route(path = "/mine/MyScheduleFragment")
class MyScheduleFragment : BaseFragment<MineFragmentScheduleBinding, ScheduleViewModel>() {

    private lateinit var dateAdapter: ScheduleDateAdapter
    private lateinit var scheduleAdapter: ScheduleDetailAdapter
    /**
     * Keyed by the same strings shown in the date grid; stays null until the first schedules
     * emission arrives.
     */
    private var scheduleMap: Map<String, List<ScheduleUiModel>>? = null

    override fun initView() {
        setFragmentTitle("我的日程")
        initAdapters()

        val now = TimeUtils.getNowDate()
        // Loads the current month once at startup, before the picker exists.
        updateMonth(now)
        // Only the first two type flags (year and month) are true, so the picker shows just those
        // columns; the picked date replaces the shown month.
        val picker = TimePickerBuilder(context) { date, _ ->
            updateMonth(date!!)
        }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()
        binding.tvMonth.clickWithTrigger { picker.show() }
    }

    override fun observeData() {
        viewModel.schedules.observe(this) { data ->
            setScheduleMap(data)
            // Resets the grid highlight to position 0, which matches the first key selected just
            // below.
            dateAdapter.selectPosition(0)
            dateAdapter.setList(data.orEmpty().keys)
            // With data, the first key in map iteration order is selected; with no keys a blank
            // key is passed, which clears the week label.
            if (data.orEmpty().keys.isNotEmpty()) {
                selectDateItem(data.orEmpty().keys.first())
            } else {
                selectDateItem("")
            }
        }
    }

    private fun initAdapters() {
        // 日期 Grid
        dateAdapter = ScheduleDateAdapter()
        dateAdapter.setOnItemClickListener { adapter, view, position -> onDateItemClick(adapter, view, position) }
        binding.rvDate.apply {
            adapter = dateAdapter
            // Two columns per row.
            layoutManager = LayoutManagerFactory.gridProvider(2).createLayoutManager(this)
        }

        // 日程详情 Linear
        scheduleAdapter = ScheduleDetailAdapter()
        binding.rvSchedule.apply {
            adapter = scheduleAdapter
            layoutManager = LayoutManagerFactory.linearProvider(LinearLayoutManager.VERTICAL, false).createLayoutManager(this)
        }
    }

    private fun onDateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because the adapter's items are the map's key strings, set in
        // observeData.
        val weekStr = dateAdapter.getItem(position) as String
        selectDateItem(weekStr)
    }

    private fun selectDateItem(weekStr: String) {
        // The label is the key followed by " 日程"; a blank key leaves it empty.
        binding.tvWeek.text = if (weekStr.isNotBlank()) "$weekStr 日程" else ""
        // A key missing from the map gives null to setList.
        scheduleAdapter.setList(scheduleMap!![weekStr])
    }

    /**
     * Called from observeData before any selection, so selectDateItem always reads the newest map.
     */
    fun setScheduleMap(map: Map<String, List<ScheduleUiModel>>?) {
        scheduleMap = map
    }

    private fun updateMonth(date: Date) {
        // The view model receives the dashed "yyyy-MM" form, while the label swaps "-" for ".".
        val timeStr = TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM"))
        binding.tvMonth.text = timeStr.replace("-", ".")
        viewModel.loadSchedule(timeStr)
    }
}
