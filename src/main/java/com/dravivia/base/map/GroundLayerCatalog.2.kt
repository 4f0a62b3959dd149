package com.dravivia.base.map

import android.text.TextUtils
import app.contacts.ContactUiModel
import app.mapmark.MapHost
import app.mapmark.MarkerBinding
import mapmark.ST_MarkTypeCatalog
import app.prefs.MapSettings
import com.elranix.lib_base.data.bean.MapMarkList
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import patrol.model.PatrolMapUiModel

object GroundLayerCatalog {
    /**
     * Catalogs using this predicate never open in applyInitialMarks; they open only through
     * dispatched events.
     */
    private val FalseStringPredicate: (String) -> Boolean = { _ -> false }
    /**
     * Reads the setting on every call, so the value in effect when applyInitialMarks runs decides
     * visibility.
     */
    private val EnabledFlagPredicate: (String) -> Boolean = { _ -> MapSettings.isUserLocEnabled() }
    private val AlternateFlagPredicate: (String) -> Boolean = { _ -> MapSettings.isVideoMonitorEnabled() }

    private val MarkViewModelReset: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { host, _ ->
        host.viewModel.refreshMarks()
    }

    private val MarkParamsHandler: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { host, event ->
        host.mapView?.filterPolygons(event.params)
    }

    private val MarkClearHandler: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { host, _ ->
        host.mapView?.showUsersLocationMarks()
    }

    private val PrimaryMarkListSelector: (BaseMapViewModel) -> LiveData<MapMarkList?> = { vm ->
        vm.mapLiveData.primaryMarks()
    }

    private val MarkOpenCloseHandler: (MapHost, MapMarkOpenOrCloseEvent) -> Unit = { host, event ->
        if (!TextUtils.isEmpty(event.centerMarkId)) {
            host.hideMap()
        }
        host.updateFilter(event.centerMarkId, event.params)
    }

    private fun showMarkList(host: MapHost, data: MapMarkList, type: String) {
        // With no contacts, it falls back to addMarks(type, false) instead of adding an empty
        // batch.
        if (data.contacts.isNotEmpty()) {
            host.mapView?.addBatchMarkers(data, type)
        } else {
            host.mapView?.addMarks(type, false)
        }
    }

    /**
     * The selector type allows null, but this renderer requires a list; a null emission throws
     * NullPointerException.
     */
    private val PointMarkListHandler: (MapHost, MapMarkList?) -> Unit = { host, data ->
        showMarkList(host, data!!, "Point")
    }

    private val ItemListSelector: (BaseMapViewModel) -> LiveData<List<ContactUiModel>?> = { vm ->
        vm.mapLiveData.contacts()
    }

    private val MarkListRefresher: (MapHost, List<ContactUiModel>?) -> Unit = { host, contacts ->
        if (!MapSettings.isUserLocEnabled() || contacts.isNullOrEmpty()) {
            host.mapView?.showUsersLocationMarks()
        } else {
            host.mapView?.showUsersLocation(host.scope, contacts)
        }
    }

    private val SecondaryMarkListSelector: (BaseMapViewModel) -> LiveData<MapMarkList?> = { vm ->
        vm.mapLiveData.secondaryMarks()
    }

    private val RasterLayerRefresher: (MapHost, List<RasterBean>?) -> Unit = { host, rasterList ->
        if (host.repository.isLayerEnabled("raster")) {
            host.mapView?.removeOfflineOverlays()
        }
        rasterList?.forEach { host.mapView?.showRasterLayer(it, false) }
    }

    private val PatrolMapListSelector: (BaseMapViewModel) -> LiveData<List<PatrolMapUiModel>?> = { vm ->
        vm.mapLiveData.patrolMaps()
    }

    private val GroundGridLauncher: (MapHost, List<PatrolMapUiModel>?) -> Unit = { host, beans ->
        host.scope.launch {
            if (host.repository.isLayerEnabled("patrolGrid")) {
                host.mapView?.showPatrolMapGeometry("Polygon")
            }
            host.mapView?.showPatrolMapGeometries(beans)
            host.clearOverlays()
        }
    }

    /**
     * Builds a new list on every call. Order matters because the dispatcher takes the first
     * catalog whose keys contain an event key. VideoMonitor uses the same handler for open and
     * close, so a close event also runs the hide and filter steps.
     */
    fun getCatalogs(): List<ST_MarkTypeCatalog> {
        return listOf(
            ST_MarkTypeCatalog(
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
            ST_MarkTypeCatalog(
                keys = setOf(MarkEventKey.MonitorList),
                visibleFilter = FalseStringPredicate,
                onOpen = MarkOpenCloseHandler,
                onClose = MarkClearHandler,
                observers = listOf(
                    MarkerBinding(
                        liveData = PrimaryMarkListSelector,
                        renderer = PointMarkListHandler
                    )
                )
            ),
            ST_MarkTypeCatalog(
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
            ST_MarkTypeCatalog(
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
}
