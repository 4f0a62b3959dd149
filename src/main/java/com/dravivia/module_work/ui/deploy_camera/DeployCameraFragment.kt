/*
 * Edits one camera deployment record and returns it to the calling activity as the "deploy_camera"
 * result extra. readArguments takes the existing bean and the list of other deployments, and
 * initView copies that bean into viewModel.liveEvents.deployCamera, fills the form and wires the
 * pickers. observeData then loads dictionaries, devices and install requirements, and fills labels
 * and lists as each result arrives. Picker choices live in deviceUuid/devId and the three did
 * fields until the submit button validates them. Submit then turns the dids back into dic_keys and
 * writes everything into the shared bean before finishing the activity.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.elranix.lib_base.adapter.DictGroundItem
import com.elranix.lib_base.adapter.DictSelectChildAdapter
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentDeployCameraBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup

/**
 * ARouter resolves navigation requests for this path string to this fragment.
 */
@Route(path = "/device/DeploysCameraFragment")
class DeployCameraFragment : BaseFragment<WorkFragmentDeployCameraBinding, InfraredCameraViewModel>(){

    companion object

    /**
     * Bean passed in arguments; when it is null, initView leaves liveEvents.deployCamera as the
     * view model already holds it.
     */
    private var cameraBean : DeployCameraBean? = null
    /**
     * Current camera selection, set from the arguments, the device popup or the add-device event;
     * submit refuses to continue while this is null or empty.
     */
    private var deviceUuid: String? = null
    private var devId: String? = null
    /**
     * Deployment record id kept from the arguments; when it is null, submit generates a fresh one.
     */
    private var uuid: String? = null
    /**
     * Each of these three holds the did of the chosen dictionary entry, not its dic_key; an empty
     * string means nothing is chosen, and submit then writes an empty key.
     */
    private var heightDid = ""    //相机高度 did
    private var angleDid = ""     //相机角度 did
    private var sampleModeDid = ""//采集方式 did
    private var imageAdapter: ImageSelectAdapter? = null
    private var requestAdapter: DictSelectChildAdapter? = null

    /**
     * Full dictionary cache, filtered by code for each of the three pickers.
     */
    private var dictList: List<SystemDict>? = null
    /**
     * Latest non-empty device list; an empty or null result keeps the previous one.
     */
    private var deviceList: List<Device>? = null
    /**
     * Other deployments from the arguments, used only to hide devices that are already deployed.
     */
    private var cameraList: ArrayList<DeployCameraBean>? = null

    /** dictList 和 cameraBean 都准备好后调用，填充高度/角度/采集方式的文本和对应did */
    private fun fillDictLabels() {
        // Returns until the bean is in the view model; it runs on every dictionary update. For
        // example, height "2" matching an entry with dic_key "2" stores that entry's did and shows
        // its dic_value, and if several entries match, the last one wins.
        val data = viewModel.liveEvents.deployCamera ?: return
        dictList?.filter { it.code == "mcp_deloly_height" }
            ?.forEach { dict ->
                if (dict.dic_key == data.height) {
                    heightDid = dict.did ?: ""
                    binding.tvCameraHeightValue.text = dict.dic_value
                }
            }
        dictList?.filter { it.code == "mcp_deploy_angle" }
            ?.forEach { dict ->
                if (dict.dic_key == data.angle) {
                    angleDid = dict.did ?: ""
                    binding.tvCameraAngleValue.text = dict.dic_value
                }
            }
        dictList?.filter { it.code == "mcp_sample_mode" }
            ?.forEach { dict ->
                if (dict.dic_key == data.mode) {
                    sampleModeDid = dict.did ?: ""
                    binding.tvAcquisitionValue.text = dict.dic_value
                }
            }
    }

    /**
     * installRequirements is a comma-separated list of dic_keys, e.g. "a,c" with dicts a, b, c
     * ticks a and c only. observeData passes null, so every requirement starts unticked even when
     * the edited bean has saved requirements.
     */
    private fun rebuildRequestItems(dicts: List<SystemDict>?, existing: Device?) {
        val itemList = mutableListOf<DictGroundItem>()
        val selectedKeys = existing?.installRequirements?.split(",")?.filterNotNull().orEmpty()
        dicts?.forEach { dict ->
            itemList.add(DictGroundItem(1, dict, selectedKeys.contains(dict.dic_key)))
        }
        requestAdapter?.setList(itemList)
    }

