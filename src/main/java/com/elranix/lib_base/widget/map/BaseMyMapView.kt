/*
 * Extends osmdroid's MapView into a shared map widget that picks base tiles, stacks raster layers,
 * draws GPS tracks and plots many kinds of markers and shapes. setMyTileSource chooses between an
 * online provider chain and an offline archive, using settings, network state and the source's
 * local path, and both tile paths move the user location overlay back on top. Track drawing shares
 * lastPolyline and lastLocation across appendTrackPoint, drawTrackPoint, showTrackLine and
 * removeTrackPolyline. Most show methods tag each overlay with an OverlayKind and a payload, so
 * that removeOverlaysByDomain can later remove overlays by kind, payload type and predicate.
 * initSimple registers the zoom listener and applies satellite tiles, so onZoom does nothing until
 * it has run.
 */
package com.elranix.lib_base.widget.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.R
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.LayerData
import com.elranix.lib_base.data.bean.MapTileSourceBean
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.bean.SpeciesColRangeMapBean
import com.elranix.lib_base.data.bean.TrackPointRelRecordInfo
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.data.source.MapTileSources
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.util.BitmapCacheManager
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.GeoJsonUtil
import com.elranix.lib_base.util.GeoPointParser
import com.elranix.lib_base.util.MarkerStyles
import com.elranix.lib_base.util.GeoPointParser as PatrolMapParser
import com.elranix.lib_base.util.ThemeColors
import com.elranix.lib_base.widget.DistanceMarkerIcon
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.utils.DensityUtil
import app.community.CommunityUiModel
import config.MarkerColors
import app.config.StoragePaths
import app.config.SurveyTypes
import app.contacts.ContactUiModel
import facility.ui.DeployUiModel
import facility.ui.DeviceUiModel
import facility.ui.FacilityUiModel
import facility.ui.VideoMonitorUiModel
import facility.ui.VcpPositionUiModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.maplayer.MapLayerUiModel
import app.data.mapper.TrackConverter
import org.osmdroid.api.IGeoPoint
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderArray
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.modules.ArchiveFileFactory
import org.osmdroid.tileprovider.modules.MapTileApproximater
import org.osmdroid.tileprovider.modules.MapTileDownloader
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase
import org.osmdroid.tileprovider.modules.NetworkAvailabliltyCheck
import org.osmdroid.tileprovider.modules.OfflineTileProvider
import org.osmdroid.tileprovider.modules.TileWriter
import org.osmdroid.tileprovider.tilesource.FileBasedTileSource
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.OverlayManager
import org.osmdroid.views.overlay.DefaultOverlayManager
import org.osmdroid.views.overlay.OverlayWithIW
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import patrol.model.PatrolMapUiModel
import app.prefs.MapSettings
import track.TrackUiModel

/**
 * Passes a null tile provider and handler to MapView, so osmdroid builds its defaults;
 * setMyTileSource replaces the base tiles later. The view registers itself as its own MapListener
 * only inside initSimple.
 */
