/*
 * Base activity for dock project screens that turns WebSocket pushes into overridable hooks and
 * draws a parsed route on the dock map. It also runs a one-second UI tick, keeps the screen
 * full-screen and hands map layer work to a MapLayerDispatcher. initParams must run before
 * initView, because initView builds the session key from projectUrl. connectWebSocket registers
 * the listener before the connection is opened, so the first frames already reach onMessage. Each
 * incoming frame is decoded off the UI thread, and its hook is then posted with runOnUiThread. The
 * paused flag, set by lifecycle callbacks, stops route drawing while the screen is not in front.
 */
package com.dravivia.module_dji_airport.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import dji.airport.cache.DjiAirportCache
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.popwindow.FixConfirmPopupView
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MoreMenu
import com.elranix.lib_base.data.source.impl.WebSocketManager
import com.elranix.lib_base.data.source.impl.WebSocketManager.WebSocketEventListener
import com.elranix.lib_base.data.source.impl.WebSocketRequest
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.ScreenUtil
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.dravivia.base.map.MapLayerDispatcher
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlDTO
import com.dravivia.module_dji_airport.model.DjiFlightTaskProgressModel
import com.dravivia.module_dji_airport.model.DjiMbsBoxOsdEventModel
import com.dravivia.module_dji_airport.model.DjiMbsFileRecycleInitEventModel
import com.dravivia.module_dji_airport.model.DjiMbsFileRecycleProgressEventModel
import com.dravivia.module_dji_airport.model.DjiMbsFileUploadEventModel
import com.dravivia.module_dji_airport.model.DjiWebSocketMsgDataModel
import com.dravivia.module_dji_airport.model.DjiWebSocketMsgModel
import com.dravivia.module_dji_airport.model.DjiMbsWebSocketMsgModel
import com.dravivia.module_dji_airport.model.PlanFlightLinePoint
import com.dravivia.module_dji_airport.model.WpmlFlightLineInfo
import com.dravivia.module_dji_airport.view.AirportMap
import com.dravivia.module_dji_airport.view.AirportStreamPlayerFloatView
import com.dravivia.module_dji_airport.view.FlightLinePolyline
import com.dravivia.module_dji_airport.view.RegionPolygon
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapmark.MapHost
import app.map.state.LoadedKeyRegistry
import okhttp3.Response
import okhttp3.WebSocket
import org.osmdroid.util.GeoPoint
import java.io.File
import java.util.Timer
import java.util.TimerTask
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * @des 机巢项目 基类
 */

abstract class AirportProjectBaseDroneActivity<VB : ViewBinding, VM : AirportProjectViewModel> : BaseDBVMActivity<VB, VM>() {
    var osdMsg: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>? = null //webSocket msg
    /**
     * Its data.host.flightTaskStepCode decides, through DjiWebSocketMsgDataModel.airportTaskBusy,
     * whether loadWayLine and renderFlightRoute may draw.
     */
    var flightTaskMsg: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>? = null //webSocket msg
    /**
     * Holds the result of viewModel.parseKmzFile until renderFlightRoute consumes it. Once the
     * busy check passes it is set back to null, so each parse draws at most once.
     */
    private var flightLineInfo: WpmlFlightLineInfo? = null //航线解析
    var airportMap: AirportMap? = null

    var projectId = "" //项目ID
    var videoQualityIndex = AirportProjectBaseDroneActivity.DEFAULT_INDEX
    var videoQuality = AirportProjectBaseDroneActivity.DEFAULT_INDEX
    /**
     * Used as the overlay key for both the region polygon and the planned polyline; an empty
     * string is used when it is null.
     */
    var wayLineId: String? = null //要飞行的航线ID
    var projectUrl: String? = null // 项目WebSocket地址
    /**
     * Filled from the serializable extra "location_in", which is cast straight to Gps.
     */
    var location: Gps? = null // 站点位置信息

    private var socketListener: WebSocketEventListener? = null
    /**
     * Set to true in the listener's onFailure and back to false in onOpen, both on the socket's
     * callback thread.
     */
    var socketFailed = false //WebSocket断开

    /**
     * Volatile because the KMZ parse callback and the timer read it off the lifecycle thread. It
     * is true after onPause or onDestroy and false after onRestart or onResume, and while true no
     * route is drawn.
     */
    @Volatile
    var paused = false

    /**
     * Set to true whenever renderFlightRoute reaches a non-null map; this class only ever sets it
     * to true.
     */
    @Volatile
    var routeDrawn = false

