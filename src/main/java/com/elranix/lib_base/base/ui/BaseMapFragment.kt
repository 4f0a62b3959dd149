/*
 * Builds the shared map screen on a map view and location button that subclasses supply: a
 * location overlay that can follow the user, layer loading, and several paged record-point layers.
 * Setup runs through startMap, then resetMap, then initOverlays. resetMap asks the view model for
 * grid and raster layers and lets mapPresenter apply its initial marks. initOverlays loads every
 * visible plugin type plus the patrol and sign-in records. Toggle events from LiveBusCenter go
 * first to closeRecordOverlays, then to mapPresenter, then to the built-in keys. Each layer keeps
 * its page counter and ClusterMarker in a MapMarkerConfig, and pages load by calling the loader
 * again while more pages remain.
 */
package com.elranix.lib_base.base.ui

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.bean.TrackPointRelRecordInfo
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.ClusterMarker
import com.elranix.lib_base.widget.map.UserLocationOverlay
import com.dravivia.base.map.MapLayerDispatcher
import com.dravivia.base.service.ServiceRegistry
import app.form.model.FormRecord as RecordUiModel
import app.executor.XExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapmark.MapHost
import app.mapmark.MarkerType
import app.mapmark.MarkerTypeProvider
import app.mapmark.RecordPoint
import app.map.state.LoadedKeyRegistry
import app.map.state.MapMarkerConfig
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import app.prefs.MapSettings
import java.lang.ref.WeakReference
import com.lxj.xpopup.XPopup

/**
 * Subclasses return the map view and location button. Every use of them in this class goes through
 * a null check, so a null view or button skips the work and does not fail.
 */
