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

object GroundLayerCatalog {
    /**
     * The key is ignored; every key gets the same answer from the global grid setting.
     */
    object GridFlagProvider : Function1<String, Boolean> {
        override fun invoke(key: String): Boolean = MapSettings.isGridEnabled
    }

    /**
     * Also ignores the key and answers with the global sign-in point setting.
     */
    object PatrolFlagProvider : Function1<String, Boolean> {
        override fun invoke(key: String): Boolean = MapSettings.isSignInPointEnabled
    }

    // Stores the tapped layer and opens its detail page.
    class MarkerClickHandler(private val host: MapHost) : Function1<MapLayerUiModel, Unit> {
        override fun invoke(bean: MapLayerUiModel) {
            // Stored before navigation, so the layer is already set when the detail page starts.
            MapSettings.currentLayer = MapLayerBean.toMapLayerBean(bean)
            host.startContainerActivity("/map/MarkerDetailFragment")
        }
    }

    object GridLayerHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            // The event's contents are not read; any event triggers the polygon draw.
            engine.scope.launch { engine.mapView?.showPatrolMapGeometry("Polygon") }
        }
    }

    object GridBeansHandler : Function2<MapHost, List<PatrolMapUiModel>?, Unit> {
        override fun invoke(engine: MapHost, beans: List<PatrolMapUiModel>?) {
            engine.scope.launch {
                engine.mapView?.showPatrolSignPoints(beans)
                // Runs after the draw in the same coroutine, so overlays are cleared only once
                // points are shown. It still runs when mapView is null, because only the draw call
                // is skipped.
                engine.clearOverlays()
            }
        }
    }

    object GridBeanLiveDataGetter : Function1<BaseMapViewModel, LiveData<List<PatrolMapUiModel>>> {
        override fun invoke(vm: BaseMapViewModel): LiveData<List<PatrolMapUiModel>> =
            vm.mapLiveData.gridItems()
    }

    object FacilityPageLiveDataGetter : Function1<BaseMapViewModel, LiveData<FacilityPage>> {
        override fun invoke(vm: BaseMapViewModel): LiveData<FacilityPage> =
            vm.mapLiveData.facilityPage()
    }

    object RasterLiveDataGetter : Function1<BaseMapViewModel, LiveData<List<RasterBean>>> {
        override fun invoke(vm: BaseMapViewModel): LiveData<List<RasterBean>> =
            vm.mapLiveData.rasters()
    }

    object PatrolBeanLiveDataGetter : Function1<BaseMapViewModel, LiveData<List<PatrolMapUiModel>>> {
        override fun invoke(vm: BaseMapViewModel): LiveData<List<PatrolMapUiModel>> =
            vm.mapLiveData.patrolSignInPoints()
    }

    object FacilityPageHandler2 : Function2<MapHost, FacilityPage?, Unit> {
        override fun invoke(engine: MapHost, facilityPage: FacilityPage?) {
            // The observed page must be non-null here; a null value throws NullPointerException.
            showFacilityPage(engine, facilityPage!!)
        }
    }

    object FacilityMarkEventHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            engine.scope.launch {
                // The only handler here that reads the event; its key is mapped to a layer key
                // before filtering.
                engine.mapView?.filterFacilities(layerKeyOf(event.key))
            }
        }
    }

    object MapMarkResetHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            engine.scope.launch {
                engine.mapView?.removePatrolSignPoints()
            }
        }
    }

    object MapMarkClearHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            // Called directly rather than launched in engine.scope, unlike the map-view handlers.
            engine.viewModel.loadPatrolRasterPolygons(null)
        }
    }

    object MapMarkDismissHandler : Function2<MapHost, MapMarkOpenOrCloseEvent, Unit> {
        override fun invoke(engine: MapHost, event: MapMarkOpenOrCloseEvent) {
            engine.viewModel.loadPatrolSignInPoints()
        }
    }

    object PatrolRouteBeansHandler : Function2<MapHost, List<PatrolMapUiModel>?, Unit> {
        override fun invoke(engine: MapHost, beans: List<PatrolMapUiModel>?) {
            engine.scope.launch {
                // Draw the route line only while the patrol map layer is switched on.
                if (engine.repository.isEnabled("patrolMap")) {
                    engine.mapView?.showPatrolMapGeometry("LineString")
                }
                // Geometries are drawn whether or not the flag is on; only the route line depends
                // on it.
                engine.mapView?.showPatrolMapGeometries(beans)
                engine.clearOverlays()
            }
        }
    }
}
