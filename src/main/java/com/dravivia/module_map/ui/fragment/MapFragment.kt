/*
 * Runs the main map screen. It binds a MainMap view to a MapViewModel, subscribes to many
 * LiveBusCenter events and LiveData streams, and hands work to lazily built helpers: MapController
 * draws, TrackStatsTicker updates the walk statistics, LocationReportTicker sends location
 * reports, OrphanTrackWatcher checks for leftover tracks, and PatrolSessionController runs walks
 * and calls back through the inner TrackCallbacks. The first customMapsEvent sets up the map once,
 * guarded by mapReady. After that, each event only swaps tile sources. A user-location overlay is
 * created asynchronously once an icon and location permission exist, and a 5-second timer then
 * keeps its position, avatar and centering current.
 */
package com.dravivia.module_map.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.broadcast.AppNetworkChangedReceiver
import com.elranix.lib_base.data.bean.CustomMapBean
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.MapTileSourceBean
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.data.source.MapTileSources
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.remind.RemindEvent
import com.elranix.lib_base.remind.RemindRuleEngine
import com.elranix.lib_base.remind.RemindType
import com.elranix.lib_base.sync.SyncUploadManager
import config.FeatureSwitch
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.NightModeChecker
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.util.RxTimerUtil
import com.elranix.lib_base.util.StringPadUtils
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.dravivia.module_map.R
import com.dravivia.module_map.data.QRCodeBean
import com.dravivia.module_map.databinding.MapFragmentMain2Binding
import com.dravivia.module_map.track.LocationReportTicker
import com.dravivia.module_map.track.OrphanTrackWatcher
import com.dravivia.module_map.track.PatrolSessionController
import com.dravivia.module_map.track.TrackStatsTicker
import com.dravivia.module_map.ui.RecordTypePopup
import com.dravivia.module_map.util.TrackUtil
import com.dravivia.module_map.viewmodel.MapViewModel
import com.dravivia.module_map.widget.LocationLabelUpdater
import com.dravivia.module_map.widget.MainMap
import com.dravivia.module_map.widget.MapController
import com.dravivia.module_map.widget.MapDrawerPop
import com.dravivia.module_map.widget.MarkerActionDialog
import com.dravivia.module_map.widget.TeamDrawerPop
import com.dravivia.module_map.widget.TeamMateInfoPop
import com.dravivia.module_map.widget.floatwin.FloatWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.MapSettings
import map.marker.MarkerTapListener
import scanner.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.ScaleBarOverlay
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import app.tracking.TrackingSession
import holder.ModelHolder
import java.lang.ref.WeakReference
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * Registered under an ARouter path so the map page can be opened by route. As a NetworkObserver it
 * receives connectivity changes, which update the tvNetwork label.
 */