abstract class BaseMapFragment<V : androidx.viewbinding.ViewBinding, VM : BaseMapViewModel> :
    BaseFragment<V, VM>() {
    abstract fun getMapView(): BaseMyMapView?
    abstract fun getLocationButton(): View?
    var started = false
    /**
     * Holds the last icon delivered by the view model's mapUserIcon observer. onDestroyView clears
     * it together with the overlay.
     */
    var userIcon: MapUserIcon? = null
    // JVM names differ from getLocationOverlay/setLocationOverlay below, which subclasses call.
    @get:JvmName("locationOverlayValue")
    @set:JvmName("locationOverlayValue")
    var locationOverlay: UserLocationOverlay? = null
    /**
     * Set by registerLocationLauncher and launched from the dialog in
     * showLocationPermissionDialog. While it is still null, the launch call does nothing.
     */
    var locationSettingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created in setupMapListeners and added to the map view. It keeps the location button's
     * selected state in step with follow mode.
     */
    var mapListener: MapListener? = null
        private set
    /**
     * Set in setupMapListeners. Touching the map turns follow mode off.
     */
    var mMapOnTouchListener: View.OnTouchListener? = null

    @Volatile
    var mapEnabled = true

    // ==== 系统生命周期 ====
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs after the base onStart, so subclass hooks see a fully started fragment.
        onStartHook()
    }

    /** onStart 时调用，子类按需覆盖 */
    open fun onStartHook() {}

    /** 地图视图首次完成布局后为 true */
    var isMapReady = false
        /**
         * Set only by the first-layout listener registered in setupMapListeners, just before
         * onMapReady runs.
         */
        private set

    /** 地图视图首次完成布局时调用 */
    open fun onMapReady() {}

    /**
     * The overlay is detached before the base teardown while the map view may still be reachable.
     * The reference is then cleared so that a recreated view builds a new overlay, because
     * initLocationOverlay returns early whenever locationOverlay is non-null.
     */
    override fun onDestroyView() {
        val overlay = locationOverlay
        val map = getMapView()
        if (overlay != null) {
            if (map != null) {
                map.overlays?.remove(overlay)
                overlay.onDetach(map)
            } else {
                // With no map view left to detach from, location updates are stopped directly.
                overlay.disableMyLocation()
            }
        }
        super.onDestroyView()
        locationOverlay = null
        userIcon = null
    }

    /**
     * Also called through MapPresenterHost.hideMap.
     */
    open fun disableFollow() {
        locationOverlay?.disableFollowLocation()
    }
    /**
     * The settings screen's result is ignored. The callback re-reads the system location switch
     * and only warns when it is still off.
     */
    override fun registerLocationLauncher() {
        locationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            // 无论返回什么结果，都重新检查定位状态
            if (!LocationUtils.isLocationEnabled(activity)) {
                showLocationDisabledToast()
            }
        }
    }

    // ==== 定位权限与开关 ====
    open fun isMyLocationEnabled(): Boolean = true// 默认允许，子类按需关闭
    /**
     * Marks the map as started and reloads all layers. MapPresenterHost.refreshMarkers also comes
     * here.
     */
    open fun startMap() {
        this.started = true

        resetMap()
    }

    /** 重新加载地图图层与记录点 */
    fun reloadRecords() {
        // Same as startMap: a full reload of the grid, raster, presenter marks and every record
        // layer.
        startMap()
    }

    fun loadMapLayer() {
        getViewModel().loadInitMapLayer()
    }

    /**
     * The order matters. The view-model layers are requested first, then presenter marks, then
     * initOverlays, which starts paged loading of each enabled record layer.
     */
    fun resetMap() {
        getViewModel().loadInitPatrolMapGrid()
        getViewModel().loadInitMapRaster()

        mapPresenter.applyInitialMarks()

        initOverlays()
    }

    /**
     * If an overlay already exists, only the avatar bitmap is swapped, and only when it is a
     * different reference. Nothing else is rebuilt. Otherwise a GPS-backed overlay is created.
     * Recentering zoom: the zoomLevel argument, else the map's current zoom, else 17. For example,
     * a null zoomLevel with the map at 12 keeps following at 12.
     */
    open fun initLocationOverlay(item: MapUserIcon,zoomLevel: Double?=17.0) {
        if (!isMyLocationEnabled()) return
        locationOverlay?.apply {
            if (personIcon != item.avatarBm) {
                setPersonIcon(item.avatarBm)
            }
            return  // 已存在则直接返回
        }
        // With no map view yet, the overlay stays null, so a later icon delivery can try again.
        val mapView = getMapView() ?: run {
            locationOverlay = null
            return
        }
        locationOverlay = mapView.initUserLocOverlay(item,
            object : GpsMyLocationProvider(requireContext()) {
                override fun onLocationChanged(location: Location) {
                    super.onLocationChanged(location)
                    onUserLocationChanged(location)
                    // A fix recenters the map only when both auto-centering and the overlay's
                    // follow flag are on. Touch-down clears the follow flag; the location button
                    // sets it again.
                    if (autoCenterEnabled&&this@BaseMapFragment.locationOverlay?.isFollowLocationEnabled() == true) {
                        val zoom = zoomLevel ?: getMapView()?.zoomLevelDouble ?: ZOOM_LEVEL_DEFAULT  // 使用传入值或当前缩放
                        moveToPoint(location.latitude, location.longitude, zoom)
                    }
                }
            })
    }

    /**
     * Does nothing while autoCenterEnabled is true, which is its initial value. A caller must turn
     * it off first. A null zoomLevel uses 17.
     */
    open fun moveToOrganCenter(zoomLevel: Double? = null) {
        if (autoCenterEnabled) return // 自动跟随用户位置时，不允许移动到组织中心
        val center = UserCache.getTenantCenter()
        val zoom = zoomLevel ?: ZOOM_LEVEL_DEFAULT
        center?.let {
            val mapView = getMapView()
            mapView?.moveTo(it.latitude, it.longitude, zoom)
        }
    }

    /**
     * A null duration is passed through to the map view's moveTo unchanged.
     */
    open fun moveToPoint(lat: Double, lng: Double, zoomLevel: Double = ZOOM_LEVEL_DEFAULT, duration: Long? = null) {
        getMapView()?.moveTo(lat, lng, zoomLevel, duration)
    }

    override fun setupMapListeners() {
        super.setupMapListeners()
        // Acts only when every location permission is granted. If the system location switch is
        // off, it shows the settings dialog instead of moving. Otherwise it centers on the last
        // known location and turns on following.
        getLocationButton()?.clickWithTrigger {
            PermissionUtil.requestAllLocationPermissions(null, this@BaseMapFragment) { allGranted, denied, permanentlyDenied ->
                if (allGranted) {
                    if (!LocationUtils.isLocationEnabled(activity)) {
                        showLocationPermissionDialog()
                        return@requestAllLocationPermissions
                    }
                    moveToUserLocationCenter()
                    // With no overlay, this comparison is false, so the button is not selected.
                    if(locationOverlay?.isFollowLocationEnabled() == false) {
                        locationOverlay?.enableFollowLocation()
                        it.isSelected = true
                    }
                }
            }
        }
        getMapView()?.apply {
            // Fires on the first layout only, which is what makes isMapReady a one-time flag.
            addOnFirstLayoutListener { _, _, _, _, _ ->
                isMapReady = true
                onMapReady()
            }
            // The listeners keep only weak references, so a map view that outlives the fragment
            // does not hold it or its button.
            this@BaseMapFragment.mapListener = FollowStateScrollListener(WeakReference(this@BaseMapFragment),WeakReference(getLocationButton()))
            this@BaseMapFragment.mMapOnTouchListener = DisableFollowTouchListener(WeakReference(this@BaseMapFragment))
            setOnTouchListener(this@BaseMapFragment.mMapOnTouchListener)
            addMapListener(this@BaseMapFragment.mapListener)
        }
    }


    /**
     * When no current location is available, the map is not moved.
     */
    open fun moveToUserLocationCenter(zoomLevel: Double = ZOOM_LEVEL_DEFAULT) {
        LocationUtils.getCurrentLocation()?.let {
            getMapView()?.moveTo(it.latitude, it.longitude, zoomLevel)
        }
    }

    // ==== 视图交互 Observers / Listeners ====
    override fun initViewObservable() {
        super.initViewObservable()

        // Dispatch order: plugin record types first, then the presenter's layers, then the three
        // built-in keys below. The first handler that claims the key stops the chain.
        LiveBusCenter.observeMapMarkOpenOrCloseEvent(this) { event ->
            if(closeRecordOverlays(event.key, event.open)) return@observeMapMarkOpenOrCloseEvent
            if (mapPresenter.dispatchMarkEvent(event)) return@observeMapMarkOpenOrCloseEvent
            when (event.key) {
                "PatrolRecord" -> {
                    // The page counter is reset on both open and close, so reopening always starts
                    // again from page 1.
                    patrolRecordState.current = 1
                    // 关闭时移除图层并刷新
                    if (!event.open) {
                        patrolRecordState.markerClusterer?.let { getMapView()?.overlays?.remove(it); getMapView()?.invalidate() }
                        patrolRecordState.markerClusterer = null
                    } else {
                        loadPatrolRecords(1)
                    }
                }
                "PatrolSignInRecord" -> {
                    patrolSignInState.current = 1
                    if (!event.open) {
                        patrolSignInState.markerClusterer?.let { getMapView()?.overlays?.remove(it); getMapView()?.invalidate() }
                        patrolSignInState.markerClusterer = null
                    } else {
                        loadPatrolSignInRecords(patrolSignInState.current)
                    }
                }
                "proj_record" -> {
                    // Both projId and formId must be non-empty. Otherwise the event is dropped
                    // without changing the map.
                    val trans = event.mapClickTransmitParam ?: return@observeMapMarkOpenOrCloseEvent
                    if (TextUtils.isEmpty(trans.projId) || TextUtils.isEmpty(trans.formId)) return@observeMapMarkOpenOrCloseEvent
                    if (!event.open) {
                        lifecycleScope.launch {
                            getMapView()?.removeProjectFormMarks(trans.projId ?: "", trans.formId ?: "")
                        }
                    } else {
                        getViewModel().getProjectRecord(listOf(trans.projId ?: ""), listOf(trans.formId ?: ""))
                    }
                }

            }
        }

        mapPresenter.observeAll()

        getViewModel().mapLiveData.clickEvents.observe(this@BaseMapFragment) { }

        // Stores the icon and forwards it. By default this creates the location overlay or
        // refreshes its avatar.
        getViewModel().mapUserIcon.observe(this@BaseMapFragment) {
            userIcon = it
            onUserIconLoaded(it!!)
        }

        // Requested after the observer is registered, so the icon's arrival is observed.
        getViewModel().getMapUserIconAsync()

        // 按项目 × 表单的勾选状态过滤，未勾选的移除并跳过
        getViewModel().mapLiveData.trackPointRecords.observe(this@BaseMapFragment) {
            // An empty list is ignored entirely: no markers are drawn and none are removed.
            it.firstOrNull() ?: return@observe
            val visible = ArrayList<TrackPointRelRecordInfo>()
            for (r in it) {
                val fid = r.formId ?: ""
                // Filters by the project-and-form switch. For example, records for (P1,F1) enabled
                // and (P1,F2) disabled draw only F1, and F2's existing marks are removed from the
                // map.
                if (!MapSettings.isProjectEnabled(r.projectId, fid)) {
                    getMapView()?.removeProjectFormMarks(r.projectId, fid)
                    continue
                }
                visible.add(r)
            }
            // Track-point markers are drawn semi-transparent at 0.6 alpha. drawTrackPoints
            // overrides this for some routes.
            if (visible.isNotEmpty()) drawTrackPoints(visible, 0.6f)
        }


        // Runs off the main thread. Enabled forms are grouped by project, and one getProjectRecord
        // call is made per project. For example, (P1,F1), (P1,F2) and a disabled (P2,F3) give a
        // single call for P1 with [F1,F2], and none for P2.
        lifecycleScope.launch(Dispatchers.IO) {
            val projectFormMap = HashMap<String, ArrayList<String>>()
            val forms = getViewModel().getAllProjectForm()
            forms?.forEach { item ->
                if (MapSettings.isProjectEnabled(item.project_id, item.form_id)) {
                    val formList = projectFormMap.getOrPut(item.project_id) { ArrayList() }
                    formList.add(item.form_id)
                }
            }
            // 只携带已启用的表单
            projectFormMap.forEach { projectId, formIds ->
                getViewModel().getProjectRecord(listOf(projectId), formIds)
            }
        }
    }

    /**
     * The marker title is chosen as species name, then form name, then record time, then a single
     * space. The bundle's extra arguments depend on routePath, and unknown routes get only uuid
     * and track_uuid.
     */
    fun drawTrackPoints(list: List<TrackPointRelRecordInfo>?, alpha: Float) {
        list?.forEach { trackPoint ->
            val title = when {
                !TextUtils.isEmpty(trackPoint.speciesName) -> trackPoint.speciesName
                !TextUtils.isEmpty(trackPoint.formName) -> trackPoint.formName
                else -> trackPoint.recordTime ?: " "
            }
            val bundle = Bundle().apply {
                putString("uuid", trackPoint.recordUuid)
                putString("track_uuid", trackPoint.trackUuid)
            }
            var itemAlpha = alpha
            when (trackPoint.routePath) {
                "/species/RecordDetailFragment" -> {
                    val record = trackPoint.tag as? RecordUiModel
                    val positionUuid = record?.positionUuid
                    bundle.putSerializable("record_uuid", trackPoint.recordUuid)
                    bundle.putBoolean("enable_edit", true)
                    bundle.putBoolean("on_line", false)
                    // An empty projId on the attached record marks the detail as "mission";
                    // otherwise it is "proj". A tag that is not a form record counts as empty
                    // here.
                    bundle.putString("type_mission_proj", if (StringUtils.isEmpty(record?.projId)) "mission" else "proj")
                    bundle.putSerializable("form_fill_case", if (StringUtils.isEmpty(positionUuid)) "patrol_form_fill" else "habitat_form_fill")
                }
                "/work2/VegetationSampleAreaFragment" -> {
                    bundle.putString("groundUuid", trackPoint.recordUuid)
                    // The plot page takes the stored ground type; trackPoint.type holds the site code.
                    bundle.putString("groundType", (trackPoint.tag as? SelleNexGroundDTO)?.groundType)
                    // Vegetation plot markers are always drawn fully opaque, whatever alpha the
                    // caller passed.
                    itemAlpha = 1.0f
                }
            }
            // Invalidated once after the loop, rather than per marker.
            getMapView()?.showTrackPointMarker(this, trackPoint.routePath, bundle, title?:" ", itemAlpha, trackPoint)
        }
        getMapView()?.invalidate()
    }

    /**
     * Read by the location callback (recentering) and by moveToOrganCenter (blocked while true).
     */
    var autoCenterEnabled = true // 默认开启自动跟随用户位置

    // ==== 定位图层与定位状态（供子类使用） ====
    fun getLocationOverlay(): UserLocationOverlay? = locationOverlay

    fun setLocationOverlay(overlay: UserLocationOverlay?) {
        locationOverlay = overlay
    }

    fun getMapUserIcon(): MapUserIcon? = userIcon

    /** 是否自动居中到用户位置 */
    fun isCenterOnLocation(): Boolean = autoCenterEnabled

    /** 是否正在等待定位结果 */
    private var locating = false

    fun setLocating(locating: Boolean) {
        this.locating = locating
    }

    /** 首次定位时以默认缩放级别移动，之后保持当前缩放 */
    private var firstLocate = true

    fun isFirstLocate(): Boolean = firstLocate

    fun setFirstLocate(first: Boolean) {
        firstLocate = first
    }

    fun animateToLocation(lat: Double, lng: Double, zoomLevel: Double) = moveToPoint(lat, lng, zoomLevel)

    /** 用户头像加载完成；默认创建或刷新定位图层 */
    open fun onUserIconLoaded(mapUserIcon: MapUserIcon, zoom: Double? = ZOOM_LEVEL_DEFAULT) =
        initLocationOverlay(mapUserIcon, zoom)
    /**
     * Called on every GPS fix, before any recentering.
     */
    open fun onUserLocationChanged(location: Location) {}


    /**
     * On each scroll, copies the overlay's follow flag into the button's selected state. After a
     * touch turns following off, the next scroll deselects the button. If the fragment, overlay or
     * button is gone, it returns without doing anything.
     */
    class FollowStateScrollListener(var ref: WeakReference<BaseMapFragment<*, *>>,val btnLocation: WeakReference<View?>) : MapListener {
        override fun onScroll(event: ScrollEvent?): Boolean {
            val fragment = ref.get() ?: return false
            val lo = fragment.locationOverlay ?: return false
            val btn = btnLocation.get() ?: return false
            if (btn.isSelected != lo.isFollowLocationEnabled) {
                btn.isSelected = lo.isFollowLocationEnabled
            }
            return false
        }

        override fun onZoom(event: ZoomEvent?): Boolean = false
    }

    /**
     * Always returns false, so the map still receives and handles the gesture. Only ACTION_DOWN
     * turns following off.
     */
    open class DisableFollowTouchListener(var ref: WeakReference<BaseMapFragment<*, *>>) :  View.OnTouchListener {
        override fun onTouch( v: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_DOWN){
                // 按下时停止跟随用户位置
                ref.get()?.locationOverlay?.disableFollowLocation() ?: return false
            }
            return false
        }
    }


    /**
     * Cannot be dismissed by tapping outside. One action launches the system location settings,
     * whose result callback rechecks the switch. The other shows the disabled-location toast.
     */
    fun showLocationPermissionDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "提示", "无法获取当前位置信息，请开启定位设置",
                "取消",
                "去设置",
                {
                    locationSettingsLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }, {
                    showLocationDisabledToast()
                }, false
            )
            .show()
    }

    fun showLocationDisabledToast() {
        showToast("未开启系统定位功能，无法使用定位服务")
    }

    /** 由 MarkerTypeProvider 服务收集的全部记录点类型 */
    val plugins: List<MarkerType> by lazy {
        ServiceRegistry.getAllServices(MarkerTypeProvider::class.java)
            .flatMap { it.types }
    }

    /** 按 clustererKey 区分的记录点状态 */
    private val overlayStates = HashMap<String, MapMarkerConfig>()
    /** 巡护记录 / 签到记录的状态 */
    private val patrolRecordState: MapMarkerConfig by lazy { MapMarkerConfig() }
    private val patrolSignInState: MapMarkerConfig by lazy { MapMarkerConfig() }
    /** 已上图标记的登记表: every layer of MapLayerNames counts as drawn, so a layer drawn again replaces its markers */
    val overlayRegistry = LoadedKeyRegistry().apply { loadDefaults() }
    /** 地图图层插件的统一分派 */
    val mapPresenter: MapLayerDispatcher by lazy { MapLayerDispatcher(MapPresenterHost()) }

    /**
     * Adapts this fragment for MapLayerDispatcher. refreshMarkers triggers a full startMap reload.
     * clearOverlays only moves the location overlay back to the top. updateFilter reloads the map
     * layer for the key and ignores the values. A null requestCode chooses the
     * startContainerActivity overload without a request code.
     */
    inner class MapPresenterHost : MapHost {
        override fun showLoading() = this@BaseMapFragment.showLoading()
        override fun dismissLoading() = this@BaseMapFragment.dismissLoading()
        override fun getScope(): CoroutineScope = lifecycleScope
        override fun getContext(): Context = requireContext()
        override fun getLifecycleOwner(): LifecycleOwner = this@BaseMapFragment
        override fun getViewModel(): BaseMapViewModel = this@BaseMapFragment.getViewModel()
        override fun getMapView(): BaseMyMapView? = this@BaseMapFragment.getMapView()
        override fun refreshMarkers() = startMap()
        override fun clearOverlays() = refreshLocationOverlay()
        override fun hideMap() {
            disableFollow()
        }
        override fun isAttached(): Boolean = false
        override fun updateFilter(key: String?, values: List<String>?) {
            this@BaseMapFragment.getViewModel().loadInitMapLayer(key)
        }
        override fun startContainerActivity(path: String, extras: Bundle?, requestCode: Int?) {
            if (requestCode != null) this@BaseMapFragment.startContainerActivity(path, extras, requestCode)
            else this@BaseMapFragment.startContainerActivity(path, extras)
        }
        override fun getRepository(): LoadedKeyRegistry = overlayRegistry
    }

    /** 取某 clustererKey 的独立状态 */
    private fun overlayStateOf(clustererKey: String): MapMarkerConfig =
        overlayStates.getOrPut(clustererKey) { MapMarkerConfig() }

    /** 按开关 key 打开或关闭对应的记录点图层；没有匹配的类型时返回 false */
    private fun closeRecordOverlays(key: String, open: Boolean): Boolean {
        // Matches types by toggleKey. Returning false lets the caller try mapPresenter and the
        // built-in keys next.
        val targets = plugins.filter { it.toggleKey == key }
        if (targets.isEmpty()) return false

        if (!open) {
            // 关闭：移除各类型的标记与聚合图层
            targets.forEach { t ->
                if (t.enabled&& isViewReady()) getMapView()?.showFormRecords(t.type)
            }

            // distinct() ensures a clusterer shared by several types is removed and cleared only
            // once. Its slot is then nulled so later adds do nothing.
            targets.map { it.clustererKey }.distinct().forEach { slot ->
                val clusterer = overlayStateOf(slot).markerClusterer
                Log.e(getLogTag(), "===recordPointClose=== key=$key slot=$slot types=${targets.map { it.type }} clusterer=${clusterer != null}")
                if (clusterer != null) {
                    getMapView()?.overlays?.remove(clusterer)
                    clusterer.clear()
                    getMapView()?.invalidate()
                }
                overlayStateOf(slot).markerClusterer = null
            }
            return true
        }

        // 打开：从第一页重新加载
        targets.forEach { t ->
            overlayStateOf(t.clustererKey).current = 1
            loadRecordPoints(t, 1)
        }
        return true
    }

    /** 分页加载巡护记录点 */
    fun loadPatrolRecords(current: Int) {
        // Page 1 replaces the old clusterer with a new one that is already on the map. Later pages
        // reuse it.
        if (current == 1) {
            patrolRecordState.markerClusterer?.let { getMapView()?.overlays?.remove(it) }
            patrolRecordState.markerClusterer =
                ClusterMarker(requireContext(), "patrol", R.mipmap.base_map_form_record)
            getMapView()?.overlays?.add(patrolRecordState.markerClusterer)
        }
        getViewModel().getTrackPointRecords(current, pageSize).observeResult(viewLifecycleOwner) {
            onSuccess { result ->
                val data = result?.result ?: emptyList()
                if (MapSettings.isPatrolRecordEnabled() && data.isNotEmpty()) {
                    // The next page is requested at once, before this page's markers are built.
                    // Paging stops at the first page that is empty or arrives while the setting is
                    // off.
                    if (result.hasMore) {
                        patrolRecordState.current++
                        loadPatrolRecords(patrolRecordState.current)
                    }
                    // lifecycleScope runs on Dispatchers.Main.immediate. From the main-thread
                    // observer, this loop has no suspension point, so it finishes before the
                    // updateClusterer call below.
                    lifecycleScope.launch {
                        for (item in data) {
                            val event = FormRecordEvent(
                                item.recordUuid ?: "", item.trackUuid ?: "",
                                item.gps, item.recordTime
                            ).apply { iconRes = R.mipmap.base_map_form_record }
                            if (MapSettings.isPatrolRecordEnabled()&& isViewReady()) {
                                val marker = getMapView()?.showFormRecordPoint(
                                    this@BaseMapFragment, event, "yyyy-MM-dd HH:mm", false
                                )
                                patrolRecordState.markerClusterer?.add(marker)
                            }
                        }
                    }
                    if (MapSettings.isPatrolRecordEnabled()&& isViewReady())
                        updateClusterer(patrolRecordState.markerClusterer)
                } else {
                    // Reached when the setting is off or a page is empty. Both cases remove the
                    // patrol record marks.
                    getMapView()?.removePatrolRecordMark()
                }
            }
        }
    }

    /** 分页加载签到记录点（只取有坐标的记录） */
    fun loadPatrolSignInRecords(current: Int) {
        // Same paging scheme as loadPatrolRecords, with its own state and icon.
        if (current == 1) {
            patrolSignInState.markerClusterer?.let { getMapView()?.overlays?.remove(it) }
            patrolSignInState.markerClusterer =
                ClusterMarker(requireContext(), "patrol", R.mipmap.base_icon_sign_point)
            getMapView()?.overlays?.add(patrolSignInState.markerClusterer)
        }
        getViewModel().getLocSignRecords(current, pageSize).observeResult(viewLifecycleOwner) {
            onSuccess { result ->
                val data = result?.result ?: emptyList()
                if (MapSettings.isPatrolSignInRecordEnabled() && data.isNotEmpty()) {
                    if (result.hasMore) {
                        patrolSignInState.current++
                        loadPatrolSignInRecords(patrolSignInState.current)
                    }
                    lifecycleScope.launch {
                        // Records without both coordinates are skipped, so only located sign-ins
                        // reach the map.
                        for (dto in data
                            .filter { it.longitude != null && it.latitude != null }
                        ) {
                            val gps = Gps(null, dto.latitude ?: 0.0, dto.longitude ?: 0.0, null)
                            val signTime = DateTimeUtils.formatDateTime(dto.signTime)
                            val event = FormRecordEvent(dto.uuid ?: "", "", gps, signTime).apply {
                                iconRes = R.mipmap.base_icon_sign_point
                                type = "/work2/LocationSignInDetailFragment"
                                // signType 0 and 1 get their labels; any other value leaves the
                                // label empty.
                                label = (
                                    when (dto.signType) {
                                        0 -> "打卡"; 1 -> "补卡"; else -> ""
                                    }
                                )
                            }
                            if (MapSettings.isPatrolSignInRecordEnabled()&& isViewReady()) {
                                val marker = getMapView()?.showFormRecordPoint(
                                    this@BaseMapFragment, event, "yyyy-MM-dd HH:mm", false
                                )
                                patrolSignInState.markerClusterer?.add(marker)
                            }
                        }
                    }
                    if (MapSettings.isPatrolSignInRecordEnabled()&& isViewReady()) {
                        updateClusterer(patrolSignInState.markerClusterer)
                    }
                } else {
                    // An empty page or a disabled setting removes the sign-in marks.
                    getMapView()?.removePatrolLocSignInRecordMark()
                }
            }
        }
    }

    /**
     * Removing and re-adding moves the overlay to the end of the list. Since osmdroid draws
     * overlays in list order, the user marker ends up drawn above layers added later.
     */
    open fun refreshLocationOverlay() {
        val mapView = getMapView() ?: return
        locationOverlay?.also { old ->
            mapView.overlays?.remove(old)
            mapView.overlays?.add(old)
        }
    }

    /**
     * Re-adds the clusterer if something removed it from the overlay list. The clusterer is
     * invalidated on the main thread, and the map is redrawn through postInvalidate, which is
     * allowed from any thread.
     */
    private fun updateClusterer(markerClusterer: ClusterMarker?) {
        if (markerClusterer == null) return
        val mapView = getMapView() ?: return
        if (!mapView.overlayManager.overlays().contains(markerClusterer)) {
            mapView.overlayManager.overlays().add(markerClusterer)
        }
        lifecycleScope.launch(Dispatchers.Main) { markerClusterer.invalidate() }
        mapView.postInvalidate()
    }

    /**
     * Every visible plugin type restarts from page 1. The two patrol layers load only when their
     * settings are on.
     */
    fun initOverlays() {
        // 只加载已勾选的图层
        plugins.forEach { plugin ->
            if (!plugin.visible()) return@forEach
            overlayStateOf(plugin.clustererKey).current = 1
            loadRecordPoints(plugin, 1)
        }
        if (MapSettings.isPatrolSignInRecordEnabled()) { patrolSignInState.current = 1; loadPatrolSignInRecords(1) }
        if (MapSettings.isPatrolRecordEnabled()) { patrolRecordState.current = 1; loadPatrolRecords(1) }
    }

    /** 每页加载的记录点数 */
    private var pageSize = 5000

    /**
     * 分页加载某一类型的记录点。
     * 按 uuid 跨页去重，只把本页新点加入聚合图层；本页有数据但全部重复时停止续页，最多续到第 100 页。
     */
    private fun loadRecordPoints(plugin: MarkerType, current: Int) {
        // Page 1 (or lower) starts a fresh clusterer and forgets loaded uuids, so a reload does
        // not treat old points as duplicates.
        val st = overlayStateOf(plugin.clustererKey)
        if (current <= 1) {
            st.markerClusterer?.let { getMapView()?.overlays?.remove(it) }
            st.markerClusterer = ClusterMarker(requireContext(), plugin.type, plugin.order)
            getMapView()?.overlays?.add(st.markerClusterer)
            st.loadedUuids.clear()
        }
        lifecycleScope.launch {
            val page = withContext(Dispatchers.IO) {
                // Any exception from loadPage becomes a null page.
                runCatching { plugin.loadPage(current, pageSize) }.getOrNull()
            }
            // 返回时再次检查勾选状态，未勾选则移除图层
            if (!plugin.visible()) {
                if (isViewReady()) {
                    getMapView()?.showFormRecords(plugin.type)
                    overlayStateOf(plugin.clustererKey).markerClusterer?.let {
                        getMapView()?.overlays?.remove(it)
                        it.clear()
                        getMapView()?.invalidate()
                    }
                    overlayStateOf(plugin.clustererKey).markerClusterer = null
                }
                return@launch
            }
            if (page == null) return@launch // 加载失败 → 保留已上图的点
            // 页级去重：过滤掉已加载过的 uuid
            val pageNewPoints = ArrayList<RecordPoint>()
            for (point in page.points) {
                // Points with an empty uuid are never deduplicated. For example, with {a,b}
                // already loaded, page [b,c,""] adds c and "". Page [a,b] adds nothing and sets
                // pageAllDup.
                if (point.uuid.isEmpty() || st.loadedUuids.add(point.uuid)) pageNewPoints.add(point)
            }
            val pageAllDup = page.points.isNotEmpty() && pageNewPoints.isEmpty() // 本页全被去重

            Log.e(getLogTag(), "===loadRecordPoints=== type=${plugin.type} page=${st.current} recv=${page.points.size} new=${pageNewPoints.size} accum=${st.loadedUuids.size} repeat=$pageAllDup hasNext=${page.hasNext}")

            // 有下一页且本页有新点 → 续页，最多 100 页
            if (page.hasNext && pageNewPoints.isNotEmpty()) {
                // The next page is requested before this page's markers are built. A page with no
                // new points ends paging even when hasNext is true. Reaching page 101 stops with a
                // log entry.
                st.current++
                if (st.current <= 100) loadRecordPoints(plugin, st.current)
                else Log.e(getLogTag(), "===loadRecordPoints=== 分页超过安全上限 100，停止：type=${plugin.type}")
            }

            // 在后台创建标记，再回到主线程加入聚合图层
            XExecutor.execute(0) {
                val order = plugin.order
                val type = plugin.type
                for (point in pageNewPoints) {
                    val gps = point.gps ?: continue // 点位无坐标 → 不上图
                    val event = FormRecordEvent(point.uuid, point.label ?: "", gps, point.recordTime, point.remark).apply {
                        this.type = type
                        iconRes = order
                    }
                    if (plugin.visible()&& isViewReady()) {
                        getMapView()?.showFormRecordPoint(this@BaseMapFragment, event, "yyyy-MM-dd HH:mm", false)?.let {
                            getMapView()?.post {
                                st.markerClusterer?.add(it)
                            }
                        }
                    }
                }
                // Posted after every marker post, so this refresh runs after all of this page's
                // adds.
                if (plugin.visible()&& isViewReady()) getMapView()?.post { updateClusterer(st.markerClusterer) }
            }
        }
    }

    companion object {
        /**
         * Fallback zoom for centering, moving and following when no zoom is given.
         */
        private const val ZOOM_LEVEL_DEFAULT = 17.0
    }

}
