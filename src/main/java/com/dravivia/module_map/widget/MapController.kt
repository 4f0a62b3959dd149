/*
 * Sends map commands through two providers that are called again on each use, so a method does
 * nothing when the map view or the location overlay is missing at that moment. Track drawing,
 * samples, raster layers, zooming to bounds and state queries are passed on to MainMap. trackUuids
 * remembers the track lines drawn by showTrackSelection, so that at most five stay visible and
 * clearTrackOverlays can remove them. Several methods remove and re-add the user location overlay
 * after changing overlays, which puts it last in the overlay list.
 */
package com.dravivia.module_map.widget

import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.GpsDataBean
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.widget.map.UserLocationOverlay
import org.osmdroid.api.IGeoPoint

class MapController(
    private val mapViewProvider: () -> MainMap?,
    private val locationOverlayProvider: () -> UserLocationOverlay?
) {
    /**
     * Kept oldest first; showTrackSelection removes the oldest entry from the front.
     */
    private val trackUuids = mutableListOf<String>() // 曾经选中的轨迹 最多5个

    /**
     * Removing before adding moves the overlay to the end of the list instead of adding it twice;
     * nothing happens when no overlay is provided.
     */
    private fun refreshOverlay(mapView: MainMap) {
        val locationOverlay = locationOverlayProvider()
        if (locationOverlay != null) {
            mapView.overlays?.remove(locationOverlay)
            mapView.overlays?.add(locationOverlay)
        }
    }

    /**
     * 中心点定位
     */
    fun centerOnTrackPoint(point: TrackPoint, trackTable: TrackEntity2) {
        val mapView = mapViewProvider() ?: return
        // The location overlay is moved back to the end only when appendTrackPoint returns true.
        if (mapView.appendTrackPoint(point, trackTable)) {
            val locationOverlay = locationOverlayProvider()
            if (locationOverlay != null) {
                mapView.overlays?.remove(locationOverlay)
                mapView.overlays?.add(locationOverlay)
            }
        }
        val locationOverlay = locationOverlayProvider()
        // The camera moves only in follow mode, and the zoom is capped at 17, so 18.5 becomes 17
        // while 12 stays 12.
        if (locationOverlay?.isFollowLocationEnabled == true) {
            mapView.moveTo(
                point.lat,
                point.lng,
                mapView.zoomLevelDouble.let { if (it < 17) it else 17.0 })
        }
    }

    /**
     * 展示 GPS 点
     */
    fun showGpsPoints(it: List<GpsDataBean>?) {
        mapViewProvider()?.setGpsData(it)
    }

    /**
     * 绘制轨迹折线
     */
    fun showTrack(bean: TrackEntity2, list: List<List<TrackPoint>>?) {
        val mapView = mapViewProvider() ?: return
        // A null uuid becomes the empty string before that uuid's old overlays are removed and the
        // new point lists are drawn.
        val uuid = bean.uuid ?: ""
        mapView.removeTrackOverlays2(uuid)
        mapView.drawTrackPointLists(bean, list)
        // The overlay reorder waits 1000 ms on the view's queue, so it runs after the drawing
        // calls above have returned.
        mapView.postDelayed({
            refreshOverlay(mapView)
        }, 1000)
    }

    /**
     * 选中轨迹
     */
    fun selectTrack(uuid: String) {
        mapViewProvider()?.removeMapLayers(uuid)
    }

    /**
     * 判断轨迹是否已加载
     */
    fun isTrackLoaded(): Boolean {
        val view = mapViewProvider()
        // Returns the view's isDownloading flag, or false when there is no view.
        if (view?.isDownloading == true) {
            return true
        }
        return false
    }

    /**
     * 判断离线地图是否加载
     */
    fun isOfflineMapLoaded(): Boolean {
        val view = mapViewProvider()
        return view?.curMapTileSourceBean?.loadMapOffline == true
    }

    /**
     * 获取当前地图中心点
     */
    fun getMapCenter(): IGeoPoint? {
        val view = mapViewProvider()
        return view?.mapCenter
    }

    /**
     * 缩放至包围盒
     */
    fun zoomToBounds(bounds: String, zoom: Double) {
        // bounds must hold at least four numbers separated by commas, read as lng, lat, lng, lat.
        // The target is their midpoint, so "10,20,30,40" centres on lat 30, lng 20. Fewer parts or
        // text that is not a number throws.
        val split = bounds.split(",")
        val targetLng = (split[0].toDouble() + split[2].toDouble()) / 2
        val targetLat = (split[1].toDouble() + split[3].toDouble()) / 2
        locationOverlayProvider()?.disableFollowLocation()
        // The given zoom is used as is, so 8 stays 8.
        mapViewProvider()?.moveTo(targetLat, targetLng, zoom)
    }

    /**
     * 展示单点样本
     */
    fun showSample(sampleId: String) {
        mapViewProvider()?.removeOverlaysById(sampleId)
    }

    /**
     * 刷新轨迹
     */
    fun refreshTrack(trackId: String) {
        mapViewProvider()?.removeTrackOverlays(trackId)
        mapViewProvider()?.removeTrackPolyline(trackId)
    }

    /**
     * 清除所有轨迹覆盖物
     */
    fun clearTrackOverlays() {
        // Only the remembered uuids get removeTrackPolyline. After that every overlay is removed,
        // the location overlay too, and only the location overlay is added back.
        for (it in trackUuids) {
            mapViewProvider()?.removeTrackPolyline(it)
        }
        trackUuids.clear()
        mapViewProvider()?.overlays?.removeIf {
            true
        }
        val locationOverlay = locationOverlayProvider()
        if (locationOverlay != null) {
            mapViewProvider()?.overlays?.add(locationOverlay)
        }
    }

    /**
     * 清空地图
     */
    fun clearMap() {
        mapViewProvider()?.onDownloadStarted()
    }

    /**
     * 显示记录
     */
    fun showRecordEvent(fragment: BaseFragment<*, *>, event: FormRecordEvent) {
        mapViewProvider()?.showFormRecordPoint(fragment, event)
    }

    /**
     * 切换轨迹线
     */
    fun showTrackSelection(
        list: List<List<TrackPoint>>?,
        onTrackClick: (String) -> Unit
    ) {
        // 获取轨迹uuid
        val uuid = if (list.isNullOrEmpty()) "" else list.first().firstOrNull()?.track_uuid ?: ""

        // A null or empty list gives the empty uuid, which is remembered like any other id.
        val isVisited = trackUuids.contains(uuid)

        // Removal happens only for a new uuid. With a, b, c, d, e stored and f arriving, a is
        // dropped and its line removed, so five remain after the add.
        if (!isVisited && trackUuids.size >= 5) {
            // 最多同时显示5个轨迹 移除第一个轨迹
            val firstId = trackUuids.first()
            trackUuids.remove(firstId)
            mapViewProvider()?.removeTrackPolyline(firstId)
        }

        // A uuid seen before has its line removed and moves to the end, so the list size does not
        // change.
        if (isVisited) {
            // 已经显示过的话，就重绘
            mapViewProvider()?.removeTrackPolyline(uuid)
            trackUuids.remove(uuid)
        }

        // 曾经显示过的话就排到最后 方便移除时间更远的旧数据
        trackUuids.add(uuid)

        // Follow mode is turned off before the line is shown, as in zoomToBounds.
        locationOverlayProvider()?.disableFollowLocation()
        mapViewProvider()?.showTrackLine(uuid, list, onTrackClick)
    }

    /**
     * 轨迹暂停
     */
    fun pauseTracking() {
        mapViewProvider()?.showZoomSelectDialog()
    }

    fun setHighlightedTrack(s: String?) {
        mapViewProvider()?.setTrackId(s)
    }

    fun setRasterLayer(raster: RasterBean, z: Boolean) {
        mapViewProvider()?.showRasterLayer(raster, z)
    }

    fun getZoomLevel(): Double? {
        return mapViewProvider()?.zoomLevelDouble
    }
}
