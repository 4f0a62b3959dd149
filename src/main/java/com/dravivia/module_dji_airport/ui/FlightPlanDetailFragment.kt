/*
 * Shows the details of one flight task: it reads the project and task ids from the fragment
 * arguments, has the view model query that task, and fills labeled text views when the view
 * model's flightTask2 data arrives. initView shows the loading indicator and starts the query; the
 * observer in observeData dismisses it. bindTaskDetails then picks which time and repeat rows to
 * show based on taskType, and builds the repeat text based on repeatType.
 */
package com.dravivia.module_dji_airport.ui

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportPrivateFlightTaskDTO
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportFlightPlanDetailFragment2Binding
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

/**
 * 航班任务详情
 */
@Route(path = "/djiairport/AirportFlightPlanDetailFragment2")
class FlightPlanDetailFragment :
    BaseFragment<DjiairportFlightPlanDetailFragment2Binding, AirportProjectViewModel>() {

    var projectId: String? = null
    var taskId: String? = null // 航班计划 的 ID
    /**
     * Shown as the flight-line value, not as the task name.
     */
    var title: String? = null

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            projectId = it.getString("project_id")
            // A missing task_id becomes an empty string, while missing project_id or title stay
            // null; initView sends empty strings for null ids either way.
            taskId = it.getString("task_id") ?: ""
            title = it.getString("title")
        }
    }

    override fun initView() {
        super.initView()

        setFragmentTitle(getString(R.string.djiairport_flight_plan_detail_title))

        showLoading()
        // The query runs even when an id is missing; it then gets an empty string for that id.
        viewModel.queryFlightTask(projectId ?: "", taskId ?: "")
    }


    override fun observeData() {
        super.observeData()
        // The observer is tied to this fragment, and each new value dismisses the loading
        // indicator first.
        viewModel.flightTask2.observe(this) {
            dismissLoading()
            // A failed response still reaches bindTaskDetails if it carries a non-null result, so
            // an error toast and filled fields can appear together.
            if (!it.success) {
                showErrorToast(it.errMsg)
            }
            it.result?.let { it1 -> bindTaskDetails(it1) }
        }
    }

    fun bindTaskDetails(task: DjiAirportPrivateFlightTaskDTO) {
        with(binding) {
            tvPlanName.text = task.name ?: ""
            tvPlanState.text =
                DjiAirportPrivateFlightTaskDTO.getStatusText(task.status)
            // A null recycle_open counts as off, the same as false.
            tvRecycleData.text = if (task.recycle_open == true) "是" else "否"
            // A null or empty landingDockSn selects the first label; any dock serial selects the
            // second.
            tvPlanType.text =
                if (TextUtils.isEmpty(task.landingDockSn)) "普通任务" else "蛙跳"
            tvFlightLine.text = title ?: ""
            tvFlightDevice.text = task.sn
            tvPlanPrecision.text =
                DjiAirportFlightTaskDTO.getPrecisionTypeText(task.waylinePrecisionType)

            // Immediate tasks hide the begin/end, execution-time and repeat rows, so none of those
            // fields is filled.
            if (task.taskType == "immediate") {
                tvPlanBeginAtLabel.visibility = View.GONE
                tvPlanBeginAt.visibility = View.GONE
                tvPlanEndAtLabel.visibility = View.GONE
                tvPlanEndAt.visibility = View.GONE


                tvExecuteTime.visibility = View.GONE
                tvExecuteTimeLabel.visibility = View.GONE

                tvPlanRepeatType.visibility = View.GONE
                tvPlanRepeatTypeLabel.visibility = View.GONE
            } else if (task.taskType == "timed") {
                // Timed tasks show begin and end times to the minute, but hide the execution-time
                // and repeat rows.
                tvPlanBeginAt.text = DateUtil.formatMinute(
                    DateUtil.parseOffsetDateTime(task.beginAt)
                )
                tvPlanEndAt.text = DateUtil.formatMinute(
                    DateUtil.parseOffsetDateTime(task.endAt)
                )


                tvExecuteTime.visibility = View.GONE
                tvExecuteTimeLabel.visibility = View.GONE

                tvPlanRepeatType.visibility = View.GONE
                tvPlanRepeatTypeLabel.visibility = View.GONE

            } else {
                // All other task types show begin and end as dates only, plus an execution-time
                // string.
                tvPlanBeginAt.text = DateUtil.formatDay(
                    DateUtil.parseOffsetDateTime(task.beginAt)
                )
                tvPlanEndAt.text = DateUtil.formatDay(
                    DateUtil.parseOffsetDateTime(task.endAt)
                )

                // Collects the execution times; each entry ends with a space, so the text has a
                // trailing space.
                val sb = StringBuffer()
                if (task.taskType == "recurring") {
                    val timeList = task.recurringTaskStartTimeList
                    // Start times are in seconds and are multiplied by 1000 to get milliseconds,
                    // e.g. 3600 becomes 3600000.
                    timeList?.forEach {
                        sb.append(
                            DateUtil.formatTime(
                                DateUtil.toDate(
                                    it.toLong() * 1000
                                )
                            )
                        ).append(" ")
                    }
                } else if (task.taskType == "continuous") {
                    // The battery row is made visible only for continuous tasks; other types keep
                    // the layout's default visibility.
                    tvMinBatteryCapacityLabel.visibility = View.VISIBLE
                    tvMinBatteryCapacity.visibility = View.VISIBLE
                    // A null minBatteryCapacity shows as "?%".
                    tvMinBatteryCapacity.text = "${task.minBatteryCapacity ?: "?"}" + "%"
                    // Each period uses only its first and last values, joined by "~", e.g. [3600,
                    // 7200] gives "start~end ". A one-value period repeats that time on both
                    // sides, and an empty period adds only a space.
                    task.continuousTaskPeriods?.let {
                        for (value in it) {
                            value.firstOrNull()?.let { v ->
                                sb.append(
                                    DateUtil.formatTime(
                                        DateUtil.toDate(
                                            v.toLong() * 1000
                                        )
                                    )
                                ).append("~")
                            }
                            value.lastOrNull()?.let { v ->
                                sb.append(
                                    DateUtil.formatTime(
                                        DateUtil.toDate(
                                            v.toLong() * 1000
                                        )
                                    )
                                )
                            }
                            sb.append(" ")
                        }
                    }
                }
                tvExecuteTime.text = sb.toString()
            }

            tvPlanStrategy.text = DjiAirportPrivateFlightTaskDTO.getTaskTypeText(task.taskType)

            // Any other repeatType, including null, leaves the repeat text as the layout sets it.
            when (task.repeatType) {
                "daily" -> {
                    tvPlanRepeatType.text = "每" + task.interval + "天"
                }

                "weekly" -> {
                    val sb = StringBuffer()
                    sb.append("每" + task.interval + "周")
                    // Day 0 is written as Sunday and other days as their number. For example,
                    // interval 2 with days [0, 3] gives "每2周 | 周日 | 周3".
                    task.daysOfWeek?.forEachIndexed { index, i ->
                        sb.append(" | ")
                        sb.append("周")
                        if (i == 0) {
                            sb.append("日")
                        } else {
                            sb.append(i.toString())
                        }
                    }
                    tvPlanRepeatType.text = sb.toString()
                }

                "relative_monthly" -> {
                    val sb = StringBuffer()
                    sb.append("每" + task.interval + "月")
                    sb.append(" | ")
                    sb.append("第" + task.weekOfMonth)
                    // Relative-monthly uses only the first entry of daysOfWeek, after the
                    // week-of-month number.
                    task.daysOfWeek?.firstOrNull()?.let {
                        if (it == 0) {
                            sb.append(" 周日")
                        } else {
                            sb.append(" 周" + it)
                        }
                    }
                    tvPlanRepeatType.text = sb.toString()
                }

                "absolute_monthly" -> {
                    val sb = StringBuffer()
                    sb.append("每" + task.interval + "月")
                    // Each day of the month is added after a separator, e.g. interval 1 with [1,
                    // 15] gives "每1月 | 1号 | 15号".
                    task.daysOfMonth?.forEachIndexed { index, i ->
                        sb.append(" | ")
                        sb.append("$i" + "号")
                    }
                    tvPlanRepeatType.text = sb.toString()
                }
            }

            // The smart-return and finish-action values are fixed texts, not read from the task.
            tvSmartReturnStrategy.text = "是"
            // A null rthAltitude shows as just "m".
            tvReturnHeight.text = "${task.rthAltitude ?: ""}" + "m"
            tvRelFlight.text =
                DjiAirportPrivateFlightTaskDTO.getOutOfControlActionInFlight(task.outOfControlActionInFlight)
            tvFinishAction.text = "返航"
            tvResumableStatus.text =
                DjiAirportPrivateFlightTaskDTO.getResumableStatuText(task.resumableStatus)

        }
    }

}
