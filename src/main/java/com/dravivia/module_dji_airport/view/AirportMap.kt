/*
 * Draws drone-dock data on an osmdroid map: a flight track per drone, a rotated heading marker,
 * parking and drone text markers, and image markers for media items. Tracks are held in two maps.
 * flightLinesMap finds a drone's polyline by SN, and flightLinePointsMap holds that polyline's
 * timestamped points in ascending time order. updateFlightTrack appends live points, while
 * updateFlightTrackBatch seeds a new track or prepends older history, both under mapLock. When
 * either track update is given a yaw, it replaces the drone's non-text Marker through
 * addRotatedMarker. Most methods return early once onDetach is set and print exceptions instead of
 * throwing them.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.R.color
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackPointDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.util.BitmapUtils
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.IconTextMarker
import com.elranix.lib_base.widget.map.ImageMarker
import com.elranix.lib_base.widget.map.RoundedPolyline
import com.elranix.lib_base.widget.map.TextMarker
import com.dravivia.dji.airport.R.mipmap
import com.dravivia.module_dji_airport.model.AirportFlightTrackPoint
import com.luck.picture.lib.utils.DensityUtil

import java.util.concurrent.locks.ReentrantLock

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.OverlayWithIW
import org.osmdroid.views.overlay.Polyline

class AirportMap @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseMyMapView(context, attrs) {
    private var uavCoordBitmap: Bitmap? = null
    /**
     * Keyed by drone SN. clearDeviceTrack stores null here, which makes the next track update
     * build a new polyline instead of reusing the old one.
     */
    val flightLinesMap = HashMap<String, Polyline?>()
    /**
     * Keyed by the polyline held in flightLinesMap. The list stays oldest-first, so its last
     * element is the drone's newest position and its first is the earliest point.
     */
    val flightLinePointsMap = HashMap<Polyline, ArrayList<AirportFlightTrackPoint>?>()
    private var mediaItems: List<DjiAirportProjMediaDTO>? = null // 存储多媒体数据的成员变量

    // 使用ReentrantLock确保线程安全
    private var mapLock = ReentrantLock()

    /**
     * The type checks are combined with OverlayWithIW because id is declared there. Any overlay of
     * the listed types whose id equals the argument is removed, however many there are.
     */
    fun removeMarkerById(id: String) {
        if (onDetach) {
            return
        }
        overlays.removeIf { overlay ->
            (overlay is FlightLinePolyline || overlay is RegionPolygon || overlay is LabelMarker ||
                    overlay is Marker) && overlay is OverlayWithIW && overlay.id == id
        }
    }

    /**
     * 在地图上显示多媒体标记点
     */
    public fun showMediaItems(fragment: BaseFragment<*,*>, items: List<DjiAirportProjMediaDTO>) {
        // The whole body sits in one try block, so a failure in the bounding-box or zoom steps is
        // printed and the map keeps its previous view. An empty list clears the media markers and
        // still continues through the same steps.
        try {
            mediaItems = items // 保存到成员变量
            
            // 当列表为空时，清空地图上的所有媒体标记
            if (items.isEmpty()) {
                clearMediaOverlays()
            }

            val boundingBox = createEmptyBounds()
            // Items without both coordinates get no marker and do not widen the bounds. The 0.0
            // fallbacks below only satisfy the nullable property types.
            items.forEach { item ->
                if (item.longitude == null || item.latitude == null) {
                    return@forEach
                }

                // 先移除该ID的旧标记（如果存在）
                removeMediaItemOverlay(item)

                boundingBox.expandToInclude(item.latitude?:0.0, item.longitude?:0.0)

                // 创建多媒体标记
                val imageMarker = ImageMarker(
                    mapView = this,
                    position = GeoPoint(item.latitude?:0.0, item.longitude?:0.0),
                    imageUrl = item.fileUrl?:"",
                    placeholderRes = mipmap.base_species_no_picture,
                    text = "",
                    userData = item
                )

                // The old marker with the same id was removed just above. Calling this again with
                // overlapping items therefore replaces their markers instead of duplicating them,
                // while markers of items missing from the new list stay.
                overlays.add(imageMarker)
            }

            val mapBoundingBox = boundingBox.toBoundingBox()


            val centerPosition = GeoPoint(mapBoundingBox.centerLatitude, mapBoundingBox.centerLongitude)

            val realScreenWidth =  DensityUtil.getRealScreenWidth(Utils.getApp())

            // The height is set equal to the width, so the zoom is fitted to a square. For
            // example, a 1080 px wide screen gives a 1080 x 1080 area.
            val realScreenHeight = realScreenWidth * 1
            // This returns the highest zoom at which the box fits the given pixel size. A single
            // item or a tight cluster yields a very high value, which is why it is capped at 17
            // before use.
            val bestZoom = MapView.getTileSystem()
                .getBoundingBoxZoom(mapBoundingBox, realScreenWidth, realScreenHeight)

            // 使用合适的缩放级别，限制最大缩放，确保地图有足够的显示范围
            val zoomLevel = if (bestZoom > 17.0) 17.0 else bestZoom

            moveTo(centerPosition, zoomLevel)
            invalidate()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Each polyline that has at least one stored point is removed and added back, moving it to the
     * end of the overlay manager's list. It is then drawn after, and so above, overlays added
     * since.
     */
    fun refreshFlightLines() {
        if (onDetach) {
            return
        }

        // The lock is held during the iteration so the track updates, which also take mapLock,
        // cannot change the maps mid-loop.
        mapLock.lock()
        try {
            flightLinesMap.forEach { entry ->
                entry.value?.run {
                    val flightTrackPoints = flightLinePointsMap.getOrDefault(this, null)
                    flightTrackPoints?.run {
                        if (isNotEmpty()) {
                            this@AirportMap.overlayManager.remove(entry.value)
                            invalidate()

                            this@AirportMap.overlayManager.add(entry.value)
                            invalidate()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            mapLock.unlock()
        }
    }

    /**
     * The new marker carries sn as payload. removeMarkersBySn drops every TextMarker with that
     * payload, including a drone marker with the same SN, so one text marker per SN remains.
     */
    fun addParkingMarker(geoPoint: GeoPoint, sn: String, name: String) {
        if (onDetach) {
            return
        }

        try {
            val textMarker: TextMarker =
                TextMarker(this.context, this, geoPoint, name, ColorUtils.getColor(android.R.color.white), mipmap.pic_uav_parking, payload = sn, scale = 1.0f)
            removeMarkersBySn(sn)
            this@AirportMap.overlays.add(textMarker)
            invalidate()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * userData is also set to sn. removeSnOverlays needs both payload and userData to match, so it
     * removes earlier drone markers but leaves parking markers unless their userData also equals
     * sn.
     */
    fun addDroneMarker(geoPoint: GeoPoint, sn: String, name: String) {
        if (this.onDetach) {
            return
        }

        try {
            val iconMarker: IconTextMarker = TextMarker(
                context,
                this,
                geoPoint,
                name,
                ColorUtils.getColor(android.R.color.white),
                mipmap.ariport_pic_m3t0,
                payload = sn,
                scale = 1.0f
            )

            iconMarker.userData = sn

            removeSnOverlays(sn)
            overlays.add(iconMarker)
            invalidate()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The first point for an SN creates a polyline registered in both maps and in the overlay
     * manager. Later points are appended only if their timestamp is not older than the last stored
     * one. The whole GeoPoint list is rebuilt on every point.
     */
    fun updateFlightTrack(
        flightTrackPoint: AirportFlightTrackPoint,
        droneSn: String,
        warningColor: Int = ColorUtils.getColor(color.warningColor),
        videoYaw: Float? = null,
        invalidate: Boolean = true
    ) {
        if (onDetach) {
            return
        }

        mapLock.lock()
        try {
            val currentFlightLine = flightLinesMap[droneSn]
            if (currentFlightLine == null) {
                // relatedObject carries the SN so clearDeviceTrack can find this overlay.
                val newLine = RoundedPolyline(this, warningColor).apply {
                    relatedObject = droneSn
                    this@AirportMap.flightLinesMap[droneSn] = this
                    overlayManager?.add(this)
                }

                val geoPoints = ArrayList<GeoPoint>()
                val flightTrackPoints = ArrayList<AirportFlightTrackPoint>()
                flightTrackPoints.add(flightTrackPoint)
                geoPoints.add(flightTrackPoint.point)
                flightLinePointsMap[newLine] = flightTrackPoints
                newLine.setPoints(geoPoints)

                // Only non-TextMarker markers with this id are removed, so the drone's text label
                // survives while the heading marker is replaced.
                videoYaw?.let { yaw ->
                    //移除该sn对应的非文字marker
                    overlays.removeIf { it is Marker && it !is TextMarker && it.id == droneSn }
                    addRotatedMarker(yaw, geoPoints.last(), droneSn)
                }

                if (invalidate) {
                    invalidate()
                }
            } else {
                // If the stored list is null or empty, the incoming point is dropped without
                // creating a line.
                val flightTrackPoints = flightLinePointsMap[currentFlightLine]
                if (flightTrackPoints != null && flightTrackPoints.isNotEmpty()) {
                    val lastPointTimestamp = flightTrackPoints.last().timestamp
                    // Example: if the last stored point has timestamp 1000, an incoming 999 is
                    // discarded, while 1000 or 1001 is appended. The return still releases the
                    // lock through finally.
                    if (lastPointTimestamp > flightTrackPoint.timestamp) {
                        return
                    } else {
                        flightTrackPoints.add(flightTrackPoint)
                        val polyPoints = ArrayList<GeoPoint>()
                        flightTrackPoints.forEach {
                            polyPoints.add(it.point)
                        }
                        currentFlightLine.setPoints(polyPoints)
                        videoYaw?.let { yaw ->
                            //移除该sn对应的非文字marker
                            overlays.removeIf { it is Marker && it !is TextMarker && it.id == droneSn }
                            addRotatedMarker(yaw, polyPoints.last(), droneSn)
                        }
                        
                        if (invalidate) {
                            invalidate()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            mapLock.unlock()
        }
    }

    /**
     * 添加旋转后的图片标记
     */
    public fun addRotatedMarker(yaw: Float, geoPoint: GeoPoint, sn: String) {
        if (onDetach) {
            return
        }

        if(uavCoordBitmap == null){
            uavCoordBitmap = BitmapFactory.decodeResource(resources, mipmap.pic_uav_coord)
        }
        
        // 1. 使用 BitmapUtils 旋转图片
        val originalBitmap = uavCoordBitmap!!
        val rotatedBitmap = BitmapUtils.rotateBitmap(originalBitmap, yaw)

        // 2. 创建标记
        val marker = Marker(this)
        marker.id = sn // 使用sn作为标记ID
        marker.position = geoPoint
        marker.icon = BitmapDrawable(resources, rotatedBitmap)
        // A centred anchor keeps the rotated icon's middle on the position, whatever the yaw.
        marker.setAnchor(0.5f, 0.5f)
        overlayManager.add(marker)
    }

    /**
     * An empty list returns before the lock is taken. For an existing track, only platform points
     * strictly older than the earliest local point are used, and points inside or after the local
     * range are ignored.
     */
    fun updateFlightTrackBatch(
        flightTrackPointList: List<DjiAirportFlightTrackPointDTO>,
        droneSn: String,
        warningColor: Int = ColorUtils.getColor(color.warningColor),
        yaw: Float? = null,
        invalidate: Boolean = true
    ) {
        if (onDetach) {
            return
        }

        if(flightTrackPointList.isEmpty()){
            return
        }

        mapLock.lock()
        try {
            val currentFlightLine = flightLinesMap[droneSn]
            if (currentFlightLine == null) {
                val newLine = RoundedPolyline(this, warningColor).apply {
                    relatedObject = droneSn
                    this@AirportMap.flightLinesMap[droneSn] = this
                    overlayManager?.add(this)
                }
                val geoPoints = ArrayList<GeoPoint>()
                val flightTrackPoints = ArrayList<AirportFlightTrackPoint>()
                
                // Input order is not trusted; sorting keeps the new track's points ascending.
                flightTrackPointList.sortedBy { it.timestamp }.forEach {
                    val point = GeoPoint(it.latitude, it.longitude)
                    flightTrackPoints.add(AirportFlightTrackPoint(it.timestamp, point))
                    geoPoints.add(point)
                }
                flightLinePointsMap[newLine] = flightTrackPoints
                newLine.setPoints(geoPoints)

                yaw?.let { yaw ->
                    //移除该sn对应的非文字marker
                    overlays.removeIf { it is Marker && it !is TextMarker && it.id == droneSn }
                    addRotatedMarker(yaw, geoPoints.last(), droneSn)
                }

                if (invalidate) {
                    invalidate()
                }
            } else {
                val flightTrackPoints = flightLinePointsMap[currentFlightLine]
                // This return happens inside try, so finally still unlocks.
                if (flightTrackPoints.isNullOrEmpty()) {
                    return
                }
                
                val firstLocalPoint = flightTrackPoints.first()
                
                // 过滤出时间戳小于当前第一个点的平台数据
                val filteredPlatformPoints = flightTrackPointList
                    .sortedBy { it.timestamp }
                    .filter { it.timestamp < firstLocalPoint.timestamp }
                    .map { AirportFlightTrackPoint(it.timestamp, GeoPoint(it.latitude, it.longitude)) }
                
                // 将平台数据添加到本地数据前面
                val combinedFlightTrackPoints = ArrayList<AirportFlightTrackPoint>()
                // Example: local points start at 500 and the batch holds 600, 300, 500 and 400.
                // After sorting and filtering, 300 and 400 go first, followed by the local points.
                combinedFlightTrackPoints.addAll(filteredPlatformPoints)
                // Local points are copied into new objects rather than reused.
                flightTrackPoints.forEach {
                    combinedFlightTrackPoints.add(AirportFlightTrackPoint(it.timestamp, it.point))
                }
                
                // 更新轨迹线
                val polyPoints = ArrayList<GeoPoint>()
                combinedFlightTrackPoints.forEach {
                    polyPoints.add(it.point)
                }
                currentFlightLine.setPoints(polyPoints)

                // 更新Marker
                yaw?.let { yaw ->
                    //移除该sn对应的非文字marker
                    overlays.removeIf { it is Marker && it !is TextMarker && it.id == droneSn }
                    // Only older points were prepended, so the last point is still the newest
                    // local one.
                    addRotatedMarker(yaw, polyPoints.last(), droneSn)
                }

                // 更新当前可用的轨迹数据
                flightLinePointsMap[currentFlightLine] = combinedFlightTrackPoints

                if (invalidate) {
                    invalidate()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            mapLock.unlock()
        }
    }

    fun removeMarkersBySn(sn: String) {
        if (onDetach) {
            return
        }

        // Matches payload only, so both parking and drone text markers with this SN are removed.
        // The map is not invalidated here.
        overlays.removeIf { overlay -> overlay is TextMarker && overlay.payload == sn }
    }

    /**
     * 根据无人机SN移除对应的Overlay
     */
    fun removeSnOverlays(sn: String) {
        if (onDetach) {
            return
        }
        
        try {
            overlays.removeIf { overlay ->
                overlay is TextMarker && overlay.payload == sn && overlay.userData == sn
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any Marker whose id equals deviceSn is removed, including the heading marker created by
     * addRotatedMarker.
     */
    fun removeDeviceMarkers(deviceSn: String) {
        if (onDetach) {
            return
        }

        overlays.removeIf { overlay -> overlay is Marker && overlay.id == deviceSn }
        invalidate()
    }

    /**
     * Entries are set to null rather than removed, so the next updateFlightTrack or
     * updateFlightTrackBatch call finds no line and starts a fresh track. This method does not
     * invalidate.
     */
    fun clearDeviceTrack(deviceSn: String) {
        if (onDetach) {
            return
        }

        overlays.removeIf { overlay ->
            overlay is RoundedPolyline && overlay.relatedObject is String && overlay.relatedObject == deviceSn
        }

        // getOrDefault yields null both for an unknown SN and for one already cleared, and in
        // either case the points map is left alone.
        flightLinesMap.getOrDefault(deviceSn, null)?.run {
            flightLinePointsMap.put(this, null)
        }
        flightLinesMap[deviceSn] = null
    }

    /**
     * 根据多媒体数据ID移除对应的ImageMarker
     */
    fun removeMediaItemOverlay(item: DjiAirportProjMediaDTO) {
        try {

            // Markers match on the DTO id with ==, so two null ids also count as a match.
            overlays.removeIf { overlay ->
                overlay is ImageMarker && overlay.userData is DjiAirportProjMediaDTO && (overlay.userData as DjiAirportProjMediaDTO).id == item.id
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除所有多媒体标记
     */
    fun clearMediaOverlays() {
        try {
            // Only ImageMarkers whose userData is a media DTO are removed; other ImageMarkers
            // stay.
            overlays.removeIf { overlay ->
                overlay is ImageMarker && overlay.userData is DjiAirportProjMediaDTO
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }        
}
