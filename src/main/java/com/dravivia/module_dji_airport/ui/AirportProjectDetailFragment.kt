/*
 * Shows one project's detail. readArguments takes project_id, initView attaches the commander and
 * device adapters, wires two setting rows and requests the detail, and the projDetail observer
 * binds the result. bindProjectDetail fills the name, description, location, both direct-transfer
 * switches and both lists, and keeps the detail in projectDetail. The share and weather-blocking
 * rows read that stored detail to open their settings fragments with the matching config as a
 * Serializable argument, so taps before the detail arrives, or when a config is null, do nothing.
 */
package com.dravivia.module_dji_airport.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectDeviceDTO
import com.elranix.lib_base.data.bean.DTO.ProjCommander
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportProjectDetailFragmentBinding
import com.dravivia.module_dji_airport.adapter.ProjectCommanderAdapter
import com.dravivia.module_dji_airport.adapter.ProjectDeviceAdapter
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

@Route(path = "/djiairport/AirportProjectDetailFragment")
class AirportProjectDetailFragment :
    BaseFragment<DjiairportProjectDetailFragmentBinding, AirportProjectViewModel>() {

    private var projectId: String? = null
    /**
     * Set on every bind, including a null one; the two setting rows read it.
     */
    private var projectDetail: DjiAirportProjDetailDTO? = null

    /**
     * Created on first access in initView and reused by every later bind.
     */
    private val commanderAdapter by lazy { ProjectCommanderAdapter() }
    private val deviceAdapter by lazy { ProjectDeviceAdapter() }

    override fun readArguments() {
        super.readArguments()
        arguments?.let { bundle ->
            projectId = bundle.getString("project_id")
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitle(getString(R.string.djiairport_project_detail))

        // Nested scrolling is turned off for both lists, so they do not drive nested scrolling
        // themselves.
        binding.rvProjectNumber.isNestedScrollingEnabled = false
        binding.rvProjectNumber.adapter = commanderAdapter

        binding.rvProjectDevice.isNestedScrollingEnabled = false
        binding.rvProjectDevice.adapter = deviceAdapter

        binding.tvShareSet.clickWithTrigger {
            // Nothing opens unless both the detail and its share config are non-null.
            projectDetail?.projShareConfig?.let {
                val bundle = Bundle()
                bundle.putSerializable("serializable_bean", it)
                // Both settings targets receive their config under the same "serializable_bean"
                // key.
                startContainerFragment("/djiairport/AirportProjectShareSetFragment", bundle)
            }
        }

        binding.tvWeatherBlocked.clickWithTrigger {
            projectDetail?.projWeatherBlocking?.let {
                val bundle = Bundle()
                bundle.putSerializable("serializable_bean", it)
                startContainerFragment("/djiairport/AirportProjectWeatherBlockingSetFragment", bundle)
            }
        }

        showLoading()
        // A missing project id is sent as "".
        viewModel.queryProjectDetail(projectId ?: "")
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Loading is dismissed on every emission, even when the detail is null.
        viewModel.projDetail.observe(this) { detail ->
            dismissLoading()
            onDetailLoaded(detail)
        }
    }

    private fun onDetailLoaded(detail: DjiAirportProjDetailDTO?) {
        bindProjectDetail(detail)
    }

    private fun bindProjectDetail(detail: DjiAirportProjDetailDTO?) {
        projectDetail = detail
        detail?.let {
            // The screen title is replaced by the project name, or cleared when the name is null.
            setFragmentTitle(it.name ?: "")
            binding.tProjectName?.text = it.name
            binding.tvProjectDes?.text = it.introduction

            // location
            it.projectLocation?.let { loc ->
                binding.tvLocation.text = CoordinateFormatter.instance.formatLocationWithAltitude(loc.latitude,loc.longitude,null,false)
            }

            // c2c
            binding.swDirectTransfer.isChecked = it.c2cEnable
            // c2cEnable and c2cTaskEnable drive the two switches independently.
            binding.swDirectTransferPlanSet.isChecked = it.c2cTaskEnable

            // commanders
            val commanders = ArrayList<ProjCommander>()
            // A null commander list yields an empty list, which clears any earlier rows.
            it.projCommanders?.let { commanders.addAll(it) }
            commanderAdapter.setList(commanders)

            // devices
            val devices = ArrayList<DjiAirportProjectDeviceDTO>()
            // Like commanders, the devices are copied into a fresh list; a null list empties the
            // adapter.
            it.deviceList?.let { devices.addAll(it) }
            deviceAdapter.setList(devices)
        }
    }

}