    private var refreshTimer: Timer? = null
    /**
     * Counts timer ticks, one per second after showTimer starts. It is written on the Timer thread
     * and passed by value to onTimerTick.
     */
    private var elapsedSeconds = 0L

    /**
     * Handed to the map dispatcher through MapCallbackHost.getRepository, so dispatcher and
     * activity share one registry.
     */
    val mapManager = LoadedKeyRegistry()

    /**
     * Lazy, so the host, which reads viewModel and scope, is only built on first use in
     * initListener or loadMapData.
     */
    val mapHelper: MapLayerDispatcher by lazy {
        MapLayerDispatcher(MapCallbackHost())
    }

    /**
     * Adapts this activity to MapHost. clearOverlays calls the onMapPrepared hook, refreshMarkers
     * reloads every layer through loadMapData, hideMap does nothing and isAttached is always true.
     */
    inner class MapCallbackHost : MapHost {
        override fun getViewModel(): BaseMapViewModel = this@AirportProjectBaseDroneActivity.viewModel
        override fun getLifecycleOwner(): LifecycleOwner = this@AirportProjectBaseDroneActivity
        override fun isAttached(): Boolean = true
        override fun showLoading() {
            this@AirportProjectBaseDroneActivity.showLoading()
        }
        override fun dismissLoading() {
            this@AirportProjectBaseDroneActivity.dismissLoading()
        }
        override fun getRepository(): LoadedKeyRegistry = this@AirportProjectBaseDroneActivity.mapManager
        override fun getMapView(): BaseMyMapView? = this@AirportProjectBaseDroneActivity.mapView
        override fun clearOverlays() {
            onMapPrepared()
        }
        override fun refreshMarkers() {
            loadMapData()
        }
        override fun hideMap() {}
        override fun getContext(): Context = this@AirportProjectBaseDroneActivity
        override fun getScope(): CoroutineScope = this@AirportProjectBaseDroneActivity.scope
        /**
         * Only filterKey reaches the view model; toggleKeys is ignored.
         */
        override fun updateFilter(filterKey: String?, toggleKeys: List<String>?) {
            this@AirportProjectBaseDroneActivity.viewModel.loadInitMapLayer(filterKey)
        }
        /**
         * requestCode is dropped; the path and extras go to startContainerFragment.
         */
        override fun startContainerActivity(path: String, extras: Bundle?, requestCode: Int?) {
            startContainerFragment(path, extras)
        }
    }

    /**
     * containsRoutePoint searches this list, and onDestroy empties it.
     */
    val routePoints: MutableList<GeoPoint> = ArrayList()

    /**
     * May be null, and MapCallbackHost passes it on as is.
     */
    abstract val mapView: BaseMyMapView?

    open fun onMapPrepared() {
        // 默认不添加标注数据
    }

    // ==================== 无人机项目设置 start ====================
    val droneStates = hashMapOf<String, Boolean>() // 无人机状态
    val cameraStates = hashMapOf<String, Boolean>() // 摄像头状态
    val airportStates = hashMapOf<String, Boolean>()
    /**
     * Holds at most one entry per airportSn and droneSn pair, because addDroneSession refuses
     * duplicates.
     */
    val droneSessions = arrayListOf<CheckFlightTaskState>() // 无人机云控飞行任务状态
    // ==================== 无人机项目设置 end ====================

    abstract fun onSocketFailure(
        webSocket: WebSocket, t: Throwable, response: Response?, request: WebSocketRequest
    )

    /**
     * A missing "project_id" becomes an empty string, while a missing "url" leaves projectUrl
     * null. A "location_in" extra that is not a Gps throws ClassCastException from the cast.
     */
    override fun initParams() {
        super.initParams()
        intent?.let {
            projectId = it.getStringExtra("project_id").orEmpty()
            projectUrl = it.getStringExtra("url")
            it.getSerializableExtra("location_in")?.let { loc ->
                location = loc as Gps
            }
        }
    }

    override fun useStatusBar(): Boolean = false

    override fun hasBaseLayout(): Boolean = false

    /**
     * The order matters: the map layers load first, then the listener is registered, then the
     * connection opens, so no early frame misses the listener.
     */
    override fun initView() {
        super.initView()
        loadMapData()
        connectWebSocket()
        // The key is the tag followed by the URL text. Two screens with different tags open
        // separate sessions to the same URL, while one screen coming back reuses its session.
        val sessionKey = tag + projectUrl
        Log.e(tag, "======${projectUrl}=====")
        // The connection is skipped when a request already exists under this key or when there is
        // no URL.
        if (WebSocketManager.findRequest(sessionKey) == null && !projectUrl.isNullOrEmpty()) {
            WebSocketManager.connect(sessionKey, projectUrl.orEmpty())
        }

        //定时刷新时间
        showTimer()
    }

