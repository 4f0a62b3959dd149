/*
 * Screen for creating a flight plan in one project. It reads the project id from the "project_id"
 * argument, wires the task create view to the view model and a shared FlightTaskFactory, then
 * requests base stations, waylines and topologies for that project. On confirm, after a dialog, it
 * shows loading and submits one of the factory's two DTOs, chosen by
 * DjiAirportCache.isControlGranted(). The createResult observer ends the flow by dismissing
 * loading and, on success, closing the screen. initView uses projectId, so the arguments must
 * already have been read.
 */
package com.dravivia.module_dji_airport.ui

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.dravivia.dji.airport.databinding.DjiairportFlightPlanCreateFragmentBinding
import com.dravivia.module_dji_airport.model.FlightTaskFactory
import com.dravivia.module_dji_airport.view.TaskCreateFlightView
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import dji.airport.cache.DjiAirportCache

@Route(path = "/djiairport/AirportFlightPlanCreateFragment")
class AirportFlightPlanCreateFragment : BaseFragment<DjiairportFlightPlanCreateFragmentBinding, AirportProjectViewModel>() {

    /**
     * Null when the argument is absent; every use below then passes an empty string instead.
     */
    var projectId: String? = null

    /**
     * The same instance goes to the create view and is read again in onConfirm, so both work on
     * one object.
     */
    private val taskFactory by lazy { FlightTaskFactory() }

    override fun initView() {
        super.initView()
        setFragmentTitle("新增计划")
        initTaskCreateView()
        viewModel.loadMicroBaseStations()
        viewModel.queryAllWaylines(projectId ?: "")
        viewModel.queryTopologies(projectId ?: "")
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let { projectId = it.getString("project_id") }
    }

    override fun bindViewModel() {
        super.bindViewModel()
    }

    private fun initTaskCreateView() {
        // Loading is dismissed on every emission, including false or null, but only true shows the
        // toast and pops back.
        val obs = Observer<Boolean?> {
            dismissLoading()
            if (it == true) {
                showLongToast("计划创建成功")
                popBack()
            }
        }
        // The fragment itself is the lifecycle owner, so updates stop with it.
        viewModel.createResult.observe(this, obs)
        binding.createTaskView.bindToFragment(projectId ?: "", this, viewModel, taskFactory)
        binding.createTaskView.addOnClickListener(object : TaskCreateFlightView.FlightTaskListener {
            override fun onCancel() {
                popBack()
            }

            override fun onConfirm() {
                showConfirmDialog(message = "确定下发该飞行任务吗") {
                    showLoading2()
                    // Whichever branch runs, the loading shown above is cleared only by the
                    // createResult observer.
                    if (DjiAirportCache.isControlGranted()) {
                        //控权接口，下发计划
                        viewModel.createFlightTaskV2(projectId ?: "", taskFactory.flightTaskCreateDTO2)
                    } else {
                        //非控权接口，下发计划
                        viewModel.createFlightTask(projectId ?: "", taskFactory.flightTaskCreateDTO)
                    }
                }
            }
        })
    }
}