open class BaseMyMapView(
    context: Context?,
    attrs: AttributeSet?,
) : MapView(context, null, null, attrs), MapListener {
    /**
     * Set by setOfflineTileSource each time an archive is opened. It keeps pointing at the last
     * offline provider even after setLineTileSource switches back online.
     */
    var offlineTileProvider: OfflineTileProvider? = null
    /**
     * The three-module online chain built by setLineTileSource; it is replaced on every online
     * switch.
     */
    var onlineTileProvider: MapTileProviderArray? = null
    /**
     * Filled once in init from MapTileSources.buildMapSources; applySatelliteLayer searches it by
     * key.
     */
    var mapTileSourceBeans: List<MapTileSourceBean>? = null
    /**
     * The source last passed to setMyTileSource, kept even when that was null. Its key, version
     * and localMapPath decide whether the next call returns early. Its loadMapOffline flag records
     * whether an archive was chosen.
     */
    var curMapTileSourceBean: MapTileSourceBean? = null
    /**
     * Guard for initSimple: once it is true, later calls return at once without touching
     * listeners, tiles or zoom.
     */
    private var mapInitialized = false
    /**
     * Recreated by each setLineTileSource call and shared by that call's file-storage module and
     * downloader, so downloaded tiles are written where the storage module reads them.
     */
    var tileWriter: TileWriter? = null
    /**
     * Receives long presses through the overlay manager built in createOverlayManager. When it is
     * null, the default long-press handling runs.
     */
    var mUserEventListener: UserEventListener? = null

    /**
     * The polyline that track drawing extends. appendTrackPoint and drawTrackPoint reuse it while
     * it is non-null, and removeTrackPolyline resets it so the next point starts a new line.
     * showTrackLine leaves it pointing at the last segment it drew.
     */
    var lastPolyline: TaggedPolyline? = null
    /**
     * Last point seen by appendTrackPoint, or the last point of the final segment drawn by
     * showTrackLine.
     */
    private var lastLocation: TrackPoint? = null
    /**
     * The one location overlay this view tracks. initUserLocOverlay and initUserLocOverlayAsync
     * release the previous one before storing a new one.
     */
    private var userLocationOverlay: UserLocationOverlay? = null

    /**
     * Becomes true in onDetach and is not reset anywhere in this class.
     */
    var onDetach: Boolean = false
    val TAG: String = BaseMyMapView::class.java.simpleName

    /**
     * When a listener is set, the value returned from onLongPressEvent is the long-press result,
     * and the default handler is skipped whatever the listener returns.
     */
    fun interface UserEventListener {
        fun onLongPressEvent(p0: MotionEvent?, p1: MapView?): Boolean
    }

    /**
     * The overlay manager is swapped before anything else, so the long-press hook is active for
     * every overlay added later.
     */
    init {
        createOverlayManager()
        mapTileSourceBeans = MapTileSources.buildMapSources()
    }

    override fun onDetach() {
        onDetach = true
        super.onDetach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onScroll(event: ScrollEvent?): Boolean {
        return true
    }

    /**
     * Shows the species-range name labels, keyed by the SpeciesColRangeMapBean class name in
     * showSpeciesColRangeMap, only from zoom 9 upward: zoom 8.5 hides them and 9.0 shows them.
     * Returning false lets other listeners still see the event. A null event throws on the !!
     * operator when such a marker is present.
     */
    override fun onZoom(event: ZoomEvent?): Boolean {
        overlayManager.forEach {
            if (it is NamedMarker) {
                if (it.key == SpeciesColRangeMapBean.javaClass.name) {
                    it.isEnabled = event?.zoomLevel!! >= 9.0
                }
            }
        }
        return false
    }

    /**
     * Caps the zoom at 22 whatever the tile source or setMaxZoomLevel asked for. initSimple sets
     * 23, but this getter still reports 22.
     */
    override fun getMaxZoomLevel(): Double {
        val maxZoomLevel = super.getMaxZoomLevel()
        return if (maxZoomLevel > 22.0) 22.0 else maxZoomLevel
    }

    /**
     * Raises the lower zoom bound to at least 3, so a source minimum of 0 reads back as 3.
     */
    override fun getMinZoomLevel(): Double {
        val minZoomLevel = super.getMinZoomLevel()
        return if (minZoomLevel < 3.0) 3.0 else minZoomLevel
    }

    /**
     * Builds a new manager when the base class has none yet.
     */
    override fun getOverlayManager(): OverlayManager {
        return super.getOverlayManager() ?: createOverlayManager()
    }

    /**
     * Synchronized so that two callers cannot install managers at the same time. The new manager
     * is built around mapOverlay, the base tiles overlay, which it holds as its tiles overlay.
     */
    @Synchronized
    fun createOverlayManager(): OverlayManager {
        val manager =
            object : DefaultOverlayManager(mapOverlay) {
                override fun onLongPress(event: MotionEvent?, mapView: MapView?): Boolean {
                    // The Elvis operator falls back to the default handler only when no listener
                    // is set.
                    return this@BaseMyMapView.mUserEventListener?.onLongPressEvent(event, mapView) ?: super.onLongPress(event, mapView)
                }
            }
        setOverlayManager(manager)
        return manager
    }

    /**
     * True when any id in the list equals the map's mapId. A null model or a null list gives
     * false. Used as the predicate in hidePatrolMapByIds.
     */
    private fun containsMapId(
        mapModel: PatrolMapUiModel?,
        list: List<String>?,
    ): Boolean {
        if (mapModel != null && list != null) {
            for (mapId in list) {
                if (mapId == mapModel.mapId) return true
            }
        }
        return false
    }

    /**
     * True when any entry equals layer.type. A null layer or a null list gives false, so
     * hideMapLayerMarker(null) removes nothing.
     */
    private fun containsLayerType(
        layer: MapLayerUiModel?,
        list: List<String>?,
    ): Boolean {
        if (layer != null && list != null) {
            for (type in list) {
                if (type == layer.type) return true
            }
        }
        return false
    }

    /**
     * Picks online or offline tiles for a source. A second call with a source of the same key,
     * version and localMapPath returns early, so providers are rebuilt only when one of those
     * values changes.
     */
    @SuppressLint("MissingPermission")
    open fun setMyTileSource(source: MapTileSourceBean?) {
        if (curMapTileSourceBean != null && source != null && curMapTileSourceBean?.key == source.key &&
            curMapTileSourceBean?.version == source.version &&
            curMapTileSourceBean?.localMapPath == source.localMapPath
        ) {
            return
        }
        curMapTileSourceBean = source
        // Cleared before the decision. Only the branches that open an archive set it back to true.
        source?.loadMapOffline = false
        // When line maps are enabled, the online source is used if `NetworkUtils.isConnected()` is true.
        // Otherwise a non-blank `localMapPath` is preferred, with the online source as fallback.
        // When they are disabled, a missing local path still falls back to the online source and
        // shows a toast.
        if (MapSettings.isLoadLineMap()) {
            if (NetworkUtils.isConnected()) {
                setLineTileSource(source)
            } else {
                val offlinePath = source?.localMapPath
                if (offlinePath.isNullOrBlank()) {
                    setLineTileSource(source)
                } else {
                    // 已加载离线地图
                    curMapTileSourceBean?.loadMapOffline = true
                    setOfflineTileSource(offlinePath)
                }
            }
        } else {
            val offlinePath = source?.localMapPath
            if (offlinePath.isNullOrBlank()) {
                setLineTileSource(source)
                // The online source is still applied before the toast, so the map is not left
                // without tiles.
                ToastUtils.showLong("没有找到离线地图，请下载离线地图或者开启\" 我的-设置-地图加载设置\" 在线地图")
            } else {
                curMapTileSourceBean?.loadMapOffline = true
                // 已加载离线地图
                setOfflineTileSource(offlinePath)
            }
        }
    }

    /**
     * Convenience overload: d1 is the latitude, d2 the longitude, d3 the target zoom (17 by
     * default), and l1 is passed through as the animation speed.
     */
    fun moveTo(
        d1: Double,
        d2: Double,
        d3: Double = 17.0,
        l1: Long? = null,
    ) {
        moveTo(GeoPoint(d1, d2), d3, l1)
    }

    /**
     * Animates the camera to the point at zoom d1. l1 is handed to osmdroid's animateTo as its
     * speed argument.
     */
    fun moveTo(
        point: IGeoPoint,
        d1: Double = 17.0,
        l1: Long? = null,
    ) {
        controller.animateTo(point, d1, l1)
    }

    /**
     * Adds a name label for a patrol map at the given point. The marker carries the patrol map as
     * its related object and overlayKind as infoData, which removeOverlaysByDomain reads to
     * classify NamedMarker overlays.
     */
    fun showPatrolMapTextMarker(
        geometryType: String,
        point: GeoPoint,
        patrolMap: PatrolMapUiModel,
        overlayKind: OverlayKind,
        areaFillColor: Int = Color.parseColor("#6EC679"),
        areaStrokeColor: Int = Color.WHITE,
    ) {
        val poiAreaStyle =
            MarkerStyles.AreaStyle().apply {
                width = SizeUtils.dp2px(10f).toFloat()
                fillColor = areaFillColor
                strokeColor = areaStrokeColor
            }
        try {
            this.overlays.add(
                NamedMarker(
                    this,
                    patrolMap.name ?: "",
                    point,
                    patrolMap.type ?: "",
                    config = poiAreaStyle,
                    relatedObject = patrolMap,
                ).apply {
                    key = "$geometryType:TextMarker"
                    infoData = overlayKind
                },
            )
        } catch (e: Exception) {
            Log.e(TAG, "=======showPatrolMapTextMarker========" + e.message)
        }
    }

    /**
     * Adds a map-layer name label and gives it the same click handling as the shape it labels.
     */
    fun showMapLayerTextMarker(
        geometryType: String,
        point: GeoPoint?,
        layer: MapLayerUiModel,
        style: MarkerStyles.BaseStyle,
        onClick: ((MapLayerUiModel) -> Unit)?,
        overlayKind: OverlayKind,
    ) {
        // No label is added without a position or a non-empty layer name.
        if (point == null) return
        if (TextUtils.isEmpty(layer.layerName)) return
        val marker =
            NamedMarker(
                this,
                layer.layerName ?: "",
                point,
                layer.type ?: "",
                config = style,
                relatedObject = layer,
            ).apply {
                key = "${geometryType}_TextMarker:MapLayer"
                infoData = overlayKind
            }
        this.overlays.add(marker)
        attachMapLayerClick(marker, layer, onClick)
    }

    /**
     * A tap on a Marker, Polyline or Polygon calls onClick with the layer. The tap counts as
     * handled only when onClick is non-null. Any other overlay type gets no listener.
     */
    fun attachMapLayerClick(
        overlay: OverlayWithIW,
        layer: MapLayerUiModel,
        onClick: ((MapLayerUiModel) -> Unit)?,
    ) {
        when (overlay) {
            is Marker -> {
                overlay.setOnMarkerClickListener { marker, mapView -> if (onClick != null) onClick(layer).let { true } else false }
            }

            is Polyline -> {
                overlay.setOnClickListener { line, mapView, eventPos -> if (onClick != null) onClick(layer).let { true } else false }
            }

            is Polygon -> {
                overlay.setOnClickListener { polygon, mapView, eventPos -> if (onClick != null) onClick(layer).let { true } else false }
            }
        }
    }

    /**
     * Shows or hides the raster layer with bean.id, depending on MapSettings.isRasterEnabled. A
     * local id.mbtiles file under the raster path wins over any URL. Every path ends by re-sorting
     * the overlay list, so base tiles stay under rasters and rasters stay under everything else.
     */
    fun showRasterLayer(
        bean: RasterBean,
        zoomToBounds: Boolean,
    ) {
        val id = bean.id
        val show = MapSettings.isRasterEnabled(id)
        if (show) {
            // The file is looked up as <raster path>/<id>.mbtiles, so id r1 gives <raster
            // path>/r1.mbtiles.
            val mbtilesFile = File(StoragePaths.getRasterPath() + "/" + id + ".mbtiles")
            if (mbtilesFile.exists()) {
                val offlineTileProvider =
                    OfflineTileProvider(
                        SimpleRegisterReceiver(context),
                        arrayOf(mbtilesFile),
                    )
                val rasterOverlay = TaggedTilesOverlay(offlineTileProvider, context, id)
                // A transparent loading background and grid keep the base map visible through
                // tiles that have not loaded yet.
                rasterOverlay.setLoadingBackgroundColor(Color.TRANSPARENT)
                rasterOverlay.setLoadingLineColor(Color.TRANSPARENT)
                overlayManager.add(rasterOverlay)
            } else {
                // tms在线
                val roadSource =
                    if (TextUtils.isEmpty(bean.tms_url)) {
                        MapTileSources.createMbTilesSource(id, UserCache.getTenantId())
                    } else if (bean.tms_url.contains("tiles.example")) {
                        MapTileSources.createPngUrlSource(bean.tms_url, id)
                    } else {
                        MapTileSources.createWebpUrlSource(
                            bean.tms_url,
                            id,
                        )
                    }

                // Each raster overlay gets its own TileWriter and provider; only the overlay holds
                // them afterwards.
                val tileWriter = TileWriter()
                val tmsProvider = MapTileProviderBasic(context, roadSource, tileWriter)

                val rasterOverlay = TaggedTilesOverlay(tmsProvider, context, id)
                rasterOverlay.setLoadingBackgroundColor(Color.TRANSPARENT)
                rasterOverlay.setLoadingLineColor(Color.TRANSPARENT)
                overlayManager.add(rasterOverlay)
            }

            // bounds is split on commas into four numbers, and the second pair is added to the
            // first. With bounds "100,20,20,10": x is 100, maxX 120, y 20 and maxY 30, so the
            // camera goes to latitude 15, longitude 60. Missing entries count as 0, and
            // non-numeric text throws NumberFormatException.
            bean.meta?.let {
                if (it.bounds != null && it.bounds.isNotEmpty()) {
                    val a = it.bounds.split(",")
                    val x = a.getOrNull(0)?.toDouble() ?: 0.0
                    val maxX = x + (a.getOrNull(2)?.toDouble() ?: 0.0)
                    val y = a.getOrNull(1)?.toDouble() ?: 0.0
                    val maxY = y + (a.getOrNull(3)?.toDouble() ?: 0.0)
                    // The camera moves only when zoomToBounds is set and neither derived maximum
                    // is exactly 0.
                    if (zoomToBounds && maxX != 0.0 && maxY != 0.0) {
                        // The zoom is twice minzoom, with 5 used when minzoom is empty, and any
                        // result of 10 or more becomes 12. Minzoom 4 gives 8, minzoom 6 gives 12,
                        // and an empty minzoom gives 10, which becomes 12.
                        var zoomLevel = (if (TextUtils.isEmpty(it.minzoom)) 5.0 else it.minzoom.toDouble()) * 2.0
                        if (zoomLevel >= 10) {
                            zoomLevel = 12.0
                        }
                        moveTo(maxY / 2, maxX / 2, zoomLevel)
                    }
                }
            }
        } else {
            // Matching overlays are collected first and removed afterwards, so the overlay manager
            // is not changed while it is being iterated. Each removed overlay is detached so that
            // it releases its tile provider.
            val list = mutableListOf<Overlay>()
            for (overlay in overlayManager) {
                if (overlay is TaggedTilesOverlay && overlay.tag == id) {
                    list.add(overlay)
                }
            }

            for (overlay in list) {
                overlayManager.remove(overlay)
                overlay.onDetach(this)
            }
        }
        // 基础底图在前，栅格图层其次，其余图层在后
        overlayManager.sortWith { first, second ->
            val firstOrder = if (first is TaggedTilesOverlay) 1 else if (first is TilesOverlay) 0 else 2
            // Ranks are: plain TilesOverlay 0, TaggedTilesOverlay 1, everything else 2.
            // TaggedTilesOverlay is tested before TilesOverlay, so a raster layer ranks 1 even if
            // it is also a TilesOverlay. sortWith is stable, so overlays of equal rank keep their
            // relative order.
            val secondOrder = if (second is TaggedTilesOverlay) 1 else if (second is TilesOverlay) 0 else 2
            firstOrder - secondOrder
        }
    }

    /**
     * Adds one live point to the current track line. The whole point list is rebuilt from the
     * line's actualPoints plus the new point and set again. Returns true only when this call
     * created the line and added it to the map, and false when an existing line was extended.
     */
    fun appendTrackPoint(
        location: TrackPoint,
        trackTable: TrackEntity2,
    ): Boolean {
        val samePolyline = location.polyline_uuid == lastLocation?.polyline_uuid
        val pointList = ArrayList<GeoPoint>()
        // With no line yet, this copies nothing, so the list holds only the new point.
        lastPolyline?.actualPoints?.forEach { pointList.add(it) }
        pointList.add(GeoPoint(location.lat, location.lng))
        lastLocation = location
        return if (lastPolyline == null) {
            val line =
                TaggedPolyline(trackTable).apply {
                    // The line's id is the track uuid, so removeTrackOverlays and
                    // removeTrackPolyline can find it by that id.
                    setId(trackTable.uuid)
                    outlinePaint.color = Color.parseColor("#D56C00")
                    outlinePaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
                    outlinePaint.style = Paint.Style.STROKE
                    outlinePaint.strokeJoin = Paint.Join.ROUND
                    outlinePaint.strokeCap = Paint.Cap.ROUND
                    outlinePaint.pathEffect = CornerPathEffect(8f)
                    setPoints(pointList)
                }
            lastPolyline = line
            overlayManager.add(line)
            invalidate()
            true
        } else {
            lastPolyline?.setPoints(pointList)
            invalidate()
            false
        }
    }

    /**
     * Fits the box with padding only when the view is more than twice the padding in both width
     * and height; with 50 px padding, the view must exceed 100 x 100 px. Otherwise it fits with no
     * padding. One second later the zoom is capped at 18, so a tiny box such as a single point
     * does not zoom in further than that.
     */
    fun zoomToBox(
        box: BoundingBox,
        padding: Int = 50,
    ) {
        try {
            if (width > padding * 2 && height > padding * 2) {
                zoomToBoundingBox(box, true, padding)
            } else {
                zoomToBoundingBox(box, true)
            }
            postDelayed({
                // Checked after the delay against whatever zoom the view has then, including any
                // change the user made during that second.
                if (zoomLevelDouble > 18.0) {
                    controller.setZoom(18.0)
                }
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "=====zoomToBox=====", e)
        }
    }

    /**
     * Every show method that returns bounds starts from one of these and grows it point by point.
     */
    fun createEmptyBounds(): MutableBoundingBox {
        return MutableBoundingBox()
    }

    /**
     * Grows the box in place so it covers every point: north and east only rise, and south and
     * west only fall. A null box leaves nothing changed. With north 3.8 and south 53.6, as seeded
     * in showMapLayerList, a single point at latitude 30 sets both edges to 30.
     */
    fun expandBoundingBox(
        points: List<GeoPoint>,
        box: BoundingBox?,
    ) {
        box?.let {
            for (point in points) {
                val lat = point.latitude
                val lng = point.longitude
                if (box.latNorth < lat) {
                    box.latNorth = lat
                }
                if (box.latSouth > lat) {
                    box.latSouth = lat
                }
                if (box.lonEast < lng) {
                    box.lonEast = lng
                }
                if (box.lonWest > lng) {
                    box.lonWest = lng
                }
            }
        }
    }

    /**
     * Removes every FORM_RECORD overlay whose FormRecordEvent payload has this type, and redraws
     * if any were removed.
     */
    fun showFormRecords(type: String) {
        removeOverlaysByDomain(OverlayKind.FORM_RECORD, FormRecordEvent::class.java, { it.type == type }, true)
    }

    /**
     * Places a labelled marker for a record linked to a track point. Points with a latitude or
     * longitude at or below 0 are ignored, so only positive coordinates are shown.
     */
    fun showTrackPointMarker(
        baseFragment: BaseFragment<*, *>,
        fragmentPath: String?,
        bundle: Bundle?,
        label: String,
        scale: Float,
        info: TrackPointRelRecordInfo,
    ) {
        val gps = info.gps
        val mLat = gps.lat
        val mLng = gps.lng
        if (mLat <= 0 || mLng <= 0) return
        // The key joins the track, record and project ids, with the form id appended when present,
        // as in t1_r1_p1_f1. Any existing TextMarker with that id is removed first, so calling
        // again replaces the marker instead of duplicating it.
        var key = "${info.trackUuid}_${info.recordUuid}_${info.projectId}"
        if (!TextUtils.isEmpty(info.formId)) key = "${key}_${info.formId}"
        overlays.removeIf { it is TextMarker && it.id == key }

        val txtBgColor = ColorUtils.getColor(R.color.warningColor)
        val txtColor = ColorUtils.getColor(R.color.white)
        val trackPointInfo =
            TextMarker(
                context!!,
                this,
                GeoPoint(mLat, mLng),
                label,
                txtColor,
                info.defaultIcon,
                scale = scale,
                strokeColor = txtBgColor,
            ).apply {
                this.payload = info
                setId(key)
                // Opens the fragment when `fragmentPath` is non-null. The click is consumed only when `fragmentPath`
                // is non-empty.
                setOnMarkerClickListener { marker, mapView ->
                    if (fragmentPath != null) {
                        baseFragment.startContainerActivity(fragmentPath, bundle)
                    }
                    (!TextUtils.isEmpty(fragmentPath))
                }
            }
        overlays.add(trackPointInfo)
    }

    /**
     * Matching markers are collected from overlayManager before removeIf runs on overlays. Any
     * found in that first scan are then also removed from overlayManager.
     */
    fun removeFormRecordMarkers(recordUuid: String) {
        val arrayList = mutableListOf<Overlay>()
        for (overlay in overlayManager) {
            if (overlay is TextMarker && overlay.id == recordUuid) {
                arrayList.add(overlay)
            }
        }
        this.overlays.removeIf { it is TextMarker && it.id == recordUuid }
        if (!arrayList.isEmpty()) {
            overlayManager.removeAll(arrayList)
        }
    }

    /**
     * Sets the cached track line to this list's points followed by the points already on the line,
     * and creates and adds the line when none exists. A null or empty list does nothing. Unlike
     * appendTrackPoint, the new points go first: an existing line [A, B] with list [C] becomes [C,
     * A, B].
     */
    fun drawTrackPoint(
        list: List<TrackPoint>?,
        trackTable: TrackEntity2,
        showDistance: Boolean = false,
    ) {
        if (list.isNullOrEmpty()) return
        val pointList = ArrayList<GeoPoint>()
        list.forEach { data -> pointList.add(GeoPoint(data.lat, data.lng)) }
        lastPolyline?.actualPoints?.forEach { pointList.add(GeoPoint(it.latitude, it.longitude)) }
        if (lastPolyline == null) {
            lastPolyline =
                TaggedPolyline(trackTable).apply {
                    setId(trackTable.uuid)
                    outlinePaint.color = Color.parseColor("#D56C00")
                    outlinePaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
                    outlinePaint.style = Paint.Style.STROKE
                    outlinePaint.strokeJoin = Paint.Join.ROUND
                    outlinePaint.strokeCap = Paint.Cap.ROUND
                    outlinePaint.pathEffect = CornerPathEffect(8f)
                }
            // The line is added only once; later calls just replace its points.
            overlayManager?.add(lastPolyline!!)
        }
        lastPolyline!!.setPoints(pointList)
        // Distance markers and the posted redraw happen only when `showDistance` is set.
        if (showDistance) {
            addDistanceMarker(pointList, trackTable.uuid)
            this.postInvalidate()
        }
    }

    /**
     * Flattens the segments in order, skipping null ones, and draws them as one continuous line
     * without distance markers.
     */
    fun drawTrackPointLists(
        trackTable: TrackEntity2,
        trackPoints: List<List<TrackPoint>?>?,
    ) {
        if (trackPoints == null || trackPoints.isEmpty()) return
        val allTrackPoints = ArrayList<TrackPoint>()
        trackPoints.forEach { points -> points?.let { allTrackPoints.addAll(it) } }
        drawTrackPoint(allTrackPoints, trackTable)
    }

    /**
     * Draws a finished track. Earlier overlays with trackId are removed first. Then one polyline
     * is added per segment, plus a start marker at the first point of segment 0 and an end marker
     * at the last point of the final segment. Finally the camera is centred on their extent.
     */
    fun showTrackLine(
        trackId: String,
        list: List<List<TrackPoint>?>?,
        onClick: ((String) -> Unit)?,
    ) {
        removeTrackPolyline(trackId)
        // The extremes start from opposite edges of a fixed box. A point with a latitude between
        // 3.8 and 53.6 sets both the maximum and the minimum. A point at latitude 60 sets the
        // maximum to 60 and leaves the minimum at 53.6. With no points the box keeps these
        // starting values.
        var maxLat = 3.8
        var maxLng = 73.6
        var minLat = 53.6
        var minLng = 135.1
        list?.forEachIndexed { index, lineTrackPoints ->
            if (index == 0 && lineTrackPoints != null) {
                lineTrackPoints.firstOrNull()?.let {
                    overlays.add(
                        LocusMarker(this, GeoPoint(it.lat, it.lng), true).apply {
                            setId(trackId)
                        },
                    )
                }
            }
            if (index == list.size - 1 && lineTrackPoints != null) {
                lineTrackPoints.lastOrNull()?.let {
                    overlays.add(
                        LocusMarker(this, GeoPoint(it.lat, it.lng), false).apply {
                            setId(trackId)
                        },
                    )
                }
            }
            val geoPointList = ArrayList<GeoPoint>()
            lineTrackPoints?.forEach {
                geoPointList.add(GeoPoint(it.lat, it.lng))
                val lngTmp = it.lng
                val latTmp = it.lat
                if (lngTmp < minLng) {
                    minLng = lngTmp
                }
                if (latTmp < minLat) {
                    minLat = latTmp
                }
                if (lngTmp > maxLng) {
                    maxLng = lngTmp
                }
                if (latTmp > maxLat) {
                    maxLat = latTmp
                }
            }
            // After the loop, lastLocation and lastPolyline refer to the last segment, so a later
            // appendTrackPoint continues that segment.
            lastLocation = lineTrackPoints?.lastOrNull()
            lastPolyline =
                TaggedPolyline().apply {
                    // A tap reports the track id and counts as handled only when onClick is given.
                    setOnClickListener { polyline, mapView, eventPos ->
                        if (onClick != null) {
                            onClick(trackId)
                            true
                        } else {
                            false
                        }
                    }
                    setId(trackId)
                    outlinePaint.color = Color.parseColor("#FF9800")
                    outlinePaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
                    outlinePaint.style = Paint.Style.STROKE
                    outlinePaint.strokeJoin = Paint.Join.ROUND
                    outlinePaint.strokeCap = Paint.Cap.ROUND
                    outlinePaint.pathEffect = CornerPathEffect(8f)
                    setPoints(geoPointList)
                }
            overlayManager?.add(lastPolyline!!)
        }
        val box = BoundingBox(maxLat, maxLng, minLat, minLng)
        val point = GeoPoint(box.centerLatitude, box.centerLongitude)
        // The zoom fits the box into a frame as wide as the physical screen and 1.1 times as tall,
        // not into the view's own size.
        val screenWidth = DensityUtil.getRealScreenWidth(Utils.getApp())
        // 根据地图视图的宽度和地图边界框，计算出适合显示该边界框的地图最小缩放级别
        val zoom =
            MapView.getTileSystem()
                .getBoundingBoxZoom(box, screenWidth, (screenWidth * 1.1).toInt())
        moveTo(point, zoom)
    }

    /**
     * Removes every overlay whose id matches; lines, start and end markers and distance markers
     * all use the track id. lastPolyline is left as it is.
     */
    fun removeTrackOverlays(trackId: String) {
        overlayManager.removeIf { it is OverlayWithIW && it.id == trackId }
    }

    /**
     * Same removal as removeTrackOverlays, but it also forgets lastPolyline, so the next appended
     * point starts a new line, and then redraws.
     */
    fun removeTrackPolyline(trackId: String) {
        overlayManager.removeIf { it is OverlayWithIW && it.id == trackId }
        lastPolyline = null
        invalidate()
    }

    /**
     * The coroutine is launched on the IO dispatcher but only posts to the view's UI-thread queue.
     * Drawing, the optional zoom to the points and onLoaded all run there.
     */
    fun loadTrackPointsAsync(
        baseFragment: BaseFragment<*, *>,
        track: TrackEntity2,
        list: List<TrackPoint>?,
        zoomToTrack: Boolean,
        showDistance: Boolean,
        onLoaded: ((List<TrackPoint>?) -> Unit)?,
    ) {
        baseFragment.lifecycleScope.launch(Dispatchers.IO) {
            post {
                drawTrackPoint(list, track, showDistance)
                if (zoomToTrack && !list.isNullOrEmpty()) {
                    zoomToBox(BoundingBox.fromGeoPoints(list.map { GeoPoint(it.lat, it.lng) }))
                }
                // `onLoaded` receives the list as given, including null or empty.
                onLoaded?.invoke(list)
            }
        }
    }

    /**
     * Converts the UI model to a track entity first; a null result throws on the !! operator.
     */
    fun drawPolyLine(
        baseFragment: BaseFragment<*, *>,
        track: TrackUiModel,
        list: List<TrackPoint>?,
        zoomToTrack: Boolean = false,
        showDistance: Boolean = false,
        onLoaded: ((List<TrackPoint>?) -> Unit)? = null,
    ) {
        val entity = TrackConverter.toTrackTable(track)!!
        loadTrackPointsAsync(baseFragment, entity, list, zoomToTrack, showDistance, onLoaded)
    }

    /**
     * Draws each list as its own orange line and adds start and end markers captioned "lat:lng".
     * No ids are set, so the id-based removals in this class do not match these overlays.
     */
    fun drawGeoPointLines(list: List<List<GeoPoint>>?) {
        if (list.isNullOrEmpty()) return
        list.firstOrNull()?.firstOrNull()?.let { point ->
            val startMarker = LocusMarker(this, point, true)
            startMarker.caption = "${point.latitude}:${point.longitude}"
            overlays.add(startMarker)
        }
        list.lastOrNull()?.lastOrNull()?.let { point ->
            val endMarker = LocusMarker(this, point, false)
            endMarker.caption = "${point.latitude}:${point.longitude}"
            overlays.add(endMarker)
        }
        list.forEach { points ->
            val line =
                TaggedPolyline().apply {
                    outlinePaint.color = Color.parseColor("#D56C00")
                    outlinePaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
                    outlinePaint.style = Paint.Style.STROKE
                    outlinePaint.strokeJoin = Paint.Join.ROUND
                    outlinePaint.strokeCap = Paint.Cap.ROUND
                    outlinePaint.pathEffect = CornerPathEffect(8f)
                    setPoints(points)
                }
            overlayManager?.add(line)
        }
    }

    /**
     * Places a distance label every d1 metres along the path, interpolated inside the segment
     * where each threshold is crossed. Every label carries trackId as its id.
     */
    fun addDistanceMarker(
        list: List<GeoPoint>,
        trackId: String,
        d1: Double = 1000.0,
    ) {
        // Every `Marker` whose id equals `trackId` is dropped first, so redrawing a track replaces its
        // distance markers instead of stacking them.
        overlayManager.removeIf { it is Marker && it.id == trackId }
        val p = 1
        var travelledDistance = 0.0
        var nextMarkerDistance = d1
        for (index in p until list.size) {
            val p1 = list[index - 1]
            val p2 = list[index]
            // Worked example with d1 = 1000 and segments of 600 m and 900 m. After the first
            // segment, 600 m are travelled. After the second, 1500 m are travelled, so the ratio
            // is 900 - (1500 - 1000) = 400 and the weight is 400 / 900, about 0.44. The 1km marker
            // sits 44% of the way along that segment, and the next threshold, 2000, is not
            // reached. A zero-length segment never enters the loop, because the total did not
            // grow.
            val segDis = p1.distanceToAsDouble(p2)
            travelledDistance += segDis
            while (travelledDistance >= nextMarkerDistance) {
                val interpolationRatio = segDis - (travelledDistance - nextMarkerDistance)
                val weight = interpolationRatio / segDis
                val interpolatedLat = p1.latitude + (p2.latitude - p1.latitude) * weight
                val interpolatedLon = p1.longitude + weight * (p2.longitude - p1.longitude)
                val markerPoint = GeoPoint(interpolatedLat, interpolatedLon)
                overlayManager.add(
                    Marker(this).apply {
                        this.id = trackId
                        this.position = markerPoint
                        this.setAnchor(0.5f, 0.5f)
                        // The label is whole kilometres from integer truncation. With d1 = 500,
                        // the markers at 500, 1000 and 1500 m read 0km, 1km and 1km.
                        val yourDrawable =
                            DistanceMarkerIcon(
                                SizeUtils.dp2px(12f),
                                Color.BLACK,
                                Color.WHITE,
                                SizeUtils.dp2px(1f),
                                "${(nextMarkerDistance / 1000).toInt()}km",
                                Color.WHITE,
                                SizeUtils.sp2px(8f),
                            )
                        this.icon = yourDrawable
                    },
                )
                nextMarkerDistance += d1
            }
        }
    }

    /**
     * Removes TextMarkers whose TrackPointRelRecordInfo payload has both this projectId and this
     * formId. Markers with other payload types never match.
     */
    fun removeProjectFormMarks(
        projectId: String,
        formId: String,
    ) {
        overlays.removeIf {
            it is TextMarker && (it.payload as? TrackPointRelRecordInfo)?.projectId == projectId && (it.payload as? TrackPointRelRecordInfo)?.formId == formId
        }
        invalidate()
    }

    /**
     * Only StyledPolygon overlays are removed, such as the buffer circles drawn by
     * showPatrolSignPoints; markers of other types stay.
     */
    fun clearAllMarkers() {
        this.overlays.removeIf { it is StyledPolygon }
        this.invalidate()
    }

    /**
     * Adds one deployment marker per item at the position parsed from coord and altitude. Any
     * existing TextMarker with the same uuid is removed just before the new one is added, so
     * repeated calls replace markers.
     */
    fun showDeployPoints(
        list: List<DeployUiModel>?,
        onClick: ((DeployUiModel) -> Unit)?,
    ) {
        list?.forEach { data ->
            val latLngStr = data.coord ?: ""
            // A coord that is not a bracketed list yields latitude and longitude 0.
            val point = parseLngLat(latLngStr, data.altitude)
            val markerPoint =
                TextMarker(
                    context,
                    this,
                    point,
                    data.name ?: "",
                    ThemeColors.deployColor(),
                    R.mipmap.base_icon_deploymentpoint,
                    payload = data,
                ).apply {
                    setId(data.uuid)
                    callback = OverlayKind.DEPLOY
                    setOnMarkerClickListener { marker, mapView ->
                        if (onClick != null) {
                            onClick(data)
                            true
                        } else {
                            false
                        }
                    }
                }

            this.overlays.removeIf { it is TextMarker && it.id == data.uuid }
            this.overlays.add(markerPoint)
        }
        invalidate()
    }

    /**
     * Adds a marker for each facility that has both coordinates, replacing any TextMarker with the
     * same uuid, and returns the extent of those points. Items without coordinates are skipped and
     * left out of the bounds.
     */
    fun showFacility(
        facilities: List<FacilityUiModel>,
        redraw: Boolean = false,
        onClick: ((FacilityUiModel) -> Unit)?,
    ): MutableBoundingBox {
        val bounds = createEmptyBounds()

        // A failure partway through leaves the facilities already added on the map and the bounds
        // gathered so far.
        try {
            facilities.forEach { data ->
                if (data.latitude != null && data.longitude != null) {
                    val point = GeoPoint(data.latitude ?: 0.0, data.longitude ?: 0.0)
                    bounds.expandToInclude(point.latitude, point.longitude)

                    // Any categType other than the two listed codes gets map_icon_mission_card.
                    val iconRes =
                        when (data.categType) {
                            "980101" -> R.mipmap.map_icon_stele // 界碑
                            "980102" -> R.mipmap.map_icon_boundary // 界桩
                            else -> R.mipmap.map_icon_mission_card // 任务打卡
                        }

                    val labelText = data.code ?: ""

                    val markerPoint =
                        TextMarker(
                            context,
                            this,
                            point,
                            labelText,
                            ThemeColors.facilityColor(),
                            iconRes,
                            payload = data,
                            scale = 1f,
                        ).apply {
                            setId(data.uuid)
                            callback = OverlayKind.FACILITY
                            setOnMarkerClickListener { marker, mapView ->
                                if (onClick != null) {
                                    onClick(data)
                                    true
                                } else {
                                    false
                                }
                            }
                        }

                    this.overlays.removeIf { it is TextMarker && it.id == data.uuid }

                    try {
                        this.overlays.add(markerPoint)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Redraws only when `redraw` is set. Otherwise the caller must invalidate.
        if (redraw) invalidate()

        return bounds
    }

    /**
     * Follows the same pattern as showFacility for devices. The label is the model name with the
     * serial in brackets, as in M1(123), and missing values become empty text, giving (123). The
     * view redraws whenever the list is non-empty, even if no device had coordinates.
     */
    fun showDevice(
        devices: List<DeviceUiModel>,
        z1: Boolean = false,
        onClick: ((DeviceUiModel) -> Unit)? = null,
    ): MutableBoundingBox {
        val bounds = createEmptyBounds()
        devices.forEach { data ->
            if (data.latitude != null && data.longitude != null) {
                val point = GeoPoint(data.latitude ?: 0.0, data.longitude ?: 0.0)
                bounds.expandToInclude(point.latitude, point.longitude)

                val sn = data.sn ?: ""
                val labelText = "${data.modelName ?: ""}($sn)"

                val overlay =
                    TextMarker(
                        context,
                        this,
                        point,
                        labelText,
                        ThemeColors.microStationColor(),
                        R.mipmap.map_icon_tinystation,
                        payload = data,
                        scale = 1f,
                        strokeColor = Color.BLACK,
                    ).apply {
                        setId(data.uuid)
                        callback = OverlayKind.MICRO_STATION
                        // The click is always consumed. `onClick` is called only when both payload and
                        // listener are present.
                        setOnMarkerClickListener { marker, mapView ->
                            val device = payload
                            if (device != null && onClick != null) {
                                onClick(device as DeviceUiModel)
                            }
                            true
                        }
                    }
                this.overlays.removeIf { it is TextMarker && it.id == data.uuid }
                this.overlays.add(overlay)
            }
        }
        if (devices.isNotEmpty()) invalidate()
        return bounds
    }

    // 相机监控
    fun showVideoMonitors(monitors: List<VideoMonitorUiModel>?, onClick: ((VideoMonitorUiModel) -> Unit)?) {
        // Adds a marker for each monitor with coordinates, with data.id as its id. Existing
        // markers with the same id are not removed first, so calling this twice for one monitor
        // leaves two markers.
        monitors?.forEach { data ->
            if (data.latitude != null && data.longitude != null) {
                val point = GeoPoint(data.latitude!!, data.longitude!!)
                val labelTxt = data.name ?: ""
                val markerPoint =
                    TextMarker(
                        context,
                        this,
                        point,
                        labelTxt,
                        ThemeColors.videoMonitorColor(),
                        R.mipmap.base_icon_monitoring,
                        payload = data,
                        scale = 1f,
                    ).apply {
                        setId(data.id)
                        callback = OverlayKind.VIDEO_MONITOR
                        setOnMarkerClickListener { marker, mapView ->
                            val related = payload
                            if (related != null) {
                                val monitor = related as VideoMonitorUiModel
                                // The click is always consumed. `onClick` runs only when
                                // `NetworkUtils.isConnected()` is true and the device status is not
                                // `STATUS_OFF`.
                                if (!NetworkUtils.isConnected()) {
                                    ToastUtils.showLong(context.getString(R.string.net_work_disable))
                                } else if (monitor.status == VideoMonitorUiModel.STATUS_OFF) {
                                    ToastUtils.showShort("设备不在线")
                                } else {
                                    onClick?.invoke(monitor)
                                }
                            }
                            true
                        }
                    }

                try {
                    this.overlays.add(markerPoint)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        invalidate()
    }

    /**
     * Every item gets a marker, even one without coordinates, which is placed at 0,0. Only items
     * with both coordinates widen the returned bounds. Any TextMarker with the same uuid is
     * replaced.
     */
    fun showVoicePrints(
        list: List<VcpPositionUiModel>?,
        onClick: ((VcpPositionUiModel) -> Unit)?,
    ): MutableBoundingBox {
        val bounds = createEmptyBounds()
        list?.forEach { data ->
            val labelText = data.name ?: ""
            if (data.latitude != null && data.longitude != null) {
                bounds.expandToInclude(data.latitude ?: 0.0, data.longitude ?: 0.0)
            }
            val point = GeoPoint(data.latitude ?: 0.0, data.longitude ?: 0.0)
            val txtColor = ColorUtils.string2Int(MarkerColors.voicePrintTextColor)
            val txtBgColor = ColorUtils.string2Int(MarkerColors.voicePrintBgColor)
            val markerPoint =
                TextMarker(
                    context,
                    this,
                    point,
                    labelText,
                    txtColor,
                    R.mipmap.base_icon_voice_print_monitor,
                    payload = data,
                    scale = 1f,
                    strokeColor = txtBgColor,
                ).apply {
                    setId(data.uuid)
                    callback = OverlayKind.VOICE_PRINT
                    setOnMarkerClickListener { marker, mapView ->
                        if (onClick != null) {
                            onClick(data)
                            true
                        } else {
                            false
                        }
                    }
                }
            this.overlays.removeIf { it is TextMarker && it.id == data.uuid }
            this.overlays.add(markerPoint)
        }
        invalidate()
        return bounds
    }

    /**
     * Plots other users' current locations. Users with an empty currentLoc, and the signed-in
     * user, are filtered out. Parsing runs on the IO dispatcher. The map changes run after post on
     * the UI thread, where earlier user markers are cleared before the new ones are added.
     */
    fun showUsersLoc(
        mainScope: CoroutineScope,
        list: List<ContactUiModel>,
    ) {
        val users = list.filter { !TextUtils.isEmpty(it.currentLoc) && it.id != UserCache.getUserId() }
        mainScope.launch(Dispatchers.IO) {
            val points = users.map { parseLngLat(it.currentLoc ?: "", null) }
            post {
                hideUsersLoc()
                // points was built from users in the same order, so the index pairs each user with
                // its parsed location.
                users.forEachIndexed { index, user ->
                    overlays.add(
                        TextMarker(
                            context,
                            this@BaseMyMapView,
                            points[index],
                            "",
                            ThemeColors.signPointColor(),
                            R.mipmap.base_icon_sign_point,
                            payload = user,
                        ).apply {
                            setId(user.id)
                            callback = OverlayKind.USERS_LOC
                        },
                    )
                }
                invalidate()
            }
        }
    }

    /**
     * Adds a marker for one community when geo has non-null, non-zero latitude and longitude; a
     * zero on either axis skips it. Errors are printed and swallowed.
     */
    fun showCommunity(
        communityBean: CommunityUiModel,
        clickable: Boolean,
        onClick: ((CommunityUiModel) -> Unit)?,
    ) {
        try {
            val geo = communityBean.geo
            if (geo != null && geo.lat != null && geo.lat != 0.0 && geo.lng != null && geo.lng != 0.0) {
                val marker = CommunityMarker(context, this, communityBean)
                marker.callback = OverlayKind.COMMUNITY
                overlays.add(marker)
                // The click listener is attached only when `clickable` is set.
                if (clickable) {
                    // A tap while offline shows a toast instead of calling onClick. Otherwise
                    // onClick gets a new CommunityUiModel holding only id, name, geo, level and
                    // parent. The return value is onClick != null, so when a callback exists the
                    // tap counts as handled even while offline.
                    marker.setOnMarkerClickListener { clicked, mapView ->
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showLong(Utils.getApp().getString(R.string.net_work_disable))
                        } else {
                            val community =
                                CommunityUiModel(
                                    communityBean.id,
                                    communityBean.name,
                                    communityBean.geo,
                                    level = communityBean.level,
                                    parent = communityBean.parent,
                                )
                            onClick?.invoke(community)
                        }
                        onClick != null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks the tree depth first: each community is drawn before its children, so the order is A,
     * then A's children, then A's sibling B.
     */
    fun showCommunities(
        communityBeans: List<CommunityUiModel>,
        clickable: Boolean,
        onClick: ((CommunityUiModel) -> Unit)?,
    ) {
        for (bean in communityBeans) {
            showCommunity(bean, clickable, onClick)
            if (!bean.children.isNullOrEmpty()) {
                showCommunities(bean.children!!, clickable, onClick)
            }
        }
    }

    /**
     * Draws every polygon from each bean's geoJson and adds a name label at each polygon group's
     * centre, then centres the camera on the extent. Labels get the SpeciesColRangeMapBean class
     * name as their key, which onZoom uses to hide them below zoom 9.
     */
    fun showSpeciesColRangeMap(list: List<SpeciesColRangeMapBean>?) {
        // Seeded from opposite edges of a fixed box, as in showTrackLine, so points inside that
        // box set the extent and points outside it only extend one side.
        var maxLat = 3.8
        var maxLng = 73.6
        var minLat = 53.6
        var minLng = 135.1
        list?.forEach { bean ->
            if (bean.geoJson != null) {
                SpeciesColRangeMapBean.getGeoPolygons(bean)?.forEach { polygonBean ->
                    polygonBean?.points?.forEach { points ->
                        val polygon = AreaPolygon(points, null, null)
                        points?.forEach { point ->
                            if (point.longitude < minLng) {
                                minLng = point.longitude
                            }
                            if (point.latitude < minLat) {
                                minLat = point.latitude
                            }
                            if (point.longitude > maxLng) {
                                maxLng = point.longitude
                            }
                            if (point.latitude > maxLat) {
                                maxLat = point.latitude
                            }
                        }
                        overlays.add(polygon)
                    }
                    if (polygonBean?.name != null && polygonBean.center != null) {
                        val style =
                            MarkerStyles.AreaStyle().apply {
                                width = SizeUtils.dp2px(10f).toFloat()
                                fillColor = ColorUtils.getColor(R.color.text_second_color)
                            }
                        val nameMarker =
                            NamedMarker(
                                this,
                                polygonBean.name!!,
                                polygonBean.center!!,
                                polygonBean.name!!,
                                config = style,
                                relatedObject = polygonBean.name!!,
                            )
                        nameMarker.key = SpeciesColRangeMapBean.javaClass.name
                        overlays.add(nameMarker)
                    }
                }
            }
        }
        invalidate()
        val box = BoundingBox(maxLat, maxLng, minLat, minLng)
        val point = GeoPoint(box.centerLatitude, box.centerLongitude)
        val screenWidth = DensityUtil.getRealScreenWidth(Utils.getApp())
        // The fit uses the screen width, with 1.5 times that width as the height.
        moveTo(point, MapView.getTileSystem().getBoundingBoxZoom(box, screenWidth, (screenWidth * 1.5).toInt()))
    }

    // 根据类型过滤设施点
    fun filterFacilities(categCode: String) {
        // Removes the FACILITY markers whose FacilityUiModel has this categCode, leaving other
        // categories on the map, and redraws if any were removed.
        removeOverlaysByDomain(OverlayKind.FACILITY, FacilityUiModel::class.java, { it.categCode == categCode }, true)
    }

    fun hideCommunity() {
        removeOverlaysByDomain(OverlayKind.COMMUNITY, CommunityUiModel::class.java, null, true)
    }

    fun hideDeploy() {
        removeOverlaysByDomain(OverlayKind.DEPLOY, DeployUiModel::class.java, null, true)
    }

    /**
     * Removes only the DEPLOY overlays whose DeployUiModel uuid matches; the overload without
     * arguments removes them all.
     */
    fun hideDeploy(uuid: String) {
        removeOverlaysByDomain(OverlayKind.DEPLOY, DeployUiModel::class.java, { it.uuid == uuid }, true)
    }

    fun hideMicroStation() {
        removeOverlaysByDomain(OverlayKind.MICRO_STATION, DeviceUiModel::class.java, null, true)
    }

    /**
     * Removes only the MICRO_STATION overlays whose DeviceUiModel has this categCode.
     */
    fun hideMicroStation(categCode: String) {
        removeOverlaysByDomain(OverlayKind.MICRO_STATION, DeviceUiModel::class.java, { it.categCode == categCode }, true)
    }

    fun hideUsersLoc() {
        removeOverlaysByDomain(OverlayKind.USERS_LOC, ContactUiModel::class.java, null, true)
    }

    /**
     * With a monitor, only VIDEO_MONITOR overlays with that monitor's id are removed; with null,
     * all of them are removed.
     */
    fun hideVideoMonitor(monitor: VideoMonitorUiModel? = null) {
        if (monitor != null) {
            removeOverlaysByDomain(OverlayKind.VIDEO_MONITOR, VideoMonitorUiModel::class.java, { it.id == monitor.id }, true)
            return
        }
        removeOverlaysByDomain(OverlayKind.VIDEO_MONITOR, VideoMonitorUiModel::class.java, null, true)
    }

    fun hideVoicePrint() {
        removeOverlaysByDomain(OverlayKind.VOICE_PRINT, VcpPositionUiModel::class.java, null, true)
    }

    /**
     * Removes FORM_RECORD overlays of the location sign-in type. removePatrolRecordMark removes
     * exactly the complementary set, so together the two clear every FORM_RECORD overlay with a
     * FormRecordEvent payload.
     */
    fun removePatrolLocSignInRecordMark() {
        val removed =
            removeOverlaysByDomain(OverlayKind.FORM_RECORD, FormRecordEvent::class.java, { it.type == "/work2/LocationSignInDetailFragment" }, true)
        Log.e(TAG, "===removePatrolLocSignInRecordMark====$removed")
    }

    fun removePatrolRecordMark() {
        val removed =
            removeOverlaysByDomain(OverlayKind.FORM_RECORD, FormRecordEvent::class.java, { it.type != "/work2/LocationSignInDetailFragment" }, true)
        Log.e(TAG, "===removePatrolRecordMark====$removed")
    }

    /**
     * Central removal used by every hide method. In one removeIf pass, an overlay is removed when
     * its infoData equals domain, its data is an instance of payloadType, and predicate is null or
     * returns true for it. Overlay types not listed in the when have no kind and never match.
     * Returns whether anything was removed, and redraws only when something was removed and
     * refresh is set.
     */
    fun <P> removeOverlaysByDomain(
        domain: OverlayKind,
        payloadType: Class<P>,
        predicate: ((P) -> Boolean)?,
        refresh: Boolean,
    ): Boolean {
        var removed = false
        overlays.removeIf { overlay ->
            val kind =
                when (overlay) {
                    is TextMarker -> overlay.infoData
                    is NamedMarker -> overlay.infoData
                    is CommunityMarker -> overlay.infoData
                    is LayerMarker -> overlay.infoData
                    is StyledPolygon -> overlay.infoData
                    is StyledPolyline -> overlay.infoData
                    is MapLayerPolygon -> overlay.infoData
                    is EntityPolyline -> overlay.infoData
                    is HighlightPolygon -> overlay.infoData
                    else -> null
                }
            // Data is TextMarker.payload, or relatedObject for other OverlayWithIW overlays.
            // isInstance is false for null, so overlays without data never match and the cast
            // below never sees null.
            val data = if (overlay is TextMarker) overlay.payload else (overlay as? OverlayWithIW)?.relatedObject
            val matches =
                kind == domain && payloadType.isInstance(data) &&
                    (predicate == null || predicate(payloadType.cast(data)))
            if (matches) removed = true
            matches
        }
        if (removed && refresh) {
            invalidate()
        }
        return removed
    }

    fun parseLngLat(
        lngLatStr: String,
        altitudeStr: String?,
    ): GeoPoint {
        // Only a string that starts with [ and ends with ] is parsed. Anything else, such as
        // 120.1,30.2 without brackets, becomes an empty list and so gives the point 0,0.
        val json = if (!lngLatStr.startsWith("[") || !lngLatStr.endsWith("]")) "[]" else lngLatStr
        val type = object : TypeToken<List<String?>>() {}.type
        val list: List<String?> = Gson().fromJson(json, type)
        // A missing index, a null entry or the text "null" each become "0". Example:
        // `["120.1","30.2"]` gives lat 30.2, lng 120.1, altitude 0 when `altitudeStr` is null or empty.
        // Non-numeric text throws `NumberFormatException`.
        val latStr = if (1 <= list.lastIndex) list[1] else "0"
        val lat = if (latStr.isNullOrEmpty() || latStr == "null") "0" else latStr
        val lngStr = if (list.lastIndex >= 0) list[0] else "0"
        val lng = if (lngStr.isNullOrEmpty() || lngStr == "null") "0" else lngStr
        val altitude = altitudeStr ?: "0"
        return GeoPoint(lat.toDouble(), lng.toDouble(), (if (altitude.isEmpty()) "0" else altitude).toDouble())
    }

    /**
     * Centres on the fixed box north 53.6, east 135.1, south 3.8, west 73.6, fitted to a frame of
     * the screen width and 1.5 times that width as height.
     */
    fun zoomToChina() {
        // 定义地图的经纬度范围
        val box = BoundingBox(53.6, 135.1, 3.8, 73.6)
        // 获取边界框的中心点
        val point = GeoPoint(box.centerLatitude, box.centerLongitude)
        val screenWidth = DensityUtil.getRealScreenWidth(Utils.getApp())
        // 根据地图视图的宽度和地图边界框，计算出适合显示该边界框的地图最小缩放级别
        val zoom =
            MapView.getTileSystem().getBoundingBoxZoom(
                box,
                screenWidth,
                (screenWidth * 1.5).toInt(),
            )
        moveTo(point, zoom)
    }

    /**
     * Runs the setup once: registers the zoom listener, applies the stored satellite source,
     * limits scrolling to the empty bounds box, hides the zoom buttons, enables pinch zoom and
     * moves to the centre at zoom d1. It always returns a fresh empty bounds object, including on
     * repeated calls, which do nothing else.
     */
    fun initSimple(d1: Double = 4.5): MutableBoundingBox {
        val bounds = createEmptyBounds()

        if (mapInitialized) return bounds
        mapInitialized = true

        addMapListener(this)

        applySatelliteLayer()

        val box = bounds.toBoundingBox()
        setScrollableAreaLimitDouble(box)
        zoomToBoundingBox(box, false)

        zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        setMultiTouchControls(true)

        // getMinZoomLevel and getMaxZoomLevel still clamp these values, so 23 reads back as 22.
        setMinZoomLevel(4.0)
        setMaxZoomLevel(23.0)

        val point = GeoPoint(box.centerLatitude, box.centerLongitude)

        DensityUtil.getRealScreenWidth(Utils.getApp())

        moveTo(point, d1, null)

        return bounds
    }

    /**
     * Sets the map up once (listener, satellite base layer, zoom limits, start view), like
     * `initSimple` with its default zoom; later calls change nothing.
     */
    fun initMap() {
        initSimple()
    }

    /**
     * Replaces any existing location overlay with a new one built from the icon's avatar and
     * background bitmaps. It enables location updates and, optionally, following, adds the overlay
     * after the current overlays, and remembers it for releaseLocationOverlays.
     */
    open fun initUserLocOverlay(
        mapUserIcon: MapUserIcon,
        locationProvider: GpsMyLocationProvider,
        enableFollowLocation: Boolean = true,
    ): UserLocationOverlay {
        releaseLocationOverlays()
        val sensorManager = Utils.getApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val overlay = UserLocationOverlay(locationProvider, this, sensorManager, mapUserIcon.avatarBm, mapUserIcon.bgBm)
        if (enableFollowLocation) overlay.enableFollowLocation()
        overlay.enableMyLocation()
        overlays?.add(overlay)
        invalidate()
        userLocationOverlay = overlay
        return overlay
    }

    /**
     * Gives the same result as initUserLocOverlay, but the icons are prepared on the IO dispatcher
     * first. If preparing fails, the existing overlay is kept and onCreated gets null. The finally
     * block calls onCreated once the body has run, with the overlay or null, including after the
     * early return.
     */
    fun initUserLocOverlayAsync(
        mainScope: CoroutineScope,
        mapUserIcon: MapUserIcon,
        locationProvider: GpsMyLocationProvider,
        enableFollowLocation: Boolean = true,
        onCreated: ((UserLocationOverlay?) -> Unit),
    ) {
        mainScope.launch {
            var created: UserLocationOverlay? = null
            try {
                val icons =
                    try {
                        withContext(Dispatchers.IO) { UserLocationOverlay.prepareIcons(mapUserIcon) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "======prepareIcons======${e.message}")
                        null
                    }
                if (icons == null) {
                    return@launch
                }
                releaseLocationOverlays()
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val overlay =
                    UserLocationOverlay(locationProvider, this@BaseMyMapView, sensorManager, icons)
                if (enableFollowLocation) overlay.enableFollowLocation()
                overlay.enableMyLocation()
                this@BaseMyMapView.overlays?.add(overlay)
                this@BaseMyMapView.invalidate()
                created = overlay
                userLocationOverlay = overlay
            } finally {
                onCreated(created)
            }
        }
    }

    /** 释放定位图层并从 overlays 中移除。 */
    fun releaseLocationOverlays() {
        // The field is cleared before removal, so a second call returns at once.
        val overlay = userLocationOverlay ?: return
        userLocationOverlay = null
        overlays?.remove(overlay)
        overlay.onDetach(this)
        Log.e(TAG, "===releaseLocationOverlays===released")
    }

    /**
     * Removing and re-adding moves the overlay to the end of the list, which osmdroid draws last,
     * so it stays above tiles and markers added before it. A null overlay is ignored.
     */
    fun bringLocationOverlayToFront(overlay: UserLocationOverlay?) {
        if (overlay != null) {
            overlayManager.remove(overlay)
            overlayManager.add(overlay)
        }
    }

    /**
     * Adds a styled point marker for the layer, tagged MAP_LAYER_POINT, with the layer's click
     * handling. Errors are only logged, so the marker may be missing.
     */
    fun showMapLayerPoint(
        layer: MapLayerUiModel,
        data: LayerData?,
        onClick: (
            (MapLayerUiModel) -> Unit
        )?,
    ) {
        try {
            val style = MarkerStyles.createPointStyle(layer)
            val layerMarker = LayerMarker(context, this, style, layer, data)
            layerMarker.setInfoText("Point:MapLayer")
            layerMarker.setInfo(OverlayKind.MAP_LAYER_POINT)
            overlays.add(layerMarker)
            attachMapLayerClick(layerMarker, layer, onClick)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "===showMapLayerPointMarker===Exception ${e.message}")
        }
    }

    /**
     * Draws a line layer when its data has points, tags it MAP_LAYER_LINE, labels it at the
     * geometry's mid point and grows box to cover the points. Nothing is added for empty data.
     */
    fun showMapLayerLine(
        layer: MapLayerUiModel,
        data: LayerData?,
        box: BoundingBox,
        onClick: (
            (MapLayerUiModel) -> Unit
        )?,
    ) {
        try {
            val pts = GeoJsonUtil.getLinePoints(data)
            if (pts.isNullOrEmpty()) return
            val style = MarkerStyles.createPolylineStyle(layer)
            val line = StyledPolyline(this, style, layer, pts)
            line.setLabel("LineString:MapLayer")
            val kind = OverlayKind.MAP_LAYER_LINE
            line.setInfo(kind)
            overlays.add(line)
            attachMapLayerClick(line, layer, onClick)
            showMapLayerTextMarker("LineString", GeoJsonUtil.getMidPoint(layer.jsonData), layer, style, onClick, kind)
            expandBoundingBox(pts, box)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "===showMapLayerLineMarker===Exception ${e.message}")
        }
    }

    /**
     * Draws only the first ring of a polygon layer, labels it at that ring's centroid and grows
     * box to cover the ring.
     */
    fun showMapLayerPolygon(
        layer: MapLayerUiModel,
        data: LayerData?,
        box: BoundingBox,
        onClick: (
            (MapLayerUiModel) -> Unit
        )?,
    ) {
        try {
            val ring = GeoJsonUtil.getFirstRingPoints(data)
            if (ring.isNullOrEmpty()) return
            val st = MarkerStyles.createAreaStyle(layer)
            val polygon = MapLayerPolygon(this, st, layer, ring)
            polygon.setLabel("Polygon:MapLayer")
            val kind = OverlayKind.MAP_LAYER_POLYGON
            polygon.setInfo(kind)
            attachMapLayerClick(polygon, layer, onClick)
            overlays.add(polygon)
            attachMapLayerClick(polygon, layer, onClick)
            showMapLayerTextMarker("Polygon", GeoJsonUtil.getCentroidOfPoints(ring), layer, st, onClick, kind)
            expandBoundingBox(ring, box)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "===showMapLayerPolygonMarker===Exception ${e.message}")
        }
    }

    /**
     * Each ring becomes its own polygon with its own label, so a layer with three rings gets three
     * labels.
     */
    fun showMapLayerMultiPolygon(
        layer: MapLayerUiModel,
        data: LayerData?,
        box: BoundingBox,
        onClick: (
            (MapLayerUiModel) -> Unit
        )?,
    ) {
        try {
            val ringList = GeoJsonUtil.getPolygonRings(data)
            ringList?.forEach { ring ->
                val st = MarkerStyles.createAreaStyle(layer)
                val polygon = MapLayerPolygon(this, st, layer, ring)
                polygon.setLabel("Polygon:MapLayer")
                val kind = OverlayKind.MAP_LAYER_POLYGON
                polygon.setInfo(kind)
                attachMapLayerClick(polygon, layer, onClick)
                overlays.add(polygon)
                attachMapLayerClick(polygon, layer, onClick)
                showMapLayerTextMarker("Polygon", GeoJsonUtil.getCentroidOfPoints(ring), layer, st, onClick, kind)
                expandBoundingBox(ring, box)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "===showMapLayerMultiPolygonMarker===Exception ${e.message}")
        }
    }

    /**
     * Removes the point, line and polygon overlays of one layer uuid without redrawing; callers
     * such as showMapLayerList redraw afterwards.
     */
    fun removeMapLayers(uuid: String) {
        try {
            removeOverlaysByDomain(OverlayKind.MAP_LAYER_POINT, MapLayerUiModel::class.java, { it.uuid == uuid }, false)
            removeOverlaysByDomain(OverlayKind.MAP_LAYER_LINE, MapLayerUiModel::class.java, { it.uuid == uuid }, false)
            removeOverlaysByDomain(OverlayKind.MAP_LAYER_POLYGON, MapLayerUiModel::class.java, { it.uuid == uuid }, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies each stored source whose key equals the saved satellite key; with several matches
     * the last one wins. With no match the base tiles stay as they are.
     */
    fun applySatelliteLayer() {
        this.mapTileSourceBeans?.forEach {
            if (MapSettings.getMapSourceKey("SatelliteImg") == it.key) {
                setMyTileSource(it)
            }
        }
    }

    /**
     * Redraws each layer after removing its earlier overlays by uuid, so reloading a list does not
     * duplicate shapes. Line and polygon layers grow a shared box that starts inverted (north 3.8,
     * south 53.6), so the first point inside it pulls both edges onto that point.
     */
    fun showMapLayerList(
        list: List<MapLayerUiModel>?,
        centerLayerId: String?,
        onClick: ((MapLayerUiModel) -> Unit)?,
    ) {
        val box = BoundingBox(3.8, 73.6, 53.6, 135.1)
        var setCenterLayer: MapLayerUiModel? = null
        list?.forEach { layer ->
            if (centerLayerId == layer.layerId) setCenterLayer = layer
            layer.uuid?.let { removeMapLayers(it) }

            val data = GeoJsonUtil.parseLayerData(layer.jsonData)

            // An unknown geomType draws nothing.
            when (layer.geomType) {
                "MultiPolygon" -> showMapLayerMultiPolygon(layer, data, box, onClick)
                "Point" -> showMapLayerPoint(layer, data, onClick)
                "Polygon" -> showMapLayerPolygon(layer, data, box, onClick)
                "LineString" -> showMapLayerLine(layer, data, box, onClick)
            }
        }

        // If several layers match `centerLayerId`, the last one wins. Point, LineString and Polygon centre at
        // zoom 15. Any other `geomType` fits the box accumulated over all layers.
        setCenterLayer?.let {
            if (it.geomType == "Point") {
                val point = GeoJsonUtil.getFirstPoint(GeoJsonUtil.parseLayerData(it.jsonData))
                point?.let {
                    moveTo(point, 15.0)
                }
            } else if (it.geomType == "LineString") {
                val point = GeoJsonUtil.getMidPoint(it.jsonData)
                point?.let {
                    moveTo(point, 15.0)
                }
            } else if (it.geomType == "Polygon") {
                val point = GeoJsonUtil.getCentroidFromJson(it.jsonData)
                point?.let {
                    moveTo(point, 15.0)
                }
            } else {
                val point = GeoPoint(box.centerLatitude, box.centerLongitude)
                val screenWidth = DensityUtil.getRealScreenWidth(Utils.getApp())
                val zoomAllOversLevel =
                    MapView.getTileSystem().getBoundingBoxZoom(box, screenWidth, screenWidth * 1)
                Log.e(TAG, "=========$zoomAllOversLevel")
                moveTo(point, zoomAllOversLevel)
            }
        }
        invalidate()
    }

    fun hideMapLayers(geomType: String?) {
        if (geomType != null) {
            if (geomType == "LineString") {
                removeOverlaysByDomain(OverlayKind.MAP_LAYER_LINE, MapLayerUiModel::class.java, null, false)
                invalidate()
            }
            if (geomType == "Polygon") {
                removeOverlaysByDomain(OverlayKind.MAP_LAYER_POLYGON, MapLayerUiModel::class.java, null, false)
                invalidate()
            }
            if (geomType == "Point") {
                removeOverlaysByDomain(OverlayKind.MAP_LAYER_POINT, MapLayerUiModel::class.java, null, false)
                invalidate()
            }
            return
        }
        // A null `geomType` removes all three map-layer kinds. An unknown `geomType` removes nothing.
        removeOverlaysByDomain(OverlayKind.MAP_LAYER_POINT, MapLayerUiModel::class.java, null, false)
        removeOverlaysByDomain(OverlayKind.MAP_LAYER_LINE, MapLayerUiModel::class.java, null, false)
        removeOverlaysByDomain(OverlayKind.MAP_LAYER_POLYGON, MapLayerUiModel::class.java, null, false)
        invalidate()
    }

    /**
     * Removes map-layer overlays of all three kinds whose layer type is in the list. A null list
     * removes nothing.
     */
    fun hideMapLayerMarker(
        list: List<String>?,
        refresh: Boolean = true,
    ) {
        removeOverlaysByDomain(OverlayKind.MAP_LAYER_POINT, MapLayerUiModel::class.java, { containsLayerType(it, list) }, refresh)
        removeOverlaysByDomain(OverlayKind.MAP_LAYER_LINE, MapLayerUiModel::class.java, { containsLayerType(it, list) }, refresh)
        removeOverlaysByDomain(OverlayKind.MAP_LAYER_POLYGON, MapLayerUiModel::class.java, { containsLayerType(it, list) }, refresh)
    }

    /**
     * Line and point maps have their earlier overlays removed by mapId before redrawing. Polygon
     * maps are added without removing earlier ones. Point maps draw nothing here.
     */
    fun showPatrolMap(list: List<PatrolMapUiModel>?) {
        list?.forEach { patrolMap ->
            if (patrolMap.geomType != "Polygon") {
                hidePatrolMapByIds(listOf(patrolMap.mapId), false)
            }
            when (patrolMap.geomType) {
                "LineString" -> showPatrolMapLine(patrolMap)
                "Polygon" -> showPatrolMapPolygon(patrolMap)
                "Point" -> {}
            }
        }
        this.invalidate()
    }

    /**
     * Removes all patrol lines or all patrol grids, chosen by geometry type. Point, or any other
     * value, removes nothing, but the view still redraws.
     */
    fun hidePatrolMap(geomType: String) {
        when (geomType) {
            "LineString" -> removeOverlaysByDomain(OverlayKind.PATROL_MAP_LINE, PatrolMapUiModel::class.java, null, false)
            "Polygon" -> removeOverlaysByDomain(OverlayKind.PATROL_MAP_GRID, PatrolMapUiModel::class.java, null, false)
            "Point" -> {}
        }
        invalidate()
    }

    /**
     * Removes both patrol lines and grids whose mapId is in mapIds, then always redraws.
     */
    fun hidePatrolMapByIds(
        mapIds: List<String>,
        z1: Boolean,
    ) {
        removeOverlaysByDomain(OverlayKind.PATROL_MAP_LINE, PatrolMapUiModel::class.java, { containsMapId(it, mapIds) }, false)
        removeOverlaysByDomain(OverlayKind.PATROL_MAP_GRID, PatrolMapUiModel::class.java, { containsMapId(it, mapIds) }, false)
        invalidate()
    }

    /**
     * Removes the PATROL_SIGN_POINT overlays without redrawing.
     */
    fun removePatrolSignPoints() {
        removeOverlaysByDomain(OverlayKind.PATROL_SIGN_POINT, PatrolMapUiModel::class.java, null, false)
    }

    /**
     * For each patrol map that parses to a point, a buffer above 0 adds a circle of that radius in
     * metres around it, and then a sign-point marker is added. Older circles and markers for the
     * same patrol map are removed first, matched by equality of the related object and the
     * payload. Items that fail to parse are skipped, and errors do not stop the loop.
     */
    fun showPatrolSignPoints(list: List<PatrolMapUiModel>?) {
        list?.forEach { patrolMap ->
            try {
                val point = PatrolMapParser.parseSimplePoint(patrolMap.json) ?: return@forEach
                if (!TextUtils.isEmpty(patrolMap.buffer)) {
                    try {
                        // A non-numeric buffer throws here and skips only the circle; the marker
                        // is still added.
                        val radius = patrolMap.buffer!!.toDouble()
                        if (radius > 0) {
                            val circle =
                                StyledPolygon(Color.parseColor("#33409eff")).apply {
                                    setPoints(
                                        Polygon.pointsAsCircle(
                                            point,
                                            radius,
                                        ),
                                    )
                                    setId(patrolMap.uuid)
                                    relatedObject = patrolMap
                                    title = patrolMap.name
                                    userData = "map_sw_sign_in_point"
                                    callback = OverlayKind.PATROL_SIGN_POINT
                                }
                            overlays.removeIf { it is StyledPolygon && it.relatedObject == patrolMap }
                            overlays.add(circle)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val marker =
                    TextMarker(
                        context,
                        this,
                        point,
                        patrolMap.name ?: "",
                        ThemeColors.signPointColor(),
                        R.mipmap.base_icon_sign_point,
                        payload = patrolMap,
                        scale = 1f,
                        strokeColor = Color.BLACK,
                    ).apply {
                        setId(patrolMap.uuid)
                        // key = "map_sw_sign_in_point" (TextMarker has no key member; nothing reads it)
                        callback = OverlayKind.PATROL_SIGN_POINT
                    }
                overlays.removeIf { it is TextMarker && it.payload == patrolMap }
                overlays.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Draws a patrol line with its name label at the parsed middle point. Empty or unparsable
     * geometry adds nothing.
     */
    fun showPatrolMapLine(patrolMap: PatrolMapUiModel) {
        try {
            val pts = PatrolMapParser.parseLineString(patrolMap.json)
            if (pts.isNullOrEmpty()) return
            val line = EntityPolyline(patrolMap, pts)
            line.setText("LineString:PatrolMap")
            val kind = OverlayKind.PATROL_MAP_LINE
            line.setDomain(kind)
            this.overlays.add(line)
            PatrolMapParser.parseMiddlePoint(patrolMap.json)?.let {
                showPatrolMapTextMarker("LineString:PatrolMap", it, patrolMap, kind, Color.parseColor("#6EC679"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "=======showPatrolMapLine========" + e.message)
        }
    }

    /**
     * Each ring becomes a grid polygon, but only the first ring gets the name label, placed at the
     * centroid of the whole geometry.
     */
    fun showPatrolMapPolygon(patrolMap: PatrolMapUiModel) {
        try {
            val rings = PatrolMapParser.parseMultiLine(patrolMap.json)
            if (rings.isNullOrEmpty()) return
            rings.forEachIndexed { index, ring ->
                val polygon = HighlightPolygon(patrolMap, ring)
                polygon.setLabel("Polygon:PatrolMap")
                val kind = OverlayKind.PATROL_MAP_GRID
                polygon.setInfo(kind)
                this.overlays.add(polygon)
                if (index == 0) {
                    PatrolMapParser.parseCentroid(patrolMap.json)?.let {
                        showPatrolMapTextMarker(
                            "Polygon:PatrolMap",
                            it,
                            patrolMap,
                            kind,
                            Color.parseColor("#E6A23C"),
                            Color.parseColor("#E6A23C"),
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "=======showPatrolMapPolygon========" + e.message)
        }
    }

    /**
     * Builds a marker for one form record, first removing any TextMarker with the same recordUuid.
     * The label is the species name, or else the label joined with the record time in dataFormat,
     * so label "Bird " and time 09:30 give "Bird 09:30". A tap opens a detail screen chosen by
     * type and is always consumed.
     */
    fun showFormRecordPoint(
        baseFragment: BaseFragment<*, *>,
        formRecordEvent: FormRecordEvent,
        dataFormat: String = "HH:mm",
        addToMap: Boolean = true,
    ): TextMarker {
        removeFormRecordMarkers(formRecordEvent.recordUuid)
        val point = GeoPoint(formRecordEvent.gps.lat, formRecordEvent.gps.lng)
        val labelText =
            formRecordEvent.speciesName
                ?: (formRecordEvent.label + DateUtil.formatDate(DateUtil.parseDateTime(formRecordEvent.recordTime), dataFormat))
        val txtColor = ColorUtils.string2Int(MarkerColors.formRecordColor)
        val bitmap: Bitmap? =
            if (formRecordEvent.iconRes != null) {
                BitmapCacheManager.getInstance(context).getBitmap2(formRecordEvent.iconRes!!, 1f)
            } else {
                null
            }
        val iconRes = formRecordEvent.iconRes ?: R.mipmap.base_map_form_record
        val marker =
            TextMarker(
                context!!,
                this,
                point,
                labelText,
                txtColor,
                iconRes,
                payload = formRecordEvent,
                scale = 1f,
                bitmap = bitmap,
            ).apply {
                // key = formRecordEvent.trackId (TextMarker has no key member; nothing reads it)
                callback = OverlayKind.FORM_RECORD
                setId(formRecordEvent.recordUuid)
                setOnMarkerClickListener { marker, mapView ->
                    val type = formRecordEvent.type
                    val route: String? =
                        when {
                            type == "/work2/LocationSignInDetailFragment" -> "/work2/LocationSignInDetailFragment"
                            type == SurveyTypes.fungus -> "/work2/FungusCollectionDetailFragment"
                            type == SurveyTypes.soil -> "/work2/SoilCollectionDetailFragment"
                            type == SurveyTypes.plant -> "/work2/PlantCollectionDetailFragment"
                            type == SurveyTypes.water -> "/work2/WaterSampleCollectionDetailFragment"
                            type == SurveyTypes.fishSite -> "/work2/FishingSurveyDetailTabFragment"
                            type == SurveyTypes.insectSite -> "/work2/InsectSurveyDetailTabFragment"
                            type == SurveyTypes.bird -> "/work2/BirdsSurveyRecordDetailFragment"
                            type == SurveyTypes.reptile -> "/work2/ReptileSurveyRecordDetailFragment"
                            type == SurveyTypes.mammal -> "/work2/MammalSurveyRecordDetailFragment"
                            type == SurveyTypes.amphibian -> "/work2/AmphibianSurveyRecordDetailFragment"
                            type == "forest" || type == "shrubbery" || type == "wetland" || type == "grass" ->
                                "/work2/VegetationQuadratGridDetailFragment"
                            type == SurveyTypes.disaster -> "/drm/NaturalDisasterRecordDetailFragment"
                            type == SurveyTypes.invasive -> "/drm/InvasiveSpeciesRecordDetailFragment"
                            type == SurveyTypes.pest -> "/drm/PestsDiseasesRecordDetailFragment"
                            type == SurveyTypes.wildDis -> "/drm/DiseaseRecordDetailFragment"
                            else -> {
                                // A type without a dedicated route opens the generic record detail
                                // screen directly from here and returns null, so the shared launch
                                // below is skipped. The bundle marks project or mission by whether
                                // proId is empty, and patrol or habitat form by whether
                                // positionUuid is empty.
                                val bundle = Bundle()
                                bundle.putSerializable("record_uuid", formRecordEvent.recordUuid)
                                bundle.putBoolean("enable_edit", true)
                                bundle.putBoolean("on_line", false)
                                bundle.putString(
                                    "type_mission_proj",
                                    if (!StringUtils.isEmpty(formRecordEvent.proId)) "proj" else "mission",
                                )
                                bundle.putSerializable(
                                    "form_fill_case",
                                    if (StringUtils.isEmpty(formRecordEvent.positionUuid)) "patrol_form_fill" else "habitat_form_fill",
                                )
                                baseFragment.startContainerActivity("/species/RecordDetailFragment", bundle)
                                null
                            }
                        }
                    // Dedicated routes get the record uuid twice, as uuid and as groundUuid, plus
                    // the type and the track id.
                    if (route != null) {
                        val bundle = Bundle()
                        bundle.putString("uuid", formRecordEvent.recordUuid)
                        bundle.putString("groundUuid", formRecordEvent.recordUuid)
                        bundle.putString("groundType", formRecordEvent.type)
                        bundle.putString("track_uuid", formRecordEvent.trackId)
                        baseFragment.startContainerActivity(route, bundle)
                    }
                    true
                }
            }
        // With `addToMap` false the marker is built and returned but not added to the map.
        if (addToMap) {
            try {
                overlays.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return marker
    }

    /**
     * Removes the extra base tile layers held in the overlay list, leaving raster layers and the
     * manager's main tiles overlay, and detaches each removed layer. Nothing is redrawn here.
     */
    open fun removeTileOverlays() {
        val list = mutableListOf<Overlay>()
        for (overlay in overlayManager) {
            if (overlay is TilesOverlay && overlay !is TaggedTilesOverlay) {
                list.add(overlay)
            }
        }
        if (list.isEmpty()) return
        overlayManager.removeAll(list)
        list.forEach { it.onDetach(this) }
    }

    /**
     * Removes and detaches every raster layer, then redraws.
     */
    fun removeRasterLayers() {
        val list = mutableListOf<Overlay>()
        for (overlay in overlayManager) {
            if (overlay is TaggedTilesOverlay) {
                list.add(overlay)
            }
        }
        for (overlay in list) {
            overlayManager.remove(overlay)
            overlay.onDetach(this)
        }
        invalidate()
    }

    /**
     * Sets the opacity of the base map tiles (0 invisible .. 1 opaque) with a colour filter on the
     * main tiles overlay and the extra base layers; raster layers (`TaggedTilesOverlay`) keep theirs.
     * A later tile provider change builds a new main tiles overlay without the filter.
     */
    fun setTileAlpha(alpha: Float = 1f) {
        val filter = ColorMatrixColorFilter(ColorMatrix().apply { setScale(1f, 1f, 1f, alpha) })
        overlayManager.tilesOverlay?.setColorFilter(filter)
        for (overlay in overlayManager) {
            if (overlay is TilesOverlay && overlay !is TaggedTilesOverlay) {
                overlay.setColorFilter(filter)
            }
        }
        invalidate()
    }

    /**
     * Switches to online tiles for the bean. The provider chain tries the file cache first, then
     * approximates from other zoom levels, then downloads, and all three share one new TileWriter.
     * Extra layers from bean.others are inserted under the other overlays, and the location
     * overlay found beforehand is moved back to the top. A null bean does nothing.
     */
    open fun setLineTileSource(bean: MapTileSourceBean?) {
        if (bean == null) return
        var m0: UserLocationOverlay? = null
        // If several location overlays are present, the last one found is the one moved to the
        // front.
        for (overlay in overlayManager) {
            when (overlay) {
                is UserLocationOverlay -> {
                    m0 = overlay
                }
            }
        }
        removeTileOverlays()
        tileWriter = TileWriter()
        val simpleRegisterReceiver = SimpleRegisterReceiver(context)
        val mapTileFileStorageProviderBase =
            MapTileProviderBasic.getMapTileFileStorageProviderBase(simpleRegisterReceiver, bean.tileSource, tileWriter)
        val networkAvailabliltyCheck = NetworkAvailabliltyCheck(context)
        val mapTileDownloader = MapTileDownloader(bean.tileSource, tileWriter, networkAvailabliltyCheck)
        val mapTileApproximater = MapTileApproximater()
        val modules =
            arrayOf<MapTileModuleProviderBase>(
                mapTileFileStorageProviderBase!!,
                mapTileApproximater,
                mapTileDownloader,
            )
        val provider = MapTileProviderArray(bean.tileSource, simpleRegisterReceiver, modules)
        onlineTileProvider = provider
        setTileProvider(provider)
        setTileSource(bean.tileSource)
        setMaxZoomLevel(bean.maxZoomLevel)
        setMinZoomLevel(bean.minZoomLevel)

        // Each extra layer is inserted at index 0, so for others A then B the list starts B, A,
        // and A is drawn above B.
        bean.others.forEach {
            val menuMapMode = TilesOverlay.MENU_MAP_MODE
            val tilesProvider = MapTileProviderBasic(context, it.tileSource)
            val secondLayer = TilesOverlay(tilesProvider, context)

            overlayManager.add(0, secondLayer) // 添加至总管理
        }

        bringLocationOverlayToFront(m0)

        this@BaseMyMapView.invalidate()
    }

    /**
     * Switches to tiles from an archive file. A missing file, a name without a dot, or an
     * extension not registered with ArchiveFileFactory each shows a toast and stops. In those
     * cases the extra base layers are already gone and the location overlay is moved back on top.
     */
    open fun setOfflineTileSource(offlinePath: String) {
        Log.e(TAG, "========setOfflineTileSource===========")
        var m0: UserLocationOverlay? = null
        for (overlay in overlayManager) {
            when (overlay) {
                is UserLocationOverlay -> {
                    m0 = overlay
                }
            }
        }
        // remove tile overlay
        removeTileOverlays()

        val file = File(offlinePath)
        if (!file.exists()) {
            ToastUtils.showLong("自定义地图中对应图层的离线地图未下载，切换失败")
            bringLocationOverlayToFront(m0)
            return
        }
        val name = file.name
        if (!name.contains(".")) {
            Log.e(TAG, "=======offline map file  ext name error========")
            ToastUtils.showLong("自定义地图中离线地图切换失败")
            bringLocationOverlayToFront(m0)
            return
        }
        // The extension is the text after the last dot, so map.v2.mbtiles gives mbtiles.
        val fileExt = name.substring(name.lastIndexOf(".") + 1)
        if (!ArchiveFileFactory.isFileExtensionRegistered(fileExt)) {
            Log.e(TAG, "=======offline map file  not support ========")
            ToastUtils.showLong("自定义地图中离线地图格式不支持，切换失败")
            bringLocationOverlayToFront(m0)
            return
        }

        try {
            // set tile provider
            val provider = OfflineTileProvider(SimpleRegisterReceiver(context), arrayOf(file))
            offlineTileProvider = provider
            val tileCache = provider.tileCache
            if (tileCache != null) {
                // The cache capacity is fixed at 100 tiles instead of being raised automatically.
                tileCache.setAutoEnsureCapacity(false)
                tileCache.ensureCapacity(100)
            }
            setTileProvider(offlineTileProvider)

            val archives =
                offlineTileProvider?.archives
            // The provider is already installed at this point, so an archive with no readable
            // content leaves the map on that provider.
            if (archives.isNullOrEmpty()) {
                Log.e("TAG", "====archives.isNullOrEmpty===${file.absolutePath + " 离线地图不可用"}=====")
                bringLocationOverlayToFront(m0)
                this@BaseMyMapView.invalidate()
                return
            }
            val tileSources = archives.getOrNull(0)?.tileSources
            if (tileSources.isNullOrEmpty()) {
                Log.e("TAG", "====tileSources.isNullOrEmpty()====${file.absolutePath + " 离线地图不可用"}=====")
                bringLocationOverlayToFront(m0)
                this@BaseMyMapView.invalidate()
                return
            }
            // Only the first tile source name of the first archive is used.
            setTileSource(FileBasedTileSource.getSource(tileSources.iterator().next()))

            bringLocationOverlayToFront(m0)

            this@BaseMyMapView.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
