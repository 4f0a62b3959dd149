/*
 * Runs a project workbench screen for dock and drone pairs. It loads the device rows, opens the
 * project WebSocket and shows dock positions, flight tracks, waylines and floating video windows
 * over a map. initView sends the first queries, and their LiveData results are handled in
 * initListener. onTimerTick sends again any query whose result is still missing, using
 * DEFAULT_INDEX and SELECTED_INDEX fields as in-flight flags. Socket callbacks write into the rows
 * of deviceAdapter, which the timer, the map code and the windows all read. onPause sets paused
 * and closes this page's streams, and onResume clears it and reopens them.
 */
package com.dravivia.module_dji_airport.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as BaseVideoAllCallBack
import com.elranix.lib_base.data.bean.DTO.DjiAirportProTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectDeviceDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectDeviceModelDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO
import com.elranix.lib_base.data.bean.DTO.ProjLocation
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.source.impl.WebSocketManager
import com.elranix.lib_base.data.source.impl.WebSocketRequest
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportProjectWorkbenchActivityBinding
import com.dravivia.module_dji_airport.adapter.AirportWorkbenchDeviceAdapter
import com.dravivia.module_dji_airport.apibean.DjiAirportCameraDeviceVO
import com.dravivia.module_dji_airport.model.AirportBundle
import com.dravivia.module_dji_airport.model.AirportFlightTrackPoint
import com.dravivia.module_dji_airport.model.AirportStreamStartCloseModel
import com.dravivia.module_dji_airport.model.AirportWorkbenchDeviceModel
import com.dravivia.module_dji_airport.model.DjiFlightTaskProgressModel
import com.dravivia.module_dji_airport.model.DjiMbsBoxOsdEventModel
import com.dravivia.module_dji_airport.model.DjiMbsFileUploadEventModel
import com.dravivia.module_dji_airport.model.DjiWebSocketMsgDataModel
import com.dravivia.module_dji_airport.model.DjiWebSocketMsgModel
import com.dravivia.module_dji_airport.model.DjiMbsWebSocketMsgModel
import com.dravivia.module_dji_airport.model.DroneBundle
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import airport.videoline.AirportVideoLineFloatManager
import airport.videoline.VideoLineView
import dji.airport.cache.DjiAirportCache
import player.PlayerManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

import okhttp3.Response
import okhttp3.WebSocket

import org.osmdroid.util.GeoPoint

/**
 * The route path lets ARouter open this screen by path. Callers pass the project_id and title
 * extras, which initParams reads.
 */
@Route(path = "/djiairport/AirportProjectWorkBenchActivity")
class AirportProjectWorkBenchActivity : AirportProjectBaseDroneActivity<DjiairportProjectWorkbenchActivityBinding, AirportProjectViewModel>() {
    /**
     * Stays null until the proToken observer runs. While it is null, item clicks do not open
     * video, and every fifth timer tick asks for the token again unless a request is marked in
     * flight.
     */
    var projectToken: DjiAirportProTokenDTO? = null
    /**
     * Set by the projDetail observer. While it is null, the timer asks for the detail again unless
     * projectState marks a request as pending.
     */
    var projectDetail: DjiAirportProjDetailDTO? = null
    /**
     * Counts play errors of the full-screen player. Each playFullVideo call resets it to 0, and
     * the error callback stops retrying once it passes 5.
     */
    var videoRetryCount = 0
    /**
     * Comes from the title extra. It is shown in the toolbar and passed to the pages that
     * openMoreMenu and openAirVideoLine start.
     */
    var projectTitle: String = ""

    // 项目详情请求状态
    var projectState = AirportProjectBaseDroneActivity.DEFAULT_INDEX
    /**
     * Each row is one drone together with its dock. Handlers change the rows in place and then
     * call notifyDataSetChanged. The timer, the map code and the float windows all read the same
     * rows.
     */
    private val deviceAdapter by lazy { AirportWorkbenchDeviceAdapter() }

    // 暂停时缓冲的轨迹点，恢复后下次绘制轨迹时一并绘制
    private val pendingTrackPoints = ArrayList<AirportFlightTrackPoint>()

    // 与 pendingTrackPoints 一一对应的无人机序列号
    private val pendingTrackSns = ArrayList<String>()

    /**
     * Returning false means this page does not ask the base class for a portrait lock.
     */
    override fun shouldLockPortrait(): Boolean = false

    /**
     * Hands this layout's map to the base class through the overridden property.
     */
    override val mapView: BaseMyMapView? get() = binding.mapView

    // ===== 初始化视图 =====
    @SuppressLint("MissingPermission")
    override fun initView() {
        // The show type is passed through unchanged. MediaCodec decoding and texture output are
        // turned on here and again in onResume, and turned off in onDestroy.
        GSYVideoType.setShowType(-4)
        GSYVideoType.enableMediaCodec()
        GSYVideoType.enableMediaCodecTexture()
        binding.also { bind ->
            bind.toolbarTittle?.text = projectTitle
            bind.toolbarBack.clickWithTrigger { onBackPressed() }
            bind.mapView?.initSimple()
            bind.rvAir.adapter = deviceAdapter
            // A tap marks only the tapped row as selected. It then opens that row's video window,
            // unless the token is still missing or a window with the same key is already open.
            deviceAdapter.setOnItemClickListener { _, _, position ->
                val model = deviceAdapter.getItem(position)
                deviceAdapter.data.forEach { it.select = false }
                model.select = true
                deviceAdapter.notifyDataSetChanged()
                // Copying the property into a local val lets the null check protect the uses
                // below.
                val proToken = projectToken
                if (proToken == null) {
                    showShortToast("正在获取机场权限，请稍后...")
                    return@setOnItemClickListener
                }
                // The key uses the dock device when there is one, or else the drone. The
                // streamClose observer builds its key the same way, so both reach the same window.
                val deviceName = model.airportDevice ?: model.droneDevice
                val key = deviceName.buildDeviceKey()
                // A non-null result means a float view with this key is already shown, so no
                // second one is opened.
                if (AirportVideoLineFloatManager.findByTag(key) != null) {
                    showShortToast("已开启")
                    return@setOnItemClickListener
                }

                // The window position is 1-based while adapter positions are 0-based; showZ turns
                // it back with position - 1. No stream is passed here. The streamStart and
                // streamClose observers call this method again with a stream.
                startVideoLine(deviceModel = model, airportStream = null, droneStream = null, position = position + 1, key = key)
            }
            // Mode 0 highlights the workbench tab. The other tabs set their own mode, and modes 2
            // to 4 also open the more-menu page.
            updateBottomMenuState(mode = 0)
            // The handler is empty, so tapping the workbench tab changes nothing.
            bind.bottomMenu.flWorkbench.clickWithTrigger { }
            bind.bottomMenu.flLabel.clickWithTrigger { updateBottomMenuState(mode = 1) }
            bind.bottomMenu.flImage.clickWithTrigger {
                updateBottomMenuState(mode = 2)
                openMoreMenu(2)
            }
            bind.bottomMenu.flAirLine.clickWithTrigger {
                updateBottomMenuState(mode = 3)
                openMoreMenu(3)
            }
            bind.bottomMenu.flAirPlan.clickWithTrigger {
                updateBottomMenuState(mode = 4)
                openMoreMenu(4)
            }
            // Without a connection nothing is requested here. projectState still holds
            // DEFAULT_INDEX, so the timer asks for the detail later.
            if (NetworkUtils.isConnected()) {
                showLoading()
                // SELECTED_INDEX marks a request as in flight so onTimerTick does not send it
                // twice. videoQuality guards the token query, projectState the detail query and
                // videoQualityIndex the device query. Each observer puts its flag back to
                // DEFAULT_INDEX.
                videoQuality = AirportProjectBaseDroneActivity.SELECTED_INDEX
                projectState = AirportProjectBaseDroneActivity.SELECTED_INDEX
                videoQualityIndex = AirportProjectBaseDroneActivity.SELECTED_INDEX
                // Topologies fill the first device list. The timer uses queryProjectDevices only
                // after the adapter has rows and control is granted.
                viewModel.queryTopologies(projectId.orEmpty())
                viewModel.queryProToken(projectId.orEmpty())
                viewModel.queryProjectDetail(projectId.orEmpty())
            }
            // The base initView runs last, after the adapter, the map and the first queries are
            // set up.
            super.initView()
        }
    }