@Route(path = "/map/MapFragment2")
@SuppressLint("MissingPermission", "ClickableViewAccessibility")
class MapFragment :
    BaseMapFragment<MapFragmentMain2Binding, MapViewModel>(),
    AppNetworkChangedReceiver.NetworkObserver {

    // region 地图状态

    private var mapReady = false

    /**
     * Assigned from binding.map in initData and null before that. Almost every access uses ?. so
     * early callbacks do nothing; the drawer construction is the one place that uses !!.
     */
    internal var mapView: MainMap? = null

    /**
     * Kept so that a RecordSubmitEvent can dismiss the record popup that is currently open.
     */
    private var recordTypePopup: RecordTypePopup? = null
    /**
     * Built on the first drawer click and reused afterwards, because the popup is not destroyed on
     * dismiss. It is reset to null on a tenant switch and in onDestroy, so the next click builds a
     * new one.
     */
    private var drawerPop: MapDrawerPop? = null
    /**
     * Holds the open team drawer so the teamGps observer can push fresh positions into it.
     */
    private var teamDrawerPop: TeamDrawerPop? = null
    /**
     * Remembers the current scale bar so drawScaleBar and onResume can remove it before a new one
     * is added; otherwise the bars would stack up.
     */
    private var scaleBarOverlay: ScaleBarOverlay? = null

    /** 定位图层是否正在创建 */
    private var overlayCreating = false

    // endregion

    private var userEventListener: BaseMyMapView.UserEventListener? = null

    /**
     * Drives onLocationTick every 5000 ms. It is started by startLocationTimer and cancelled in
     * onDestroyView.
     */
    private val timer: RxTimerUtil? = RxTimerUtil()

    /**
     * Prevents a second interval from starting, because onUserIconLoaded calls startLocationTimer
     * every time an icon arrives. It is cleared in onDestroyView so the next view can start the
     * timer again.
     */
    private var locationTimerRunning = false

    // 默认头像时重新拉取头像的次数上限与节流
    private val maxIconRetries = 10
    /**
     * Counts icon re-fetches made while the avatar is still the default one. It returns to 0 as
     * soon as a real avatar is seen.
     */
    private var iconRetryCount = 0
    /**
     * Time of the last icon re-fetch in milliseconds, used to keep re-fetches at least 30 seconds
     * apart.
     */
    private var lastIconRetryTime = 0L

    private val floatWindowManager by lazy { FloatWindowManager() }

    /**
     * Receives lambdas rather than values, so it always reads the current mapView and location
     * overlay. Both change after construction: mapView in initData, and the overlay when async
     * creation finishes.
     */
    private val mapController by lazy {
        MapController({ mapView }, { getLocationOverlay() })
    }

    private val locationProvider by lazy {
        // Lazy because it needs requireContext() and binding.locationText, which only exist once
        // the view is created. It keeps the last known location (read as .location) and writes
        // status text into the label.
        LocationLabelUpdater(requireContext(), binding.locationText)
    }

    private val trackHelper by lazy {
        // The permission check is passed as a lambda so it is evaluated again at each report
        // rather than fixed at creation. Started at the end of initData and stopped in
        // onDestroyView.
        LocationReportTicker(viewModel, { PermissionUtil.hasLocationPermissions(requireContext()) })
    }

    private val trackRecorder by lazy {
        // The first callback receives hours, minutes, formatted distance and track name and writes
        // them to the bottom panel, but only while the view exists; a null name is shown as an
        // empty string. The second callback may switch the panel to the walking state. The ticker
        // starts on a "started" status and in initializeMapPage, and stops on "paused", on "none"
        // and in onDestroyView.
        TrackStatsTicker(
            lifecycleScope,
            viewModel,
            { hour, minute, distanceText, trackName ->
                if (isViewReady()) binding.bottomSliding.let {
                    it.tvTopHour.setText(hour.toString())
                    it.tvTopMinute.setText(minute.toString())
                    it.tvTopDistance.setText(distanceText)
                    it.tvTrackName.setText(trackName ?: "")
                }
            },
            { if (isViewReady()) refreshWalkPanel() },
        )
    }

    private val trackController by lazy {
        // check() runs from initData, on a tenant switch and after the user returns from the
        // location settings screen. The watcher may call back either initializeMapPage, to restore
        // an active walk, or refreshWalkPanel.
        OrphanTrackWatcher(
            viewModel,
            this,
            { initializeMapPage() },
            { refreshWalkPanel() },
        )
    }

    /**
     * One callback object is shared for the fragment's lifetime, so walkManager always talks to
     * the same TrackCallbacks.
     */
    private val trackCallbacks by lazy { TrackCallbacks() }

    /**
     * Starts, resumes, pauses and finishes walks and patrol tasks, and reaches the UI only through
     * trackCallbacks.
     */
    private val walkManager by lazy { PatrolSessionController(trackCallbacks) }

    // region 权限

    private fun checkLocationPermission() {
        // When permission is granted, the user icon is fetched, and if system location services
        // are off the enable-location dialog is shown. On denial nothing happens.
        PermissionUtil.requestLocationPermission(fragment = this) { granted, _, _ ->
            if (granted) {
                viewModel.getMapUserIconAsync()
            }
            if (!granted) return@requestLocationPermission
            if (!LocationUtils.isLocationEnabled(activity)) {
                showLocationPermissionDialog()
            }
        }
    }

    // endregion

    // region initData 拆分

    private fun bindTitleControls() {
        //面积测量
        binding.ivAreaMeasure.clickWithTrigger {
            // Each tap on the area icon toggles the measuring button between VISIBLE and GONE.
            binding.btnAreaMeasure.visibility =
                if (binding.btnAreaMeasure.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.btnAreaMeasure.clickWithTrigger {
            startContainerActivity("/map/AreaMeasureFragment")
        }
        //保活提醒
        binding.llPermission?.click {
            startContainerActivity("/base/KeepLiveHintFragment")
        }
        //二维码
        binding.btnTitleQrCode?.clickWithTrigger {
            // Request code 140 is the one onActivityResult handles as a scan result.
            ActivityNavigator.startScan(this, 140)
        }
        binding.btnTitleRight?.clickWithTrigger {
            // When an offline map is loaded, a toast is shown and nothing else happens. Otherwise
            // a loaded track clears the map, and with no loaded track the tracking is paused.
            if (mapController.isOfflineMapLoaded()) {
                ToastUtils.showShort("当前加载的是离线地图，无需下载")
                return@clickWithTrigger
            }
            if (mapController.isTrackLoaded()) {
                mapController.clearMap()
            } else {
                mapController.pauseTracking()
            }
        }
    }

    private fun observeAppForeground() {
        // Returning to the foreground refreshes the reminder banner. The floating window is shown
        // only when the app moves to the background during tracking; in every other case it is
        // removed.
        LiveBusCenter.observeAppRunForegroundEvent(this) {
            if (it.runForeground) {
                showRemindList(RemindRuleEngine.getActiveEvents())
            }
            if (!it.runForeground && TrackingSession.isTracking()) {
                val manager = floatWindowManager
                manager.show(requireContext())
            } else {
                floatWindowManager.removeFloatView()
            }
        }
    }

    private fun observeMapEvents() {
        LiveBusCenter.observeRasterChangedEvent(this) {
            // Whether the raster layer is enabled is read from MapSettings using the layer's id,
            // so the saved setting decides how the layer is applied.
            mapController.setRasterLayer(
                it.key, MapSettings.isRasterEnabled(it.key.id)
            )
        }

        LiveBusCenter.observeUserIconUpdateEvent(this) {
            // The icon is fetched again only when the event carries a non-null key.
            if (it.key != null) {
                viewModel.getMapUserIconAsync()
            }
        }

        LiveBusCenter.observeMarkerChangedEvent(this) {
            viewModel.loadMarkers()
        }

        LiveBusCenter.observeMarkerDelEvent(this) {
            mapController.selectTrack(it.uuid)
        }

        LiveBusCenter.observeRefreshDeployMarkEvent(this) {
            // Deploy markers are reloaded only while the camera setting is on.
            if (MapSettings.isCameraEnabled()) {
                mapPresenter.reload("deploy")
                viewModel.loadDeployMarkers()
            }
        }
    }

    private fun observeMapSourceEvents() {
        LiveBusCenter.observeMapSourceChangedEvent(this) {
            showMapCheckCode(it.mapSource)
        }

        LiveBusCenter.observeMapOfflineDownEvent(this) {
            // Only a finished download counts, meaning progress exactly 100f with a non-empty
            // path. Progress events before that are ignored; a finished one reloads the map
            // sources.
            it.offlineMapEntity.takeIf {
                it.progress == 100f && !StringPadUtils.isEmpty(it.path)
            }?.run {
                viewModel.loadMapSources()
            }
        }
    }

    private fun observeTrackEvents() {
        LiveBusCenter.observeRecordSubmitEvent(this) {
            recordTypePopup?.dismiss()
        }

        // A patrol is started only when the event carries a related object.
        LiveBusCenter.observeStartPatrolEvent(this) { event ->
            event.relObj?.let { relObj ->
                walkManager.startPatrolTask(relObj)
            }
        }

        // When a track ends: the loading dialog closes, the panel returns to the idle state, and
        // the counters reset to 0, 0 and "0.00". Then an upload check is forced, so the finished
        // track is considered for sync straight away.
        viewModel.trackEndEvent().observe(this) {
            dismissLoading()
            setWalkPanelState(false)
            binding.bottomSliding.let { bottomSliding ->
                bottomSliding.tvTopHour.setText("0")
                bottomSliding.tvTopMinute.setText("0")
                bottomSliding.tvTopDistance.setText("0.00")
                bottomSliding.tvTrackName.setText("")
            }
            SyncUploadManager.forceCheckUpload()
        }

        // Unknown status strings match no branch and are ignored.
        LiveBusCenter.observeTrackingStatusChangedEvent(this) {
            when (it.status) {
                "started" -> {
                    trackRecorder.start()
                }

                "paused" -> {
                    trackRecorder.stop()
                }

                "none" -> {
                    trackRecorder.stop()
                    // Hiding llPermission changes the vertical offset the scale bar needs, so the
                    // bar is redrawn right after.
                    binding.llPermission?.visibility = View.GONE
                    scheduleScaleBar()
                    mapController.refreshTrack(it.trackId)
                }
            }
        }
    }

    private fun observeRemindEvents() {
        LiveBusCenter.observeRemindChangedEvent(this) {
            showRemindList(it.events)
        }
    }

    private fun observeFormAndSyncEvents() {
        LiveBusCenter.observeFormRecordEvent(this) {
            mapController.showRecordEvent(this, it)
        }

        LiveBusCenter.observeDataSyncCompletedEvent(this) {
            // After a data sync the initial marks are applied, then the map restarts and the
            // location overlay refreshes, in that order.
            mapPresenter.applyInitialMarks()
            startMap()
            refreshLocationOverlay()
        }
    }

    /** The team drawer: the members' last positions by department; a member's avatar moves the map there. */
    private fun showTeamDrawer() {
        // Departments are loaded on the IO dispatcher and the popup is built back on the main
        // thread. A null or empty list shows a toast and no drawer.
        lifecycleScope.launch {
            val departments = withContext(Dispatchers.IO) { viewModel.getDepartments() }
            if (departments.isNullOrEmpty()) {
                ToastUtils.showLong("列表不能为空")
                return@launch
            }
            // Tapping a member's avatar moves the map to that member's latitude and longitude.
            val pop = TeamDrawerPop(requireContext()) { lat, lng -> mapView?.moveTo(lat, lng) }
            pop.mapViewModel = viewModel
            pop.setDepList(departments)
            // The drawer is filled with any cached team positions before it is shown. loadTeamGps
            // then fetches fresh ones, which reach the drawer through the teamGps observer.
            viewModel.teamGps.value?.let { pop.setData(it) }
            teamDrawerPop = pop
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show()
            viewModel.loadTeamGps()
        }
    }

    private fun observeMarkerAndTeamEvents() {
        LiveBusCenter.observeTeamMateChangedEvent(this) {
            mapController.showGpsPoints(it.key)
        }

        viewModel.teamGps.observe(this) {
            teamDrawerPop?.setData(it)
        }

        LiveBusCenter.observeInfoEvent(this) {
            // The teammate info popup opens only while system location services are on, and it
            // receives the current location from locationProvider.
            if (LocationUtils.isLocationEnabled(activity)) {
                XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        TeamMateInfoPop(
                            requireContext(),
                            it.key,
                            locationProvider.location
                        )
                    )
                    .show()
            }
        }

        LiveBusCenter.observeMoveToEvent(this) {
            // The map zooms to the item's bounds, using its minzoom converted to Double.
            mapController.zoomToBounds(it.key.meta.bounds, it.key.meta.minzoom.toDouble())
        }

        LiveBusCenter.observeSampleEvent(this) {
            if (it.show) {
                mapController.showSample(it.sampleId)
            } else {
                mapController.showSample(it.sampleId)
            }
        }
    }

    private fun observeTenantSwitchEvent() {
        LiveBusCenter.observeSwitchTenantEvent(this) {
            // On a tenant switch, dropping drawerPop makes the next drawer click build a new one.
            // The track overlays are cleared before the sources reload and the watcher runs its
            // check again.
            drawerPop = null
            mapController.clearTrackOverlays()
            viewModel.loadMapSources()
            trackController.check()
            startMap()
        }
    }

    private fun observeTrackAndRecordEvents() {
        LiveBusCenter.observeTrackEvent(this) {
            viewModel.showTrack(it.trackId)
        }

        // A null value is ignored. A non-null track is wrapped in a one-element list, and the map
        // redraws once it has been selected.
        viewModel.uiChange().trackPointsEvent().observe(this) {
            it?.apply {
                mapController.showTrackSelection(listOf(this)) { mapView?.invalidate() }
            }
        }
    }

    /**
     * Called back by OrphanTrackWatcher. It shows the walking panel, places the scale bar to fit
     * it, checks location permission, restarts the statistics ticker and resumes the walk session.
     */
    private fun initializeMapPage() {
        setWalkPanelState(true)
        scheduleScaleBar()
        checkLocationPermission()
        trackRecorder.start()
        walkManager.resume()
    }

    /**
     * The label's location is always refreshed, but the map recenters only while
     * center-on-location is set.
     */
    private fun recenterIfFollowing() {
        locationProvider.refreshLocation()
        if (isCenterOnLocation()) {
            centerOnLocation()
        }
    }

    private fun initMapViews() {
        bindTitleControls()
        bindDrawerControls()
        bindBottomMenu()
        bindLocationText()
    }

    private fun bindBottomMenu() {
        // The listener returns true for every touch, so touches on the bottom menu never reach the
        // map underneath.
        binding.flBottomMenu.setOnTouchListener { _, _ -> true }
        binding.btnLocation.clickWithTrigger { button ->
            if (!LocationUtils.isLocationEnabled(activity)) {
                showLocationPermissionDialog()
                return@clickWithTrigger
            }
            getLocationOverlay()?.enableFollowLocation()
            button.isSelected = true
            PermissionUtil.requestLocationPermission(fragment = this) { granted, _, _ ->
                if (granted) {
                    // After a grant, the new location is stored in BaseApplication when one is
                    // available. The map centers on it, and while centering is on, the cached icon
                    // is applied again through onUserIconLoaded, which also starts the location
                    // timer.
                    locationProvider.refreshLocation()?.let {
                        BaseApplication.instance.setLocation(it)
                    }
                    centerOnLocation()
                    if (isCenterOnLocation()) {
                        getMapUserIcon()?.let {
                            onUserIconLoaded(it)
                        }
                    }
                    binding.btnLocation.isSelected = true
                }
            }
        }
        val bottomSliding = binding.bottomSliding
        bottomSliding.llStartWalk.clickWithTrigger { view ->
            walkManager.startWalk(view)
        }
        bottomSliding.llWalkEnd.clickWithTrigger {
            walkManager.finishWalk()
        }
        bottomSliding.llWalkAddrecord.clickWithTrigger {
            // Does nothing when no walk is being tracked. Mission and project ids are joined into
            // the track only when there are tasks or projects and the track's field is still
            // empty, so ids already set are kept.
            TrackingSession.getTrackingUiModel()?.let { model ->
                if (model.trackConfig.patrolTasks.isNotEmpty() && model.track.missionId.isNullOrEmpty()) {
                    model.track.missionId = PatrolMission.joinMissionIds(model.trackConfig.patrolTasks)
                }
                if (model.trackConfig.projects.isNotEmpty() && model.track.projId.isNullOrEmpty()) {
                    model.track.projId = ProjectEntity.joinProjectIds(model.trackConfig.projects)
                }
                showRecordPopup(model.track)
            }
        }
    }

    private fun bindDrawerControls() {
        binding.mapDrawer?.click {
            // The first click creates the drawer and later clicks refresh its source list.
            // isDestroyOnDismiss(false) keeps the same popup alive for reuse.
            if (drawerPop == null) {
                drawerPop = MapDrawerPop(this, mapView!!)
            } else {
                drawerPop?.refreshSourceList()
            }
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .isDestroyOnDismiss(false)
                .asCustom(drawerPop)
                .show()
        }
        binding.trackDrawer?.clickWithTrigger {
            startContainerActivity("/map/TrackRecordsTabListFragment")
        }
        binding.root.findViewById<View>(R.id.team_drawer).clickWithTrigger {
            showTeamDrawer()
        }
        binding.tvPatrolPhoto?.clickWithTrigger {
            startContainerActivity("/patrol/PatrolPhotoAlbumsFragment")
        }
        binding.markerDrawer.clickWithTrigger {
            MarkerActionDialog(MarkerTypeSelectedHandler(this))
                .show(parentFragmentManager, null)
        }
        // The species entry is visible only while the species feature switch is on.
        binding.speciesLL?.visibility =
            if (FeatureSwitch.isSpeciesEnabled()) View.VISIBLE else View.GONE
        binding.speciesDrawer.clickWithTrigger {
            startContainerActivity("/species/SpeciesShorthandFragment")
        }
        binding.locSignInLL.clickWithTrigger {
            startContainerActivity("/work2/LocationSignInFragment")
        }
    }

    private fun bindLocationText() {
        binding.locationText?.clickWithTrigger {
            // With permission already held, the label tap just refreshes and recenters. Otherwise
            // permission is requested: a grant fetches the icon and recenters, and a denial shows
            // the rejected text in the label.
            if (PermissionUtil.hasLocationPermissions(requireContext())) {
                recenterIfFollowing()
                return@clickWithTrigger
            }
            PermissionUtil.requestLocationPermission(null, this) { granted, _, _ ->
                if (granted) {
                    viewModel.getMapUserIconAsync()
                    recenterIfFollowing()
                } else {
                    locationProvider.showLocationRejected()
                }
            }
        }
    }

    // endregion

    // region 网络 / 提醒 UI

    private fun initNetworkState() {
        // Shows the current connectivity once at startup, then registers for changes. The receiver
        // is unregistered in onDestroy.
        if (NetworkUtils.isConnected()) {
            onNetworkTypeChanged(null)
        } else {
            onNetworkUnavailable()
        }
        AppNetworkChangedReceiver.register(requireContext(), this)
    }

    /**
     * Any network type, including null, counts as connected.
     */
    override fun onNetworkTypeChanged(networkType: NetworkUtils.NetworkType?) {
        showNetworkState(true)
    }

    override fun onNetworkUnavailable() {
        showNetworkState(false)
    }

    private fun showNetworkState(connected: Boolean) {
        // Network callbacks can arrive after the view is gone, so the label is touched only while
        // the view is ready.
        if (!isViewReady()) return
        binding.tvNetwork.text = if (connected) "已联网" else "网络中断"
        val drawable = if (connected) {
            androidx.core.content.ContextCompat.getDrawable(requireContext(), R.mipmap.map_icon_network_connect)
        } else {
            androidx.core.content.ContextCompat.getDrawable(requireContext(), R.mipmap.map_icon_network_break)
        }
        drawable?.let {
            // setCompoundDrawablesRelative draws with the drawable's existing bounds, so without
            // these bounds the icon would have zero size.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            binding.tvNetwork.setCompoundDrawablesRelative(it, null, null, null)
        }
    }

    private fun showRemindList(list: List<RemindEvent>) {
        if (!isViewReady()) return
        // Only the highest-priority event is shown. For example, if a STILL event has priority 1
        // and another type has priority 3, the other type is shown with the end-of-day colours. An
        // empty list hides the banner.
        val top = list.maxByOrNull { it.type.priority }
        if (top == null) {
            binding.remindBanner.root.visibility = View.GONE
            return
        }
        // Every type other than STILL uses the end-of-day palette, and STILL uses the still
        // palette.
        val endOfDay = top.type != RemindType.STILL
        val accent = ColorUtils.getColor(
            if (endOfDay) R.color.map_remind_accent_end_of_day
            else R.color.map_remind_accent_still
        )

        val remindBanner = binding.remindBanner
        remindBanner.root.setBackgroundColor(
            ColorUtils.getColor(
                if (endOfDay) R.color.map_remind_bg_end_of_day
                else R.color.map_remind_bg_still
            )
        )
        remindBanner.remindBannerBar.setBackgroundColor(accent)
        remindBanner.remindBannerTitle.setTextColor(
            ColorUtils.getColor(
                if (endOfDay) R.color.map_remind_title_end_of_day
                else R.color.map_remind_title_still
            )
        )
        remindBanner.remindBannerTitle.text = top.title
        remindBanner.remindBannerDetail.setTextColor(accent)
        remindBanner.remindBannerDetail.text = top.detail
        remindBanner.remindBannerClose.imageTintList = ColorStateList.valueOf(accent)
        // Closing silences the event's whole type in RemindRuleEngine. This handler does not hide
        // the banner itself.
        remindBanner.remindBannerClose.setOnClickListener {
            onRemindBannerClosed(top, it)
        }
        remindBanner.root.visibility = View.VISIBLE
    }

    private fun onRemindBannerClosed(
        event: RemindEvent,
        view: View,
    ) {
        // Only the event's type is used; the clicked view is not.
        RemindRuleEngine.silence(event.type)
    }

    // endregion

    // region 模板必需回调

    override fun initData() {
        // The order matters. mapView must be assigned before the sources load, because the
        // customMapsEvent observer and the later bindings use it.
        super.initData()
        mapView = binding.map
        initNetworkState()

        viewModel.uiChange().customMapsEvent().observe(this) {
            // Before the map is ready, or while there are no custom maps, the event goes to
            // onMapSourcesReady on the UI thread. Otherwise the tile sources are rebuilt and the
            // source with the same key as the current one is selected again, so the visible base
            // map stays the same.
            if (MapTileSources.customMaps.isEmpty() || !mapReady) {
                requireActivity().runOnUiThread {
                    onMapSourcesReady(it)
                }
            } else {
                mapView?.mapTileSourceBeans = MapTileSources.buildMapSources(it)
                mapView?.let { m -> m.setMyTileSource(m.mapTileSourceBeans?.find { b -> b.key == m.curMapTileSourceBean?.key }) }
            }
        }

        viewModel.loadMapSources()
        viewModel.loadLayers()
        initMapViews()
        trackController.check()

        binding.let { binding ->
            binding.tvSubTitle.text = UserCache.getTenantName()
            binding.locationText.setSelected(true)
        }

        if (!PermissionUtil.hasLocationPermissions(requireContext())) {
            locationProvider.showPermissionUnapplied()
        }

        // Shows the source and approval code of the tile source whose key matches the saved
        // "SatelliteImg" key.
        MapTileSources.buildMapSources()?.forEach {
            if (MapSettings.getMapSourceKey("SatelliteImg") == it.key) {
                showMapCheckCode(it)
            }
        }

        // Starts location reporting once the views and observers are set up.
        trackHelper.start()
    }

    override fun registerLocationLauncher() {
        // When the user returns from location settings with location still off, a toast is shown.
        // If it is now on, the orphan-track check runs again.
        locationSettingsLauncher = (registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!LocationUtils.isLocationEnabled(activity)) {
                showLocationDisabledToast()
            } else {
                trackController.check()
            }
        })
    }

    // 地图源就绪后初始化地图（仅首次），之后只更新图层
    private fun onMapSourcesReady(beans: List<CustomMapBean>?) {
        // Only the first call sets up the map. Later calls just replace the tile source list and
        // return.
        if (mapReady) {
            mapView?.mapTileSourceBeans = MapTileSources.buildMapSources(beans)
            return
        } else {
            mapReady = true
        }
        // The listener holds the fragment only through a WeakReference, so storing it on the map
        // view does not keep a destroyed fragment in memory.
        userEventListener = MarkerTapListener(WeakReference(this))
        mapView?.let {
            scheduleScaleBar()
            it.setOnTouchListener(mMapOnTouchListener)
            it.addMapListener(mapListener)
            it.mapTileSourceBeans = MapTileSources.buildMapSources(beans)
            it.initSimple()
            // The map moves to the organisation's centre only when it is not centring on the
            // user's location.
            if (!isCenterOnLocation()) {
                moveToOrganCenter()
            }
            it.mUserEventListener = userEventListener
            startMap()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 120) {
            viewModel.onDrawBoardResult()
        } else if (requestCode == 140) {
            if (data != null) {
                // A blank scan is ignored. The text is parsed as JSON into QRCodeBean, and only
                // the action "form" opens the record detail as a preview of that form id. A null
                // bean or any other action shows an error toast.
                val res = data.getStringExtra("SCAN_RESULT")
                if (res.isNullOrBlank()) return
                val bean = JsonUtils.fromJson(res, QRCodeBean::class.java)
                if (bean?.action == "form") {
                    val bundle = Bundle()
                    bundle.putString("form_id", bean.id)
                    bundle.putString("form_fill_case", "case_preview_form")
                    startContainerActivity("/species/RecordAddDetailFragment", bundle)
                    return
                }
                showErrorToast("无效数据")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initStatusBar()
        // A walk is resumed only if tracking is active. The EventBus check avoids registering
        // twice, which EventBus rejects with an exception, because onResume runs every time the
        // page returns.
        if (TrackingSession.isTracking()) {
            walkManager.resume()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel.loadMapSources()

        binding.tvSubTitle.text = UserCache.getTenantName()

        //重置地图比例尺位置
        scaleBarOverlay?.let {
            mapView?.overlays?.remove(it)
        }
        scheduleScaleBar()
        //展示提醒文字
        showRemindList(RemindRuleEngine.getActiveEvents())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives ImmersionBar the status_bar_view placeholder, so the layout leaves room for the
        // status bar.
        com.gyf.immersionbar.ImmersionBar.setStatusBarView(requireActivity(), view.findViewById<View>(R.id.status_bar_view))
    }

    override fun onInvisible() {
        super.onInvisible()
        floatWindowManager.removeFloatView()
    }

    /**
     * Clears the drawer, the ready flag and all map overlays, unregisters the network receiver and
     * removes the floating window before the base class is destroyed.
     */
    override fun onDestroy() {
        drawerPop = null
        mapReady = false
        mapView?.overlayManager?.clear()
        AppNetworkChangedReceiver.unregister(requireContext())

        floatWindowManager.removeFloatView()
        super.onDestroy()
    }

    /**
     * 地图比例尺
     */
    private fun drawScaleBar() {
        // The offset is measured from the top left. For example, with llPermission visible and 120
        // px tall, locationText 60 px tall, and dp2px(2) equal to 6 px, the bar sits at x=6 and
        // y=186. A hidden llPermission contributes 0.
        val map = mapView ?: return
        scaleBarOverlay?.let {
            map.overlays?.remove(it)
        }
        val sbo = ScaleBarOverlay(map)
        sbo.barPaint.color = ColorUtils.getColor(R.color.md_blue)
        sbo.textPaint.color = ColorUtils.getColor(R.color.md_blue)
        sbo.setAlignBottom(false)
        sbo.setAlignRight(false)
        // Fixed-length mode: the bar keeps its length and its label changes with the zoom.
        sbo.setEnableAdjustLength(false)
        val h1 = if (binding.llPermission.visibility == View.VISIBLE) binding.llPermission.measuredHeight else 0
        val locationText = binding.locationText
        sbo.setScaleBarOffset(SizeUtils.dp2px(2f), h1 + locationText.measuredHeight + SizeUtils.dp2px(2f))//根据手机实际像素偏移
        map.overlays?.add(sbo)
        map.invalidate()
        scaleBarOverlay = sbo
    }

    /**
     * 等待布局完成再绘制比例尺
     */
    private fun scheduleScaleBar() {
        val llPermission = binding.llPermission
        // A visible llPermission with height 0 has not been laid out yet, so its measured height
        // would be wrong. The draw waits for one global layout and the listener removes itself so
        // it runs only once. Otherwise the bar is drawn immediately.
        if (llPermission.visibility == View.VISIBLE && llPermission.height == 0) {
            mapView?.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        drawScaleBar()
                    }
                }
            )
        } else drawScaleBar()
    }

    private fun checkTrackPermissions(
        block: (Boolean) -> Unit,
    ) {
        // Passes on only the granted flag from the background-tracking permission request.
        PermissionUtil.requestBackgroundTrackingPermission(null, this) { granted, _, _ ->
            block(granted)
        }
    }

    /**
     * true shows the walking panel and the permission bar; false shows the idle panel and hides
     * the bar.
     */
    private fun setWalkPanelState(ing: Boolean) {
        binding.bottomSliding.let {
            it.llWalkIdle.visibility = if (ing) View.GONE else View.VISIBLE
            it.llWalkIng.visibility = if (ing) View.VISIBLE else View.GONE
        }
        binding.llPermission.visibility = if (ing) View.VISIBLE else View.GONE
    }

    private fun refreshWalkPanel() {
        // Only moves from idle to walking when tracking is active. It never switches back to idle.
        if (binding.bottomSliding.llWalkIdle.visibility == View.VISIBLE && TrackingSession.isTracking()) {
            setWalkPanelState(true)
        }
    }

    override fun initStatusBar() {
        com.gyf.immersionbar.ImmersionBar.with(this)
            .statusBarDarkFont(!NightModeChecker.isNightMode(requireContext()), 0.2f)
            .navigationBarColor(com.elranix.lib_base.R.color.white)
            .statusBarColor(com.elranix.lib_base.R.color.white)
            .init()
    }

    private fun showRecordPopup(track: TrackVO) {
        recordTypePopup = RecordTypePopup(requireActivity(), this, track)
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(recordTypePopup)
            .show()
    }

    private fun showMapCheckCode(bean: MapTileSourceBean) {
        binding.tvMapCheckCodeNum.text = "数据来源：${bean.mapDataSource ?: ""}   审图号：${bean.checkCodeNum ?: ""}"
    }

    //点击定位
    private fun centerOnLocation() {
        // Does nothing without a known location. The first fix animates to the default zoom and
        // clears the first-locate flag; later fixes animate to the point and keep the current
        // zoom.
        locationProvider.location?.let { location ->
            setLocating(false)
            if (isFirstLocate()) {
                setFirstLocate(false)
                animateToLocation(location.latitude, location.longitude, MapSettings.getDefaultZoom())
            } else {
                mapView?.controller?.animateTo(GeoPoint(location))
            }
        }
    }

    private fun startLocationTimer() {
        // Guarded by locationTimerRunning, so repeated icon loads do not start extra intervals.
        if (locationTimerRunning) return
        locationTimerRunning = true
        timer?.cancel()
        timer?.startInterval(5000L) {
            onLocationTick(it)
        }
    }

    private fun onLocationTick(tick: Long) {
        // Ticks can fire after the view is gone, so they stop here until the view is back.
        if (!isAdded || view == null) return
        if (!PermissionUtil.hasLocationPermissions(requireContext())) {
            locationProvider.showPermissionUnapplied()
            return
        }
        locationProvider.refreshLocation()
        // Without an overlay, the tick only tries to create one and returns. The position is
        // updated on the next tick.
        if (getLocationOverlay() == null) {
            getMapUserIcon()?.let {
                ensureUserLocOverlay(it)
            }
            return
        }
        locationProvider.location?.let {
            getLocationOverlay()?.updateLocation(it)
        }
        val icon = getMapUserIcon()
        if (icon != null) {
            // Identity comparison (!==), so the avatar is replaced only when a different bitmap
            // object arrives.
            if (getLocationOverlay()?.personIcon !== icon.avatarBm) {
                getLocationOverlay()?.setPersonIcon(icon.avatarBm)
            }
            // With a default avatar, the icon is fetched again at most 10 times, at least 30 s
            // apart. At one tick every 5 s, that is roughly one fetch every seventh tick, about 5
            // minutes in total. A real avatar resets the count.
            if (!icon.isDefaultAvatar) {
                iconRetryCount = 0
            } else if (iconRetryCount < maxIconRetries &&
                System.currentTimeMillis() - lastIconRetryTime > 30000L
            ) {
                lastIconRetryTime = System.currentTimeMillis()
                iconRetryCount++
                viewModel.getMapUserIconAsync()
            }
        }
        // The map recenters when either the center flag or the overlay's follow mode is on.
        if (isCenterOnLocation() || getLocationOverlay()?.isFollowLocationEnabled == true) {
            centerOnLocation()
        }
    }

    override fun onUserIconLoaded(mapUserIcon: MapUserIcon, zoom: Double?) {
        // The timer starts before the permission check, so ticks keep the permission label current
        // even while permission is missing.
        startLocationTimer()
        if (!PermissionUtil.hasLocationPermissions(requireContext())) {
            locationProvider.showPermissionUnapplied()
            return
        }
        if (getLocationOverlay() == null) {
            ensureUserLocOverlay(mapUserIcon)
            return
        }
        if (getLocationOverlay()?.personIcon !== mapUserIcon.avatarBm) {
            getLocationOverlay()?.setPersonIcon(mapUserIcon.avatarBm)
        }
        // Uses LocationUtils.getCurrentLocation for the fix rather than locationProvider's cached
        // location.
        LocationUtils.getCurrentLocation()?.let { location ->
            getLocationOverlay()?.updateLocation(location)
            if (isCenterOnLocation()) {
                centerOnLocation()
            }
        }
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun getLocationButton(): View? {
        return binding.btnLocation
    }

    // endregion

    private fun createLocationProvider(): GpsMyLocationProvider =
        object : GpsMyLocationProvider(requireContext()) {
            // Each GPS fix updates the label's location, clears the locating state, and recenters
            // only when both the center flag and follow mode are on.
            override fun onLocationChanged(location: Location) {
                super.onLocationChanged(location)
                locationProvider.setLocation(location)
                if (isCenterOnLocation() && getLocationOverlay()?.isFollowLocationEnabled == true) {
                    centerOnLocation()
                }
                setLocating(false)
            }
        }

    private fun ensureUserLocOverlay(icon: MapUserIcon) {
        // overlayCreating blocks a second async creation while one is in progress, since timer
        // ticks and icon loads can both call this.
        if (getLocationOverlay() != null || overlayCreating || !isAdded || view == null) return
        if (!PermissionUtil.hasLocationPermissions(requireContext())) return
        overlayCreating = true
        // Runs in the view lifecycle scope, so creation is cancelled when the view is destroyed.
        mapView?.initUserLocOverlayAsync(
            viewLifecycleOwner.lifecycleScope,
            icon,
            createLocationProvider(),
        ) { overlay ->
            overlayCreating = false
            // On failure the flag is already cleared, so a later timer tick can try again.
            if (overlay == null) {
                Log.e(logTag(), "====createUserLocOverlay==failed，等下一次定时器重试====")
                return@initUserLocOverlayAsync
            }
            // If the view still exists, the overlay is installed, given the current avatar and
            // possibly centred. If the view has gone meanwhile, the overlay is detached from the
            // map instead.
            if (isAdded && view != null) {
                setLocationOverlay(overlay)
                getMapUserIcon()?.apply {
                    if (overlay.personIcon !== this.avatarBm) {
                        overlay.setPersonIcon(this.avatarBm)
                    }
                }
                if (isCenterOnLocation() || overlay.isFollowLocationEnabled) {
                    centerOnLocation()
                }
                return@initUserLocOverlayAsync
            }
            mapView?.let {
                overlay.onDetach(it)
            }
        }
    }

    /**
     * Stops both tickers and the timer and clears both flags, so a recreated view starts again
     * from a clean state. The map's event listener is removed before the map is detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        trackHelper.stop()
        trackRecorder.stop()
        timer?.cancel()
        locationTimerRunning = false
        overlayCreating = false

        mapView?.mUserEventListener = null
        mapView?.onDetach()
    }

    override fun getMapView(): BaseMyMapView? = binding.map

    /**
     * EventBus delivers ModelHolder on the main thread, and its item is passed to the walk
     * session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ModelHolder) {
        walkManager.onTrackingEvent(event.item)
    }

    override fun onPause() {
        // The walk session pauses before the base class pauses.
        walkManager.pause()
        super.onPause()
    }

    /**
     * Registers every event and LiveData observer with this fragment as owner, so they stop with
     * its lifecycle.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        observeRemindEvents()
        observeMapSourceEvents()
        observeTenantSwitchEvent()
        observeTrackAndRecordEvents()
        observeMapEvents()
        observeMarkerAndTeamEvents()
        observeAppForeground()
        observeTrackEvents()
        observeFormAndSyncEvents()
    }

    /**
     * Gives PatrolSessionController access to the fragment's dialogs, toasts, permissions, map
     * drawing and walk panel without it holding the fragment type itself.
     */
    private inner class TrackCallbacks : PatrolSessionController.Callback {

        override fun drawTrack(track: TrackEntity2) {
            val controller = mapController
            val model = TrackingSession.getTrackingUiModel()
            // The tracking model's polylines are passed when a walk is active; otherwise null is
            // passed.
            controller.showTrack(track, model?.polylineList)
        }

        override fun showFloatWindowPermissionDialog(
            onContinueWithoutPermission: () -> Unit,
            onGoSetting: () -> Unit,
        ) {
            // The cancel button continues without the floating window; the confirm button opens
            // the permission settings.
            showConfirmDialog(
                "未获得悬浮窗权限",
                getString(R.string.map_float_alert_window_permission_hint),
                "知道了",
                "去授权",
                onCancel = onContinueWithoutPermission,
                onConfirm = onGoSetting,
            )
        }

        override fun showInfo(msg: String) {
            showInfoToast(msg)
        }

        override fun requestOpenGps() {
            showLocationPermissionDialog()
        }

        override fun dismissLoading() {
            this@MapFragment.dismissLoading()
        }

        override fun isMapReady(): Boolean {
            return mapReady
        }

        override fun enableFollowLocation() {
            getLocationOverlay()?.enableFollowLocation()
        }

        override fun getHostActivity(): FragmentActivity? {
            return activity
        }

        override fun getAppContext(): Context {
            return requireContext()
        }

        override fun getScope(): CoroutineScope {
            return this@MapFragment.lifecycleScope
        }

        override fun isGpsEnabled(): Boolean {
            return LocationUtils.isLocationEnabled(activity)
        }

        override fun refreshScaleBar() {
            scheduleScaleBar()
        }

        override fun openMapPermissionPage() {
            startContainerActivity("/map/MapPermissionFragment")
        }

        override fun addTrackPoint(point: TrackPoint) {
            // A point is centred only while a tracked track exists; the track is converted to its
            // table form first.
            TrackingSession.getTrackingUiModel()?.track?.let { track ->
                mapController.centerOnTrackPoint(point, TrackVO.toTrackTable(track))
            }
        }

        override fun openSettings() {
            PermissionUtil.openAppDetailSettingsFromContext(requireContext())
        }

        override fun stringOf(resId: Int): String {
            return getString(resId)
        }

        override fun showError(msg: String) {
            showErrorToast(msg)
        }

        override fun showSuccess(msg: String) {
            showSuccessToast(msg)
        }

        override fun requestTrackPermissions(callBack: (Boolean) -> Unit) {
            checkTrackPermissions(callBack)
        }

        override fun showConfirm(
            title: String?,
            content: String?,
            cancelText: String?,
            confirmText: String?,
            onCancel: (() -> Unit)?,
            okCallBack: () -> Unit,
        ) {
            // Any null text falls back to the base library's warn, save_hint, cancel and verify
            // strings. The fifth argument is always false.
            showDialog(
                title ?: getString(com.elranix.lib_base.R.string.warn),
                content ?: getString(com.elranix.lib_base.R.string.save_hint),
                cancelText ?: getString(com.elranix.lib_base.R.string.cancel),
                confirmText ?: getString(com.elranix.lib_base.R.string.verify),
                false,
                onCancel,
                okCallBack,
            )
        }

        override fun getHostFragment(): BaseMapFragment<*, *> {
            return this@MapFragment
        }

        override fun getMapViewModel(): MapViewModel {
            return viewModel
        }

        override fun onWalkStarted(trackName: String) {
            // Switches to the walking panel and shows the new track's name.
            setWalkPanelState(true)
            binding.bottomSliding.tvTrackName.text = trackName
        }

        override fun onAddRecord(track: TrackVO) {
            showRecordPopup(track)
        }

        override fun showLoadingDialog(cancelable: Boolean) {
            // Forwards the cancelable flag to the base loading dialog.
            showLoading(cancelable = cancelable)
        }
    }

}