    /**
     * Sets the result on the host activity and finishes it, so the whole activity closes, not just
     * this fragment; it does nothing when the fragment is detached.
     */
    fun returnResult(bean: DeployCameraBean) {
        val activity = activity ?: return
        val intent = Intent()
        intent.putExtra("deploy_camera", bean)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Items keep deviceList order, so the matching index preselects the row; the click handler
     * calls this without uuid, so checkIndex stays -1 and no row is highlighted.
     */
    private fun showDevicePopup(deviceList: List<Device>?, uuid: String? = null) {
        val items = mutableListOf<SingleOpPopup.SingleOpBean<Device>>()
        var checkIndex = -1
        deviceList?.forEachIndexed { index, device ->
            items.add(SingleOpPopup.SingleOpBean("${device.model_name} ${device.sn}", device))
            if (uuid == device.uuid) {
                checkIndex = index
            }
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .asCustom(SingleOpPopup(
                requireContext(), null, { index, item ->
                    binding.tvCameraValue.text = "${item?.model_name} ${item?.sn}"

                    // A null item leaves an empty uuid, which submit treats as no selection.
                    deviceUuid = item?.uuid ?: ""
                    devId = item?.device_id

                }, { index, item ->
                    navigate("/device/InfraredCameraNewFragment")

                },
                checkIndex,
                "选择相机",
                false,
                false,
                items,
                "添加新相机",
                true
            )).show()
    }

    /**
     * Builds a single-choice popup over dicts, preselecting the entry whose did equals
     * selectedDid. Items are added in dicts order, so the popup index and the dict index line up.
     */
    private fun showDictPopup(
        title: String,
        dicts: List<SystemDict>,
        selectedDid: String?,
        onSelected: (SystemDict) -> Unit,
    ) {
        val items = mutableListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        var checkedIndex = -1
        dicts.forEachIndexed { index, dict ->
            items.add(SingleOpPopup.SingleOpBean(dict.dic_value.orEmpty(), dict))
            if (selectedDid == dict.did) {
                checkedIndex = index
            }
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(), null,
                    { _, item -> onSelected(item!!) },
                    null,
                    checkedIndex,
                    title,
                    false,
                    false,
                    items,
                )
            )
            .show()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        this.setFragmentTitleRes(R.string.work_deploy_camera)

        // 把 cameraBean 放进 ViewModel，供后续回调使用
        cameraBean?.let {
            // Sharing one instance lets the date picker, fillDictLabels and submit all read and
            // write the same bean; submit mutates it in place before returning it.
            viewModel.liveEvents.deployCamera = it
            deviceUuid = it.deviceUuid
            devId = it.devId
            uuid = it.uuid
        }
        val data = viewModel.liveEvents.deployCamera
        // Install time, interval and remark are prefilled only when the bean already names a
        // device, not merely when a bean exists.
        if (data != null && !StringUtils.isEmpty(data.deviceUuid)) {
            // 同步查一次设备显示文本
            val device = viewModel.getDeviceById(data.deviceUuid!!)
            // A failed lookup logs the bean id and leaves the camera label empty, while deviceUuid
            // stays set, so submit still accepts it.
            if (device != null) {
                binding.tvCameraValue.setText("${device.model_name} ${device.sn}")
            }
            if (device == null) {
                LogUtils.e("device is null:${data.id}")
            }
            binding.tvInstallValue.text = data.time
            binding.etCameraIntervalValue.setText(data.interval)
            binding.etRemark.setText(data.remark)
        }

        // 图片选择
        with(binding) {
            rvImage.apply {
                isNestedScrollingEnabled = false
                // Four columns, matching spanCount in the item decoration below.
                layoutManager = GridLayoutManager(requireContext(), 4)
                // The add button opens the image picker with the count supplied by the adapter;
                // picked images are delivered back into imageAdapter through
                // OnImageResultCallback.
                imageAdapter = ImageSelectAdapter(this@DeployCameraFragment, null, onAddClickListener = { adapter, count ->
                    PictureHelper.selectMediaForFragment(this@DeployCameraFragment, SelectMimeType.ofImage(), count, resultCallback = OnImageResultCallback(imageAdapter!!, this@DeployCameraFragment))
                }, onDeleteListener = { position, adapter -> adapter.removeAt(position) }, initialMode = ImageSelectAdapter.modeCamera, maxCount = ImageSelectAdapter.getDefaultMaxCount())

                addItemDecoration(GridSpaceItemDecoration(spanCount = 4, horizontalSpace = resources.getDimension(R.dimen.dp_4).toInt(), verticalSpace = resources.getDimension(R.dimen.dp_4).toInt()))
                adapter = imageAdapter
                // Seeds the grid with the bean's saved images; data is null when no bean was set.
                imageAdapter?.setList(data?.imgUrl)
            }
        }


        // 要求列表
        with(binding) {
            rvRequest.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(requireContext())
                // Rows are filled later by rebuildRequestItems once requirement dictionaries
                // arrive.
                requestAdapter = DictSelectChildAdapter(true)
                adapter = requestAdapter
            }
        }

        //-------------------------------------------------基本信息--------------------------------------------------
        binding.tvCameraValue.clickWithTrigger() {
            // Rebuilt on every click from the latest deviceList and cameraList; if devices have
            // not loaded yet, the popup opens empty. The inner loop scans every cameraList entry
            // and does not stop at the first match.
            val tList = ArrayList<Device>()
            deviceList?.forEach {
                var cFound = false
                cameraList?.forEach { c ->
                    if (it.uuid == c.deviceUuid) {

                        if (c.recycleState == Device.STATUS_DEPLOY) {
                            cFound = true
                        }
                    }
                }
                // A device is offered only if no entry in cameraList for the same deviceUuid has
                // recycleState == Device.STATUS_DEPLOY, and its status is 0, statusOutbound or
                // statusRecycleed.
                if (!cFound && (it.status == 0 || it.status == Device.STATUS_OUTBOUND || it.status == Device.STATUS_RECYCLEED)) {
                    tList.add(it)
                }
            }
            showDevicePopup(tList)
        }

        binding.tvInstallValue.clickWithTrigger() {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(
                        context = requireContext(),
                        mode = EjDateTimePicker.DATE_ONLY,
                        title = "安装时间",
                        callBack = { start, _ ->
                            viewModel.liveEvents.deployCamera!!.time = DateUtil.formatDay(start.toDate())
                            binding.tvInstallValue.text = viewModel.liveEvents.deployCamera!!.time
                        },
                        sDate = if(StringUtils.isEmpty(viewModel.liveEvents.deployCamera!!.time)) null else DateUtil.parseDay(viewModel.liveEvents.deployCamera!!.time)
                    )
                )
                .show()
        }

