/*
 * Shows one flight task's settings. readArguments takes the project id, task id and title from the
 * arguments. initView shows loading and asks the view model for the task. The observer on
 * flightTaskEvent hides loading, shows any error, and passes a non-null result through
 * onTaskResult to bindDetail, which fills the labels.
 */
package com.dravivia.module_dji_airport.ui

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportFlightPlanDetailFragmentBinding
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

@Route(path = "/djiairport/AirportFlightPlanDetailFragment")
class AirportFlightPlanDetailFragment :
    BaseFragment<DjiairportFlightPlanDetailFragmentBinding, AirportProjectViewModel>() {

    private var projectId: String? = null
    private var taskId: String? = null
    private var title: String? = null

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            projectId = it.getString("project_id")
            // taskId falls back to "" here while projectId and title stay null; initView turns
            // both ids into "" anyway, so the query is sent even when the arguments lack them.
            taskId = it.getString("task_id") ?: ""
            title = it.getString("title")
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitle(getString(R.string.djiairport_flight_plan_detail_title))
        showLoading()
        viewModel.queryFlightTask(projectId ?: "", taskId ?: "")
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is tied to the fragment itself, not to a view lifecycle owner.
        viewModel.flightTaskEvent.observe(this@AirportFlightPlanDetailFragment) { e ->
            dismissLoading()
            // A failed event is not an early return: if it still carries a result, that result is
            // bound after the error is shown.
            if (!e.success) {
                showError(e.errMsg)
            }
            e.result?.let { onTaskResult(it) }
        }
    }

    private fun onTaskResult(dto: DjiAirportFlightTaskDTO) {
        bindDetail(dto)
    }

    private fun bindDetail(dto: DjiAirportFlightTaskDTO) {
        binding.tvPlanName.text = dto.name ?: ""
        // Only an explicit true gives "是"; false and null both give "否".
        binding.tvRecycleData.text = if (dto.recycle_open == true) "是" else "否"

        // 判断是否蛙跳
        binding.tvPlanType.text = if (TextUtils.isEmpty(dto.landingDockSn)) {
            "普通任务"
        } else {
            "蛙跳"
        }

        // The flight line label comes from the title argument, not from the task.
        binding.tvFlightLine.text = title ?: ""
        // sn is assigned with no fallback, unlike the name above.
        binding.tvFlightDevice.text = dto.sn
        // The precision, strategy, out-of-control and resumable texts come from helpers on
        // DjiAirportFlightTaskDTO that map the raw codes to labels.
        binding.tvPlanPrecision.text = DjiAirportFlightTaskDTO.getPrecisionTypeText(dto.waylinePrecisionType)
        binding.tvPlanStrategy.text = DjiAirportFlightTaskDTO.getTaskTypeText(dto.taskType)
        // The smart-return and finish-action labels are fixed strings and do not depend on the
        // task.
        binding.tvSmartReturnStrategy.text = "是"
        // An altitude of 120 shows "120m"; a null altitude shows just "m".
        binding.tvReturnHeight.text = "${dto.rthAltitude?: ""}m"
        binding.tvRelFlight.text = DjiAirportFlightTaskDTO.getOutOfControlActionInFlight(dto.outOfControlActionInFlight)
        binding.tvFinishAction.text = "返航"
        binding.tvResumableStatus.text = DjiAirportFlightTaskDTO.getResumableStatuText(dto.resumableStatus)
    }
}
