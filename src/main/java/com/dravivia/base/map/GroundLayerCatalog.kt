/*
 * Builds the map layer configuration in two forms: `MarkTypeCatalog` entries from `getCatalogs`,
 * keyed by `MarkEventKey`, and `MarkerPanelConfig` values gathered by `catalogs`. Each entry pairs
 * a flag reader that decides visibility, handlers run on open and close events, and
 * `MarkerBinding` pairs that link a `BaseMapViewModel` LiveData selector to a renderer. Open and
 * close handlers mostly ask the view model to load data, or hide geometry in `host.mapView`.
 * Renderers usually launch in `host.scope`, hide existing geometry when `host.repository` holds
 * the layer key, draw the new data and then call `clearOverlays`. State is shared through
 * `MapSettings` flags and the host's repository.
 */
package com.dravivia.base.map

import androidx.lifecycle.LiveData
import app.mapmark.MapHost
import app.maplayer.MapLayerUiModel
import app.prefs.MapSettings
import com.elranix.lib_base.data.bean.FacilityPage
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import kotlinx.coroutines.launch
import patrol.model.PatrolMapUiModel
import android.text.TextUtils
import app.contacts.ContactUiModel
import app.mapmark.MarkerBinding
import mapmark.MarkTypeCatalog
import com.elranix.lib_base.data.bean.MapMarkList
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import app.mapmark.MarkerPanelConfig

object GroundLayerCatalog {
    /**
     * Ignores the key and reports only the grid setting, so every key gives the same answer.
     */
    object GridFlagProvider : Function1<String, Boolean> {
        override fun invoke(key: String): Boolean = MapSettings.isGridEnabled()
    }

    /**
     * Ignores the key and reports only the sign-in point setting.
     */
    object PatrolFlagProvider : Function1<String, Boolean> {
        override fun invoke(key: String): Boolean = MapSettings.isSignInPointEnabled()
    }

    // Stores the tapped layer and opens its detail page.
    class MarkerClickHandler(private val host: MapHost) : Function1<MapLayerUiModel, Unit> {
        /**
         * The layer is converted and stored in `MapSettings` before the detail route starts, so it
         * is already in place when that page opens.
         */
        override fun invoke(bean: MapLayerUiModel) {
            MapSettings.setCurrentLayer(MapLayerBean.toMapLayerBean(bean))
            host.startContainerActivity("/map/MarkerDetailFragment")
        }
    }

