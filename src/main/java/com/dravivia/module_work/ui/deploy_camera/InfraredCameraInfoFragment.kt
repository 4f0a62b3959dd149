/*
 * Shows one deployed device's model name, serial number, batch and remark, with delete and edit
 * buttons when editing is allowed. readArguments fills device and editEnabled from the arguments
 * bundle, and initView renders them and wires the buttons. Delete checks the network, asks for
 * confirmation, then calls the view model, whose deleteEvent message decides between going back
 * and showing an error. A reload-devices bus event makes the view model load the device again, and
 * deviceEvent converts and re-renders it.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DialogHelper
import com.elranix.lib_base.util.EntityConverter
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentInfraredCameraInfoBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel

/**
 *@Description: 部署-设备信息
 *
 */
@Route(path = "/device/InfraredCameraInfoFragment")
class InfraredCameraInfoFragment : BaseFragment<WorkFragmentInfraredCameraInfoBinding, InfraredCameraViewModel>() {

    /** true：设备可编辑，false：设备不可编辑 */
    private var editEnabled = false

    private var device: DeviceEntity? = null

    @SuppressLint("MissingPermission")
    override fun initView() {
        setFragmentTitleRes(R.string.work_infrared_camera_info)
        showDeviceInfo()
        // When editing is off, the whole delete/edit button row is hidden.
        if (!editEnabled) {
            binding.llBtnContainer.visibility = View.GONE
        }

        binding.tvDel.clickWithTrigger {
            if (device == null) {
                ToastUtils.showShort("设备信息不能为空")
            } else {
                // The network check runs asynchronously, so the confirm dialog or the offline
                // toast appears only after the callback returns.
                NetworkUtils.isAvailableAsync { b ->
                    if (b)
                        DialogHelper.showConfirm(
                            requireContext(), getString(R.string.hint),
                            "删除部署点后将无法恢复，确认删除吗") {
                            viewModel.deleteDevice(device!!)
                        }
                    else ToastUtils.showShort("需联网环境")
                }
            }
        }

        binding.tvEdit.clickWithTrigger {
            if (device == null) {
                ToastUtils.showShort("设备信息不能为空")
            } else {
                val data = Bundle()
                // The same key that readArguments reads is used here to pass the device on to the
                // edit screen.
                data.putSerializable("infrared_camera_info", device)
                navigateTo("/device/InfraredCameraNewFragment", data)
            }
        }
    }

    override fun readArguments() {
        arguments?.let { bundle ->
            device = bundle.getSerializable("infrared_camera_info") as? DeviceEntity
            // A missing flag counts as editable, but with no arguments bundle at all editEnabled
            // keeps its false default and the buttons are hidden.
            editEnabled = bundle.getBoolean("enable_edit_dev_flag", true)
        }
    }

    override fun observeViewModel() {
        viewModel.liveEvents.deviceEvent.observe(this, Observer { device ->
            this.device = EntityConverter.toDeviceEntity(device)
            showDeviceInfo()
        })

        viewModel.liveEvents.deleteEvent.observe(this, Observer {
            // An empty message means the delete succeeded; any other text is an error.
            if (it!!.isEmpty()) {
                ToastUtils.showShort("删除成功")
                navigateBack()
            } else {
                // A substring match on the error text chooses between the in-use alert dialog and
                // a long toast showing the raw message.
                if (it.contains("使用中，不能删除")) {
                    DialogHelper.showAlert(requireContext(), getString(R.string.error),
                        "该设备使用中，不能删除", "知道了")
                } else {
                    ToastUtils.showLong(it)
                }
            }
        })

        LiveBusCenter.observeReloadDevicesEvent(this) {
            // Events with a null key are ignored and trigger no reload.
            it.key?.let { id->
                viewModel.loadDevice(id)
            }
        }
    }

    private fun showDeviceInfo() {
        with (binding) {
            // If device is null, the views keep whatever text they already had.
            device?.run {
                tvModelNameValue.text = model_name
                tvSnValue.text        = sn
                tvPurchaseBatchValue.text = bn
                tvRemarkValue.text    = descr
            }
        }
    }

}