    override fun initParams() {
        super.initParams()
        intent?.also {
            // Each missing extra becomes an empty string, so later queries get an empty project id
            // rather than null.
            projectId = it.getStringExtra("project_id").orEmpty()
            projectTitle = it.getStringExtra("title").orEmpty()
        }
    }

    /** 工作台额外监听 */
    override fun initListener() {
        super.initListener()
        // Stores the control state in DjiAirportCache and attaches it to every row whose drone
        // serial matches. Only the last matching row's float window then has its control label
        // updated.
        viewModel.droneControl.observe(this) { droneControlVO ->
            droneControlVO ?: return@observe
            DjiAirportCache.droneControlVo = droneControlVO
            var deviceVO: AirportWorkbenchDeviceModel? = null
            deviceAdapter.data.forEach { vo ->
                if (vo.droneDevice?.sn == droneControlVO.droneSn) {
                    vo.droneControlVO = droneControlVO
                    deviceVO = vo
                }
            }

            deviceVO?.also {
                val key = (it.airportDevice ?: it.droneDevice).buildDeviceKey()
                AirportVideoLineFloatManager.findByTag(key)?.also { view ->
                    val viewDroneAuth = view.playerFloatView.binding.tvControlAuth
                    val preVisibility = viewDroneAuth.visibility
                    // The label is visible only while someone holds control. The text shows the
                    // holder's name, with a view-only suffix when the holder is another user.
                    viewDroneAuth.visibility = if (droneControlVO.isControl()) View.VISIBLE else View.GONE
                    viewDroneAuth.text = when {
                        droneControlVO.isCurrentUserControl() -> droneControlVO.userName + "控制中"
                        droneControlVO.isControl() -> droneControlVO.userName + "控制中__当前仅查看"
                        else -> ""
                    }
                    //resize float view
                    if (preVisibility == View.VISIBLE && !droneControlVO.isControl()) {
                        val preHeight = view.playerFloatView.measuredHeight
                        if (preHeight > 0 && preHeight > AirportVideoLineFloatManager.controlBarHeight) {
                            view.playerFloatView.setAviewSize(
                                view.playerFloatView.measuredWidth,
                                preHeight - AirportVideoLineFloatManager.controlBarHeight
                            )
                        }
                    } else if (preVisibility == View.GONE && droneControlVO.isControl()) {
                        view.playerFloatView.setAviewSize(
                            view.playerFloatView.measuredWidth,
                            view.playerFloatView.measuredHeight + AirportVideoLineFloatManager.controlBarHeight
                        )
                    }
                }
            }
        }
        viewModel.downloadLine.observe(this) { airportDownloadFlightLineResult ->
            airportDownloadFlightLineResult ?: return@observe
            // Clears the download in-flight flag for this task id so the flightTask observer can
            // request the download again. It then records the result on the latest session with
            // that task id.
            droneStates[airportDownloadFlightLineResult.taskId ?: ""] = false
            val checkFlightTaskState =
                droneSessions.lastOrNull { airportDownloadFlightLineResult.taskId == it.taskId }
            if (checkFlightTaskState != null) {
                checkFlightTaskState.checkFlightLineSuccess = airportDownloadFlightLineResult.success
                // On success with a local path, the old wayline marker is removed first. If the
                // file is missing, the marker stays removed and nothing new is drawn.
                if (airportDownloadFlightLineResult.success && !TextUtils.isEmpty(airportDownloadFlightLineResult.localKzmPath)) {
                    binding.mapView.removeMarkerById(checkFlightTaskState.wayLineId.orEmpty())
                    val file = airportDownloadFlightLineResult.localKzmPath?.let { path -> File(path) }
                    if (file?.exists() != true) {
                        return@observe
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The KMZ route is loaded on the IO dispatcher. The task gets this
                        // activity and the download result.
                        LoadKmzRouteTask(this@AirportProjectWorkBenchActivity, file, airportDownloadFlightLineResult).run()
                    }
                }
            }
        }
        viewModel.flightTrack.observe(this) { airportQueryFlightTrackResult ->
            airportQueryFlightTrackResult ?: return@observe
            // cameraStates, keyed by task uuid, is true while a track query is pending, and this
            // resets it. A failed result leaves checkTrackSuccess false, so the next flightTask
            // update asks again.
            cameraStates[airportQueryFlightTrackResult.taskUuid] = false
            val checkFlightTaskState =
                droneSessions.lastOrNull { airportQueryFlightTrackResult.taskUuid == it.taskId }
            if (checkFlightTaskState != null) {
                val droneSn = checkFlightTaskState.droneSn.orEmpty()
                checkFlightTaskState.checkTrackSuccess = airportQueryFlightTrackResult.success
                airportQueryFlightTrackResult.flightTrackDTO?.track?.points?.also { trackPoints ->
                    //轨迹点排序
                    val list = trackPoints.sortedWith(TrackPointTimestampComparator())
                    binding.mapView.updateFlightTrackBatch(
                        flightTrackPointList = list,
                        droneSn = droneSn,
                        yaw = null,
                    )
                }
            }
        }
        viewModel.flightTask.observe(this) {
            it ?: return@observe
            // Clears the in-flight mark that refreshFlightTaskStatus set for this dock. Matching
            // dock rows get the task, or null when its status is null.
            airportStates[it?.sn ?: ""] = false
            deviceAdapter.data.forEach { vo ->
                if (vo.airportDevice != null && vo.airportDevice?.sn == it.sn) {
                    vo.flightTask = if (it.status != null) it else null
                }
            }
            // Without a task uuid only the rows are updated. No session is linked and no follow-up
            // request is sent.
            if (TextUtils.isEmpty(it.uuid)) {
                return@observe
            }
            // The latest session of this dock takes the task id and wayline id. These ids drive
            // the two one-time requests below.
            val checkFlightTaskState =
                droneSessions.lastOrNull { value -> it.sn == value.airportSn }
            if (checkFlightTaskState != null) {
                checkFlightTaskState.taskId = it.uuid
                checkFlightTaskState.wayLineId = it.waylineUuid.orEmpty()
                // 查询飞行轨迹
                val cameraState: Boolean? = cameraStates[checkFlightTaskState.taskId.orEmpty()]
                // The track is requested only if no earlier query succeeded, a task id exists and
                // no query for it is in flight. The flag is set to true before the call, and the
                // flightTrack observer resets it.
                if (checkFlightTaskState.checkTrackSuccess == false
                    && !checkFlightTaskState.taskId.isNullOrEmpty()
                    && (cameraState == null || cameraState == false)
                ) {
                    cameraStates[checkFlightTaskState.taskId.orEmpty()] = true
                    viewModel.queryFlightTrack(
                        projectId.orEmpty(),
                        checkFlightTaskState.taskId,
                        checkFlightTaskState.droneSn
                    )
                }
                // 下载航线
                val waylineState = droneStates[checkFlightTaskState.taskId ?: ""]
                // Same pattern for the wayline: droneStates, keyed by task id, is true while a
                // download is pending, and the downloadLine observer resets it to false.
                if (!checkFlightTaskState.checkFlightLineSuccess
                    && !checkFlightTaskState.wayLineId.isNullOrEmpty()
                    && (waylineState == null || waylineState == false)
                ) {
                    droneStates[checkFlightTaskState.taskId ?: ""] = true
                    // The task id is passed as flightLineName, and autoUpdateState is false.
                    viewModel.downloadWayline(
                        waylineId = checkFlightTaskState.wayLineId.orEmpty(),
                        autoUpdateState = false,
                        flightLineName = checkFlightTaskState.taskId
                    )
                }
            }
            deviceAdapter.notifyDataSetChanged()
        }
        // Builds rows from project devices that have a gateway. Each one becomes a drone row with
        // its dock attached, and a drone session is registered for the pair.
        viewModel.deviceList.observe(this) { mList ->
            dismissLoading()
            videoQualityIndex = AirportProjectBaseDroneActivity.DEFAULT_INDEX
            val list = mutableListOf<AirportWorkbenchDeviceModel>()
            // Entries without a gateway are skipped, so a drone with no dock gets no row here.
            mList?.filter { vo -> vo.gateway != null }?.forEach {
                val droneDeviceDTO = DjiAirportProjectDeviceDTO(
                    nickname = it.drone?.callsign,
                    sn = it.drone?.sn,
                )
                val droneDeviceDTOModel = AirportWorkbenchDeviceModel(droneDevice = droneDeviceDTO)

                it.drone?.also { drone ->
                    droneDeviceDTOModel.droneCameraList.let { list ->
                        list.clear()
                        // Drone cameras go through camerasFilter, while dock cameras are copied
                        // unchanged.
                        list.addAll(AirportWorkbenchDeviceModel.camerasFilter(drone.cameras()))
                    }
                }
                it.gateway?.also { gateway ->
                    droneDeviceDTOModel.airportCameraList.let { list ->
                        list.clear()
                        list.addAll(gateway.cameras())
                    }
                }

                // Model fields are copied one by one, with clazz mapped to deviceClass. The safe
                // calls on it give null fields when the drone or its model is missing.
                droneDeviceDTO.deviceModel = DjiAirportProjectDeviceModelDTO(
                    developCode = it?.drone?.deviceModel?.developCode,
                    deviceClass = it?.drone?.deviceModel?.clazz,
                    domain = it?.drone?.deviceModel?.domain,
                    name = it?.drone?.deviceModel?.name,
                    subType = it?.drone?.deviceModel?.subType,
                    type = it?.drone?.deviceModel?.type,
                    key = it?.drone?.deviceModel?.key
                )

                val airportDeviceDTO = DjiAirportProjectDeviceDTO(
                    nickname = it?.gateway?.callsign,
                    sn = it?.gateway?.sn,
                )
                droneDeviceDTOModel.airportDevice = airportDeviceDTO
                droneDeviceDTOModel.airportDevice?.apply {
                    deviceModel = DjiAirportProjectDeviceModelDTO(
                        developCode = it?.gateway?.deviceModel?.developCode,
                        deviceClass = it?.gateway?.deviceModel?.clazz,
                        domain = it?.gateway?.deviceModel?.domain,
                        name = it?.gateway?.deviceModel?.name,
                        subType = it?.gateway?.deviceModel?.subType,
                        type = it?.gateway?.deviceModel?.type,
                        key = it?.gateway?.deviceModel?.key
                    )
                }
                // Missing serials become empty strings, so a row without a serial still registers
                // a session under "".
                addDroneSession(it.gateway?.sn.orEmpty(), droneDeviceDTO.sn.orEmpty())
                list.add(droneDeviceDTOModel)
            }
            // An empty adapter takes the new list. Otherwise no row is added or removed: only the
            // drone camera lists of rows whose drone and dock serials both match are replaced, so
            // selection and stored messages are kept.
            if (deviceAdapter.data.isNullOrEmpty()) {
                deviceAdapter.setList(list)
            } else {
                deviceAdapter.data.forEach { vo ->
                    list.forEach { newRow ->
                        if (vo.droneDevice?.sn == newRow.droneDevice?.sn
                            && vo.airportDevice?.sn == newRow.airportDevice?.sn
                        ) {
                            vo.droneCameraList =
                                AirportWorkbenchDeviceModel.camerasFilter(cameras = newRow.droneCameraList)
                        }
                    }
                }
            }
        }
        viewModel.topologies.observe(this) { topologies ->
            dismissLoading()
            videoQualityIndex = AirportProjectBaseDroneActivity.DEFAULT_INDEX
            val list = ArrayList<AirportWorkbenchDeviceModel>()
            // Hosts without parents are dropped. Each remaining host gives one row per parent, so
            // a drone listed under two docks produces two rows.
            topologies?.filter { !it.parents.isNullOrEmpty() }?.forEach {
                it.parents?.forEach { parent ->
                    val droneDevice = DjiAirportProjectDeviceDTO(
                        nickname = it.host.deviceProjectCallsign,
                        sn = it.host.deviceSn
                    )
                    it.host.deviceModel?.also { m ->
                        droneDevice.deviceModel = DjiAirportProjectDeviceModelDTO(
                            developCode = m.developCode,
                            deviceClass = m.clazz,
                            domain = m.domain,
                            name = m.name,
                            subType = m.subType,
                            type = m.type,
                            key = m.key
                        )
                    }
                    // The host becomes the drone side of the row and the parent becomes the dock
                    // side. The device model is set only when one is present.
                    val droneModel = AirportWorkbenchDeviceModel(droneDevice)
                    droneModel.airportDevice = DjiAirportProjectDeviceDTO(
                        nickname = parent.deviceProjectCallsign,
                        sn = parent.deviceSn,
                    )
                    parent.deviceModel?.also { m ->
                        droneModel.airportDevice?.deviceModel = DjiAirportProjectDeviceModelDTO(
                            developCode = m.developCode,
                            deviceClass = m.clazz,
                            domain = m.domain,
                            name = m.name,
                            subType = m.subType,
                            type = m.type,
                            key = m.key
                        )
                    }
                    addDroneSession(parent.deviceSn.orEmpty(), droneDevice.sn.orEmpty())
                    list.add(droneModel)
                }
            }
            // Unlike the deviceList observer, this always replaces the whole adapter list, which
            // drops selection and stored messages.
            deviceAdapter.setList(list)
        }
        viewModel.proToken.observe(this) {
            // Resets videoQuality even when the token is null, so the timer can request it again.
            // With a non-empty token value the project WebSocket is opened.
            projectToken = it
            videoQuality = AirportProjectBaseDroneActivity.DEFAULT_INDEX
            it?.apply {
                if (!TextUtils.isEmpty(tokenValue)) {
                    // For base url U, key k and value v, the URL becomes U?k=v.
                    val c_Url = "${url}?$tokenKey=$tokenValue"
                    val key = tag + c_Url
                    // The request key is the page tag plus the URL, so a repeated token with the
                    // same URL opens no second socket. projectUrl is kept for openAirVideoLine.
                    if (WebSocketManager.findRequest(key) == null) {
                        projectUrl = c_Url
                        WebSocketManager.connect(key, c_Url)
                    }
                }
            }
        }
        viewModel.streamClose.observe(this) {
            dismissLoading()
            // Results with no start result or a blank rtmpUrl are ignored after the loading dialog
            // is closed.
            it ?: return@observe
            val startResult = it.startResult ?: return@observe
            if (TextUtils.isEmpty(startResult.rtmpUrl.orEmpty())) {
                return@observe
            }
            // This result goes in as droneStream. deviceModel must be non-null here, or the call
            // throws.
            startVideoLine(
                deviceModel = it.deviceModel!!,
                airportStream = null,
                droneStream = startResult,
                position = it.position,
                key = (if (it.deviceModel?.airportDevice != null) it.deviceModel?.airportDevice else it.device).buildDeviceKey()
            )
        }
        // This result goes in as airportStream, and the key is built from the result's own device.
        viewModel.streamStart.observe(this) {
            dismissLoading()
            it ?: return@observe
            val startResult = it.startResult ?: return@observe
            if (TextUtils.isEmpty(startResult.rtmpUrl.orEmpty())) {
                return@observe
            }
            startVideoLine(
                deviceModel = it.deviceModel!!,
                airportStream = startResult,
                droneStream = null,
                position = it.position,
                key = it.device.buildDeviceKey()
            )
        }
        viewModel.projDetail.observe(this) {
            // Resets projectState even for a null detail, so the timer asks again. When a location
            // is present the map is centred on it.
            this@AirportProjectWorkBenchActivity.projectDetail = it
            projectState = AirportProjectBaseDroneActivity.DEFAULT_INDEX
            it?.projectLocation?.also { location ->
                updateProjectLocation(location)
            }
        }
    }