    /**
     * The event is ignored; polygons are hidden inside `engine.scope`, and nothing happens when
     * `mapView` is null.
     */
    object GridLayerHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            engine.scope.launch { engine.mapView?.hidePatrolMap("Polygon") }
        }
    }

    /**
     * The list, even when null, goes straight to `showPatrolSignPoints`; `clearOverlays` runs
     * after drawing in the same coroutine.
     */
    object GridBeansHandler : Function2<MapHost, List<PatrolMapUiModel>?, Unit> {
        override fun invoke(engine: MapHost, beans: List<PatrolMapUiModel>?) {
            engine.scope.launch {
                engine.mapView?.showPatrolSignPoints(beans)
                engine.clearOverlays()
            }
        }
    }

    /**
     * Selectors only return the LiveData; the caller of the binding does the observing. This one
     * returns the same `patrolPolygons` source as `PatrolMapListSelector`.
     */
    object GridBeanLiveDataGetter : Function1<BaseMapViewModel, LiveData<List<PatrolMapUiModel>>> {
        override fun invoke(vm: BaseMapViewModel): LiveData<List<PatrolMapUiModel>> =
            vm.mapLiveData.patrolPolygons
    }

    object FacilityPageLiveDataGetter : Function1<BaseMapViewModel, LiveData<FacilityPage>> {
        override fun invoke(vm: BaseMapViewModel): LiveData<FacilityPage> =
            vm.mapLiveData.facilityPage
    }

    object RasterLiveDataGetter : Function1<BaseMapViewModel, LiveData<List<RasterBean>>> {
        override fun invoke(vm: BaseMapViewModel): LiveData<List<RasterBean>> =
            vm.mapLiveData.rasterList
    }

    object PatrolBeanLiveDataGetter : Function1<BaseMapViewModel, LiveData<List<PatrolMapUiModel>>> {
        override fun invoke(vm: BaseMapViewModel): LiveData<List<PatrolMapUiModel>> =
            vm.mapLiveData.patrolSignInPoints
    }

    /**
     * A null page throws `NullPointerException` from `!!` before any rendering.
     */
    object FacilityPageHandler : Function2<MapHost, FacilityPage?, Unit> {
        override fun invoke(engine: MapHost, facilityPage: FacilityPage?) {
            renderFacilityPage(engine, facilityPage!!)
        }
    }

    /**
     * The event key goes through `layerKeyFor`, so anything other than "FacilityBoundary", null
     * included, filters the sign category.
     */
    object FacilityMarkEventHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            engine.scope.launch {
                engine.mapView?.filterFacilities(layerKeyFor(event.key))
            }
        }
    }

    /**
     * Removes all patrol sign-in points; it is the marker-click handler of `PatrolSignInLayer`.
     */
    object MapMarkResetHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            engine.scope.launch {
                engine.mapView?.removePatrolSignPoints()
            }
        }
    }

    /**
     * Only issues a view model request with a null argument; nothing is drawn or removed on the
     * map here.
     */
    object MapMarkClearHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            engine.viewModel.getPatrolRasterMapPolygonsEndNode(null)
        }
    }

    /**
     * Only asks the view model for sign-in points; drawing is left to whatever observes the
     * result.
     */
    object MapMarkDismissHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            engine.viewModel.getPatrolMapSignInPoint()
        }
    }

    /**
     * Redraws patrol route lines inside `engine.scope`, so the hide, the show and the overlay
     * clearing run in that order in one coroutine.
     */
    object PatrolRouteBeansHandler : Function2<MapHost, List<PatrolMapUiModel>?, Unit> {
        override fun invoke(engine: MapHost, beans: List<PatrolMapUiModel>?) {
            engine.scope.launch {
                // Draw the route line only while the patrol map layer is switched on.
                if (engine.repository.contains("patrolMap")) {
                    // This removes lines drawn earlier, so a redraw does not stack a second set on
                    // top.
                    engine.mapView?.hidePatrolMap("LineString")
                }
                // Runs whether or not "patrolMap" is present; on a first load nothing is hidden
                // and the lines are simply drawn.
                engine.mapView?.showPatrolMap(beans)
                engine.clearOverlays()
            }
        }
    }

    /**
     * Always false, so layers that use it are never switched on by their flag reader.
     */
    private val FalseStringPredicate: (String) -> Boolean = { _ -> false }
    private val EnabledFlagPredicate: (String) -> Boolean = { _ -> MapSettings.isUserLocEnabled() }
    private val AlternateFlagPredicate: (String) -> Boolean = { _ -> MapSettings.isVideoMonitorEnabled() }

    /**
     * Asks only for user locations; the map is updated later by the `userLocations` observer
     * `MarkListRefresher`.
     */
    private val MarkViewModelReset: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { host, _ ->
        host.viewModel.getUsersLoc()
    }

    /**
     * Hides the single marker layer named by `event.params`.
     */
    private val MarkParamsHandler: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { host, event ->
        host.mapView?.hideMapLayerMarker(event.params)
    }

    private val MarkClearHandler: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { host, _ ->
        host.mapView?.hideUsersLoc()
    }

    private val PrimaryMarkListSelector: (BaseMapViewModel) -> LiveData<MapMarkList> = { vm ->
        vm.mapLiveData.pointMarkList
    }

    /**
     * `hideMap` runs only for a non-empty `centerMarkId`, since `TextUtils.isEmpty` treats both
     * null and "" as empty. `updateFilter` always runs, even with an empty id.
     */
    private val MarkOpenCloseHandler: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { host, event ->
        if (!TextUtils.isEmpty(event.centerMarkId)) {
            host.hideMap()
        }
        host.updateFilter(event.centerMarkId, event.params)
    }

    /**
     * Thin wrapper that passes the geometry type straight to `renderMarkList`.
     */
    private fun showMarkList(host: MapHost, data: MapMarkList, type: String) {
        renderMarkList(host, data, type)
    }

    /**
     * A null list throws at `!!`; a non-null list is rendered as "Point" geometry.
     */
    private val PointMarkListHandler: (MapHost, MapMarkList?) -> Unit = { host, data ->
        showMarkList(host, data!!, "Point")
    }

    private val ItemListSelector: (BaseMapViewModel) -> LiveData<List<ContactUiModel>?> = { vm ->
        vm.mapLiveData.userLocations
    }

    /**
     * Hides user locations when the setting is off or the list is null or empty; for example, the
     * setting on with three contacts shows all three, drawn with `host.scope`.
     */
    private val MarkListRefresher: (MapHost, List<ContactUiModel>?) -> Unit = { host, contacts ->
        if (!MapSettings.isUserLocEnabled() || contacts.isNullOrEmpty()) {
            host.mapView?.hideUsersLoc()
        } else {
            host.mapView?.showUsersLoc(host.scope, contacts)
        }
    }

    private val SecondaryMarkListSelector: (BaseMapViewModel) -> LiveData<MapMarkList> = { vm ->
        vm.mapLiveData.lineMarkList
    }

    /**
     * Not launched in a coroutine, so it runs on the caller's thread. Existing rasters are cleared
     * only when "raster" is in the repository; a null list then leaves the map with no rasters
     * added.
     */
    private val RasterLayerRefresher: (MapHost, List<RasterBean>?) -> Unit = { host, rasterList ->
        if (host.repository.contains("raster")) {
            host.mapView?.removeRasterLayers()
        }
        rasterList?.forEach { host.mapView?.showRasterLayer(it, false) }
    }

    private val PatrolMapListSelector: (BaseMapViewModel) -> LiveData<List<PatrolMapUiModel>> = { vm ->
        vm.mapLiveData.patrolPolygons
    }

    /**
     * Polygons are hidden only when "patrolGrid" is present, but `showPatrolMap` always runs, then
     * `clearOverlays`, all in one coroutine.
     */
    private val GroundGridLauncher: (MapHost, List<PatrolMapUiModel>?) -> Unit = { host, beans ->
        host.scope.launch {
            if (host.repository.contains("patrolGrid")) {
                host.mapView?.hidePatrolMap("Polygon")
            }
            host.mapView?.showPatrolMap(beans)
            host.clearOverlays()
        }
    }

    /**
     * A new list is built on each call. The AreaList and MonitorList entries differ only in their
     * key, VideoMonitor uses the same handler to open and close, and UserLocation binds two
     * observers: user locations and patrol polygons.
     */
    fun getCatalogs(): List<MarkTypeCatalog> {
        return listOf(
            MarkTypeCatalog(
                keys = setOf(MarkEventKey.AreaList),
                visibleFilter = FalseStringPredicate,
                onOpen = MarkOpenCloseHandler,
                onClose = MarkParamsHandler,
                observers = listOf(
                    MarkerBinding(
                        liveData = PrimaryMarkListSelector,
                        renderer = PointMarkListHandler
                    )
                )
            ),
            MarkTypeCatalog(
                keys = setOf(MarkEventKey.MonitorList),
                visibleFilter = FalseStringPredicate,
                onOpen = MarkOpenCloseHandler,
                onClose = MarkParamsHandler,
                observers = listOf(
                    MarkerBinding(
                        liveData = PrimaryMarkListSelector,
                        renderer = PointMarkListHandler
                    )
                )
            ),
            MarkTypeCatalog(
                keys = setOf(MarkEventKey.UserLocation),
                visibleFilter = EnabledFlagPredicate,
                onOpen = MarkViewModelReset,
                onClose = MarkClearHandler,
                observers = listOf(
                    MarkerBinding(
                        liveData = ItemListSelector,
                        renderer = MarkListRefresher
                    ),
                    MarkerBinding(
                        liveData = PatrolMapListSelector,
                        renderer = GroundGridLauncher
                    )
                )
            ),
            MarkTypeCatalog(
                keys = setOf(MarkEventKey.VideoMonitor),
                visibleFilter = AlternateFlagPredicate,
                onOpen = MarkOpenCloseHandler,
                onClose = MarkOpenCloseHandler,
                observers = listOf(
                    MarkerBinding(
                        liveData = SecondaryMarkListSelector,
                        renderer = PointMarkListHandler
                    )
                )
            )
        )
    }

    /**
     * Route lines reach the map through `PatrolRouteBeansHandler`, which hides old "LineString"
     * geometry before drawing.
     */
    val PatrolRouteLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("PatrolRoute"),
        readFlag = KeyedFlagReader, clearFilter = ClearFilterHandler,
        onMarkerClick = PatrolRouteHandler,
        liveObservers = listOf(MarkerBinding(FacilityListLiveDataSelector, PatrolRouteBeansHandler))
    )

    /**
     * Has no layer keys, so it is never picked by key; it carries only the raster observer.
     */
    val NoneLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = emptyList(),
        liveObservers = listOf(MarkerBinding(RasterLiveDataGetter, RasterLayerRefresher))
    )

    /**
     * Clearing the filter asks the view model to refresh monitors, and a marker click hides them
     * inside `host.scope`.
     */
    val VideoMonitorLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("VideoMonitor"), readFlag = AlternateFlagPredicate,
        clearFilter = { host, _ -> host.viewModel.refreshVideoMonitor() },
        onMarkerClick = { host, _ -> host.scope.launch { host.mapView?.hideVideoMonitor() } },
        liveObservers = listOf(
            MarkerBinding(
                { vm -> vm.mapLiveData.videoMonitors },
                { host, devices ->
                    host.scope.launch {
                        // The callback shows a loading state and then requests deletion by
                        // `device.id`; nothing here hides the loading state again.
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

    /**
     * Renders three mark lists with one geometry each: points, lines and polygons.
     * `renderMarkList` maps each geometry to its repository key.
     */
    val MarkLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("Mark"),
        readFlag = FalseStringPredicate, clearFilter = MarkOpenCloseHandler, onMarkerClick = MarkParamsHandler,
        liveObservers = listOf(
            MarkerBinding(PrimaryMarkListSelector, PointMarkListHandler),
            MarkerBinding(
                SecondaryMarkListSelector,
                { host, list -> renderMarkList(host, list!!, "LineString") }),
            MarkerBinding(
                { vm -> vm.mapLiveData.polygonMarkList },
                { host, list -> renderMarkList(host, list!!, "Polygon") })
        )
    )

    /**
     * Grid polygons are drawn by `GroundGridLauncher`, the same renderer the UserLocation catalog
     * uses for `patrolPolygons`.
     */
    val RasterLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("Raster"), readFlag = GridFlagProvider,
        clearFilter = MapMarkClearHandler, onMarkerClick = GridLayerHandler,
        liveObservers = listOf(MarkerBinding(GridBeanLiveDataGetter, GroundGridLauncher))
    )

    /**
     * The flag lambda ignores its key and reports only the micro station setting.
     */
    val MicroStationLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("MicroStation"),
        readFlag = { MapSettings.isMicroStationEnabled() }, clearFilter = MarkOpenRefresher,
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
     * The JVM getter is renamed because `getCatalogs()` already exists, and both would otherwise
     * compile to the same JVM signature. The getter builds the list on each access, after the
     * object has finished initializing, so layers declared below it are already set; an
     * initialized `val` here would read them before their initializers ran.
     */
    @get:JvmName("getCatalogList")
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

    /**
     * Uses the same reader, reload and hide handlers and renderer as the UserLocation entry in
     * `getCatalogs`, but without the polygon observer.
     */
    val UserLocationLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("UserLocation"),
        readFlag = EnabledFlagPredicate, clearFilter = MarkViewModelReset, onMarkerClick = MarkClearHandler,
        liveObservers = listOf(MarkerBinding(ItemListSelector, MarkListRefresher))
    )

    /**
     * The flag comes from the sign-in point setting; a click removes points, and clearing the
     * filter requests them again.
     */
    val PatrolSignInLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("PatrolSignInPoint"),
        readFlag = PatrolFlagProvider, clearFilter = MapMarkDismissHandler, onMarkerClick = MapMarkResetHandler,
        liveObservers = listOf(MarkerBinding(PatrolBeanLiveDataGetter, GridBeansHandler))
    )

    /**
     * One config covers two keys; `FacilityMarkEventHandler` tells them apart through
     * `layerKeyFor`.
     */
    val FacilityLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf(
            "FacilityBoundary",
            "FacilitySign"
        ),
        readFlag = FacilityBoundaryFlagSelector, clearFilter = MarkerCategoryHandler,
        onMarkerClick = FacilityMarkEventHandler,
        liveObservers = listOf(MarkerBinding(FacilityPageLiveDataGetter, FacilityPageHandler))
    )

    /**
     * Both the flag lambda and the clear lambda ignore their second argument.
     */
    val CommunityLayer: MarkerPanelConfig = MarkerPanelConfig(
        layerKeys = listOf("Community"),
        readFlag = { MapSettings.isCommunityEnabled() }, clearFilter = { host, _ -> host.viewModel.getCommunitys() },
        onMarkerClick = { host, _ -> host.scope.launch { host.mapView?.hideCommunity() } },
        liveObservers = listOf(MarkerBinding({ vm -> vm.mapLiveData.communities }, CommunityBeansLoader))
    )

    // Maps a facility layer key to its category code
    fun layerKeyFor(categCode: String?): String {
        // "FacilityBoundary" maps to `BOUNDARY`; every other value, including null and
        // "FacilitySign", maps to `SIGN`.
        return if (categCode == "FacilityBoundary") FacilityInst.BOUNDARY else FacilityInst.SIGN
    }

    /**
     * Maps a geometry type to its repository key: "LineString" gives "mapLine", "Polygon" gives
     * "mapPolygon", and anything else, null included, gives "mapPoint".
     */
    private fun mapLayerFor(geomType: String?): String {
        return when (geomType) {
            "LineString" -> "mapLine"
            "Polygon" -> "mapPolygon"
            else -> "mapPoint"
        }
    }

    /**
     * For a category, facilities are filtered when the repository holds its key or its setting is
     * off. A disabled category then returns without drawing. For example, `BOUNDARY` enabled but
     * absent from the repository skips both steps and draws.
     */
    private fun renderFacilityPage(
        host: MapHost,
        page: FacilityPage
    ) {
        val categCode = page.categCode
        if (FacilityInst.BOUNDARY == categCode && (host.repository.contains("facilityBoundary") || !MapSettings.isBoundaryEnabled())) {
            host.mapView?.filterFacilities(categCode)
            if (!MapSettings.isBoundaryEnabled()) return
        }
        // Same checks as for boundaries, using the sign key and the sign setting.
        if (FacilityInst.SIGN == categCode && (host.repository.contains("facilitySign") || !MapSettings.isSignEnabled())) {
            host.mapView?.filterFacilities(categCode)
            if (!MapSettings.isSignEnabled()) return
        }

        // A null facility list stops here, after any filtering above has already run.
        val facilitys = page.facilitys ?: return
        host.scope.launch {
            host.facilityPageHandler(facilitys, page, categCode)
        }
    }

    /**
     * "LineString" becomes "mapLine". Existing layers of that geometry are hidden when the host is
     * detached or the key is present, and then the list is shown with a new click handler.
     */
    private fun renderMarkList(host: MapHost, list: MapMarkList, geomType: String?) {
        val layerKey = mapLayerFor(geomType)
        if (!host.isAttached || host.repository.contains(layerKey)) {
            host.mapView?.hideMapLayers(geomType)
        }
        host.mapView?.showMapLayerList(list.marks, list.centerMarkId, MarkerClickHandler(host))
        host.clearOverlays()
        // Only for polygons on a detached host is the view invalidated and the markers refreshed,
        // after the overlays are cleared.
        if (!host.isAttached && "Polygon" == geomType) {
            host.mapView?.invalidate()
            host.refreshMarkers()
        }
    }
}
