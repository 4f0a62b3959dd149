/*
 * Lets the user create or edit a camera deployment. It loads habitat and attractant options from
 * local dictionaries and, when editing, fills the form from the DeployBean that parseArguments
 * stored. It collects a location, a habitat record and camera entries from other screens, routed
 * back through request codes in onActivityResult. The submit button checks the required fields,
 * copies the form state into deployInfo and passes it to the view model. The deployResultEvent
 * observer then returns RESULT_OK and finishes the activity. initData reads the isNewDeploy and
 * deployInfo values that parseArguments sets.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.McpRecordDetail
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.RecordUtils
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work.R
import com.dravivia.module_work.adapter.DeployCameraAdapter
import com.dravivia.module_work.databinding.WorkFragmentDeployNewBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import app.remote.TokenStore
import app.repository.DataRepository
import app.ui.list.LineDividerDecoration
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import com.lxj.xpopup.XPopup

/**
 * 相机新增/编辑页
 */
@Route(path = "/device/DeploysNewFragment")
class DeployNewFragment :
    BaseFragment<WorkFragmentDeployNewBinding, InfraredCameraViewModel>() {
    /**
     * GPS数据【BEAN】
     */
    private var gps: Gps? = null

    /**
     * Assigned in initCameraList. initData calls initCameraList before the edit branch calls
     * setList, so that order has to stay.
     */
    private lateinit var mCameraAdapter: DeployCameraAdapter

    /**
     * attractants and habitats hold every selectable option. The selected lists hold the current
     * choices, which showMultiOpPopup matches against the options by did.
     */
    private val attractants = arrayListOf<SystemDict>()
    private val selectedAttractants = arrayListOf<SystemDict>()
    private val habitats = arrayListOf<SystemDict>()
    private val selectedHabitats = arrayListOf<SystemDict>()
    /**
     * Working copies of cameras and habitat records. Both result handlers and the adapter change
     * them, and submit writes these same list objects into deployInfo.
     */
    private val cameras = arrayListOf<DeployCameraBean>()
    private val records = arrayListOf<McpRecordDetail>()


    /**
     * Starts as a fresh bean with a generated uuid and is replaced when a deploy_info argument
     * exists. Its uuid is sent as position_uuid to the habitat form.
     */
    private var deployInfo = DeployBean(uuid = CommonUtils.generateUuid())
    private var isNewDeploy = true

    companion object {
        /**
         * 启动器选择坐标
         */
        private const val REQUEST_CODE_SELECT_LOCATION = 111

        /**
         * 启动器相机
         */
        private const val REQUEST_CODE_SELECT_CAMERA = 190

        /**
         * 启动器记录
         */
        private const val REQUEST_CODE_SELECT_HABITAT_RECORD = 180
    }

    override fun initData() {
        setFragmentTitleRes(
            if (isNewDeploy) R.string.work_deploy_new else R.string.work_deploy_edit
        )

        // Drops entries whose parent_id is null or "0", leaving only child entries. A null lookup
        // result becomes an empty list.
        habitats.addAll(
            viewModel.model
                .findLocalProjects("mcp_position_env_type")
                ?.filter { it.parent_id != null && it.parent_id != "0" }
                ?: emptyList()
        )

        attractants.addAll(
            viewModel.model
                .findLocalProjects("mcp_position_attract_type")
                ?.filter { it.parent_id != null && it.parent_id != "0" }
                ?: emptyList()
        )

        binding.rvCamera.isNestedScrollingEnabled = false
        bindViewListeners()
        initCameraList()
        viewModel.loadDevices(categ_code = "trap_camera")

        // Edit mode only: restores every field from deployInfo and hides clLsInfo.
        if (!isNewDeploy) {
            binding.clLsInfo.visibility = View.GONE
            binding.etNameValue.setText(deployInfo.name)

            val altitude = if (deployInfo.altitude.isNullOrEmpty()) "0" else deployInfo.altitude
            // coord holds longitude first and latitude second, as written on submit, which is why
            // index 1 is passed before index 0. A null element throws on the double-bang.
            gps =
                deployInfo.coord?.let {
                    Gps(
                        altitude?.toDouble() ?: 0.0,
                        it[1]!!.toDouble(), it[0]!!.toDouble()
                    )
                }

            gps?.apply {
                binding.tvLocationValue.text = LocationUtils.formatGeoPoint(
                    GeoPoint(this.lat, this.lng)
                )
            }
            binding.etRemark.setText(deployInfo.remark)
            binding.etAltitudeValue.setText(deployInfo.altitude)

            // Stored keys are matched against dic_key. Keys missing from the options are silently
            // dropped: stored ["a","x"] with only "a" available selects one item.
            deployInfo.attrList?.let { attrList ->
                val selectedDictList = attractants.filter { attrList.contains(it.dic_key) }
                binding.tvAttractantValue.text = viewModel.joinDicValues(selectedDictList)
                selectedAttractants.addAll(selectedDictList)
            }

            deployInfo.envList?.let { envList ->
                val selectedDictList = habitats.filter { envList.contains(it.dic_key) }
                binding.tvHabitatValue.text = viewModel.joinDicValues(selectedDictList)
                selectedHabitats.addAll(selectedDictList)
            }

            // The adapter is given the same cameras list object that later results change.
            deployInfo.deployList?.let {
                cameras.addAll(it)
                mCameraAdapter.setList(cameras)
            }

            deployInfo.recordList?.let {
                records.addAll(it)
            }
        }
    }

    /**
     * Any non-null deploy_info switches the page to edit mode. The cast throws if the value is not
     * a DeployBean.
     */
    override fun parseArguments() {
        arguments?.let {
            val deployInfo = requireArguments().getSerializable("deploy_info")
            deployInfo?.let {
                this@DeployNewFragment.deployInfo = deployInfo as DeployBean
                isNewDeploy = false
            }
        }
    }

    /**
     * Any deploy result, whatever its payload, ends the host activity with RESULT_OK and an empty
     * Intent.
     */
    override fun observeViewModel() {
        viewModel.liveEvents.deployResultEvent.observe(this) { _ ->
            activity?.apply {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_SELECT_HABITAT_RECORD -> {
                // The label changes as soon as a uuid returns, before the record has loaded. The
                // record is replaced only when its type is "RECORD".
                data?.getStringExtra("record_uuid")?.let { uuid ->
                    binding.tvHabitatForm.text = "已填写"
                    lifecycleScope.launch {
                        val record = viewModel.getRecordDetail(uuid)
                        record?.apply {
                            if (type == "RECORD") {
                                // Removing by uuid before adding keeps at most one entry per
                                // record uuid.
                                records.removeIf {
                                    it.uuid == uuid
                                }
                                records.add(RecordUtils.toMcpRecord(this))
                            }
                        }
                    }
                }
            }

            REQUEST_CODE_SELECT_LOCATION -> {
                // The non-null cast throws if data or the location_out extra is missing.
                val location = data?.getSerializableExtra("location_out") as Gps
                gps = location
                gps?.apply {
                    binding.tvLocationValue.text = LocationUtils.formatLatLng(lat, lng)
                    // The altitude field is overwritten when it is empty or when the location
                    // carries an altitude. The value is truncated, so 123.9 becomes "123". With an
                    // empty field and a null alt, the field is set to null.
                    if (TextUtils.isEmpty(binding.etAltitudeValue.text) || alt != null) {
                        binding.etAltitudeValue.setText(alt?.toInt()?.toString())
                    }
                }
            }

            REQUEST_CODE_SELECT_CAMERA -> {
                // The device lookup supplies the description from model_name and sn. If no device
                // is found, the camera is not added at all.
                data?.getSerializableExtra("deploy_camera")?.let { cameraObj ->
                    val camera = cameraObj as DeployCameraBean
                    lifecycleScope.launch {
                        viewModel.getDeviceById(camera.deviceUuid)?.apply {
                            camera.desc = "$model_name $sn"
                            // An edited camera is removed by uuid and appended again, so it moves
                            // to the end of the list.
                            cameras.removeIf {
                                it.uuid == camera.uuid
                            }
                            cameras.add(camera)
                            mCameraAdapter.setList(cameras)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 监听所有事件监听
     */
    private fun bindViewListeners() {
        binding.etRemark.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the current length against 200, for example "37/200". The limit itself is not
            // enforced here.
            override fun afterTextChanged(s: android.text.Editable?) {
                val length = s?.length ?: 0
                binding.etRemarkLen.text = "${length}/200"
            }
        })

        binding.tvAttractantValue.click {
            showMultiOpPopup(
                attractants,
                selectedAttractants,
                "引诱剂",
            ) {
                // Confirming replaces the whole selection and shows the chosen values joined by
                // commas.
                selectedAttractants.clear()
                selectedAttractants.addAll(it)
                binding.tvAttractantValue.text = CommonUtils.joinDicValues(it, ",")
            }
        }

        binding.tvHabitatValue.click {
            showMultiOpPopup(
                habitats,
                selectedHabitats,
                "生境特点",
            ) {
                selectedHabitats.clear()
                selectedHabitats.addAll(it)
                binding.tvHabitatValue.text = CommonUtils.joinDicValues(it, ",")
            }
        }

        binding.tvHabitatForm.clickWithTrigger {
            // Without a stored token the form is not opened. The token is also sent as form_id.
            val token = ServiceRegistry.getService(TokenStore::class.java)?.getToken()
            if (TextUtils.isEmpty(token)) {
                showToast("请先下载离线数据，以确保功能正常使用")
                return@clickWithTrigger
            }

            val bundle = Bundle().apply {
                putString("form_id", token)
                putString("form_fill_case", "habitat_form_fill")
                // Passes the first record's uuid so an existing habitat record is reopened. It is
                // null when there are no records.
                putString("record_uuid", records.firstOrNull()?.uuid)
                putString("position_uuid", deployInfo.uuid)
            }
            navigateForResult("/species/RecordAddDetailFragment", bundle, REQUEST_CODE_SELECT_HABITAT_RECORD)
        }

        binding.llAddCamera.clickWithTrigger {
            val bundle = Bundle().apply {
                // Only cameras whose recycleState is 1 are handed to the camera picker.
                val filters = ArrayList(cameras.filter { it.recycleState == 1 })
                putSerializable("deploy_camera_list", filters)
            }
            navigateForResult("/device/DeploysCameraFragment", bundle, REQUEST_CODE_SELECT_CAMERA)
        }

        binding.tvLocationValue.clickWithTrigger {
            val bundle = Bundle().apply {
                // location_in is sent only once a location has been chosen or restored.
                gps?.let {
                    putSerializable("location_in", it!!)
                }
            }
            navigateForResult("/map/LocationFragment", bundle, REQUEST_CODE_SELECT_LOCATION)
        }

        // Checks run in order, and the first failure shows a toast and stops. In edit mode the
        // record and camera checks are skipped.
        binding.tvBtn.clickWithTrigger {
            val name = binding.etNameValue.text.toString()
            if (name.isEmpty()) {
                ToastUtils.showLong("部署名称不能为空")
                return@clickWithTrigger
            }

            if (gps == null) {
                ToastUtils.showLong("部署位置不能为空")
                return@clickWithTrigger
            }

            if (isNewDeploy && records.isEmpty()) {
                ToastUtils.showLong("生境监测不能为空")
                return@clickWithTrigger
            }

            if (isNewDeploy && cameras.isEmpty()) {
                ToastUtils.showLong("相机部署记录不能为空")
                return@clickWithTrigger
            }

            val altitude = binding.etAltitudeValue.text.toString().trim()
            if (StringUtils.isEmpty(altitude)) {
                ToastUtils.showLong("海拔不能为空")
                return@clickWithTrigger
            }

            val attrUuidList = selectedAttractants.map { it.dic_key ?: "" }
            val envuuidList = selectedHabitats.map { it.dic_key ?: "" }

            deployInfo.attrList = attrUuidList
            deployInfo.envList = envuuidList
            deployInfo.name = name
            // Coordinates are stored as strings, longitude first, matching how initData reads them
            // back.
            deployInfo.coord = listOf(gps!!.lng.toString(), gps!!.lat.toString())
            deployInfo.remark = binding.etRemark.text.toString()
            deployInfo.deployList = cameras
            deployInfo.recordList = records
            // The altitude is parsed as a float and truncated, so "123.7" is saved as "123". Text
            // that is not numeric makes toFloat throw.
            deployInfo.altitude = if (StringUtils.isEmpty(altitude)) "0" else altitude.toFloat().toInt().toString()
            deployInfo.sync = 1

            // The second argument is true when editing an existing deployment.
            viewModel.submitDeployWithFlag(deployInfo, !isNewDeploy)
        }
    }

    /**
     * 初始化相机列表
     */
    private fun initCameraList() {
        mCameraAdapter = DeployCameraAdapter()
        binding.rvCamera.adapter = mCameraAdapter
        binding.rvCamera.layoutManager = LinearLayoutManager(binding.rvCamera.context)
        binding.rvCamera.addItemDecoration(
            LineDividerDecoration(
                binding.rvCamera.context,
                0.5f,
                LineDividerDecoration.LineDrawMode.HORIZONTAL
            )
        )

        mCameraAdapter.setOnItemClickListener {
                _,
                _,
                position ->
            val item = mCameraAdapter.data[position]
            // first throws if no camera with that uuid exists. The adapter was given this same
            // list, so a match is expected.
            val camera = cameras.first { it.uuid == item.uuid }
            val bundle = Bundle().apply {
                putSerializable("deploy_camera", camera)
            }
            navigateForResult("/device/DeploysCameraFragment", bundle, REQUEST_CODE_SELECT_CAMERA)
        }
    }

    /**
     * 通用弹窗多选框
     */
    private fun showMultiOpPopup(
        options: List<SystemDict>,
        preselected: ArrayList<SystemDict>?,
        title: String,
        callBack: (List<SystemDict>) -> Unit
    ) {
        // An option starts checked when any preselected entry has the same did.
        val opBeans = arrayListOf<MultiOpPopup.MultiOpBean<SystemDict>>()
        options.forEach { dict ->
            var isChecked = false
            preselected?.forEach {
                if (it.did == dict.did) {
                    isChecked = true
                }
            }
            // A null dic_value is shown as an empty label, and the dictionary entry itself rides
            // along as the payload.
            opBeans.add(MultiOpPopup.MultiOpBean(dict.dic_value ?: "", isChecked, dict))
        }

        // The popup is destroyed on dismiss and closes on an outside touch. On confirm, null
        // entries are dropped before the callback runs.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                MultiOpPopup(
                    requireContext(),
                    confirmCallback = {
                        callBack(it.filterNotNull())
                    },
                    title = title,
                    showSearch = false,
                    showConfirm = true,
                    datas = opBeans
                )
            )
            .show()
    }
}