        binding.tvCameraHeightValue.clickWithTrigger() {
            // If dictionaries are not loaded or the group is empty, a toast is shown instead of
            // the popup; the angle and mode pickers below follow the same rule.
            val tList = dictList?.filter { it.code == "mcp_deloly_height" }
            if (tList.isNullOrEmpty()) {
                ToastUtils.showLong("没有可选数据")
                return@clickWithTrigger
            }
            showDictPopup("相机高度", tList, heightDid) { item ->
                heightDid = item.did ?: ""
                binding.tvCameraHeightValue.setText(item.dic_value)
            }
        }

        binding.tvCameraAngleValue.clickWithTrigger() {
            val tList = dictList?.filter { it.code == "mcp_deploy_angle" }
            if (tList.isNullOrEmpty()) {
                ToastUtils.showLong("没有可选数据")
                return@clickWithTrigger
            }
            showDictPopup("相机角度", tList, angleDid) { item ->
                angleDid = item.did ?: ""
                binding.tvCameraAngleValue.setText(item.dic_value)
            }
        }

        binding.tvAcquisitionValue.clickWithTrigger() {
            val tList = dictList?.filter { it.code == "mcp_sample_mode" }
            if (tList.isNullOrEmpty()) {
                ToastUtils.showLong("没有可选数据")
                return@clickWithTrigger
            }
            showDictPopup("采集方式", tList, sampleModeDid) { item ->
                sampleModeDid = item.did ?: ""
                binding.tvAcquisitionValue.setText(item.dic_value)
            }
        }

