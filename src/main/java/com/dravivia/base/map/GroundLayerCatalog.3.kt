package com.dravivia.base.map

import com.elranix.lib_base.data.bean.FacilityPage
import com.elranix.lib_base.data.bean.MapMarkList
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import app.mapmark.MapHost
import app.mapmark.MarkerBinding
import app.mapmark.MarkerPanelConfig
import app.prefs.MapSettings
import kotlinx.coroutines.launch

object GroundLayerCatalog {
    val PatrolRouteLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("PatrolRoute"),
        readFlag = KeyedFlagReader(MapSettings::isPatrolRouteEnabled), clearFilter = ClearFilterHandler,
        onMarkerClick = PatrolRouteHandler,
        liveObservers = listOf(MarkerBinding(FacilityListLiveDataSelector, PatrolRouteBeansHandler))
    )

    val NoneLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = emptyList(),
        liveObservers = listOf(MarkerBinding(RasterLiveDataGetter, RasterLayerRefresher))
    )

    val VideoMonitorLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("VideoMonitor"), readFlag = AlternateFlagPredicate,
        clearFilter = { host, _ -> host.viewModel.loadVideoMonitors() },
        onMarkerClick = { host, _ -> host.scope.launch { host.mapView?.clearOverlays() } },
        liveObservers = listOf(
            MarkerBinding(
                { vm -> vm.layerData.videoMonitors },
                { host, devices ->
                    host.scope.launch {
                        host.mapView?.showVideoMonitors(
                            devices
                        ) { device ->
                            host.showLoading()
                            host.viewModel.deleteVideoMonitor(device.id)
                        }
                    }
                }
            ),
            MarkerBinding(LayerLiveDataGetter, VideoLiveOpener)
        )
    )

    val MarkLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("Mark"),
        readFlag = FalseStringPredicate, clearFilter = MarkOpenCloseHandler, onMarkerClick = MarkParamsHandler,
        liveObservers = listOf(
            MarkerBinding(PrimaryMarkListSelector, PointMarkListHandler),
            MarkerBinding(
                SecondaryMarkListSelector,
                { host, list -> renderMarkList(host, list!!, "LineString") }),
            MarkerBinding(
                { vm -> vm.layerData.polygonMarks },
                { host, list -> renderMarkList(host, list!!, "Polygon") })
        )
    )

    val RasterLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("Raster"), readFlag = GridFlagProvider,
        clearFilter = MapMarkClearHandler, onMarkerClick = GridLayerHandler,
        liveObservers = listOf(MarkerBinding(GridBeanLiveDataGetter, GroundGridLauncher))
    )

    val MicroStationLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("MicroStation"),
        readFlag = { MapSettings.isMicroStationEnabled }, clearFilter = MarkOpenRefresher,
        onMarkerClick = MicroStationEventHandler,
        liveObservers = listOf(MarkerBinding(DeviceTableLiveDataGetter, MicroStationShower))
    )

    val DeployCameraLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("DeployCamera"),
        readFlag = LayerAvailabilityChecker, clearFilter = MarkCloseHandler, onMarkerClick = DeployEventHandler,
        liveObservers = listOf(MarkerBinding(LayerListLiveDataGetter, DeployListHandler))
    )

    val DeployVoicePrintLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("DeployVoicePrint"),
        readFlag = DeployEnabledChecker, clearFilter = VoicePrintStarter, onMarkerClick = VoicePrintMarkOpenHandler,
        liveObservers = listOf(MarkerBinding(VoicePrintPageLiveDataSelector, VoicePrintPageHandler))
    )

    /**
     * A getter rather than a stored list, so it can name layers declared further down; a stored
     * value here would be built during object initialisation, before those later vals are set, and
     * would hold nulls. A new list is built on every read.
     */
    val catalogs: List<MarkerPanelConfig>
        get() = listOf<MarkerPanelConfig>(
            CommunityLayer,
            FacilityLayer,
            PatrolRouteLayer,
            PatrolSignInLayer,
            RasterLayer,
            NoneLayer,
            VideoMonitorLayer,
            UserLocationLayer,
            DeployCameraLayer,
            DeployVoicePrintLayer,
            MicroStationLayer,
            MarkLayer
        )

    val UserLocationLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("UserLocation"),
        readFlag = EnabledFlagPredicate, clearFilter = MarkViewModelReset, onMarkerClick = MarkClearHandler,
        liveObservers = listOf(MarkerBinding(MarkItemListSelector, MarkListRefresher))
    )

    val PatrolSignInLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("PatrolSignInPoint"),
        readFlag = PatrolFlagProvider, clearFilter = MapMarkDismissHandler, onMarkerClick = MapMarkResetHandler,
        liveObservers = listOf(MarkerBinding(PatrolBeanLiveDataGetter, GridBeansHandler))
    )

    /**
     * One config serves both facility keys.
     */
    val FacilityLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf(
            "FacilityBoundary",
            "FacilitySign"
        ),
        readFlag = FacilityBoundaryFlagSelector, clearFilter = MarkerCategoryHandler,
        onMarkerClick = FacilityMarkEventHandler,
        liveObservers = listOf(MarkerBinding(FacilityPageLiveDataGetter, FacilityPageHandler2))
    )

    val CommunityLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("Community"),
        readFlag = { MapSettings.isCommunityEnabled }, clearFilter = { host, _ -> host.viewModel.loadCommunities() },
        onMarkerClick = { host, _ -> host.scope.launch { host.mapView?.showCommunityMarkers() } },
        liveObservers = listOf(MarkerBinding({ vm -> vm.layerData.communities }, CommunityBeansLoader))
    )

    // Maps a facility layer key to its category code
    fun layerKeyFor(categCode: String?): String {
        // Only "FacilityBoundary" maps to the boundary code; any other key, including null, maps
        // to the sign code.
        return if (categCode == "FacilityBoundary") FacilityInst.boundary else FacilityInst.sign
    }

    private fun mapLayerFor(geomType: String?): String {
        // A null or unknown geometry type is drawn on the point layer.
        return when (geomType) {
            "LineString" -> "mapLine"
            "Polygon" -> "mapPolygon"
            else -> "mapPoint"
        }
    }

    private fun renderFacilityPage(
        host: MapHost,
        page: FacilityPage
    ) {
        val categCode = page.categCode
        // Boundary facilities are filtered when the repository already has the boundary layer or
        // the boundary setting is off. Rendering stops only when the setting is off; with it on,
        // the filter runs and the new page is still drawn.
        if (FacilityInst.boundary == categCode && (host.repository.contains("facilityBoundary") || !MapSettings.isBoundaryEnabled)) {
            host.mapView?.filterFacilities(categCode)
            if (!MapSettings.isBoundaryEnabled) return
        }
        // Same rule as for boundaries, using the sign layer key and the sign setting.
        if (FacilityInst.sign == categCode && (host.repository.contains("facilitySign") || !MapSettings.isSignEnabled)) {
            host.mapView?.filterFacilities(categCode)
            if (!MapSettings.isSignEnabled) return
        }

        // A page with no facility list draws nothing, but any filter above has already been
        // applied.
        val facilitys = page.facilitys ?: return
        host.scope.launch {
            FacilityPageHandler(host, facilitys, page, categCode)
        }
    }

    private fun renderMarkList(host: MapHost, list: MapMarkList, geomType: String?) {
        val layerKey = mapLayerFor(geomType)
        // Layers for this geometry are shown when the host is detached, or when the repository
        // already holds this geometry's layer key.
        if (!host.isAttached || host.repository.contains(layerKey)) {
            host.mapView?.showMapLayers(geomType)
        }
        // Clicking a mark requests that facility's details from the view model.
        host.mapView?.showMapLayerList(list.marks, list.centerMarkId) { host.viewModel.loadFacilitysDetails(it) }
        host.clearOverlays()
        // Only polygon lists force a map redraw and marker refresh, and only while detached.
        if (!host.isAttached && "Polygon" == geomType) {
            host.mapView?.invalidate()
            host.refreshMarkers()
        }
    }
}
