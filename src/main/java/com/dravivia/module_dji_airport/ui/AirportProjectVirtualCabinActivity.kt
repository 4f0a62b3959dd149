/*
 * Drives a virtual cockpit screen that shows the first dock's camera on the dock player and the
 * drone's first camera on the drone player, and mirrors socket OSD messages in the flight state
 * panel. initParams reads the title, the drone bundle and the dock bundles from the intent, and
 * initView then uses them to name the devices, pick the cameras and request both streams, so the
 * two must run in that order. Shared state ties the parts together. airportStreamModel and
 * streamModels hold the stream results that closeVideoStream later passes back to the view model.
 * osdMsg, which is set from drone messages, feeds the button state computed on dock messages.
 */
package com.dravivia.module_dji_airport.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.data.source.impl.WebSocketRequest
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.dravivia.dji.airport.databinding.DjiairportProjectAirVideoLineActivityBinding
import com.dravivia.module_dji_airport.apibean.DjiAirportAirportCameraDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneCameraLenDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlDTO
import com.dravivia.module_dji_airport.model.AirportBundle
import com.dravivia.module_dji_airport.model.AirportStreamStartCloseModel
import com.dravivia.module_dji_airport.model.DjiFlightTaskProgressModel
import com.dravivia.module_dji_airport.model.DjiWebSocketMsgDataModel
import com.dravivia.module_dji_airport.model.DjiWebSocketMsgModel
import com.dravivia.module_dji_airport.model.DroneBundle
import com.dravivia.module_dji_airport.model.FlightTaskFactory
import com.dravivia.module_dji_airport.view.TaskCreateFlightView
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectDeviceDTO
import dji.airport.cache.DjiAirportCache
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket

/**
 * 虚拟座舱：机场与无人机的直播画面、飞行状态面板与一键飞行
 *
 * Opened from the workbench under "/djiairport/AirportProjectAirVideoLineActivity" with the
 * project, its WebSocket URL, the drone bundle and the dock bundles (as JSON). The dock stream
 * comes back on streamStart and the drone stream on streamClose, as in the workbench.
 */