        //-------------------------------------------------备注--------------------------------------------------
        with(binding) {
            etRemark.addTextChangedListener(object : DebouncedTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // The counter shows the current length against 200, e.g. 37 characters gives
                    // "37/200"; a null Editable counts as 0.
                    etRemarkLen.text = "${s?.toString()?.length ?: 0}/200"
                }
            })
        }

        //-------------------------------------------------操作按钮--------------------------------------------------
        binding.tvCancel?.clickWithTrigger() { popBack() }
        // Checks run in order: first a device must be chosen, then every requirement row must be
        // ticked. The first unticked row toasts its name and aborts before anything is written to
        // the bean.
        binding.tvBtn.clickWithTrigger() {
            val deployCamera = viewModel.liveEvents.deployCamera!!
            if (deviceUuid.isNullOrEmpty()) {
                ToastUtils.showLong("必须选择设备")
                return@clickWithTrigger
            }

            val requirementDicts = mutableListOf<SystemDict>()
            requestAdapter?.data?.forEach {
                if (!it.selected) {
                    showToast("${it.dict.dic_value}未确认")
                    return@clickWithTrigger
                }
                requirementDicts.add(it.dict)
            }
            // Falls back to an empty list when the adapter is missing.
            val selectedMedia = imageAdapter?.getSelectedMedia().orEmpty()
            val install = binding.tvInstallValue.text.toString()
            var height = ""
            var angle = ""
            var mode = ""
            // Matching on both did and code keeps a did from one group from filling another
            // group's key; groups with no match stay "".
            dictList?.forEach {
                if (it.did == heightDid && it.code == "mcp_deloly_height") {
                    height = it.dic_key.orEmpty()
                } else if (it.did == angleDid && it.code == "mcp_deploy_angle") {
                    angle = it.dic_key.orEmpty()
                } else if (it.did == sampleModeDid && it.code == "mcp_sample_mode") {
                    mode = it.dic_key.orEmpty()
                }
            }
            // Prepending "0" makes an empty field parse as 0: "" becomes "0", giving "0", and "15"
            // becomes "015", giving "15", so leading zeros are also dropped.
            val interval = ("0${binding.etCameraIntervalValue.text}").toInt().toString()
            deployCamera.apply {
                deviceUuid = this@DeployCameraFragment.deviceUuid!!
                devId = this@DeployCameraFragment.devId ?: ""
                this.height = height
                this.angle = angle
                this.mode = mode
                this.interval = interval
                status = 1
                recycleState = 1
                // Keeps the id passed in when editing; otherwise a new record id is generated.
                this.uuid = this@DeployCameraFragment.uuid ?: CommonUtils.generateUuid()
                this.remark = binding.etRemark.text.toString()
                // Uses the same comma-joined dic_key format that rebuildRequestItems splits.
                this.installRequirements = CommonUtils.joinDicKeys(requirementDicts, ",")
                imgUrl = selectedMedia

            }
            returnResult(deployCamera)
        }
    }

    override fun readArguments() {
        // Both argument keys are optional, and each is read independently.
        arguments?.let { args ->
            val serializable = args.getSerializable("deploy_camera")
            if (serializable != null) {
                cameraBean = serializable as DeployCameraBean
                // Selection fields are seeded here as well as in initView, so the submit check
                // sees the passed device even before the bean reaches the view model.
                deviceUuid = serializable.deviceUuid
                devId = cameraBean?.devId
                uuid = cameraBean?.uuid
            }
            val cameraListArg = args.getSerializable("deploy_camera_list")
            if (cameraListArg != null) {
                // Unchecked cast; the caller must put an ArrayList of DeployCameraBean under this
                // key.
                cameraList = cameraListArg as ArrayList<DeployCameraBean>
            }
        }
    }

    override fun observeData() {
        // After a camera is added elsewhere, this reloads the device list so it can appear in the
        // popup, and selects the new device straight away.
        LiveBusCenter.observeAddDeviceEntityEvent(this) {
            viewModel.loadDevices(categ_code = "trap_camera")

            it.deviceEntity?.let { d ->
                deviceUuid = d.uuid ?: ""
                devId = d.device_id
                binding.tvCameraValue.text = "${d.model_name} ${d.sn}"
            }
        }

        // 所有字典
        viewModel.liveEvents.dicListCacheEvent.observe(this) {
            // Labels are refilled on every update, so a later cache refresh overwrites the shown
            // height, angle and mode with the bean's saved keys.
            dictList = it
            // 用 cameraBean 填充高度/角度/采集方式标签
            fillDictLabels()
        }
        viewModel.liveEvents.devicesEvent.observe(this) {
            // An empty or null result is ignored, so the popup keeps the last non-empty list.
            if (it.isNullOrEmpty()) return@observe
            deviceList = it

        }
        // 要求字典数据
        viewModel.liveEvents.dicListEvent.observe(this) { dicts ->
            rebuildRequestItems(dicts, null)
        }

        // The loads start only after all observers above are registered.
        viewModel.getAllDicData()

        viewModel.loadDevices(categ_code = "trap_camera")
        viewModel.getDeloyRequirements("mcp_deloly_install_requirements")
    }
}