    // ===== 底层事件：机场 OSD（更新地图位置）=====
    override fun onOsdMessage(msgModel: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>) {
        // A message updates every row it matches. A drone serial match stores it as droneMsg and
        // may draw the track point. A dock serial match refreshes airportMsg, the dock marker and
        // the docked drone's status.
        deviceAdapter.data.forEach { m ->
            if (m.droneDevice?.sn == msgModel.data?.sn) {
                m.droneMsg = msgModel
                // Without granted control, a row with no cameras yet gets its drone camera list
                // from the payload indexes. A missing index becomes an empty string.
                if (!DjiAirportCache.isControlGranted() && m.droneCameraList.isNullOrEmpty()) {
                    msgModel.data?.host?.cameras?.forEach { item ->
                        m.droneCameraList?.add(DjiAirportCameraDeviceVO(item.payloadIndex ?: ""))
                    }
                }
                val modeCode = msgModel.data?.host?.modeCode
                val timestamp = msgModel.timestamp
                // Both coordinates must be present, so the 0.0 fallbacks below are never used.
                if (msgModel.data?.host?.latitude != null && msgModel.data?.host?.longitude != null) {
                    val geoPoint = GeoPoint(
                        msgModel.data?.host?.latitude ?: 0.0,
                        msgModel.data?.host?.longitude ?: 0.0
                    )
                    //绘制轨迹前，确保绘制过航线
                    if (modeCode != null
                        && modeCode != 15
                        && modeCode != 0
                        && m.droneDevice != null
                    ) {
                        // A point is drawn only for a non-null mode code other than 0 and 15.
                        // renderFlightRoute is called before every such point.
                        renderFlightRoute()
                        updateFlightTrack(
                            msgModel,
                            m.droneDevice!!,
                            AirportFlightTrackPoint(timestamp = timestamp, point = geoPoint)
                        )
                    }
                }
            } else if (m.airportDevice?.sn == msgModel.data?.sn) {
                // Each row keeps its own first dock OSD message, and later messages for that dock
                // are copied into it. The airport row therefore keeps a reference that always
                // reflects the newest data of its own dock. flightTaskMsg follows the dock that
                // reported last.
                val rowMsg = m.airportMsg
                if (rowMsg == null) {
                    m.airportMsg = msgModel
                } else {
                    DjiWebSocketMsgModel.copyValue(msgModel, rowMsg)
                }
                flightTaskMsg = m.airportMsg
                //更新 地图点位信息
                if (msgModel.data?.host?.latitude != null
                    && msgModel.data?.host?.longitude != null
                ) {
                    val geoPoint = GeoPoint(
                        msgModel.data?.host?.latitude ?: 0.0,
                        msgModel.data?.host?.longitude ?: 0.0
                    )
                    //避免重复绘制
                    if (m.airportDevice != null
                        && !containsRoutePoint(geoPoint)
                    ) {
                        // The position is added to routePoints before drawing. A position that
                        // containsRoutePoint already reports gets no new marker and does not move
                        // the map again.
                        routePoints.add(geoPoint)
                        showDronePosition(msgModel, m.airportDevice!!, geoPoint)
                    }
                }

                msgModel.data?.host?.subDevice?.also {
                    // The docked drone's online status is copied only when the sub-device serial
                    // equals this row's drone serial.
                    if (m.droneDevice!!.sn == it.deviceSn) {
                        m.droneInDockOnlineStatus =
                            it.deviceOnlineStatus//update drone status in dock
                    }
                }
            }
        }
        // While paused the rows above are still updated, but no overlay is cleared and the adapter
        // is not refreshed.
        if (paused) {
            return
        }
        deviceAdapter.data.forEach { m ->
            val stepCode = m.airportMsg?.data?.host?.flightTaskStepCode
            // A row is skipped only when its step code counts as busy and not idle. Every other
            // row loses its progress, its session's wayline marker and its drone markers, overlays
            // and track.
            val isIdle = DjiWebSocketMsgDataModel.airportTaskIdle(stepCode)
            val isBusy = DjiWebSocketMsgDataModel.airportTaskBusy(stepCode)
            if (!isIdle) {
                if (isBusy) {
                    return@forEach
                }
            }
            m.flightTaskProgress = null
            binding.mapView?.also { mapView ->
                val session = findDroneSession(
                    m.airportDevice?.sn.orEmpty(),
                    m.droneDevice?.sn.orEmpty()
                )
                if (session != null) {
                    mapView.removeMarkerById(session.wayLineId.orEmpty())
                }
                mapView.removeDeviceMarkers(deviceSn = m.droneDevice?.sn.orEmpty())
                mapView.removeSnOverlays(m.droneDevice?.sn.orEmpty())
                mapView.clearDeviceTrack(m.droneDevice?.sn.orEmpty())
                mapView.invalidate()
            }
        }
        deviceAdapter.notifyDataSetChanged()
    }