@Route(path = "/djiairport/AirportProjectAirVideoLineActivity")
class AirportProjectVirtualCabinActivity :
    AirportProjectBaseDroneActivity<DjiairportProjectAirVideoLineActivityBinding, AirportProjectViewModel>() {

    /**
     * Parsed from the "list_data" JSON, and only the first entry is ever used: for names, cameras,
     * the dock stream and OSD matching. It stays null when the extra is empty or missing.
     */
    var airportBundles: List<AirportBundle>? = null
    /**
     * Read from the "serializable_bean" extra. It is null when that extra is missing or of another
     * type, and then the drone stream, the lens switch and the control release are all skipped.
     */
    var droneBundle: DroneBundle? = null
    var projectTitle: String = ""

    /** 机场流清晰度 */
    var streamSlot = DEFAULT_INDEX
    /** 飞机流清晰度 */
    var lensIndex = DEFAULT_INDEX
    /**
     * Each counter is reset to 0 by its refresh button before that stream is requested again.
     */
    var airportRetryCount = 0
    var droneRetryCount = 0

    /** 已请求的飞机流 */
    var streamModels: MutableList<AirportStreamStartCloseModel>? = null
    /**
     * Set when the dock stream is requested and replaced by the streamStart result.
     * closeAirportVideoStream reads its startResult and then clears it.
     */
    private var airportStreamModel: AirportStreamStartCloseModel? = null
    /**
     * The last task progress of the first dock, passed to the panel together with the next dock
     * OSD message.
     */
    private var flightTaskProgress: DjiFlightTaskProgressModel? = null

    /**
     * The same instance is handed to the right drawer menu in initView.
     */
    val flightTaskFactoryOf = FlightTaskFactory()

    override val mapView: BaseMyMapView? get() = binding.mapView

    override fun initParams() {
        super.initParams()
        intent?.also {
            // A missing title becomes an empty string.
            projectTitle = it.getStringExtra("title").orEmpty()
            droneBundle = it.getSerializableExtra("serializable_bean") as? DroneBundle
            val listData = it.getStringExtra("list_data")
            // An empty or missing extra leaves airportBundles null rather than an empty list.
            if (!TextUtils.isEmpty(listData)) {
                airportBundles = JsonUtils.fromJsonList(listData, AirportBundle::class.java)
            }
        }
    }

    override fun initView() {
        binding.also { bind ->
            bind.toolbarTittle.text = projectTitle
            bind.toolbarBack.clickWithTrigger { onBackPressed() }
            bind.mapView.initSimple()
            // Both names fall back to blank text when the matching bundle or field is missing.
            bind.tvAirportName.text = airportBundles?.firstOrNull()?.name.orEmpty()
            bind.tvDroneName.text = droneBundle?.modelName.orEmpty()
            bind.flightStatePanelView.bindActions(this, viewModel)
            bind.flightStatePanelView.addOnClickListener(DrawerToggleListener(bind))
            bind.rightDrawerMenu.bindToActivity(projectId, this, viewModel, flightTaskFactoryOf)
            // Cancel only closes the end drawer. Confirm runs SubmitFlightTaskAction with this
            // activity, and the createResult observer closes the drawer once the task is accepted.
            bind.rightDrawerMenu.addOnClickListener(object : TaskCreateFlightView.FlightTaskListener {
                override fun onCancel() {
                    bind.drawerLayout.closeDrawer(Gravity.END)
                }

                override fun onConfirm() {
                    SubmitFlightTaskAction(this@AirportProjectVirtualCabinActivity)()
                }
            })
            bind.ivAirportPlayerHide.clickWithTrigger(block = PlayerOverlayClickHandler(bind, this))
            bind.ivAirportPlayerShow.clickWithTrigger(block = ShowPlayerLambda(bind, this))
            bind.ivAirportRefresh.clickWithTrigger {
                // Refreshing the dock stream clears its retry counter first. The drone refresh
                // below does the same with its own counter.
                airportRetryCount = 0
                scope.launch { ResumeStreamContinuation(this@AirportProjectVirtualCabinActivity)() }
            }
            bind.ivDroneRefresh.clickWithTrigger {
                droneRetryCount = 0
                scope.launch { CloseStreamsContinuation(this@AirportProjectVirtualCabinActivity)() }
            }
            bind.ivAirportResolution.clickWithTrigger {
                // The current level index is passed in (streamSlot for the dock, lensIndex for the
                // drone), and the handler receives the user's choice.
                toVideoQuality(streamSlot, it, callBack = AirportBitrateChangeHandler(this, bind))
            }
            bind.ivDroneResolution.clickWithTrigger {
                toVideoQuality(lensIndex, it, callBack = DroneBitrateChangeHandler(this, bind))
            }
            // 切换镜头需要相机控制权
            bind.swDroneCameraType.clickWithTrigger {
                // Without a drone bundle nothing happens. Otherwise control is asked for every
                // camera index of the drone.
                val bundle = droneBundle ?: return@clickWithTrigger
                getDroneCameraControlAuth(bundle.sn, bundle.cameras.map { c -> c.cameraIndex }, RefreshStateLambda(this))
            }
            bind.swAirportCameraPosition.clickWithTrigger {
                val bundle = airportBundles?.firstOrNull() ?: return@clickWithTrigger
                val camera = bundle.cameras.firstOrNull() ?: return@clickWithTrigger
                showLoading("切换中...")
                // Requests the other position for the first camera of the first dock. indoor
                // becomes outdoor, and any other value, outdoor included, becomes indoor. The
                // cameraPosition observer writes the answer back into the bundle, so the next
                // toggle starts from it.
                viewModel.updateCameraPosition(
                    DjiAirportAirportCameraDTO(
                        projectId, bundle.sn, camera.cameraIndex,
                        if (camera.cameraPosition == CAMERA_INDOOR) CAMERA_OUTDOOR else CAMERA_INDOOR
                    )
                )
            }
        }
        // The base initView runs after the bindings are set up. The dock stream is then requested
        // directly, and the drone stream inside a coroutine because its request is a suspend call.
        super.initView()
        requestAirportStreamStart()
        scope.launch { callRequestDroneStreamStart() }
    }

    override fun initListener() {
        super.initListener()
        viewModel.streamStart.observe(this) {
            // Loading is dismissed even on a null result. A result without an RTMP URL is still
            // kept as airportStreamModel, but nothing is played.
            dismissLoading()
            it ?: return@observe
            airportStreamModel = it
            val url = it.startResult?.rtmpUrl
            if (TextUtils.isEmpty(url)) return@observe
            binding.airportPlayer.setUp(url, false, null, null, "")
            binding.airportPlayer.startPlayLogic()
        }
        viewModel.streamClose.observe(this) {
            dismissLoading()
            it ?: return@observe
            // The list is created on first use. An older entry with the same device sn is
            // replaced, so two results for one drone leave a single entry.
            val list = streamModels ?: mutableListOf<AirportStreamStartCloseModel>().also { l -> streamModels = l }
            list.removeAll { m -> m.device.sn == it.device.sn }
            list.add(it)
            val url = it.startResult?.rtmpUrl
            if (TextUtils.isEmpty(url)) return@observe
            binding.dronePlayer.setUp(url, false, null, null, "")
            binding.dronePlayer.startPlayLogic()
        }
        viewModel.droneControl.observe(this) {
            it ?: return@observe
            // Cached so that onBackPressed can tell whether this user still holds control.
            DjiAirportCache.droneControlVo = it
            // The label shows only while someone holds control. Its text says whether that is this
            // user or another user, in which case this user can only watch.
            binding.tvControlAuth.visibility = if (it.isControl()) View.VISIBLE else View.GONE
            binding.tvControlAuth.text = when {
                it.isCurrentUserControl() -> it.userName + "控制中"
                it.isControl() -> it.userName + "控制中__当前仅查看"
                else -> ""
            }
        }
        viewModel.lensType.observe(this) {
            dismissLoading()
            it?.let { binding.tvCameraType.text = it }
        }
        viewModel.cameraPosition.observe(this) {
            dismissLoading()
            // Stores the returned position on the first dock's first camera.
            airportBundles?.firstOrNull()?.cameras?.firstOrNull()?.cameraPosition = it
        }
        viewModel.commandResult.observe(this) {
            dismissLoading()
        }
        viewModel.createResult.observe(this) {
            dismissLoading()
            if (it == true) {
                showShortToast("任务已下发")
                binding.drawerLayout.closeDrawer(Gravity.END)
            }
        }
        viewModel.downloadLine.observe(this) { result ->
            result ?: return@observe
            // Parsing starts only for a successful result that has a local path.
            val path = result.localKzmPath ?: return@observe
            if (!result.success) return@observe
            KmzParseCoroutine(this, java.io.File(path), result)
        }
    }

    /** 机场直播（第一个机场的第一个相机） */
    fun requestAirportStreamStart() {
        // Builds the request for the first camera of the first dock and remembers it as
        // airportStreamModel before asking the view model at the current streamSlot.
        val bundle = airportBundles?.firstOrNull() ?: return
        val camera = bundle.cameras.firstOrNull()?.cameraIndex.orEmpty()
        val model = AirportStreamStartCloseModel(0, camera, DjiAirportProjectDeviceDTO(nickname = bundle.name, sn = bundle.sn), null)
        airportStreamModel = model
        viewModel.startLiveStream(camera, model, projectId, streamSlot)
    }

    suspend fun callRequestAirportStreamStart() {
        requestAirportStreamStart()
    }

    /** 飞机直播（第一个相机） */
    suspend fun callRequestDroneStreamStart() {
        // The drone model is not stored here. Its result arrives through streamClose and is kept
        // in streamModels.
        val bundle = droneBundle ?: return
        val camera = bundle.cameras.firstOrNull()?.cameraIndex.orEmpty()
        val model = AirportStreamStartCloseModel(0, camera, DjiAirportProjectDeviceDTO(sn = bundle.sn), null)
        viewModel.startSecondaryLiveStream(camera, model, projectId, lensIndex)
    }

    suspend fun closeAirportVideoStream() {
        // Passes the stored start result to openStreamWithTimeout and then clears it, so a second
        // call does nothing until a new result arrives.
        airportStreamModel?.startResult?.let {
            viewModel.openStreamWithTimeout(it)
        }
        airportStreamModel?.startResult = null
    }

    suspend fun callCloseAirportVideoStream() {
        closeAirportVideoStream()
    }

    /** 关闭机场与飞机的直播流 */
    suspend fun closeVideoStream() {
        // Closes the dock stream first, then each drone model's result, clearing each one so it is
        // not passed twice.
        closeAirportVideoStream()
        streamModels?.forEach { m ->
            m.startResult?.let { viewModel.openStreamWithTimeout(it) }
            m.startResult = null
        }
    }

    /** 在可见光与红外镜头间切换 */
    fun switchDroneLens() {
        val bundle = droneBundle ?: return
        val camera = bundle.cameras.firstOrNull()?.cameraIndex ?: return
        // Any label other than LENS_IR switches to IR, and IR switches back to wide. The lensType
        // observer then sets the new label.
        val next = if (binding.tvCameraType.text?.toString() == LENS_IR) LENS_WIDE else LENS_IR
        showLoading("切换中...")
        viewModel.updateLensType(DjiAirportDroneCameraLenDTO(projectId, bundle.sn, camera, next))
    }

    fun goBack() {
        finish()
    }

    override fun onBackPressed() {
        // 关流并释放控制权后返回；已无控制权时不再释放
        val bundle = droneBundle
        // A release request is built only when the drone has cached cameras.
        val cameras = bundle?.let { DjiAirportCache.getCachedCameras(it.sn) }
        val releasePost = if (bundle != null && !cameras.isNullOrEmpty()) {
            DjiAirportDroneControlDTO(cameras, bundle.sn, projectId)
        } else null
        // released is true when there is no request or when the cached control is absent or held
        // by someone else. For example, if another user is controlling, released is true even
        // though a request exists.
        val released = releasePost == null || DjiAirportCache.droneControlVo?.isCurrentUserControl() != true
        scope.launch {
            // The close runs in a coroutine while the release action runs at once on this thread.
            CloseJobCoroutine(releasePost, this@AirportProjectVirtualCabinActivity)
        }
        ReleaseAndResetAction(released, releasePost, this)()
    }

    override fun onOsdMessage(osdMessage: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>) {
        // Messages are routed by sn. Drone messages update osdMsg and the drone status, first-dock
        // messages update the signal, the state text and the task buttons, and any other sn is
        // ignored.
        val sn = osdMessage.data?.sn
        if (sn != null && sn == droneBundle?.sn) {
            osdMsg = osdMessage
            // The flag tells the panel whether this message carries a charge state.
            binding.flightStatePanelView.updateDroneStatus(osdMessage, osdMessage.data?.host?.droneChargeState != null)
        } else if (sn != null && sn == airportBundles?.firstOrNull()?.sn) {
            flightTaskMsg = osdMessage
            binding.flightStatePanelView.updateAirportSignal(osdMessage)
            val stepCode = osdMessage.data?.host?.flightTaskStepCode
            binding.tvAirportState.text = if (DjiWebSocketMsgDataModel.airportTaskBusy(stepCode)) "作业中" else "空闲中"
            // Button state combines the dock message, this dock's last progress and whether the
            // mode code of the last drone message counts as flying.
            binding.flightStatePanelView.updateFlightTaskButtons(
                osdMessage, flightTaskProgress,
                DjiWebSocketMsgDataModel.airportDroneFlight(osdMsg?.data?.host?.modeCode)
            )
        }
    }

    override fun onFlightTaskProgress(taskProgress: DjiFlightTaskProgressModel) {
        super.onFlightTaskProgress(taskProgress)
        // The base handler sees every progress message, but only the first dock's progress is kept
        // for the buttons.
        if (taskProgress.sn == airportBundles?.firstOrNull()?.sn) {
            flightTaskProgress = taskProgress
        }
    }

    override fun onSocketFailure(webSocket: WebSocket, t: Throwable, response: Response?, request: WebSocketRequest) {
        // Failures while paused leave the state text unchanged.
        if (paused) return
        binding.tvAirportState.text = "连接断开"
    }

    override fun onDestroy() {
        // Both players are released before the base teardown.
        binding.airportPlayer.release()
        binding.dronePlayer.release()
        super.onDestroy()
    }

    companion object {
        /**
         * Values compared with, and sent for, the dock camera position and the drone lens type.
         */
        const val CAMERA_INDOOR = "indoor"
        const val CAMERA_OUTDOOR = "outdoor"
        const val LENS_WIDE = "wide"
        const val LENS_IR = "ir"
    }
}
