/*
 * Shows one deployment point, loaded by the uuid from the arguments, and lets the user recycle,
 * add, edit, delete and upload its cameras and add habitat records. initArguments reads
 * recordUuid, and initData registers observers and then calls loadDeploy. Each non-null
 * deployEntityEvent rebuilds deploy with its parsed record list, fills the detail views and
 * rebuilds both lists. Child screens opened with navigateForResult return through
 * onActivityResult, which patches deploy and cameraList and submits deploy through the view model.
 * A Timer started in initView polls the shared upload task list every second and posts a summary
 * to the UI until onDestroyView cancels it.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.remote.TokenStore
import app.repository.DataRepository
import app.ui.list.LineDividerDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.bean.DeployCameraRecycleBean
import com.elranix.lib_base.data.bean.McpRecordDetail
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.server.InfraredCameraOssFile
import com.elranix.lib_base.server.OssInfraredUploader
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DialogHelper
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.RecordUtils
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work.R
import com.dravivia.module_work.adapter.DeployDetailCameraAdapter
import com.dravivia.module_work.adapter.DeployDetailHabitatAdapter
import com.dravivia.module_work.databinding.WorkFragmentDeployDetailBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint

@Route(path = "/device/DeploysDetailFragment")
class DeployDetailFragment : BaseFragment<WorkFragmentDeployDetailBinding, InfraredCameraViewModel>() {

    /**
     * Deployment point on screen. It is null until the first non-null deployEntityEvent and is
     * replaced when the edit screen returns.
     */
    private var deploy: DeployBean? = null

    /**
     * Uuid from the "record_uuid" argument. It is used to load the deployment and as a fallback
     * key while deploy is still null.
     */
    private var recordUuid: String? = null

    private var cameraAdapter: DeployDetailCameraAdapter? = null

    /**
     * Non-null while a schedule is active, so startUploadTimer returns early instead of stacking a
     * second schedule.
     */
    private var refreshTimer: Timer? = null

    /**
     * Cameras behind the device list. The adapter is given these same bean objects, so edits made
     * here show up after notifyDataSetChanged.
     */
    private val cameraList = ArrayList<DeployCameraBean>()

    /**
     * Not-yet-recycled cameras handed to the recycle screen. The index returned under request code
     * 203 is a position in this list, not in cameraList.
     */
    val selectedCameras = ArrayList<DeployCameraBean>()

    override fun initView() {
        setFragmentTitleRes(R.string.work_deploy_detail)

        binding.rvCamera?.isNestedScrollingEnabled = false

        // Polling starts before any deployment is loaded. The result view stays hidden while the
        // upload task list is empty.
        startUploadTimer()

        bindViewClickListeners()
    }

    @SuppressLint("MissingPermission")
    private fun bindViewClickListeners() {
        binding.apply {
            // 部署点回收
            flTvBtnContainer2.clickWithTrigger {
                // 必须过滤出未回收的!
                val unRecycleList = cameraList.filter { it.recycleState != 2 }
                // Only cameras whose recycleState is not 2 are sent, and 2 is the value written
                // back under request code 203. For example, states 1, 2, 1 give a two-item list,
                // and a returned index 1 then refers to the third camera.
                selectedCameras.clear()
                selectedCameras.addAll(unRecycleList)
                if (selectedCameras.isEmpty()) {
                    ToastUtils.showLong("当前部署点，设备都已回收")
                } else {
                    val bundle = Bundle().apply {
                        putSerializable("position_uuid", recordUuid)
                        putSerializable("deploy_camera_list", selectedCameras)
                    }
                    // Request code 203 routes the result to the recycle branch of
                    // onActivityResult.
                    navigateForResult("/device/DeploysCameraRecycleFragment", bundle, 203)
                }
            }

            //添加栖息地
            tvAddHabitat.clickWithTrigger {
                val bundle = Bundle().apply {
                    // If TokenStore is not registered, the form id is put as null.
                    putString("form_id", ServiceRegistry.getService(TokenStore::class.java)?.getToken())
                    putString("form_fill_case", "habitat_form_fill")
                    // The new record is tied to deploy's uuid, or to recordUuid before deploy has
                    // loaded. Its uuid comes back under request code 180.
                    val uuid = deploy?.uuid ?: recordUuid
                    putString("position_uuid", uuid)
                }
                navigateForResult("/species/RecordAddDetailFragment", bundle, 180)
            }

            //选择设备
            flAddCamera.clickWithTrigger {
                // Only cameras with recycleState 1 go to the picker. The chosen camera returns
                // under 190 as a single "deploy_camera" extra.
                val unDeployList = cameraList.filter { it.recycleState == 1 }
                val bundle = Bundle().apply {
                    putSerializable("deploy_camera_list", unDeployList as Serializable)
                }
                navigateForResult("/device/DeploysCameraFragment", bundle, 190)
            }

            //跳转到设备传输页面
            flCameraFileUpload?.clickWithTrigger {
                if(cameraList.isEmpty()) {
                    showToast("没有部署相机")
                    return@clickWithTrigger
                }
                // With deploy still null this click does nothing, even when cameraList is
                // non-empty.
                deploy?.run {
                    // 筛选信息完整的红外相机设备
                    val infraredDevices = cameraList.filter {
                        // A camera counts only when devId, id and deviceUuid are all non-empty. An
                        // empty deploy id also blocks the upload with the error toast.
                        !TextUtils.isEmpty(it.devId)
                                && !TextUtils.isEmpty(it.id)
                                && !TextUtils.isEmpty(it.deviceUuid)
                    }
                    if (TextUtils.isEmpty(this.id) || infraredDevices.isEmpty()) {
                        showErrorToast("部署信息未上传，暂时无法上传影像")
                        return@clickWithTrigger
                    }
                    // 正在上传的任务属于其他部署点时先全部取消
                    val item = OssInfraredUploader.getAllTasks().firstOrNull()
                    if (item != null
                        && item.deployPositionUuid != recordUuid
                    ) {
                        OssInfraredUploader.cancelAll()
                    }

                    val bundle = Bundle().apply {
                        putString("position_uuid", this@run.uuid)
                        putString("position_id", this@run.id)
                        putString("title", this@run.name)
                    }
                    //保存传输相机列表
                    MmkvStore.put("json_data", JsonUtils.toJson(cameraList))
                    navigate("/device/InfraredCameraFileUploadFragment", bundle)
                }
            }

            //删除
            tvDel.clickWithTrigger {
                // The outcome arrives on deployResultEvent, which finishes the activity on
                // success.
                DialogHelper.showConfirm(
                    requireContext(),
                    getString(R.string.hint),
                    "删除部署点后将无法恢复，确认删除吗"
                ) {
                    // The uuid falls back to recordUuid and then to an empty string. When
                    // NetworkUtils.isConnected() is false, the offline delete path is used.
                    val uuid = deploy?.uuid ?: recordUuid ?: ""
                    if (!NetworkUtils.isConnected()) {
                        viewModel.delDeployOffline(uuid)
                    } else {
                        viewModel.deleteDeploy(uuid)
                    }
                }
            }

            //编辑
            tvEdit.clickWithTrigger {
                val bundle = Bundle().apply {
                    putSerializable("deploy_info", deploy)
                    putBoolean("is_edit_mode", true)
                }
                // The current deploy is passed as the object to edit. On return with 202, the
                // deployment is re-read by uuid rather than taken from the result data.
                navigateForResult("/device/DeploysNewFragment", bundle, 202)
            }

            // 查看上传结果
           tvCameraUploadFileResult.clickWithTrigger {
                // The page opens only while the uploader has at least one task. The bundle is
                // empty, so no position is passed.
                if (OssInfraredUploader.getAllTasks().isEmpty()) {
                    return@clickWithTrigger
                }
                val bundle = Bundle().apply {
                }
                navigate("/device/InfraredCameraFileUploadFragment", bundle)
            }
        }
    }

    override fun initArguments() {
        arguments?.run {
            recordUuid = getString("record_uuid")
        }
    }

    /**
     * Runs after every deployEntityEvent, so both adapters are recreated on each reload. The
     * itemDecorationCount checks stop a second divider from being added.
     */
    private fun initListView() {
        //初始化栖息地
        binding.rvHabitatRecord.isNestedScrollingEnabled = false
        val habitatAdapter = DeployDetailHabitatAdapter(this, viewModel).apply {
            setOnItemClickListener { adapter, view, position ->
                onHabitatItemClick(this, adapter, view, position)
            }
        }
        binding.rvHabitatRecord.run {
            // Records are set right after the adapter because refreshHabitatRecords casts the
            // recycler's adapter to DeployDetailHabitatAdapter.
            adapter = habitatAdapter
            refreshHabitatRecords()
            layoutManager = LinearLayoutManager(context)
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    LineDividerDecoration(
                        context, 0.5f,
                        LineDividerDecoration.LineDrawMode.HORIZONTAL
                    )
                )
            }
        }
        //初始化设备
        binding.tvRecycleCamera.isEnabled = false
        cameraAdapter = DeployDetailCameraAdapter(this)
        val rv = binding.rvCamera
        rv.isNestedScrollingEnabled = false
        rv.adapter = cameraAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                LineDividerDecoration(
                    rv.context, 0.5f,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
        }

        // Cameras are sorted newest time first, so times 5, 9, 7 become 9, 7, 5. If deploy or its
        // deployList is null, the camera list is left as the empty new adapter.
        deploy?.deployList?.sortedWith(Comparator { o1, o2 ->
            compareValues(o2.time, o1.time)
        })?.let { initData ->
            lifecycleScope.launch {
                // Dictionary labels and device descriptions are written onto each bean on the IO
                // dispatcher before the list is published on the main thread. A camera whose
                // device is not found keeps its desc and is only logged.
                withContext(Dispatchers.IO) {
                    initData.forEach {
                        it.angleValue = viewModel.getDicValue(it.angle, "mcp_deploy_angle")
                        it.heightValue = viewModel.getDicValue(it.height, "mcp_deloly_height")
                        it.modeValue = viewModel.getDicValue(it.mode, "mcp_sample_mode")
                        viewModel.getDeviceById(it.deviceUuid)?.also { dev ->
                            it.desc = dev.model_name + " " + dev.sn
                        } ?: LogUtils.i("dev not exist: ${it.uuid}")
                    }
                }

                //有设备时才允许执行回收操作
                binding.tvRecycleCamera.isEnabled = initData.isNotEmpty()
                // cameraList is replaced rather than appended to, so a reload does not duplicate
                // entries.
                cameraList.clear()
                cameraList.addAll(initData)
                cameraAdapter?.setList(initData)
                //获取设备安装要求
                viewModel.getDeloyRequirements("mcp_deloly_install_requirements")
            }
        }

    }

    /**
     * Observers are registered before the first loadDeploy call at the end of this method.
     */
    override fun initData() {
        viewModel.liveEvents.apply {
            dicListEvent.observe(this@DeployDetailFragment) {
                it?.run {
                    cameraAdapter?.setDicList(it)
                }
            }
        }

        // 在数据更新时刷新视图
        LiveBusCenter.observeRecordChangedEvent(this) {
            // Any record change reloads the deployment, which runs the whole deployEntityEvent
            // path again, including the list rebuilds.
            viewModel.loadDeploy(recordUuid ?: "")
        }

        viewModel.liveEvents.deployEntityEvent.observe(this@DeployDetailFragment) {
            // Ends the loading state shown at the end of initData.
            dismissLoading()

            // A null entity leaves deploy as it was.
            if (it == null) {
                showErrorToast("没有查询到数据")
                return@observe
            }
            deploy = it.toDeployBean()

            // record_list holds a JSON string. It is parsed with the TypeToken only when
            // isArrJsonStr accepts it; otherwise recordList becomes an empty list.
            val gson = Gson()
            val itemType = object : TypeToken<ArrayList<McpRecordDetail>>() {}.type
            val recordDetails = ArrayList<McpRecordDetail>().run {
                if (it.isArrJsonStr(it.record_list)) {
                    gson.fromJson<List<McpRecordDetail>>(it.record_list, itemType)?.forEach { item -> add(item) }
                }
                this
            }
            deploy?.recordList = recordDetails

            // Detail views are filled before initListView, so both read the newly set deploy.
            refreshDetailViews()

            initListView()

        }

        // 处理ViewModel事件
        viewModel.liveEvents.deployResultEvent.observe(this@DeployDetailFragment) {
            // On success the hosting activity gets RESULT_OK, the map mark for this uuid is
            // refreshed, and the activity finishes. On failure errMsg is shown, or an empty toast
            // if it is null.
            if (it?.success == true) {
                val activity = activity ?: return@observe
                activity.setResult(Activity.RESULT_OK)
                LiveBusCenter.refreshDeployMarkEvent(deploy?.uuid ?: "")
                activity.finish()
            } else {
                showToast(it?.errMsg ?: "")
            }
        }

        showLoading()
        // A missing record_uuid is loaded as an empty string.
        viewModel.loadDeploy(recordUuid ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed child screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            //添加栖息地返回
            180 -> {
                val uuid = data?.getStringExtra("record_uuid")
                uuid?.run {
                    lifecycleScope.launch {
                        // The record is read on IO. A null record leaves deploy and the list
                        // unchanged.
                        val record = async(Dispatchers.IO) {
                            viewModel.getRecordDetail(this@run)
                        }.await()

                        record?.also {
                            // recordDetails is for display: the new record plus existing undeleted
                            // RECORD items. recordList is stored: the new record plus every
                            // existing item, deleted ones included. For example, existing [A
                            // deleted, B] gives display [new, B] and stored [new, A, B].
                            val recordDetails = ArrayList<McpRecordDetail>()
                            val recordList =  ArrayList<McpRecordDetail>()
                            var temp = RecordUtils.toMcpRecord(it)
                            recordDetails.add(temp)
                            recordList.add(temp)
                            deploy?.recordList?.filter { item ->
                                item.isDeleted == 0 && item.type == "RECORD"
                            }?.let {item->
                                recordDetails.addAll(item)
                            }

                            deploy?.recordList?.also {recordList.addAll(it) }

                            deploy?.recordList = recordList
                            //设置位置
                            it.positionUuid = deploy?.uuid
                            deploy?.apply {
                                // The habitat list is set directly rather than through
                                // refreshHabitatRecords, so the new record shows first whatever
                                // its recordTime.
                                viewModel.submitDeployWithFlag(this)
                                //刷新列表
                                (binding.rvHabitatRecord.adapter as DeployDetailHabitatAdapter).setList(recordDetails)
                            }
                        }
                    }
                }
            }

            //添加设备
            190 -> {
                data?.run {
                    // A null extra ends this branch before anything is loaded.
                    val cameraInfo = getSerializableExtra("deploy_camera") as DeployCameraBean? ?: return@run

                    lifecycleScope.launch {
                        val devInfo = withContext(Dispatchers.IO) {
                            viewModel.getDeviceById(cameraInfo.deviceUuid)
                        }
                        cameraInfo.angleValue = viewModel.getDicValue(cameraInfo.angle, "mcp_deploy_angle")
                        cameraInfo.heightValue = viewModel.getDicValue(cameraInfo.height, "mcp_deloly_height")
                        cameraInfo.modeValue = viewModel.getDicValue(cameraInfo.mode, "mcp_sample_mode")

                        // Without a matching device nothing is added or submitted, though the
                        // label fields were already set on the returned bean.
                        if (devInfo == null) {
                            return@launch
                        }

                        cameraInfo.desc = devInfo.model_name + " " + devInfo.sn
                        // The camera goes to position 0 in both cameraList and the adapter,
                        // keeping the two aligned. deployList then refers to cameraList itself,
                        // and the deploy is submitted with the flag set to true.
                        cameraList.add(0, cameraInfo)
                        deploy?.deployList = cameraList
                        cameraAdapter?.addData(0, cameraInfo)
                        deploy?.also { viewModel.submitDeployWithFlag(it, true) }
                    }
                }
            }

            //编辑部署点返回
            202 -> {
                deploy?.run {
                    // Only the detail views are refreshed here; the camera and habitat lists are
                    // not rebuilt.
                    val lists = viewModel.getDeployEntities(uuid)
                    if (lists != null) {
                        deploy = lists.first().toDeployBean()
                        refreshDetailViews()
                    }
                }
            }

            //相机回收返回
            203 -> {
                // The recycle screen returns a position in selectedCameras and a
                // DeployCameraRecycleBean. A missing extra yields -1, which ends the branch.
                val index = data?.getIntExtra("index", -1)
                val recycleBean = data?.getSerializableExtra("serializable_bean") as DeployCameraRecycleBean?
                if (data == null || index == null || index == -1) {
                    return
                }
                // 按索引更新设备回收状态
                val item = selectedCameras.getOrNull(index)
                // The chosen bean is matched back into cameraList with ==, that is equals. Each
                // match gets recycleState 2, the recycle time, the reasons as JSON and the
                // returned status, which defaults to 1.
                if (item != null) {
                    cameraList.forEach { camera ->
                        if (camera == item) {
                            camera.run {
                                recycleState = 2
                                recycleTime = recycleBean?.recycleTime
                                // When reasonValues is null, an empty string is serialised
                                // instead.
                                faultReason = JsonUtils.toJson(recycleBean?.reasonValues ?: "")
                                status = data.getIntExtra("deploy_camera_recycle_state", 1)
                            }
                        }
                    }
                }
                // The adapter holds the changed objects, so a full redraw shows the new states.
                cameraAdapter?.notifyDataSetChanged()

                deploy?.deployList = cameraList
                // This branch uses submitDeploy, while the add branches use submitDeployWithFlag.
                deploy?.apply { viewModel.submitDeploy(this) }
            }
        }
    }

    /**
     * Shows only undeleted items of type RECORD, newest recordTime first. A null recordList leaves
     * the adapter untouched.
     */
    private fun refreshHabitatRecords() {
        val recordList = deploy?.recordList
        val filterList = recordList?.filter {
            it.isDeleted == 0 && it.type == "RECORD"
        }?.sortedWith(Comparator { o1, o2 ->
            compareValues(o2.recordTime, o1.recordTime)
        }) ?: return

        (binding.rvHabitatRecord.adapter as DeployDetailHabitatAdapter).setList(filterList)
    }

    private fun onHabitatItemClick(
        habitatAdapter: DeployDetailHabitatAdapter,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // The record is taken by position from the adapter that was clicked. navigate is used, so
        // no result comes back here.
        val recordDetail: McpRecordDetail = habitatAdapter.getItem(position)
        val bundle = Bundle().apply {
            putString("form_id", ServiceRegistry.getService(TokenStore::class.java)?.getToken())
            putString("form_fill_case", "habitat_form_fill")
            putString("record_uuid", recordDetail.uuid)
        }
        navigate("/species/RecordDetailFragment", bundle)
    }

    private fun refreshDetailViews() {
        binding.apply {
            tvNameValue.text = deploy?.name
            deploy?.coord?.also {
                // Index 1 goes in as latitude and index 0 as longitude, matching GeoPoint's
                // latitude-first constructor. Fewer than two entries leave the location text as it
                // was.
                if(it.size >= 2) {
                    val geoPoint = GeoPoint(it[1]!!.toDouble(), it[0]!!.toDouble())
                    tvLocationValue.text = CoordinateFormatter.formatGeoPoint(geoPoint)
                }
            }

            // 环境特征 先获取所有子项，接着筛选选中项
            deploy?.envList?.also { envList ->
                val allItems =
                    viewModel.model.findLocalProjects("mcp_position_env_type")
                        ?.filter { it.parent_id != null && it.parent_id != "0" } ?: emptyList()

                tvFeatureValue.text = viewModel.joinDicValues(allItems.filter { envList.contains(it.dic_key) })
            }

            // 引诱物
            deploy?.attrList?.also { attrList ->
                val allItems =
                    viewModel.model.findLocalProjects("mcp_position_attract_type")
                        ?.filter { it.parent_id != null && it.parent_id != "0" } ?: emptyList()

                tvAttractantValue.text =  viewModel.joinDicValues(allItems.filter { attrList.contains(it.dic_key) })
            }

            tvRemarkValue.text = deploy?.remark
        }
    }

    /**
     * 每秒刷新一次上传进度
     */
    private fun startUploadTimer() {
        if (refreshTimer != null) {
            return
        }
        refreshTimer = Timer()
        // The task runs on the Timer's own thread, first with no delay and then every 1000 ms.
        // updateUploadProgress posts its view changes to the UI thread.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                updateUploadProgress()
            }
        }, 0, 1000)
    }

    /**
     * Builds the status line from the shared task list: a counter against the total, plus the
     * summed speed of running tasks. The speed is divided by 1024 × 1024, so tasks at 524288 and
     * 1048576 give 1.5 M/s before formatting.
     */
    private fun updateUploadProgress() {
        val taskList: List<InfraredCameraOssFile> =
            OssInfraredUploader.getAllTasks()

        val totalCount = taskList.size
        var runningCount = 0
        var totalRunningSpeed = 0f
        val textBuilder = StringBuffer()
        taskList.forEach { task ->
            when (task.state) {
                InfraredCameraOssFile.getStatePaused() -> {
                    ++runningCount
                }
                InfraredCameraOssFile.getStateFailed() -> {
                }
                InfraredCameraOssFile.getStateRunning() -> {
                    totalRunningSpeed += task.speed
                }
            }
        }

        // When the counter equals the task count, including 0/0 for an empty list, the finished
        // text is used and no speed is shown.
        if (runningCount == totalCount) {
            textBuilder.append("上传完成")
            textBuilder.append("(${runningCount}/${totalCount})")
        } else {
            textBuilder.append("上传中")
            textBuilder.append("(${runningCount}/${totalCount})")
            totalRunningSpeed = totalRunningSpeed / (1024.0f * 1024.0f)
            textBuilder.append(" ${TextFormatUtils.formatFloat(totalRunningSpeed) + "M/s"}")
        }
        textBuilder.append(" | 查看 >")

        // The binding view is nullable. If it is null, nothing is posted; otherwise post moves the
        // text and visibility change onto the UI thread.
        binding.tvCameraUploadFileResult?.post {
            updateUploadResultView(binding, taskList, textBuilder)
        }
    }

    private fun updateUploadResultView(binding: WorkFragmentDeployDetailBinding, fileList: List<InfraredCameraOssFile>, builder: StringBuffer) {
        // The view is hidden whenever the uploader has no tasks.
        binding.tvCameraUploadFileResult?.visibility = if (fileList.isEmpty()) View.GONE else View.VISIBLE
        binding.tvCameraUploadFileResult?.text = builder.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer with the view stops the ticks that touch the binding. Nulling it lets
        // startUploadTimer create a new one when the view is rebuilt.
        refreshTimer?.cancel()
        refreshTimer = null
    }
}
