/*
 * Records the recycling of a device. The device comes from the fragment arguments, the recycle
 * status options come from the view model, and the user picks a status and a time and may enter a
 * remark. On submit the status, the time and the device are checked, a confirmation dialog is
 * shown, and a DeviceRecycle record is built and passed to recycleDevice. When recycleDone emits,
 * the fragment posts a refresh event, forces an upload check and navigates back.
 */
package com.dravivia.module_work.ui.device

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkDeviceDeployRecycleBinding
import com.dravivia.module_work.viewmodel.DevDeployViewModel
import com.lxj.xpopup.XPopup
import java.util.Date

@Route(path = "/work/DeviceRecycleFragment")
class DeviceRecycleFragment : BaseFragment<WorkDeviceDeployRecycleBinding, DevDeployViewModel>() {
    /**
     * Set in initParam from the "device" argument. It stays null if that argument is missing or is
     * not a Device, and submit then stops with an error toast.
     */
    private var device: Device? = null

    private var selectedStatus: SystemDict? = null
    /**
     * Set only by the picker callback, so it holds the full picked value even though the label
     * shows only formatDay output.
     */
    private var recycleTime: Date? = null

    /**
     * A copy of the device uuid, passed to recycleDevice as a separate argument. It stays empty
     * when no device was supplied.
     */
    private var deviceUuid = ""

    /**
     * Filled by the subDeploys observer and never cleared, so each emission appends to the
     * existing entries.
     */
    private var statusOptions = mutableListOf<SystemDict>()

    override fun initView() {
        super.initView()
        this.setFragmentTitleRes(R.string.work_deploy_recycle)

        getBinding().apply {
            tvRecycleTime.clickWithTrigger {
                // The picker opens on the date parsed back from the label, or with no preset date
                // when the label is empty.
                EjDateTimePicker(
                    requireContext(),
                    EjDateTimePicker.DATE_TIME,
                    "回收时间",
                    callBack = { selectedDate, _ ->
                        recycleTime = selectedDate.toDate()
                        tvRecycleTime.setText(DateUtil.formatDay(selectedDate.toDate()))
                    },
                    sDate = if (StringUtils.isEmpty(tvRecycleTime.text)) null else DateUtil.parseDay(tvRecycleTime.text.toString()),
                ).let {
                    XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false).asCustom(it).show()
                }
            }

            // The binding field is nullable, so the listener is attached only when that view
            // exists.
            tvRecycleStatus?.clickWithTrigger {
                showStatusPopup(statusOptions, selectedStatus?.uuid)
            }

            tvCancel.clickWithTrigger {
                back()
            }

            tvBtn.clickWithTrigger {
                // Only the first missing input is reported. For example, with no status and no
                // time, only the status toast appears.
                when {
                    selectedStatus == null -> {
                        ToastUtils.showLong("请选择回收状态")
                    }

                    recycleTime == null -> {
                        ToastUtils.showLong("请选择回收时间")
                    }

                    device == null -> ToastUtils.showLong("数据异常无法继续")

                    else -> {
                        // Tapping outside does not close the dialog, so the user must press
                        // confirm or cancel. Confirm passes the binding on so the remark can be
                        // read.
                        XPopup.Builder(context).dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .asConfirm(
                                "回收提示",
                                "确认回收设备吗？",
                                "取消",
                                "确定",
                                { confirmRecycle(this) },
                                { doNothing() },
                                false,
                                R.layout.base_comfirm_dialog
                            ).show()
                    }
                }
            }
        }
    }

    private fun DeviceRecycleFragment.confirmRecycle(dd: WorkDeviceDeployRecycleBinding) {
        // The loading indicator is shown before the view model call starts.
        showLoading()
        getViewModel().recycleDevice(
            DeviceRecycle().apply {
                uuid = CommonUtils.generateUuid()
                dev_uuid = device?.uuid ?: ""
                dev_id = device?.device_id ?: ""
                // The earlier check guarantees recycleTime is non-null here. The elvis operator
                // covers formatDateTime returning null.
                recycle_time = DateUtil.formatDateTime(recycleTime) ?: ""
                sync = 1
                remark = dd.etRemark.text.toString()
                // toInt throws NumberFormatException on a non-numeric dic_key. The default 1
                // applies only when there is no status or no key.
                status = selectedStatus?.dic_key?.toInt() ?: 1
                create_time = DateUtil.getNowDateTime()
                update_time = DateUtil.getNowDateTime()
            }, deviceUuid, selectedStatus?.dic_key?.toInt()
        )
    }

    /**
     * Serves as the cancel callback of the confirmation dialog.
     */
    private fun doNothing() {

    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            it.getSerializable("device").let {
                // A null or differently typed argument becomes null through the safe cast.
                device = it as? Device
                device?.let {
                    this.deviceUuid = it.uuid
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        getViewModel().run {
            recycleDone.observe(this@DeviceRecycleFragment) {
                LiveBusCenter.refreshDataEvent(null, "remove")
                SyncUploadManager.forceCheckUpload()
                back()
            }

            subDeploys.observe(this@DeviceRecycleFragment) {
                if (it != null) {
                    statusOptions.addAll(it.filterNotNull())
                }
            }

            // Called after both observers are registered.
            loadDeviceRecycleStatus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.run {
            when (requestCode) {
                110 -> {
                    //定位管理返回结果
                    getSerializableExtra("location_out")
                }
            }
        }
    }

    /**
     * Builds labelled options and preselects the entry whose uuid matches deployUuid. For example,
     * if the second of three entries matches, checkedIndex is 1. If nothing matches or deployUuid
     * is null, it stays -1.
     */
    fun showStatusPopup(_list: List<SystemDict>?, deployUuid: String?) {
        var checkedIndex = -1
        val list = mutableListOf<SingleOpPopup.SingleOpBean<SystemDict>>().apply {
            _list?.forEachIndexed { index, it ->
                add(SingleOpPopup.SingleOpBean(it.dic_value ?: "", it))
                if (deployUuid == it.uuid) {
                    checkedIndex = index
                }
            }
        }

        XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false).dismissOnTouchOutside(true).autoFocusEditText(false).asCustom(
            SingleOpPopup(requireContext(), null, { i, info ->
                selectedStatus = info
                // Selecting an option stores the whole SystemDict, and the submit check and
                // confirmRecycle read it.
                getBinding().tvRecycleStatus?.setText(info?.dic_value ?: "")
            }, { i, opBean ->

            }, checkedIndex, "回收状态", false, false, list, "", true)
        ).show()
    }
}
