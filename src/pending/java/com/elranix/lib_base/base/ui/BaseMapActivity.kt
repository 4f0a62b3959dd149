/*
 * Loads map overlays through the view model and draws the results onto a map view that subclasses
 * supply. loadMapData asks the view model for each layer whose feature switch is on, and every
 * result comes back through a uiEvents stream that observeViewModel forwards to mapView. Toggle
 * events from LiveBusCenter either clear one overlay at once or trigger a fresh load, which
 * reaches the map through those same observers. The flags facilityHidden, vcpPositionShown and
 * microStationHidden are shared between the toggle handler and the data observers, so a newly
 * arriving page can clear stale points before it is drawn. Subclasses must provide mapView,
 * setupMapView and centerOnMark.
 */
package com.elranix.lib_base.base.ui

import android.os.Bundle
import android.text.TextUtils

import config.FeatureSwitch

import com.elranix.lib_base.data.bean.VideoLiveParam
import com.elranix.lib_base.data.ormlite_db.table.FacilityEntity
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.widget.map.BaseMyMapView

import router.VideoLiveRouter

import kotlinx.coroutines.launch

/**
 * Everything here reaches the map only through the abstract mapView, so subclasses decide which
 * widget is drawn on and how centering works.
 */
abstract class BaseMapActivity<VB : i1.a, VM : BaseMapViewModel> : BaseDBVMActivity<VB, VM>() {

    var facilitySignOpen: Boolean = false
    var deployCameraOpen: Boolean = false
    var deployVoicePrintOpen: Boolean = false
    var communityOpen: Boolean = false
    var videoMonitorOpen: Boolean = false
    var rasterOpen: Boolean = false
    var markOpen: Boolean = false
    //为true时，收到设施数据先清除地图上对应分类的设施
    var facilityHidden: Boolean = false
    //为true时，收到声纹定位数据先清除地图上的点位
    var vcpPositionShown: Boolean = false
    //为true时，收到微站数据先清除地图上的微站
    var microStationHidden: Boolean = false

    /**
     * 加载地图数据
     */
    fun loadMapData() {
        // The line, point and polygon layers always load, while every other overlay below is
        // requested only when its feature switch is on. Results are not returned; each one reaches
        // the map through its matching uiEvents observer.
        viewModel.loadLineLayer()
        viewModel.loadPointLayer()
        viewModel.loadPolygonLayer()
        //社区
        if (FeatureSwitch.isCommunityEnabled()) {
            viewModel.loadCommunities()
        }
        //巡更路线
        if (FeatureSwitch.isPatrolRouteEnabled()) {
            viewModel.loadPatrolRoutes("")
        }
        //巡更签到点
        if (FeatureSwitch.isPatrolSignInPointEnabled()) {
            viewModel.loadPatrolSignInPoints()
        }
        //栅格
        if (FeatureSwitch.isRasterEnabled()) {
            viewModel.loadRasters(null)
        }
        //部署相机
        if (FeatureSwitch.isDeployCameraEnabled()) {
            viewModel.loadDeployCameras()
        }
        //防区边界
        if (FeatureSwitch.isFacilityBoundaryEnabled()) {
            // Boundaries and signs share one facility loader and differ only by category code,
            // both asking for page 1 with size 200. The category code later decides which branch
            // of the facilityPageEvent observer handles the page.
            viewModel.loadFacilities(1, 200, FacilityEntity.boundaryCategory())
        }
        //警戒标志
        if (FeatureSwitch.isFacilitySignEnabled()) {
            viewModel.loadFacilities(1, 200, FacilityEntity.signCategory())
        }
        //微站
        if (FeatureSwitch.isMicroStationEnabled()) {
            viewModel.loadDevices(1, 200, "microbase")
        }
        //声纹定位
        if (FeatureSwitch.isDeployVoicePrintEnabled()) {
            viewModel.loadVcpPositions(1, 200)
        }
        //监控
        if (FeatureSwitch.isVideoMonitorEnabled()) {
            viewModel.loadVideoMonitors()
        }
        //实时定位
        if (FeatureSwitch.isUserLocationEnabled()) {
            viewModel.loadUserLocations()
        }
    }