    /** 飞行任务进度，更新 adapter */
    override fun onFlightTaskProgress(taskProgress: DjiFlightTaskProgressModel) {
        super.onFlightTaskProgress(taskProgress)
        // Attaches the progress to rows whose dock serial matches. onOsdMessage clears it again
        // once the dock's step code no longer counts as busy.
        deviceAdapter.data.forEach { m ->
            if (m.airportDevice?.sn == taskProgress.sn) {
                m.flightTaskProgress = taskProgress
            }
        }
        deviceAdapter.notifyDataSetChanged()
    }

    /** Box OSD 消息，更新 adapter */
    override fun onBoxOsd(webSocketMsg: DjiMbsWebSocketMsgModel<DjiMbsBoxOsdEventModel>) {
        super.onBoxOsd(webSocketMsg)
        // Box messages are matched on the drone serial, not the dock serial.
        deviceAdapter.data.forEach { m ->
            if (m.droneDevice?.sn == webSocketMsg.data?.sn) {
                m.mbsRecycleBoxOsdMsl = webSocketMsg
            }
        }
        deviceAdapter.notifyDataSetChanged()
    }

    /**
     * Only passes the message to the base handler; no row is changed.
     */
    override fun onFileUploadPrepare(webSocketMsg: DjiMbsWebSocketMsgModel<DjiMbsFileUploadEventModel>) {
        super.onFileUploadPrepare(webSocketMsg)
    }

