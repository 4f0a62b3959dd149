/*
 * Lists devices of the trap_camera category, opening a detail screen on tap and an add screen from
 * the add button. initView requests the devices, then builds the adapter and the list view.
 * observeData feeds each result into the adapter after dropping entries with an empty uuid and
 * sorting by model name. A reload event on the shared bus repeats the same request, so changes
 * made elsewhere refresh the list.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.LineDividerDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.EntityConverter
import com.dravivia.module_work.R
import com.dravivia.module_work.adapter.DeviceLsAdapter
import com.dravivia.module_work.databinding.WorkFragmentInfraredCameraBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel

@Route(path = "/device/InfraredCameraFragment")
class InfraredCameraFragment :
	BaseFragment<WorkFragmentInfraredCameraBinding, InfraredCameraViewModel>() {

	lateinit var mAdapter: DeviceLsAdapter

	override fun initView() {
		setFragmentTitleRes(R.string.camera)
		viewModel.loadDevices(categ_code = "trap_camera")
		mAdapter = DeviceLsAdapter().apply {
			setOnItemClickListener { _, _, position ->
				Bundle().apply {
					// mAdapter is assigned before any click can arrive, and position indexes the
					// filtered, sorted list the adapter holds. The info screen reads a DeviceEntity.
					putSerializable("infrared_camera_info", EntityConverter.toDeviceEntity(mAdapter.data[position]))
					navigateTo("/device/InfraredCameraInfoFragment", this)
				}
			}
		}

		binding.rvDevices.apply {
			adapter = mAdapter
			layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
			addItemDecoration(
				LineDividerDecoration(
					context,
					0.5f, LineDividerDecoration.LineDrawMode.HORIZONTAL
				)
			)
		}

		binding.ivAddDevice.clickWithTrigger {
			navigateTo("/device/InfraredCameraNewFragment")
		}
	}

	/**
	 * This reads mAdapter, so it relies on initView having assigned it first.
	 */
	override fun observeData() {

		// Only devices with a uuid are listed, sorted by model name
		viewModel.liveEvents.devicesEvent.observe(this) { data ->
			mAdapter.setList(data?.filter { it.uuid.isNotEmpty() }?.sortedWith(
				ModelNameComparator()
			))
		}


		// This uses the same category code as initView, so a reload refreshes this same list.
		LiveBusCenter.observeReloadDevicesEvent(this) {
			viewModel.loadDevices(categ_code = "trap_camera")
		}
	}
}
