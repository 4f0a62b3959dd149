/*
 * Applies the task type picked from the menu. It shows the name, stores the type code in
 * flightTaskCreateDTO2, and shows only the strategy panel that fits that type. For the single-run
 * types it also clears the scheduling fields left over from other types. flightTaskCreateDTO is
 * never changed here, so the task type and its schedule exist only on the second DTO.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.view.View

import com.elranix.lib_base.data.bean.MoreMenu
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

/**
 * 任务类型选择事件处理
 */
internal class TaskTypeSelectHandler(private val binding: DjiairportOneKeyFlightTaskCreateViewBinding,
                                    private val items: ArrayList<MoreMenu.MoreMenuBean<String>>,
                                    private val view: TaskCreateFlightView,
                                    private val context: Context) :(Int) -> Unit {
    override fun invoke(position: Int) {
        with(binding) {
            tvTaskStrategy.text = items[position].name
            // items[position] throws if the position is outside the menu list, so callers must
            // pass a valid index.
            view.flightTaskFactory.flightTaskCreateDTO2.taskType = items[position].t
            when (view.flightTaskFactory.flightTaskCreateDTO2.taskType) {
                "timed" -> {//定时执行
                    groupSingleStrategy.visibility = View.VISIBLE
                    flTimeRepeatStrategy.visibility = View.GONE
                    flContinueRepeatStrategy.visibility = View.GONE
                    // A timed task clears beginAt and endAt as well, so the user has to pick the
                    // start time again through the picker bound below.
                    view.flightTaskFactory.flightTaskCreateDTO2.beginAt = null
                    view.flightTaskFactory.flightTaskCreateDTO2.endAt =
                        null
                    view.flightTaskFactory.flightTaskCreateDTO2.continuousTaskPeriods =
                        null
                    view.flightTaskFactory.flightTaskCreateDTO2.recurringTaskStartTimeList =
                        null
                    view.flightTaskFactory.flightTaskCreateDTO2.minBatteryCapacity =
                        null
                    view.flightTaskFactory.flightTaskCreateDTO2.repeatType =
                        "nonrepeating"
                    // The click handler is bound again each time "timed" is chosen; it opens the
                    // picker, whose result goes to TimeRangePickHandler.
                    binding.tvSingleStrategyTimeRange.clickWithTrigger { DateTimePickerLauncher(context, view, binding)(it) }
                }
                "immediate" -> {//立即起飞
                    groupSingleStrategy.visibility = View.GONE
                    flTimeRepeatStrategy.visibility = View.GONE
                    flContinueRepeatStrategy.visibility = View.GONE
                    // "immediate" leaves beginAt and endAt as they were and clears only the
                    // repeat-related fields.
                    view.flightTaskFactory.flightTaskCreateDTO2.continuousTaskPeriods =
                        null
                    view.flightTaskFactory.flightTaskCreateDTO2.recurringTaskStartTimeList =
                        null
                    view.flightTaskFactory.flightTaskCreateDTO2.minBatteryCapacity =
                        null
                    view.flightTaskFactory.flightTaskCreateDTO2.repeatType =
                        "nonrepeating"
                }
                "continuous" -> {//持续执行
                    groupSingleStrategy.visibility = View.GONE
                    flTimeRepeatStrategy.visibility = View.GONE
                    flContinueRepeatStrategy.visibility = View.VISIBLE
                    // The continuous and recurring panels receive flightTaskCreateDTO2 itself, so
                    // they edit that DTO directly instead of going through this handler.
                    flContinueRepeatStrategy.flightTaskDto = view.flightTaskFactory.flightTaskCreateDTO2
                }
                "recurring" -> {//定时重复
                    groupSingleStrategy.visibility = View.GONE
                    flTimeRepeatStrategy.visibility = View.VISIBLE
                    flContinueRepeatStrategy.visibility = View.GONE
                    flTimeRepeatStrategy.flightTaskCreateDTO = view.flightTaskFactory.flightTaskCreateDTO2
                }
                else -> {
                    // An unknown type code hides all three panels and leaves the DTO fields as
                    // they were.
                    groupSingleStrategy.visibility = View.GONE
                    flTimeRepeatStrategy.visibility = View.GONE
                    flContinueRepeatStrategy.visibility = View.GONE
                }
            }
        }
    }
}