    // ===== 底层事件：WebSocket 失败 =====
    override fun onSocketFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?,
        webSocketRequest: WebSocketRequest
    ) {
        // The failure is ignored while paused. Otherwise every row drops its drone, dock and box
        // messages from the socket.
        if (paused) return
        deviceAdapter.data.forEach {
            it.droneMsg = null
            it.airportMsg = null
            it.mbsRecycleBoxOsdMsl = null
        }
        deviceAdapter.notifyDataSetChanged()
    }

    // ===== 周期定时器（控制 API 轮询）=====
    override fun onTimerTick(timer: Long) {
        // The base handler runs on every tick. The work below runs only on ticks divisible by 5,
        // such as 0, 5 and 10.
        super.onTimerTick(timer)
        if (timer % 5 == 0L) {
            // The token is requested again while it is null and videoQuality does not mark a
            // request in flight.
            if ((projectToken ?: null) == null && videoQuality != AirportProjectBaseDroneActivity.SELECTED_INDEX) {
                viewModel.queryProToken(projectId ?: "")
            }
            if ((projectDetail ?: null) == null && projectState != AirportProjectBaseDroneActivity.SELECTED_INDEX) {
                viewModel.queryProjectDetail(projectId ?: "")
            }
            // videoQualityIndex is set to SELECTED_INDEX here, and the deviceList and topologies
            // observers reset it. An empty adapter asks for topologies. A filled adapter asks for
            // project devices only when control is granted; otherwise nothing is sent.
            if (videoQualityIndex != AirportProjectBaseDroneActivity.SELECTED_INDEX && !paused) {
                videoQualityIndex = AirportProjectBaseDroneActivity.SELECTED_INDEX
                if (deviceAdapter.data.isNullOrEmpty()) {
                    viewModel.queryTopologies(projectId.orEmpty())
                } else {
                    if (DjiAirportCache.isControlGranted()) {
                        viewModel.queryProjectDevices(projectId.orEmpty())
                    }
                }
            }
            // Runs on every fifth tick, paused or not.
            refreshFlightTaskStatus()
            if (DjiAirportCache.isControlGranted() && !paused) {
                // With control granted and the page active, each row that has a drone sends a
                // drone query by serial.
                deviceAdapter.data.forEach { model ->
                    model.droneDevice?.also {
                        viewModel.queryDroneBySn(it.sn.orEmpty())
                    }
                }
            }
        }
    }

    private fun updateProjectLocation(location: ProjLocation?) {
        // Keeps the project position in location, which openAirVideoLine sends on, and centres the
        // map at zoom 18.5. A null location changes nothing.
        location?.also { loc ->
            this.location = Gps(null, loc.latitude, loc.longitude)
            binding.mapView?.moveTo(
                loc.latitude ?: 0.0,
                loc.longitude ?: 0.0,
                18.5, null
            )
        }
    }

    private fun refreshFlightTaskStatus() {
        // Docks with a query in flight are skipped. Step code 0 or 1 marks the dock in
        // airportStates and sends a flight task query, and the flightTask observer clears the
        // mark. Any other code, null included, clears the row's flightTask.
        deviceAdapter.data.forEach { model ->
            model.airportDevice?.also {
                if (airportStates[it.sn ?: ""] == true) return@forEach
                val flightTaskStepCode = model.airportMsg?.data?.host?.flightTaskStepCode
                if ((flightTaskStepCode != null && flightTaskStepCode == 1)
                    || (flightTaskStepCode != null && flightTaskStepCode == 0)
                ) {
                    airportStates[it.sn ?: ""] = true
                    viewModel.queryFlightTaskBySn(projectId ?: "", it.sn ?: "")
                } else {
                    model.flightTask = null
                }
            }
        }
    }

    // ===== 地图事件：点位 + 轨迹 =====
    /** 在地图上标记机场位置并移动视角。 */
    private fun showDronePosition(
        model: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>,
        device: DjiAirportProjectDeviceDTO,
        point: GeoPoint
    ) {
        // Nothing is drawn while paused. The caller has already added the point to routePoints, so
        // the point counts as seen anyway.
        if (paused) return
        binding.mapView?.also { mapView ->
            mapView.addParkingMarker(
                point,
                device.sn.orEmpty(), device.nickname.orEmpty()
            )
            // The map follows the newest dock position at zoom 17.
            mapView.moveTo(point, 17.0, null)
        }
    }

    /**
     * 将飞行轨迹点添加到地图。
     * - 暂停时只缓存轨迹点（丢弃比同一无人机最后一个缓存点更早的点）。
     * - 先绘制缓存的轨迹点，再绘制当前点。
     * - 纠正航向角：负值 + 360。
     * - 添加轨迹标记与无人机标记。
     */
    private fun updateFlightTrack(
        model: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>,
        device: DjiAirportProjectDeviceDTO,
        trackPoint: AirportFlightTrackPoint
    ) {
        // While paused, points are only buffered. A point older than the last buffered one of the
        // same drone is dropped, and equal timestamps are kept. For example, with the last point at
        // 1000, a point at 990 is dropped and a point at 1000 is kept.
        if (paused) {
            // lastIndexOf finds this drone's newest buffered point. It returns -1 when there is
            // none, which getOrNull turns into null, so the first point is always kept.
            val lastIdx = pendingTrackSns.lastIndexOf(device.sn.orEmpty())
            val lastPoint = pendingTrackPoints.getOrNull(lastIdx)
            if (lastPoint != null && trackPoint.timestamp < lastPoint.timestamp) {
                return
            }
            pendingTrackPoints.add(trackPoint)
            pendingTrackSns.add(device.sn.orEmpty())
            return
        }
        // The buffer is drawn before the current point so older points reach the map first. A
        // missing serial entry falls back to the current device's serial.
        if (pendingTrackPoints.isNotEmpty()) {
            pendingTrackPoints.forEachIndexed { idx, item ->
                binding.mapView?.updateFlightTrack(
                    flightTrackPoint = item,
                    droneSn = pendingTrackSns.getOrElse(idx) { device.sn.orEmpty() }
                )
            }
            pendingTrackPoints.clear()
            pendingTrackSns.clear()
        }
        routeDrawn = true
        binding.mapView?.also { mapView ->
            var head = model.data?.host?.attitudeHead ?: 0f
            // For example, -30 becomes 330. A missing heading becomes 0.
            if (head < 0) head += 360f
            mapView.updateFlightTrack(
                flightTrackPoint = trackPoint,
                droneSn = device.sn.orEmpty(),
                videoYaw = head
            )
            mapView.addDroneMarker(
                geoPoint = trackPoint.point,
                sn = device.sn.orEmpty(),
                name = device.nickname.orEmpty()
            )
        }
    }

    /**
     * 更新底部菜单选中状态。
     * mode: 0-工作台（默认态）/ 1-标注 / 2-图片 / 3-航线 / 4-航次
     */
    private fun updateBottomMenuState(mode: Int) {
        // The outer tabs use shape drawables and the middle tabs plain colours. Only the tab equal
        // to mode turns green, so an unknown mode such as 5 leaves every tab grey.
        binding.run {
            bottomMenu.flWorkbench.setBackgroundResource(
                when (mode) {
                    0 -> R.drawable.shape_fill_green_left_r4
                    else -> R.drawable.shape_fill_gray_left_r4
                }
            )
            bottomMenu.flLabel.setBackgroundColor(ColorUtils.getColor(if (mode == 1) R.color.app_main_green else R.color.black_oa))
            bottomMenu.flImage.setBackgroundColor(ColorUtils.getColor(if (mode == 2) R.color.app_main_green else R.color.black_oa))
            bottomMenu.flAirLine.setBackgroundColor(ColorUtils.getColor(if (mode == 3) R.color.app_main_green else R.color.black_oa))
            bottomMenu.flAirPlan.setBackgroundResource(
                when (mode) {
                    4 -> R.drawable.shape_fill_green_right_r4
                    else -> R.drawable.shape_fill_gray_left_r4
                }
            )
        }
    }

    /**
     * 全屏播放视频流。
     * 播放出错时重试（最多 5 次）。
     */
    fun playFullVideo(url: String) {
        // The counter resets on each call. After an error it is raised and a retry starts while it
        // is 1 to 5, so one call gets at most five retries. A blank url stops retrying.
        videoRetryCount = 0
        binding.videoFullPlayer?.also { player ->
            player.setVideoAllCallBack(object : BaseVideoAllCallBack() {
                override fun onPlayError(url: String?, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    videoRetryCount++
                    if (videoRetryCount > 5) return
                    if (!TextUtils.isEmpty(url)) {
                        binding.videoFullPlayer?.startPlayLogic()
                    }
                }
            })
            player.playTag = "VideoFullPlayer"
            player.playPosition = Int.MAX_VALUE
            // setUpLazy is skipped while the player is already playing, so the running stream
            // keeps its url. startPlayLogic is called either way.
            if (!player.currentPlayer.isInPlayingState) {
                player.setUpLazy(url, false, null, null, "")
            }
            player.titleTextView.visibility = View.GONE
            player.backButton.visibility = View.GONE
            player.fullscreenButton.visibility = View.GONE
            player.isRotateViewAuto = false
            player.setLockLand(false)
            player.setShowFullAnimation(true)
            player.setIsTouchWiget(false)
            player.setNeedLockFull(true)
            binding.videoFullPlayer?.startPlayLogic()
        }
    }

    /** 点击底部"图片"/"航线"/"航次" 按钮，进入更多菜单页 */
    private fun openMoreMenu(i: Int) {
        // The index is 2, 3 or 4, according to the tab that was tapped.
        ARouter.getInstance().build("/djiairport/AirportMoreMenuActivity")
            ?.with(Bundle().also {
                it.putString("project_id", projectId)
                it.putString("title", projectTitle)
                it.putInt("index", i)
            })
            ?.navigation()
    }

    /** 进入机场与无人机的视频直播页 */
    fun openAirVideoLine(model: AirportWorkbenchDeviceModel) {
        // The dock bundle list holds one entry, or none when the row has no dock, and is sent as
        // JSON. droneDevice must be non-null for the drone bundle.
        val list = ArrayList<AirportBundle>()
        model.airportDevice?.also { airportDevice ->
            list.add(
                AirportBundle(
                    airportDevice.sn.orEmpty(),
                    airportDevice.nickname.orEmpty(),
                    airportDevice.deviceModel?.name.orEmpty(),
                    model.airportCameraList
                )
            )
        }
        val droneBundle = DroneBundle(
            projectId.orEmpty(),
            model.droneDevice!!.sn.orEmpty(),
            model.droneCameraList,
            model.droneDevice!!.deviceModel?.name.orEmpty()
        )
        ARouter.getInstance().build("/djiairport/AirportProjectAirVideoLineActivity")
            ?.with(Bundle().also {
                it.putString("url", projectUrl)
                it.putString("project_id", projectId)
                it.putString("title", projectTitle)
                it.putSerializable("serializable_bean", droneBundle)
                it.putSerializable("location_in", location)
                it.putString("list_data", JsonUtils.toJson(list))
            })
            ?.navigation()
        // The control state in DjiAirportCache is reset after the navigation request.
        DjiAirportCache.resetControl()
    }

    /** 显示设备视频悬浮窗。 */
    @SuppressLint("MissingPermission")
    private fun startVideoLine(
        deviceModel: AirportWorkbenchDeviceModel,
        airportStream: DjiAirportStreamOpenGetDTO?,
        droneStream: DjiAirportStreamOpenGetDTO?,
        position: Int,
        key: String
    ) {
        // Sizes are read when the method is called, so they are 0 if the layout has not been
        // measured yet. The top margin is the toolbar height plus 6 dp.
        val parentWidth = binding.flAirVideoParent.measuredWidth
        val parentHeight = binding.flAirVideoParent.measuredHeight
        // 6dp 间距
        val topPadding = SizeUtils.dp2px(6f)
        val controlBarHeight = binding.holderView.measuredHeight
        val initXOffset = binding.toolbar.measuredHeight + topPadding

        // After a dock player error, the dock stream is requested again after 500 ms, with the
        // window's current dock quality and no loading dialog.
        val showX: (AirportWorkbenchDeviceModel?, VideoLineView) -> Unit =
            { _, videoLineView ->
                // 延迟 500ms 后拉起机场直播
                binding.flAirVideoParent.postDelayed(
                    {
                        startAirportStream(
                            deviceModel, position,
                            videoLineView.playerFloatView.airportVideoQuality, false
                        )
                    },
                    500
                )
            }
        // The same retry for the drone player, using startDroneStream and the window's drone
        // quality.
        val showY: (AirportWorkbenchDeviceModel?, VideoLineView) -> Unit =
            { _, videoLineView ->
                binding.flAirVideoParent.postDelayed(
                    {
                        startDroneStream(
                            deviceModel, position,
                            videoLineView.playerFloatView.droneVideoQuality, false
                        )
                    },
                    500
                )
            }
        // Touching a window selects its row; position - 1 turns the 1-based window position back
        // into the adapter index.
        val showZ: () -> Unit = {
            deviceAdapter.data.forEachIndexed { idx, item ->
                item.select = false
                if (idx == position - 1) {
                    item.select = true
                }
            }
            deviceAdapter.notifyDataSetChanged()
        }

        // The parent height is passed as displayWidth and the holder view height as viewHeight.
        // The key becomes the window tag that findByTag and the tag filters in onResume and
        // closeVideoStream match.
        AirportVideoLineFloatManager.showFloatView(
            deviceModel = deviceModel,
            airportStream = airportStream,
            droneStream = droneStream,
            position = position,
            tag = key,
            parentView = binding.flAirVideoParent,
            fatherWidth = parentWidth,
            displayWidth = parentHeight,
            viewHeight = controlBarHeight,
            marginTop = initXOffset,
            onViewClickCallBack = VideoLineClickHandler(
                deviceModel = deviceModel,
                activity = this@AirportProjectWorkBenchActivity,
                position = position,
                tag = key
            ),
            airportPlayerError = showX,
            dronePlayerError = showY,
            floatViewTouch = showZ
        )
    }


    /** 拉起机场视频流。 */
    fun startAirportStream(
        model: AirportWorkbenchDeviceModel,
        index: Int,
        quality: Int,
        dismiss: Boolean = true
    ) {
        // When dismiss is true a loading dialog is shown, and the streamStart and streamClose
        // observers close it. The first dock camera index is used for both the camera argument and
        // the start model; it is empty when there is no camera. airportDevice must be non-null.
        if (dismiss) {
            showLoading("直播准备...", false)
        }
        val camRange = model.airportCameraList.firstOrNull()?.cameraIndex.orEmpty()
        val start = AirportStreamStartCloseModel(
            index,
            camRange,
            model.airportDevice!!,
            model
        )

        viewModel.startLiveStream(
            camRange,
            start,
            projectId.orEmpty(),
            quality
        )
    }

    /** 打开无人机视频流，同机场流逻辑镜像。 */
    fun startDroneStream(
        model: AirportWorkbenchDeviceModel,
        index: Int,
        quality: Int,
        dismiss: Boolean = true
    ) {
        // Same flow with the first drone camera and startSecondaryLiveStream. droneDevice must be
        // non-null.
        if (dismiss) {
            showLoading("直播准备...", false)
        }
        viewModel.startSecondaryLiveStream(
            model.droneCameraList.firstOrNull()?.cameraIndex.orEmpty(),
            AirportStreamStartCloseModel(
                index,
                model.droneCameraList.firstOrNull()?.cameraIndex.orEmpty(),
                model.droneDevice!!,
                model
            ),
            projectId.orEmpty(),
            quality
        )
    }

    /** 恢复时重新拉起本页悬浮窗的视频流。 */
    override fun onResume() {
        // MediaCodec is turned on again on every resume as well as in initView, and the workbench
        // tab is highlighted again.
        GSYVideoType.enableMediaCodec()
        GSYVideoType.enableMediaCodecTexture()
        binding.mapView?.onResume()
        updateBottomMenuState(mode = 0)
        super.onResume()
        // paused is cleared after super.onResume, just before the streams are restarted.
        paused = false
        // Only windows whose tag contains this page's tag are restarted, and each stream only if
        // its player was initialised. These calls leave out the quality argument.
        AirportVideoLineFloatManager.getFloatViews().forEach { videoLineView ->
            if (videoLineView.tag.contains(tag)) {
                if (videoLineView.deviceModel.airportDevice != null && videoLineView.playerFloatView.airportInit) {
                    val camRange = videoLineView.deviceModel.airportCameraList.firstOrNull()?.cameraIndex.orEmpty()
                    val start = AirportStreamStartCloseModel(
                        videoLineView.position,
                        camRange,
                        videoLineView.deviceModel.airportDevice!!,
                        videoLineView.deviceModel
                    )
                    viewModel
                        .startLiveStream(
                            camRange,
                            start,
                            projectId.orEmpty()
                        )
                }
                if (videoLineView.deviceModel.droneDevice != null && videoLineView.playerFloatView.droneInit) {
                    viewModel.startSecondaryLiveStream(
                        videoLineView.deviceModel.droneCameraList.firstOrNull()?.cameraIndex.orEmpty(),
                        AirportStreamStartCloseModel(
                            videoLineView.position,
                            videoLineView.deviceModel.droneCameraList.firstOrNull()?.cameraIndex.orEmpty(),
                            videoLineView.deviceModel.droneDevice!!,
                            videoLineView.deviceModel
                        ),
                        projectId.orEmpty()
                    )
                }
            }
        }
    }

    /** 暂停时关闭视频流，并暂停地图与播放器。 */
    override fun onPause() {
        // Closing runs in a coroutine, while paused is set at once so socket and OSD handlers
        // stop drawing straight away.
        lifecycleScope.launch {
            closeVideoStream()
        }
        paused = true
        binding.mapView?.onPause()
        // Players are paused after paused is set, so no drawing from the handlers runs in between.
        PlayerManager.pauseAll()
        AirportVideoLineFloatManager.pauseAllPlayers()
        super.onPause()
    }

    override fun onDestroy() {
        // Calls the managers' release methods, removes the float views from flAirVideoParent and
        // turns MediaCodec off before the base onDestroy.
        binding.mapView?.onDetach()
        binding.videoFullPlayer?.release()
        WebSocketManager.releaseAll()
        PlayerManager.releaseAll()
        AirportVideoLineFloatManager.removeAllFloatViews(binding.flAirVideoParent)
        GSYVideoType.disableMediaCodec()
        GSYVideoType.disableMediaCodecTexture()
        super.onDestroy()
    }

    // 关闭本页悬浮窗的机场与无人机视频流
    suspend fun closeVideoStream() {
        // Works on a copy of the float view list. For each of this page's windows, every stream
        // bean it holds is passed to openStreamWithTimeout and then set to null, so a second call
        // sends nothing for that window.
        val local = AirportVideoLineFloatManager.getFloatViews().toMutableList()
        local.forEach { videoLineView ->
            if (videoLineView.tag.contains(tag)) {
                videoLineView.airportStreamBean?.let {
                    viewModel.openStreamWithTimeout(it)
                    videoLineView.airportStreamBean = null
                }
                videoLineView.droneStreamBean?.let {
                    viewModel.openStreamWithTimeout(it)
                    videoLineView.droneStreamBean = null
                }
            }
        }
        local.clear()
    }

    /**
     * 全屏播放视频流。
     * 绑定刷新、清晰度切换与退出全屏的点击事件。
     */
    fun showFullScreenVideo(videoLineView: VideoLineView, isAirport: Boolean, position: Int) {
        // Plays the chosen window's stream full screen. If the window holds no stream bean nothing
        // is played, but the overlay is still shown.
        if (isAirport) {
            videoLineView.airportStreamBean?.also { stream ->
                playFullVideo(stream.rtmpUrl.orEmpty())
            }
        } else {
            videoLineView.droneStreamBean?.also { stream ->
                playFullVideo(stream.rtmpUrl.orEmpty())
            }
        }
        // The refresh, quality and exit buttons are bound again on each call, so they act on the
        // window passed in last.
        binding.also { bind ->
            bind.ivFullScreenRefresh?.clickWithTrigger(
                block = StreamRestartClickListener(
                    isAirport = isAirport,
                    videoLineView = videoLineView,
                    activity = this@AirportProjectWorkBenchActivity
                )
            )
            bind.ivFullScreenResolution?.clickWithTrigger(
                block = QualityPickerClickListener(
                    isAirport = isAirport,
                    videoLineView = videoLineView,
                    activity = this@AirportProjectWorkBenchActivity
                )
            )
            // ResumeFullPlayerAction runs in a coroutine, while the overlay is hidden at once.
            bind.ivExitPlayerFull?.clickWithTrigger(block = {
                ResumeFullPlayerAction(
                    activity = this@AirportProjectWorkBenchActivity,
                    isAirport = isAirport,
                    videoLineView = videoLineView,
                    position = position
                ).also {
                    lifecycleScope.launch {
                        it.run()
                    }
                }
                bind.flScreenFullPlayer.visibility = View.INVISIBLE
            })
            bind.flScreenFullPlayer.visibility = View.VISIBLE
        }

    }

    /**
     * Float views are tagged with the page tag plus "_" plus the serial, for example tag +
     * "_ABC123". A null device or a null serial gives tag + "_". The filters in onResume and
     * closeVideoStream match these keys by checking that the tag contains tag.
     */
    fun DjiAirportProjectDeviceDTO?.buildDeviceKey() =
        tag + "_" + (this?.sn ?: "")

}
