/*
 * Provides a form for adding an infrared trap camera or, when a device arrives in the arguments,
 * editing one. initParam reads that device, then initData fills the form, picks a UUID and asks
 * the view model for the "trap_camera" category and its models. The category and model ids are
 * shared state, set by the loaded device, by view-model events or by the model popup. The submit
 * handler reads them, checks the form and calls addDevice. A device UUID event then reloads the
 * device list and closes the screen.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.db.DevModeEntity
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentInfraredCameraNewBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import com.lxj.xpopup.XPopup
import com.elranix.lib_base.base.ext.setFragmentTitleRes

@Route(path = "/device/InfraredCameraNewFragment")
class InfraredCameraNewFragment : BaseFragment<WorkFragmentInfraredCameraNewBinding, InfraredCameraViewModel>() {

    /**
     * Stays null until it comes from the device being edited or from a category event; submit
     * needs it set.
     */
    private var categoryId: String? = null
    /**
     * Nothing in the shown code sets this to true, so a category list event stores the id without
     * fetching models.
     */
    private var categoryRefreshPending = false
    /**
     * Empty until a device is loaded or a model is picked. showModelPopup uses it to preselect the
     * current row.
     */
    private var modelId = ""
    private var modelName = ""
    private var modelList: List<DevModeEntity>? = null

    private var deviceInfo: DeviceEntity? = null
    private var deviceUuid: String? = null
    private var editMode = false

    override fun initParam() {
        arguments?.let {
            // The safe cast leaves deviceInfo null if the argument is missing or is another type,
            // which puts the form in add mode.
            deviceInfo = it.getSerializable(
                "infrared_camera_info"
            ) as? DeviceEntity
        }
    }

    override fun initViewObservable() {
        getBinding().etRemark.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the remark length against a 200-character limit, e.g. "37/200". The text
                // field itself is not capped here.
                getBinding().etRemarkLen.text = (s?.length ?: 0).toString() + "/200"
            }

        })

        getBinding().tvCancel.clickWithTrigger {
            back()
        }

        // Fires once the view model has saved the device. Other screens are told to reload that
        // device before this one closes.
        getViewModel().liveEvents.deviceUuidEvent.observe(this) {
            LiveBusCenter.reloadDevicesEvent(it)
            back()
        }

        getViewModel().liveEvents.devTypeBeanEvent.observe(this) { data ->
            data!!.filter {
                // Only the first entry whose code is "trap_camera" is used. If there is none,
                // categoryId is left unchanged.
                it.code == "trap_camera"
            }.getOrNull(0)?.let { bean ->
                categoryId = bean.id
                if (categoryRefreshPending) {
                    getViewModel().getDevModelList(categoryId!!)
                }
            }
            // Cleared whether or not a match was found, so a pending refresh is used at most once.
            categoryRefreshPending = false
        }
    }

    override fun initData() {
        setFragmentTitleRes(R.string.work_infrared_camera_new)

        val uuid = deviceInfo
        if (uuid != null) {
            deviceUuid = uuid.uuid
            setFragmentTitleRes(R.string.work_infrared_camera_edit)
            getBinding().apply {
                tvModelValue.text = uuid.model_name
                etSn.apply {
                    setText(uuid.sn)

                    // The serial number is locked in edit mode. This is why submit only checks the
                    // SN field when adding.
                    isEnabled = false
                    setTextColor(Color.GRAY)
                }

                tvBnValue.text = uuid.bn
                etRemark.setText(uuid.descr)
            }

            editMode = true
            categoryId = uuid.categ_id
            modelId = uuid.model_id
            modelName = uuid.model_name

        }
        // A new device gets a UUID made here. An edited device keeps its own, even an empty one,
        // which submit then rejects.
        if (deviceInfo == null && StringUtils.isEmpty(deviceUuid)) {
            deviceUuid = CommonUtils.generateUuid()
        }

        // These observers are registered before the requests below, so they can receive the
        // answers.
        getViewModel().liveEvents.devTypeEvent.observe(this) {
            categoryId = it?.mid
            // Model list requests go out as soon as the category is known. orEmpty sends "" if the
            // event had no mid.
            getViewModel().getDevModelList(categoryId.orEmpty())
        }

        getViewModel().liveEvents.devModelEvent.observe(this) {
            modelList = it?.filterNotNull()
        }

        // Without a category, it is looked up by code first. With one, as in edit mode, the known
        // id is passed to processDevice.
        if (categoryId.isNullOrEmpty()) {
            getViewModel().getDevTypeEntity("trap_camera")
        } else {
            getViewModel().processDevice(categoryId!!, "trap_camera")
        }

        //型号
        getBinding().tvModelValue.clickWithTrigger {
            // Until the model list has arrived, taps are ignored.
            if (modelList.isNullOrEmpty()) {
                return@clickWithTrigger
            }
            showModelPopup(modelList!!)
        }
        //购入批次
        getBinding().tvBnValue.clickWithTrigger {
            // The picker opens on the current batch date if one is set. Only the start date from
            // the callback is written back, as a formatted day.
            XPopup.Builder(context)
                .dismissOnTouchOutside(true).enableDrag(false).asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        EjDateTimePicker.DATE_ONLY,
                        "购入批次",
                        sDate = if (StringUtils.isEmpty(getBinding().tvBnValue.text)) null else DateTimeUtils.parseDay(getBinding().tvBnValue.text.toString()),
                        callBack = { start, end ->
                            getBinding().tvBnValue.text = DateTimeUtils.formatDay(start.toDate())
                        }
                    )
                ).show()
        }
        //添加设备
        getBinding().tvBtm.clickWithTrigger {
            // Checks run in this order and stop at the first failure, each with its own toast.
            val uuid = deviceUuid
            if (uuid.isNullOrEmpty()) {
                ToastUtils.showLong("数据异常")
                return@clickWithTrigger
            }
            val model = getBinding().tvModelValue.text
            if (model.isEmpty()) {
                ToastUtils.showLong("必须选择型号")
                return@clickWithTrigger
            }

            if (!editMode) {
                val sn = getBinding().etSn.text
                if (sn.isEmpty()) {
                    ToastUtils.showLong("必须填写机身串号")
                    return@clickWithTrigger
                }
            }
            val bn = getBinding().tvBnValue.text
            if (bn.isEmpty()) {
                ToastUtils.showLong("必须选择购入批次")
                return@clickWithTrigger
            }

            // The same call serves add and edit. Edit mode passes the existing UUID and the locked
            // SN text.
            getViewModel().addDevice(
                categoryId!!,
                "trap_camera",
                modelId,
                modelName,
                getBinding().tvBnValue.text.toString(),
                sn = getBinding().etSn.text.toString(),
                desc = getBinding().etRemark.text.toString(),
                deviceUuid!!
            )
        }
    }

    private fun showModelPopup(data: List<DevModeEntity>) {
        // Stays -1 when no model matches modelId, so no row is preselected. Otherwise it is the
        // index of the match, e.g. 2 for the third model.
        var checkItem = -1
        val modelData = ArrayList(data.mapIndexed { index, item ->
            if (modelId == item.mid) {
                checkItem = index
            }
            SingleOpPopup.SingleOpBean(item.name, item)
        })
        XPopup.Builder(context)
            .isDestroyOnDismiss(true).enableDrag(false).dismissOnTouchOutside(true).autoOpenSoftInput(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    null,
                    { pos, data ->
                        getBinding().tvModelValue.text = data?.name
                        // A null pick leaves both the id and the name empty. The label is then
                        // blank too, so submit rejects it.
                        modelId = data?.mid ?: ""
                        modelName = data?.name ?: ""
                    },
                    null,
                    checkItem,
                    "选择型号",
                    false,
                    false,
                    modelData,
                    null,
                    true
                )
            ).show()
    }
}
