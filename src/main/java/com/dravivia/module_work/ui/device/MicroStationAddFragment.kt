/*
 * Screen for adding a device of one gateway type, or editing an existing one, with model, serial
 * number, purchase batch and remark fields. parseArguments reads the device, gateway code and uuid
 * before initData fills the form and asks the view model for the category. The category reply
 * triggers loading the model list, which feeds the model pick list. Submitting validates the
 * fields and calls addDevice. The deviceUuidEvent reply then posts refresh events and closes the
 * page.
 */
package com.dravivia.module_work.ui.device

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.db.DevModeEntity
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.formatDay
import com.elranix.lib_base.util.parseDay
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentInfraredCameraNewBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import com.lxj.xpopup.XPopup

@Route(path = "/work/MicroStationAddFragment")
class MicroStationAddFragment: BaseFragment<WorkFragmentInfraredCameraNewBinding,InfraredCameraViewModel>() {

    /**
     * Device being edited; when non-null, initData fills the form from it and switches to edit
     * mode.
     */
    var cameraInfo: Device? = null

    var uuid: String? = null

    var editMode: Boolean = false

    /**
     * Used unless the arguments supply "device_gateg_code"; the value "soundrecorder" selects a
     * different page title.
     */
    var deviceGatewayCode: String? = "microbase"

    var categoryId: String? = null

    /**
     * Set from the edited device or from the model pick list; an empty string means no model
     * chosen yet.
     */
    var modelId = ""
    var modelName = ""

    var modelList: List<DevModeEntity>? = null

    override fun parseArguments() {
        arguments?.let {
            // The safe cast leaves cameraInfo null, rather than throwing, when the argument is
            // missing or of another type.
            cameraInfo = it.getSerializable("infrared_camera_info") as? Device
            it.getString("device_gateg_code")?.let { code ->
                deviceGatewayCode = code
            }
            uuid = it.getString("uuid")
        }
    }

    override fun initData() {
        if (deviceGatewayCode == "soundrecorder") {
            setFragmentTitleRes(R.string.work_add_new_device)
        } else {
            setFragmentTitleRes(R.string.work_add_microbase_device)
        }

        // In edit mode the device's own uuid replaces any uuid passed in, and the serial number is
        // locked and greyed out.
        cameraInfo?.let {
            uuid = it.uuid
            setFragmentTitle("编辑设备")
            binding.tvModelValue.text = it.model_name
            binding.etSn.setText(it.sn)
            binding.etSn.isEnabled = false
            binding.etSn.setTextColor(Color.GRAY)
            binding.tvBnValue.text = it.bn
            binding.etRemark.setText(it.descr)
            editMode = true
            categoryId = it.categ_id
            modelId = it.model_id ?: ""
            modelName = it.model_name ?: ""

        }
        // A new device reuses a uuid passed in the arguments and generates one only when none was
        // given.
        if (cameraInfo == null && StringUtils.isEmpty(uuid)) {
            uuid = CommonUtils.generateUuid()
        }

        // The two requests are chained: the category's mid becomes categoryId and immediately
        // starts the model list request for it.
        viewModel.liveEvents.devTypeEvent.observe(this) {
            categoryId = it?.mid
            viewModel.getDevModelList(categoryId ?: "")
        }
        viewModel.liveEvents.devModelEvent.observe(this) {
            modelList = it?.filterNotNull()
        }

        // A new device has no category yet, so it is fetched by gateway code; in edit mode
        // categ_id is already known.
        if (categoryId.isNullOrEmpty()) {
            viewModel.getDevTypeEntity(deviceGatewayCode ?: "")
        } else {
            viewModel.processDevice(categoryId!!, deviceGatewayCode ?: "")
        }
        binding.tvModelValue.clickWithTrigger {
            // Taps before the model list arrives, or when it is empty, do nothing.
            if (modelList.isNullOrEmpty()) return@clickWithTrigger

            showModelPopup(modelList!!)
        }
        binding.tvBnValue.clickWithTrigger {
            XPopup.Builder(context)
                .hasShadowBg(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(requireContext(), EjDateTimePicker.DATE_TIME, "购入批次",
                        callBack = { date, s ->
                            binding.tvBnValue.text = date.toDate().formatDay()
                        }, sDate = if (StringUtils.isEmpty(binding.tvBnValue.text)) {
                            // An empty batch field opens the picker with no preset date; otherwise
                            // the picker starts at the date already shown.
                            null
                        } else {
                            binding.tvBnValue.text.toString().parseDay()
                        }
                    )
                ).show()
        }
        binding.tvCancel?.clickWithTrigger {
            closePage()
        }
        // Checks run in order and the first failure shows a toast and stops. The serial number is
        // only required when adding, since editing keeps the locked existing one.
        binding.tvBtm.clickWithTrigger {
            if (uuid.isNullOrEmpty()) {
                ToastUtils.showLong("数据异常")
                return@clickWithTrigger
            }
            if (binding.tvModelValue.text.isEmpty()) {
                ToastUtils.showLong("必须选择型号")
                return@clickWithTrigger
            }
            if (!editMode) {
                if (binding.etSn.text.isEmpty()) {
                    ToastUtils.showLong("必须填写机身串号")
                    return@clickWithTrigger
                }
            }
            if (binding.tvBnValue.text.isEmpty()) {
                ToastUtils.showLong("必须选择购入批次")
                return@clickWithTrigger
            }
            // Sends the current field texts with the uuid; the result arrives through
            // deviceUuidEvent in observeEvents.
            viewModel.addDevice(
                categoryId!!, deviceGatewayCode ?: "", modelId, modelName,
                binding.tvBnValue.text.toString(), binding.etSn.text.toString(), binding.etRemark.text.toString(), uuid!!
            )
        }
    }

    override fun observeEvents() {
        binding.etRemark.addTextChangedListener(RemarkTextWatcher(binding))
        // After a successful save, other screens are told to refresh and reload with the returned
        // value, then this page closes.
        viewModel.liveEvents.deviceUuidEvent.observe(this) {
            LiveBusCenter.refreshDataEvent()
            LiveBusCenter.reloadDevicesEvent(it)
            closePage()
        }
    }

    private fun showModelPopup(list: List<DevModeEntity>) {
        val prList = ArrayList<SingleOpPopup.SingleOpBean<DevModeEntity>>()
        // Stays -1 when the current modelId matches no entry; if the second entry matches it
        // becomes 1, and that value is passed to the popup.
        var showIndex = -1
        list.forEachIndexed { index, s ->
            prList.add(SingleOpPopup.SingleOpBean(s.name, s))
            if (modelId == s.mid) {
                showIndex = index
            }
        }
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .hasShadowBg(true)
            .hasStatusBar(false)
            .asCustom(
                SingleOpPopup(requireContext(), null,
                    { i, d ->
                        binding.tvModelValue.text = d?.name
                        // A null selection clears both fields to empty strings.
                        modelId = d?.mid ?: ""
                        modelName = d?.name ?: ""
                    },
                    null, showIndex, "选择型号", false, false, prList, null, true
                )
            )
            .show()
    }

    /**
     * Keeps the remark length counter in step with the text, for example 15 characters show as
     * "15/200"; only afterTextChanged does any work.
     */
    class RemarkTextWatcher(binding: WorkFragmentInfraredCameraNewBinding) : TextWatcher {

        private val binding = binding
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding.etRemarkLen.text = "${s?.length ?: 0}/200"
        }
    }
}