    /**
     * Calls super first, then subscribes the toggle bus and every layer stream, all bound to this
     * activity's lifecycle. Event keys that match no case below are ignored.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        //事件监听
        LiveBusCenter.observeMapMarkOpenOrCloseEvent(this) { event ->
            when (event.key) {
                //防区边界
                "FacilityBoundary" -> {
                    // Each toggle case follows one pattern: on close, clear that overlay in
                    // mainScope and return; on open, reload through the view model and let the
                    // observers below draw the result.
                    if (!event.open) {
                        mainScope.launch { mapView?.removeFacilities(FacilityEntity.boundaryCategory()) }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadFacilities(1, 200, FacilityEntity.boundaryCategory())
                }
                // 栅格
                "Raster" -> {
                    if (!event.open) {
                        mainScope.launch { mapView?.clearRasters() }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadRasters(null)
                }
                //声纹定位
                "DeployVoicePrint" -> {
                    if (!event.open) {
                        // Marks that the next voice-print page must clear the map before drawing,
                        // and the vcpPositionPageEvent observer resets it after one use. Opening
                        // sets it false, so the reload it triggers is drawn without a prior clear.
                        vcpPositionShown = true
                        mainScope.launch { mapView?.clearVcpPositions() }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    vcpPositionShown = false
                    viewModel.loadVcpPositions(1, 200)
                }
                //部署相机
                "DeployCamera" -> {
                    if (!event.open) {
                        mainScope.launch { mapView?.clearDeployCameras() }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadDeployCameras()
                }
                //微站
                "MicroStation" -> {
                    if (!event.open) {
                        mainScope.launch { mapView?.removeDevices("microbase") }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadDevices(1, 200)
                }
                //标记
                "Mark" -> {
                    if (!event.open) {
                        // Only Mark and PatrolRoute pass event.params to their clear call; the
                        // other keys clear without arguments.
                        mainScope.launch { mapView?.clearMarks(event.params) }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    // centerOnMark runs before the load when the event names a mark, and the same
                    // id is also passed to loadMarks.
                    if (!TextUtils.isEmpty(event.centerMarkId)) {
                        centerOnMark()
                    }
                    viewModel.loadMarks(event.params, centerMarkId = event.centerMarkId)
                }
                //社区
                "Community" -> {
                    if (!event.open) {
                        mainScope.launch { mapView?.clearCommunities() }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadCommunities()
                }
                //警戒标志
                "FacilitySign" -> {
                    if (!event.open) {
                        mainScope.launch { mapView?.removeFacilities(FacilityEntity.signCategory()) }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadFacilities(1, 200, FacilityEntity.signCategory())
                }
                //巡更路线
                "PatrolRoute" -> {
                    if (!event.open) {
                        mainScope.launch { mapView?.clearPatrolRoutes(event.params) }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadPatrolRoutes("")
                }
                //巡更签到点
                "PatrolSignInPoint" -> {
                    if (!event.open) {
                        mainScope.launch { mapView?.clearPatrolSignInPoints() }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadPatrolSignInPoints()
                }
                //监控
                "VideoMonitor" -> {
                    if (!event.open) {
                        mainScope.launch { mapView?.clearVideoMonitors() }
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadVideoMonitors()
                }
                //实时定位
                "UserLocation" -> {
                    if (!event.open) {
                        mapView?.clearUserLocations()
                        return@observeMapMarkOpenOrCloseEvent
                    }
                    viewModel.loadUserLocations()
                }
            }
        }

        //数据监听
        viewModel.uiEvents.userLocationEvent.observe(this) { list ->
            if (FeatureSwitch.isUserLocationEnabled() && !list.isNullOrEmpty()) {
                // Locations are drawn only when the switch is on and the list has entries; a null
                // or empty list, or a switch that is off, clears the existing locations instead.
                // This draw call receives mainScope rather than being launched in it.
                mapView?.showUserLocations(mainScope, list)
                return@observe
            }
            mapView?.clearUserLocations()
        }
        // The mark and layer streams draw by launching in mainScope, so each draw runs as a
        // coroutine after the observer returns. A null mapView skips it.
        viewModel.uiEvents.pointMarkEvent.observe(this) { mapMarks ->
            mainScope.launch { mapView?.showPointMarks(mapMarks) }
        }
        viewModel.uiEvents.lineMarkEvent.observe(this) { mapMarks ->
            mainScope.launch { mapView?.showLineMarks(mapMarks) }
        }
        viewModel.uiEvents.polygonMarkEvent.observe(this) { mapMarks ->
            mainScope.launch { mapView?.showPolygonMarks(mapMarks) }
        }
        viewModel.uiEvents.communityEvent.observe(this) { list ->
            mainScope.launch { mapView?.showCommunities(list) }
        }
        viewModel.uiEvents.lineLayerEvent.observe(this) { list ->
            mainScope.launch { mapView?.showLineLayer(list) }
        }
        viewModel.uiEvents.pointLayerEvent.observe(this) { list ->
            mainScope.launch { mapView?.showPointLayer(list) }
        }
        viewModel.uiEvents.polygonLayerEvent.observe(this) { list ->
            mainScope.launch { mapView?.showPolygonLayer(list) }
        }
        // Rasters are drawn one bean at a time, each with false as the second argument, directly
        // inside the observer. A null list draws nothing and clears nothing.
        viewModel.uiEvents.rasterEvent.observe(this) { list ->
            list?.forEach { bean -> mapView?.showRaster(bean, false) }
        }
        viewModel.uiEvents.deployEvent.observe(this) { list ->
            if (list != null) {
                mainScope.launch { mapView?.showDeploys(list) }
            }
        }
        viewModel.uiEvents.facilityPageEvent.observe(this) { page ->
            val categCode = page.categCode
            // For each facility category, the old facilities are removed first when facilityHidden
            // is set or the switch is off, and a switch that is off stops there. Example: a
            // boundary page arriving with facilityHidden true and the switch on removes the old
            // boundaries, then draws the new page.
            if (categCode == FacilityEntity.boundaryCategory() && (facilityHidden || !FeatureSwitch.isFacilityBoundaryEnabled())) {
                mapView?.removeFacilities(categCode)
                if (!FeatureSwitch.isFacilityBoundaryEnabled()) {
                    return@observe
                }
            }
            if (categCode == FacilityEntity.signCategory() && (facilityHidden || !FeatureSwitch.isFacilitySignEnabled())) {
                mapView?.removeFacilities(categCode)
                if (!FeatureSwitch.isFacilitySignEnabled()) {
                    return@observe
                }
            }
            // A page whose facilitys is null draws nothing, but any removal above has already
            // happened.
            val facilitys = page.facilitys
            if (facilitys != null) {
                mainScope.launch { mapView?.showFacilities(facilitys, page, categCode) }
            }
        }
        viewModel.uiEvents.vcpPositionPageEvent.observe(this) { page ->
            if (vcpPositionShown || !FeatureSwitch.isDeployVoicePrintEnabled()) {
                mapView?.clearVcpPositions()
                vcpPositionShown = false
                if (!FeatureSwitch.isDeployVoicePrintEnabled()) {
                    return@observe
                }
            }
            val ps = page.ps
            if (ps != null) {
                mainScope.launch { mapView?.showVcpPositions(ps, page) }
            }
        }
        viewModel.uiEvents.devicePageEvent.observe(this) { devicePage ->
            if (microStationHidden || !FeatureSwitch.isMicroStationEnabled()) {
                mapView?.removeDevices("microbase")
                if (!FeatureSwitch.isMicroStationEnabled()) {
                    return@observe
                }
            }
            val ps = devicePage.ps
            if (ps != null) {
                mainScope.launch { mapView?.showDevices(ps, devicePage) }
            }
        }
        viewModel.uiEvents.videoLiveEvent.observe(this) { monitorBean ->
            dismissLoading()
            if (monitorBean != null) {
                val bundle = Bundle()
                val param = VideoLiveParam(monitorBean.id, monitorBean.url ?: "", monitorBean.name, viewModel.uiEvents.videoMonitorList.get())
                bundle.putSerializable("VideoLiveParam", param)
                VideoLiveRouter.startVideoLive(bundle)
            }
        }
        viewModel.uiEvents.videoMonitorEvent.observe(this) { list ->
            if (!FeatureSwitch.isVideoMonitorEnabled()) {
                mapView?.clearVideoMonitors()
                return@observe
            }
            if (list != null) {
                mainScope.launch { mapView?.showVideoMonitors(list) }
            }
        }
        viewModel.uiEvents.liveItemEvent.observe(this) { }
    }

    // ========== 抽象方法 ==========
    abstract fun setupMapView()

    /**
     * Called only for an open Mark event with a non-empty centerMarkId, and always before
     * loadMarks.
     */
    abstract fun centerOnMark()

    /**
     * Every use in this class is a safe call, so a null view silently skips both drawing and
     * clearing.
     */
    abstract val mapView: BaseMyMapView?
}
