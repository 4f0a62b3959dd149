/*
 * Runs the form for deploying a micro base station: the user picks a device, a map location,
 * confirms every installation requirement and attaches at least three photos, then the chosen
 * Device is stamped with position, deployment status, photos and receiver, and handed to the view
 * model after a confirmation dialog. readArguments may preload a device and its own coordinates.
 * initView wires the widgets and requests the requirement dictionary. The dictionary result in
 * observeViewModel loads the candidate device list and fills the requirement checklist. A
 * successful update triggers an upload check, closes the screen and broadcasts a refresh event.
 */
package com.dravivia.module_work.ui.device

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.DictGroundItem
import com.elranix.lib_base.adapter.DictSelectChildAdapter
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.ReloadDevices
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.GdalUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkDeviceDeployAddBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/work/MicroStationDeployAddFragment")
class MicroStationDeployAddFragment :
    BaseFragment<WorkDeviceDeployAddBinding, InfraredCameraViewModel>() {
    /**
     * Deployment position, seeded from the argument device's stored coordinates and replaced by
     * the map picker result; submission stops while it is null.
     */
    private var location: Gps? = null
    /**
     * Device being deployed; set from arguments, the picker popup, a reloaded copy or the
     * add-device event, and mutated in place on submit.
     */
    private var device: Device? = null
    private var imageAdapter: ImageSelectAdapter? = null
    private var requestAdapter: DictSelectChildAdapter? = null
    /**
     * Picker candidates, excluding devices already in deployed status; null until the first
     * devices result, so the popup is empty before then.
     */
    private var devices: List<Device>? = null
    /**
     * Uuid of the chosen device, empty when none; marks the preselected popup row and decides
     * whether the dictionary handler reloads the device.
     */
    private var deviceUuid = ""
    override fun initView() {
        super.initView()
        // Edit title when a device is already known, add title otherwise.
        setFragmentTitleRes(if (device != null) R.string.work_update_deploy_microbase else R.string.work_add_deploy_microbase)
        binding.run {
            if (device != null) {
                tvTypeValue.isEnabled = false
                // A device given up front cannot be swapped, so the picker is disabled and its
                // missing fields show as ":".
                tvTypeValue.text = "${device?.model_name ?: ":"} ${device?.sn ?: ":"}"
            }
            location?.let {
                tvLocationValue?.text = CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt)
            }
            //微基站选择
            tvTypeValue.clickWithTrigger {
                showDevicePopup(devices, deviceUuid)
            }
            //位置
            tvLocationValue.clickWithTrigger {
                Bundle().run {
                    location?.let {
                        putSerializable("location_in", it)
                    }
                    // Request code 110 is matched in onActivityResult, which stores the returned
                    // location.
                    navigateForResult("/map/LocationFragment", this, 110)
                }
            }

            //选择图片
            rvImage.isNestedScrollingEnabled = false
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            // The add callback reads imageAdapter when tapped, after this assignment, so picked
            // images land in this same adapter.
            imageAdapter = ImageSelectAdapter(
                fragment = this@MicroStationDeployAddFragment,
                null,
                onAddClickListener = { _, selectedCount ->
                    val imageMimeType = SelectMimeType.ofImage()
                    PictureHelper.selectMediaForFragment(
                        this@MicroStationDeployAddFragment,
                        imageMimeType, selectedCount, resultCallback = OnImageResultCallback(
                            imageAdapter!!,
                            this@MicroStationDeployAddFragment
                        )
                    )
                },
                onDeleteListener = { position, adapter ->
                    adapter.removeAt(position)
                },
                initialMode = ImageSelectAdapter.modeCamera
            )
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    resources.getDimension(R.dimen.dp_4).toInt(),
                    resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            rvImage.adapter = imageAdapter

            //安装要求
            rvRequest.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(requireContext())
                requestAdapter = DictSelectChildAdapter(true)
                adapter = requestAdapter
            }
            tvCancel.clickWithTrigger {
                back()
            }
            //提交
            tvBtn?.let { button ->
                button.clickWithTrigger {
                    // Checks run in order: device, location, every requirement, then photo count;
                    // the first failure shows a toast and aborts.
                    if (device == null) {
                        showToast("请选择微基站")
                        return@clickWithTrigger
                    }
                    if (location == null) {
                        showToast("请选择部署位置")
                        return@clickWithTrigger
                    }
                    val requests = mutableListOf<SystemDict>()
                    requestAdapter?.data?.let {
                        // Stops at the first unconfirmed item. For example, with items A, B, C and
                        // only B unchecked, the toast names B and nothing is saved.
                        it.forEach { requestItem ->
                            if (requestItem.selected) {
                                requests.add(requestItem.dict)
                            } else {
                                showToast("${requestItem.dict.dic_value}未确认")
                                return@clickWithTrigger
                            }
                        }
                    }
                    val images = imageAdapter?.getSelectedMedia() ?: emptyList()
                    // Fewer than three photos aborts; two photos fail, three pass.
                    if (images.isEmpty() || images.size < 3) {
                        showToast(getString(R.string.work_add_deploy_image_request))
                        return@clickWithTrigger
                    }

                    var lat = location?.lat ?: 0.0
                    var lon = location?.lng ?: 0.0
                    var alt = location?.alt ?: 0.0
                    // An altitude of exactly 0.0 is treated as missing and looked up from terrain
                    // data at the point, falling back to 0.0 if none is found.
                    if (alt == 0.0) {
                        alt = GdalUtil.getElevation(lat, lon) ?: 0.0
                    }
                    // These fields are written before the confirmation dialog, so cancelling
                    // leaves the in-memory device already changed; confirming shows loading and
                    // sends it to updateDevice.
                    device?.let {
                        it.longitude = lon
                        it.latitude = lat
                        it.altitude = alt
                        it.sync = 1
                        it.update_time = DateUtil.getNowDateTime()
                        it.status = Device.STATUS_DEPLOY
                        it.remark = etRemark.getText()
                        // Only confirmed requirements reach this point, so the stored key list
                        // holds every dictionary key in adapter order, comma-joined.
                        it.installRequirements = CommonUtils.joinDicKeys(requests, ",")
                        it.imgUrl = JsonUtil.toJson(images)
                        it.receivedDate = DateUtil.getNowDateTime()
                        it.receivedUser = UserCache.userId
                    }
                    //二次确认提交
                    showConfirmDialog(onCancel = {
                    }, onConfirm = {
                        showLoading()
                        viewModel.updateDevice(device!!)
                    })
                }
            }
        }
        //获取安装要求
        viewModel.getDeloyRequirements("dev_inst_install_requirements")
    }

    /**
     * Reads the optional serialized device; its uuid and stored coordinates become the initial
     * selection and location.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            val inputDevice = it.getSerializable("device") as? Device
            device = inputDevice
            device?.let { innerDevice ->
                deviceUuid = innerDevice.uuid ?: ""
                //当前设备初始位置
                location = innerDevice.locationToGps()
            }
        }
    }

    /**
     * Rebuilds the checklist, ticking each dictionary entry whose dic_key appears in the device's
     * comma-separated installRequirements. With keys a, b, c and stored "a,c", a and c start
     * ticked and b does not; a null device leaves all unticked.
     */
    private fun bindRequirementItems(
        dictList: List<SystemDict>?,
        device: Device?
    ) {
        val items = mutableListOf<DictGroundItem>()
        val models = device?.installRequirements?.split(",") ?: emptyList()
        dictList?.let {
            it.forEach { requirement ->
                items.add(DictGroundItem(1, requirement, models.contains(requirement.dic_key)))
            }
        }
        requestAdapter?.run {
            setList(items)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        //获取安装要求结果监听
        viewModel.liveEvents.dicListEvent.observe(this) {
            //获取微基站待部署列表
            viewModel.loadDevices(categ_code = "microbase")
            // With a known uuid, the device is re-read on the IO dispatcher and applied on Main.
            // If it is not found, the checklist is never bound.
            if (deviceUuid.isNotEmpty()) {
                binding.tvTypeValue.isEnabled = false
                lifecycleScope.launch(Dispatchers.IO) {
                    val currentDevice = viewModel.getDeviceById(deviceUuid)
                    if (currentDevice != null) {
                        withContext(Dispatchers.Main) {
                            device = currentDevice
                            binding.tvTypeValue.text = "${currentDevice.model_name} ${currentDevice.sn}"
                            //绑定待部署设备安装要求
                            bindRequirementItems(it, currentDevice)
                        }
                    }
                }
            } else {
                // No preselected device, so every requirement starts unconfirmed.
                bindRequirementItems(it, null)
            }
        }

        //结果
        viewModel.liveEvents.deviceUpdateEvent.observe(this) {
            // Update succeeded: hide loading, push pending uploads, leave the screen and notify
            // listeners with type "add".
            dismissLoading()
            SyncUploadManager.forceCheckUpload()
            back()
            LiveBusCenter.refreshDataEvent(type = "add")
        }
        // Keeps only devices not yet deployed as picker candidates.
        viewModel.liveEvents.devicesEvent.observe(this) { inputDevices ->
            devices = inputDevices?.filter { it.status != Device.STATUS_DEPLOY }
        }

        // Another screen can request a reload; the micro base station list is fetched again and
        // refiltered by the handler above.
        LiveBusCenter.observeReloadDevicesEvent(this) { event: ReloadDevices ->
            viewModel.loadDevices(categ_code = "microbase")
        }

        // Adopts the device carried by this event as the current selection and shows its model and
        // serial; a null entity is ignored.
        LiveBusCenter.observeAddDeviceEntityEvent(this) {
            val currentDevice = it.deviceEntity
            currentDevice?.let { innerDevice ->
                deviceUuid = currentDevice.uuid ?: ""
                device = it.deviceEntity
                //设备名显示
                binding.tvTypeValue.text = "${innerDevice.model_name} ${innerDevice.sn}"
            }
        }
    }

    /**
     * Builds one option per candidate labelled "model serial" and preselects the row whose uuid
     * matches; index stays -1 when none matches. Confirming stores the device and uuid; the back
     * button opens the micro base station add screen with category "microbase".
     */
    private fun showDevicePopup(
        devices: List<Device>?,
        uuid: String
    ) {
        val list = mutableListOf<SingleOpPopup.SingleOpBean<Device>>()
        var index = -1
        devices?.forEachIndexed { innerIndex, device ->
            val optionText: String = "${device.model_name} ${device.sn}"
            list.add(SingleOpPopup.SingleOpBean(optionText, device))
            if (uuid == device.uuid) {
                index = innerIndex
            }
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true).autoFocusEditText(false)
            .asCustom(
                SingleOpPopup<Device>(
                    requireContext(),
                    null,
                    confirmCallback = { _, device ->
                        this.device = device
                        deviceUuid = device?.uuid ?: ""
                        binding.run {
                            tvTypeValue.text = "${this@MicroStationDeployAddFragment.device?.model_name} ${this@MicroStationDeployAddFragment.device?.sn}"
                        }
                    },
                    backCallback = { _, _ ->
                        Bundle().run {
                            putString(
                                "device_gateg_code",
                                "microbase"
                            )
                            navigate(
                                "/work/MicroStationAddFragment",
                                this
                            )
                        }
                    },
                    initialSelectIndex = index,
                    title = "选择微基站",
                    false,
                    false,
                    datas = list,
                    backText = "添加微基站",
                    true
                )
            )
            .show()
    }

    /**
     * Only request code 110 with non-null data is handled; the "location_out" extra is cast to
     * Gps, stored and shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return
        if (requestCode == 110) {
            data.getSerializableExtra("location_out")?.run {
                val innerLocation = this as Gps
                location = innerLocation
                binding?.run {
                    tvLocationValue?.text = CoordinateFormatter.formatLocationWithAltitude(
                        innerLocation.lat,
                        innerLocation.lng,
                        innerLocation.alt
                    )
                }
            }
        }
    }
}