    /**
     * The refreshTimer check keeps it to a single timer. The task fires at once and then every
     * 1000 ms, so the first onTimerTick receives 1, then 2, and so on.
     */
    fun showTimer() {
        if (refreshTimer != null) return
        refreshTimer = Timer()
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Restarting from 0 before the increment keeps the count positive, so the tick
                // after Long.MAX_VALUE reports 1 instead of wrapping to a negative number.
                if (elapsedSeconds >= Long.MAX_VALUE) elapsedSeconds = 0
                elapsedSeconds++
                runOnUiThread { onTimerTick(elapsedSeconds) }
            }
        }, 0, 1000)

    }

    /**
     * Called on the UI thread once per second with the tick count; empty by default.
     */
    open fun onTimerTick(elapsedSeconds: Long) {

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    /**
     * paused is set first, so a KMZ parse that finishes late will not draw on a dying screen.
     * Removing the listener stops frames from reaching hooks of this instance.
     */
    override fun onDestroy() {
        paused = true
        refreshTimer?.cancel()
        refreshTimer = null
        routePoints.clear()
        socketListener?.let { WebSocketManager.removeListener(it) }
        socketListener = null
        super.onDestroy()
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onRestart() {
        paused = false
        super.onRestart()
    }

    /**
     * paused is cleared before super.onResume, so a parse callback that arrives while the screen
     * is visible can draw again.
     */
    override fun onResume() {
        paused = false
        hideSystemBars()
        super.onResume()
    }

    override fun onStart() {
        hideSystemBars()
        super.onStart()
    }

    /**
     * Hides the bars again once focus comes back, for example after a popup closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemBars()
        }
    }

    @Suppress("DEPRECATION")
    fun hideSystemBars() {
        com.gyf.immersionbar.ImmersionBar.with(this).hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR).init()
        if (ScreenUtil.hasNavigationBar(this))
            return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }
    }

    override fun initListener() {
        super.initListener()
        // Map mark open and close events from the bus go to the dispatcher, and then observeAll
        // attaches its own observers.
        LiveBusCenter.observeMapMarkOpenOrCloseEvent(this) { event -> mapHelper.dispatchMarkEvent(event) }
        mapHelper.observeAll()
    }

    /**
     * The map and id are stored first, because renderFlightRoute reads them. The step code is
     * captured before the asynchronous parse, so the callback checks the task state as of this
     * call; renderFlightRoute then re-reads the current state.
     */
    fun loadWayLine(kmzFile: File, wayLineId: String, airportMap: AirportMap) {
        this.airportMap = airportMap
        this.wayLineId = wayLineId
        val currentTaskStatus = flightTaskMsg?.data?.host?.flightTaskStepCode  // 当前的机巢任务状态
        viewModel.parseKmzFile(kmzFile) { lineInfo ->
            flightLineInfo = lineInfo
            if (!paused && DjiWebSocketMsgDataModel.airportTaskBusy(currentTaskStatus)) {
                renderFlightRoute()
            }
        }
    }

    /**
     * Returns early when there is no parsed line, when paused is set or when the current step code
     * is not busy. Labels are built as "H" for the take-off reference point, "S" for index "0" and
     * the index text for the rest. A line with a take-off point and waypoints 0, 1 and 2 gives H,
     * S, 1, 2.
     */
    fun renderFlightRoute() {
        val stepCode = flightTaskMsg?.data?.host?.flightTaskStepCode
        val line = flightLineInfo
        if (line == null || paused) {
            return
        }
        if (!DjiWebSocketMsgDataModel.airportTaskBusy(stepCode)) {
            return
        }
        val planPoints = arrayListOf<PlanFlightLinePoint>()
        line.takeOffRefPoint?.let { planPoints.add(PlanFlightLinePoint("H", it)) }
        line.flightPoints.forEach { point ->
            val label = if (point.index == "0") "S" else point.index.toString()
            planPoints.add(PlanFlightLinePoint(label, point.point))
        }
        airportMap?.let { mapView ->
            routeDrawn = true
            // Only the first polygon ring is drawn as the region.
            line.polygons?.firstOrNull()?.let { ring ->
                RegionPolygon.addPolygon(mapView, ring, wayLineId.orEmpty())
            }
            // The last argument is true only when templateType equals "waypoint".
            FlightLinePolyline.drawPlanFlightLine(
                wayLineId.orEmpty(), mapView, planPoints, line.templateType == "waypoint"
            )
            mapView.refreshFlightLines()
        }
        // Cleared even when airportMap is null, so a route parsed before any map was set is
        // dropped.
        flightLineInfo = null
    }

    /**
     * Runs on the socket thread. It first decodes the frame as the generic device model only to
     * read bizCode, then decodes the same text again into the model for that code and posts the
     * matching hook. Frames with unknown codes or the return-home code get no hook. Any exception
     * from decoding is logged and swallowed, so one bad frame does not end the listener.
     */
    private fun onMessage(message: String) {
        try {
            val data = object : com.google.gson.reflect.TypeToken<DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>?>() {}.type
            val msg: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>? = GsonUtils.fromJson(message, data)
            msg?.let {
                // 处理WebSocket推送的消息「无人机状态推送」
                if (it.bizCode == DjiWebSocketMsgModel.biz_code_device_osd) {
                    runOnUiThread {
                        onOsdMessage(it)
                    }
                } else if (it.bizCode == DjiWebSocketMsgModel.biz_code_flighttask_progress) {
                    // 飞行任务状态上报
                    val taskData = object : com.google.gson.reflect.TypeToken<DjiWebSocketMsgModel<DjiFlightTaskProgressModel>?>() {}.type
                    val taskMsg = GsonUtils.fromJson<DjiWebSocketMsgModel<DjiFlightTaskProgressModel>?>(message, taskData)
                    // A progress frame whose data is null is dropped without calling the hook.
                    taskMsg?.let { fpData ->
                        val taskProgressModel = fpData.data
                        if (taskProgressModel != null) {
                            runOnUiThread { onFlightTaskProgress(taskProgressModel) }
                        }
                    }
                } else if (it.bizCode == DjiWebSocketMsgModel.biz_code_skylink_device_osd) {
                    // 机巢状态上报
                    val boxData = object : com.google.gson.reflect.TypeToken<DjiMbsWebSocketMsgModel<DjiMbsBoxOsdEventModel>?>() {}.type
                    val boxMsg = GsonUtils.fromJson<DjiMbsWebSocketMsgModel<DjiMbsBoxOsdEventModel>?>(message, boxData)
                    boxMsg?.let { fpData ->
                        runOnUiThread { onBoxOsd(fpData) }
                    }
                } else if (it.bizCode == DjiWebSocketMsgModel.biz_code_mbs_file_upload_prepare) {
                    // 【文件上传】媒体文件上传前通知
                    val prepareData = object : com.google.gson.reflect.TypeToken<DjiMbsWebSocketMsgModel<DjiMbsFileUploadEventModel>?>() {}.type
                    val prepareMsg = GsonUtils.fromJson<DjiMbsWebSocketMsgModel<DjiMbsFileUploadEventModel>?>(message, prepareData)
                    prepareMsg?.let { fpData ->
                        runOnUiThread { onFileUploadPrepare(fpData) }
                    }
                } else if (it.bizCode == DjiWebSocketMsgModel.biz_code_mbs_file_recycle_init) {
                    // 【文件回收】媒体资源回收开始
                    val initData = object : com.google.gson.reflect.TypeToken<DjiMbsWebSocketMsgModel<DjiMbsFileRecycleInitEventModel>?>() {}.type
                    val initMsg = GsonUtils.fromJson<DjiMbsWebSocketMsgModel<DjiMbsFileRecycleInitEventModel>?>(message, initData)
                    initMsg?.let { fpData ->
                        runOnUiThread { onFileRecycleInit(fpData) }
                    }
                } else if (it.bizCode == DjiWebSocketMsgModel.biz_code_mbs_file_recycle_progress) {
                    // 【文件回收】媒体资源回收进度上报
                    val progressData = object : com.google.gson.reflect.TypeToken<DjiMbsWebSocketMsgModel<DjiMbsFileRecycleProgressEventModel>?>() {}.type
                    val progressMsg = GsonUtils.fromJson<DjiMbsWebSocketMsgModel<DjiMbsFileRecycleProgressEventModel>?>(message, progressData)
                    progressMsg?.let { fpData ->
                        runOnUiThread { onFileRecycleProgress(fpData) }
                    }
                } else if (it.bizCode == DjiWebSocketMsgModel.biz_code_return_home_info) {
                    // 一键返航进度上报，暂不处理
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e(tag, "==onMessage=Exception==" + ex.message)
        }
    }

    /**
     * Returns at once if a listener is already registered, so repeated calls add nothing. The
     * listener only forwards text to onMessage and tracks open and failure state.
     */
    fun connectWebSocket() {
        if (socketListener != null) return
        val listener = object : WebSocketEventListener {
            @SuppressLint("SuspiciousIndentation")
            override fun onTextMessage(webSocket: WebSocket, text: String, request: WebSocketRequest) {
                super.onTextMessage(webSocket, text, request)
                onMessage(text)
            }

            override fun onOpen(webSocket: WebSocket, response: Response, request: WebSocketRequest) {
                super.onOpen(webSocket, response, request)
                socketFailed = false
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?, request: WebSocketRequest) {
                super.onFailure(webSocket, t, response, request)
                // The flag is set on the socket thread before the abstract handler is posted to
                // the UI thread, so the handler already sees socketFailed as true.
                socketFailed = true
                runOnUiThread { onSocketFailure(webSocket, t, response, request) }
            }
        }
        socketListener = listener
        WebSocketManager.addListener(listener)
    }

    /**
     * Called on the UI thread for each device OSD frame.
     */
    abstract fun onOsdMessage(osdMessage: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>)

    /**
     * 收到机巢任务进度状态上报
     */
    open fun onFlightTaskProgress(taskProgress: DjiFlightTaskProgressModel) {

    }

    /**
     * 机巢状态上报
     */
    open fun onBoxOsd(webSocketMsg: DjiMbsWebSocketMsgModel<DjiMbsBoxOsdEventModel>) {

    }

    /**
     * 【文件上传】媒体文件上传前通知
     */
    open fun onFileUploadPrepare(webSocketMsg: DjiMbsWebSocketMsgModel<DjiMbsFileUploadEventModel>) {

    }

    /**
     * 【文件回收】媒体资源回收开始
     */
    open fun onFileRecycleInit(webSocketMsg: DjiMbsWebSocketMsgModel<DjiMbsFileRecycleInitEventModel>) {

    }

    /**
     * 【文件回收】媒体资源回收进度上报
     */
    open fun onFileRecycleProgress(webSocketMsg: DjiMbsWebSocketMsgModel<DjiMbsFileRecycleProgressEventModel>) {

    }

    /**
     * 通用弹窗
     */
    fun showConfirmDialog(
        title: String = "提示",
        content: String,
        cancelBtnText: String = "取消",
        confirmBtnText: String = "确定",
        cancelCallBack: (() -> Unit)? = null,
        confirmCallBack: () -> Unit,
        isDestroyOnDismiss: Boolean = true,
    ) {
        val confirmPopupView = FixConfirmPopupView(
            this,title, content, cancelBtnText, confirmBtnText, cancelCallBack, confirmCallBack,
        )
        // isDestroyOnDismiss only controls dismissal by the back key or by touching outside; the
        // popup itself is always destroyed when dismissed.
        XPopup.Builder(this)
            .dismissOnBackPressed(isDestroyOnDismiss)
            .dismissOnTouchOutside(isDestroyOnDismiss)
            .isDestroyOnDismiss(true)
            .asCustom(confirmPopupView).show()
    }

    /**
     * 清晰度弹窗
     */
    fun toVideoQuality(defaultIndex: Int = 0, shootView: View, offsetX: Int = SizeUtils.dp2px(128f) / 2, callBack: (Int) -> Unit) {
        // One entry per label in qualityLabels, with the entry at defaultIndex marked selected;
        // the callback gets only the chosen index.
        val menuList = arrayListOf<MoreMenu.MoreMenuBean<String>>()
        val childMenus = arrayListOf<String>()
        childMenus.addAll(AirportStreamPlayerFloatView.qualityLabels)
        for ((index, text) in childMenus.withIndex()) {
            menuList += MoreMenu.MoreMenuBean(text, defaultIndex == index, text)
        }
        val offsetY = SizeUtils.dp2px(1f) // 距离跟布局的距离
        val width = SizeUtils.dp2px(128f)
        val attachPopupView = MoreMenu(this, menuList, menuClick = { index, text ->
            callBack(index)
        }, limitWidth = width)

        // The popup anchors at the view's screen x plus offsetX and at its top y, and opens below
        // it by the view's height plus 1 dp. At density 2, a 40 px tall view at (200, 500) gives
        // an offsetX of 128, the point (328, 500) and an offsetY of 42.
        val location = IntArray(2)
        shootView.getLocationOnScreen(location)
        val point = PointF(location[0].toFloat() + offsetX, location[1].toFloat())

        XPopup.Builder(this)
            .hasShadowBg(true)
            .isTouchThrough(true)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .isDestroyOnDismiss(true)
            .atPoint(point)
            .popupPosition(PopupPosition.Bottom)
            .offsetY(shootView.measuredHeight + offsetY)
            .hasStatusBarShadow(false)
            .hasShadowBg(false)
            .asCustom(attachPopupView).show()
    }

    /**
     * Synchronized, so two threads adding the same pair cannot both pass the duplicate check. A
     * new session starts with an empty third field.
     */
    @Synchronized
    fun addDroneSession(airportSn: String, droneSn: String) {
        val data = droneSessions.filter { it.airportSn == airportSn && droneSn == it.droneSn }
        if (data.isNotEmpty()) return
        val session = CheckFlightTaskState(airportSn, droneSn, "")
        droneSessions.add(session)
    }

    /**
     * Returns the first session with both serial numbers equal, or null.
     */
    fun findDroneSession(airportSn: String, droneSn: String): CheckFlightTaskState? {
        return droneSessions.filter { it.airportSn == airportSn && droneSn == it.droneSn }.firstOrNull()
    }

    /**
     * 获取云控相机权限
     * @param droneSn 无人机SN
     * @param cameraIndexs 无人机负载列表
     * @param callBack 是否获取到控制权
     */
    fun getDroneCameraControlAuth(
        droneSn: String,
        cameraIndexs: List<String>,
        callBack: (Boolean) -> Unit
    ) {
        // When control is not granted the callback gets true, and the second check is then false,
        // so the method ends.
        if (DjiAirportCache.isControlGranted() == false) {
            callBack(true)
        }

        // When the current user already controls the drone, the result is true. When another user
        // controls it, a toast shows and the result is false. An empty camera list shows a toast
        // and returns without calling the callback. Otherwise control is requested from the
        // server.
        if (DjiAirportCache.isControlGranted()) {
            DjiAirportCache.droneControlVo?.let {
                if (it.isCurrentUserControl()) {
                    callBack(true)
                    return
                }
                if (it.isControl()) {
                    showShortToast("${it.userName}_当前仅查看")
                    callBack(false)
                    return
                }
            }

            if (cameraIndexs.isEmpty()) {
                showLongToast("未获取到飞行器相机负载")
                return
            }

            showLoading("获取控制权...", false)
            // Launched on Main so that dismissLoading, the toasts and the callback run on the UI
            // thread, while the request runs on IO.
            scope.launch(Dispatchers.Main) {
                val baseBean = withContext(Dispatchers.IO) {
                    if (viewModel !is AirportProjectViewModel) {
                        val bean = BaseBean<Any>()
                        bean.code = 400
                        return@withContext bean
                    }
                    viewModel.queryDroneControl(DjiAirportDroneControlDTO(cameraIndexs, droneSn, projectId))
                }
                dismissLoading()
                if (!baseBean.ok()) {
                    showLongToast("获取控制权失败：${baseBean.msg}")
                    callBack(false)
                    return@launch
                }
                // On success the camera list is cached as JSON under droneSn and the cached
                // control object is marked before the callback gets true.
                DjiAirportCache.saveDroneCameras(droneSn, JsonUtils.toJson(cameraIndexs))
                DjiAirportCache.droneControlVo?.let {
                    it.status = 1
                }
                callBack(true)
            }
        }
    }

    /**
     * Also called by MapCallbackHost.refreshMarkers, so a dispatcher refresh reloads all three
     * view model layers and then reapplies the initial marks.
     */
    fun loadMapData() {
        viewModel.loadInitMapLayer()
        viewModel.loadInitPatrolMapGrid()
        viewModel.loadInitMapRaster()
        mapHelper.applyInitialMarks()
    }

    /**
     * Matches only exact double equality of longitude and latitude, so a point that differs by
     * rounding is not found.
     */
    fun containsRoutePoint(point: GeoPoint): Boolean {
        return routePoints.any { it.longitude == point.longitude && it.latitude == point.latitude }
    }

    companion object Constants {
        val DEFAULT_INDEX = 0

        val SELECTED_INDEX = 1
    }

}
