/*
 * Lets the user place a point marker, draw a line or draw a closed polygon on an osmdroid map,
 * using the map centre as the cursor for each new vertex. The arguments read in
 * registerLocationLauncher decide the mode, the zoom, any track points to preload and any layer
 * being edited. setupMapListeners then loads those vertices, wires the buttons and refreshes the
 * overlays and measurements whenever the map moves. The committed vertices live in points, and
 * every overlay, length and area is rebuilt from that list. Saving writes the list as JSON to
 * MmkvStore and opens the marker info screen, whose result finishes the host activity.
 */
package com.dravivia.module_map.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.GeoDistance
import com.elranix.lib_base.util.MarkerStyles
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.DashedPolyline
import com.elranix.lib_base.widget.map.FilledPolygon
import com.elranix.lib_base.widget.map.IconMarker
import com.elranix.lib_base.widget.map.NamedMarker
import com.elranix.lib_base.widget.map.OrangePolyline
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapAddMarkerFragmentBinding
import com.dravivia.module_map.util.MeasureFormatter
import com.dravivia.module_map.util.PolygonArea
import com.dravivia.module_map.viewmodel.AddMarkerViewModel
import com.dravivia.module_map.viewmodel.KmlImportViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.prefs.MapSettings
import org.osmdroid.api.IGeoPoint
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * Map screen for adding or editing one marker; markerType 1, 2 or 3 selects point, line or polygon
 * behaviour throughout.
 */
@Route(path = "/map/MapAddMarkerFragment")
class AddMarkerFragment : BaseMapFragment<MapAddMarkerFragmentBinding, AddMarkerViewModel>() {

    /**
     * Drawing mode read from arguments. The code handles 1, 2 and 3, and the save check uses it as
     * the minimum vertex count (1, 2 or 3).
     */
    var markerType = 0
    /**
     * Layer being edited, taken from MapSettings; non-null switches the title to the edit wording,
     * and its last feature is loaded as the starting geometry.
     */
    private var mapLayer: MapLayerBean? = null
    /**
     * Preloaded vertices decoded from JSON in MmkvStore; when present they are loaded before any
     * layer geometry and mark the saved marker with a LineString type label.
     */
    private var trackPoints: List<GeoPoint>? = null
    /**
     * Current line length, or for polygons the perimeter including the closing edge; recomputed by
     * updateLength.
     */
    private var distance = 0.0
    /**
     * Polygon area, always stored as an absolute value whatever sign computeArea returns.
     */
    private var area = .0
    /**
     * Starting position passed in arguments; when null the best last known device location is used
     * instead.
     */
    private var location: Gps? = null
    private val decimalFormat = DecimalFormat("#.000000")

    /**
     * Formats a latitude/longitude pair for the pointer readout through the shared
     * CoordinateFormatter.
     */
    fun formatCoordinate(latitude: Double, longitude: Double): String {
        return CoordinateFormatter.instance.formatLatLng(latitude, longitude)
    }

    /**
     * Title fragments indexed by markerType - 1, so type 2 picks the second entry.
     */
    private val typeNames = arrayListOf("点", "线", "面")

    override fun getMapView(): BaseMyMapView {
        return binding.map
    }

    /**
     * Device location display is off because the map centre acts as the drawing cursor.
     */
    override fun isMyLocationEnabled(): Boolean {
        return false
    }

    override fun getLocationButton(): View? {
        return null
    }

    /**
     * Committed vertices in drawing order. The marker for the vertex at list position i carries
     * index i + 1, which is how removeLastPoint finds the marker overlays to delete.
     */
    private val points: ArrayList<GeoPoint> = ArrayList()

    // 移除最后一个节点
    private fun removeLastPoint() {
        val map = binding.map
        if (points.isEmpty()) return

        // The map centre doubles as the cursor; the dashed preview segment is dropped first and is
        // recreated by the caller's updateOverlays.
        val center = map.mapCenter as GeoPoint
        val lastPoint = points.last()
        val dashedPolyline =
            map.overlayManager.filterIsInstance<DashedPolyline>().firstOrNull()
        dashedPolyline?.let {
            map.overlayManager.remove(it)
        }
        Log.e(
            map.TAG,
            "====last (${lastPoint.latitude} ${lastPoint.longitude}) ===="
        )
        Log.e(
            map.TAG,
            "====cent (${center.latitude} ${center.longitude}) ===="
        )
        // 地图中心离最后一个点较远时，先回到该点，不删除
        if ((lastPoint.latitude != center.latitude || lastPoint.longitude != center.longitude)
            && GeoDistance.instance.haversineDistance(
                center.latitude,
                center.longitude,
                lastPoint.latitude,
                lastPoint.longitude
            ) >= 10.0
        ) {
            // First press while the cursor is 10.0 or more away only recentres on the last vertex;
            // a second press then deletes it, because the centre now matches the vertex exactly.
            binding.map.moveTo(
                GeoPoint(lastPoint.latitude, lastPoint.longitude), map.zoomLevelDouble
            )
        } else {
            // Markers were numbered with the list size at insertion time, so the last vertex's
            // overlays carry index points.size; for example, with 3 points the lookup targets
            // IconMarker 3 and NamedMarker "3".
            val marker =
                map.overlayManager.find { it is IconMarker && it.markerId == points.size }
            map.overlayManager.remove(marker)

            val namedMarker =
                map.overlayManager.find { it is NamedMarker && it.key == "${points.size}" }
            namedMarker?.let {
                map.overlayManager.remove(it)
            }
            // After removal the map follows the new last vertex; an empty list leaves the map
            // where it is.
            points.removeLast()

            val lastPoint = points.lastOrNull()
            lastPoint ?: return
            binding.map.moveTo(
                GeoPoint(lastPoint.latitude, lastPoint.longitude), map.zoomLevelDouble
            )
        }
    }

    /**
     * Appends each track point as a numbered vertex, then draws the line and length text once at
     * the end rather than after every point.
     */
    private fun loadTrackPoints(context: Context, trackPoints: List<GeoPoint>?) {
        trackPoints ?: return
        trackPoints.forEach {
            points.add(it)
            addMarkerOverlay(binding.map, it, points.size)
        }
        updateOverlays()
        updateLength(points)
        showLengthInfo(0.0, context)
    }

    /**
     * Loads the last feature of the edited layer as vertices and returns the point to centre on;
     * if there is no layer, data or feature, it falls back to the given location.
     */
    private fun loadLayerPoints(
        context: Context,
        layerBean: MapLayerBean?,
        mLocation: Location
    ): GeoPoint {
        var center = GeoPoint(mLocation)
        layerBean ?: return center
        val layerData = layerBean.getLayerData() ?: return center
        val feature = layerData.features?.lastOrNull() ?: return center
        // Coordinates follow longitude-first order, so index 1 is latitude and index 0 is
        // longitude in every branch.
        when (markerType) {
            1 -> {
                // A point feature holds a single [lng, lat] pair; it is shown with an IconMarker
                // only, without a coordinate label, and the measurement text is hidden.
                val latitude = feature.geometry.coordinates[1] as Double
                val longitude = feature.geometry.coordinates[0] as Double
                center = GeoPoint(latitude, longitude)
                points.add(center)
                binding.map.overlayManager.add(
                    IconMarker(binding.map, center, points.size)
                )
                binding.tvAddMarkInfo.visibility = View.GONE
            }

            2 -> {
                // A line feature is a list of [lng, lat] pairs; the view centres on the final pair
                // and every pair becomes a numbered vertex.
                val lastCoordinate = (feature.geometry.coordinates.last() as List<Double>?)!!
                val latitude = lastCoordinate[1]
                val longitude = lastCoordinate[0]
                center = GeoPoint(latitude, longitude)
                feature.geometry.coordinates.forEach {
                    val coordinate = it as List<Double>
                    val polylinePoint = GeoPoint(coordinate[1], coordinate[0])
                    points.add(polylinePoint)
                    addMarkerOverlay(binding.map, polylinePoint, points.size)
                }
                updateOverlays()
                updateLength(points)
                showLengthInfo(0.0, context)
            }

            3 -> {
                // A polygon feature is a list of rings. The second-to-last entry of the last ring
                // is chosen for centring because the final entry closes the ring; for example, a
                // 5-entry ring picks index 3. coerceAtLeast keeps a one-entry ring at index 0.
                val pointList = feature.geometry.coordinates.last() as List<*>?
                val lastCoordinate =
                    pointList?.let { it[(it.size - 2).coerceAtLeast(0)] as List<*> }!!
                val latitude = (lastCoordinate[1] as Number).toDouble()
                val longitude = (lastCoordinate[0] as Number).toDouble()
                center = GeoPoint(latitude, longitude)
                // Every coordinate of every ring is appended in order, including each ring's
                // closing entry.
                feature.geometry.coordinates.forEach { polygonPoints ->
                    (polygonPoints as List<List<Double>>).forEach {
                        val polylinePoint = GeoPoint(it[1], it[0])
                        points.add(polylinePoint)
                        addMarkerOverlay(binding.map, polylinePoint, points.size)
                    }
                }
                updateOverlays()
                updatePolylineOverlay()
                updateLength(points)
                updateArea(points)
                showAreaInfo(0.0, context)
            }
        }
        return center
    }

    /**
     * Adds two overlays per vertex: an icon tagged with the numeric index and a named label keyed
     * by the same index as a string, which removeLastPoint relies on.
     */
    private fun addMarkerOverlay(view: MapView, point: IGeoPoint, index: Int) {
        view.overlayManager.add(IconMarker(binding.map, point as GeoPoint, index))
        val baseStyle = MarkerStyles.BaseStyle()
        baseStyle.color = -0x1
        view.overlayManager.add(
            NamedMarker(
                view,
                CoordinateFormatter.instance.formatGeoPoint(point),
                point,
                "$index",
                resources.getDimension(R.dimen.dp_10).toInt(),
                baseStyle
            )
        )
    }

    /**
     * Area is computed over the committed vertices only; the cursor position is not included.
     */
    private fun updateArea(points: List<GeoPoint>) {
        val polygonArea = PolygonArea
        area = abs(polygonArea.computeArea(points))
    }

    /**
     * previewAdd is added to the stored area before formatting, and the perimeter is shown
     * alongside it.
     */
    private fun showAreaInfo(previewAdd: Double, context: Context) {
        binding.tvAddMarkInfo.text =
            MeasureFormatter.formatArea(area + previewAdd, distance, context)
    }


    /**
     * Line mode sums consecutive segment lengths; polygon mode also adds the edge from the last
     * vertex back to the first. Polygons with fewer than 3 vertices report 0.0.
     */
    private fun updateLength(points: List<GeoPoint>) {

        this.distance = GeoDistance.instance.totalDistance(points)
        if (3 == markerType) {
            if (points.size < 3) {
                distance = 0.0
            } else {
                distance += GeoDistance.instance.haversineDistance(
                    points[0].getLatitude(),
                    points[0].getLongitude(),
                    points[points.size - 1].getLatitude(),
                    points[points.size - 1].getLongitude()
                )
            }
        }
    }


    /**
     * Formats the committed length together with a pending distance, which is the distance from
     * the last vertex to the cursor while panning.
     */
    private fun showLengthInfo(
        previewAdd: Double,
        context: Context
    ) {
        binding.tvAddMarkInfo.text =
            MeasureFormatter.formatLineDistance(previewAdd, distance, context)
    }

    /**
     * Sets up the whole drawing session: title, tile source, zoom limits, move listeners, initial
     * geometry and all button handlers.
     */
    override fun setupMapListeners() {
        super.setupMapListeners()
        distance = 0.0
        // The title combines an add or edit prefix, chosen by whether mapLayer is set, with the
        // type name; for example, markerType 3 with no layer uses the third name with the add
        // prefix.
        if (1 <= markerType && markerType < 4) {
            val title =
                (if (mapLayer != null) {
                    "修改"
                } else {
                    "新增"
                }) + typeNames[markerType - 1] + "标记"
            setFragmentTitle(title)
        }
        val view = binding.map
        // Selects the tile source whose key matches the saved satellite imagery setting, if the
        // map offers one.
        val beans = view.mapTileSourceBeans
        beans?.forEach {
            if (MapSettings.getMapSourceKey("SatelliteImg") == it.key) {
                view.setMyTileSource(it)
            }
        }
        view.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        view.setMultiTouchControls(true)
        view.setMinZoomLevel(4.0)
        view.setMaxZoomLevel(22.0)
        // Both panning and zooming move the map centre, so both refresh the pointer readout and
        // the preview overlays.
        view.addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent?): Boolean {
                val map = binding.map
                showPointerCoords(map.mapCenter)
                return true
            }

            override fun onZoom(event: ZoomEvent?): Boolean {
                val map = binding.map
                showPointerCoords(map.mapCenter)
                return true
            }
        })
        var point: GeoPoint
        // Explicit arguments take priority over the device's last known location; if neither is
        // available, nothing is loaded and the map is not recentred here.
        if (null != location) {
            val mLocation = Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = location!!.lat
                this.longitude = location!!.lng
            }
            // Track points are loaded before layer points, so any layer vertices are appended
            // after them.
            loadTrackPoints(view.context, trackPoints)
            point = loadLayerPoints(view.context, mapLayer, mLocation)
            view.controller.setZoom(zoomLevel)
            view.controller.setCenter(point)
        } else {
            val locationManager =
                activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            CoordinateFormatter.instance.getBestLastLocation(locationManager)?.let {
                loadTrackPoints(view.context, trackPoints)
                point = loadLayerPoints(view.context, mapLayer, it)
                view.controller.setZoom(zoomLevel)
                view.controller.setCenter(point)
            }
        }

        // 面与线的处理
        if (markerType > 1) {
            // Line and polygon modes hide the single-point save button and show the measurement
            // text; point mode hides the drawing controls instead.
            binding.saveMarker.visibility = View.GONE
            updateLength(points)
            when (markerType) {
                2 -> {
                    context?.let { showLengthInfo(0.0, it) }
                }

                3 -> {
                    updateArea(points)
                    context?.let { showAreaInfo(0.0, it) }
                }
            }
        } else {
            binding.llControl.visibility = View.GONE
            binding.tvAddMarkInfo.visibility = View.GONE
        }
        // 新增标点
        binding.add.clickWithTrigger {
            val center = binding.map.mapCenter as GeoPoint
            // Line and polygon modes reject a vertex exactly equal to the previous one, which
            // would add a zero-length segment; point mode allows it.
            if (1 != markerType && points.isNotEmpty()
                && center == points.last()
            ) {
                ToastUtils.showLong("新增点与上一个点完全相同，拒绝该操作。")
                return@clickWithTrigger
            }
            // The new vertex gets index points.size after insertion, matching the numbering scheme
            // removeLastPoint expects.
            points.add(center)
            addMarkerOverlay(binding.map, center, points.size)
            if (markerType == 2) {
                updateLength(points)
                showLengthInfo(0.0, it.context)
                updateOverlays()
            } else if (markerType == 3) {
                updateOverlays()
                updatePolylineOverlay()
                updateLength(points)
                updateArea(points)
                showAreaInfo(0.0, it.context)
            }
        }
        // removeLastPoint may only recentre instead of deleting, so the measurements are
        // recomputed from whatever points now holds.
        binding.delete.clickWithTrigger {
            if (points.isEmpty()) return@clickWithTrigger
            removeLastPoint()
            if (markerType == 2) {
                updateOverlays()
                updateLength(points)
                // The pending distance is measured from the cursor to the new last vertex, and
                // only while more than one vertex remains.
                val previewAdd = binding.map.mapCenter
                var previewDistance = 0.0
                if (points.size > 1) {
                    previewDistance = GeoDistance.instance.haversineDistance(
                        previewAdd.latitude,
                        previewAdd.longitude,
                        points[points.size - 1].latitude,
                        points[points.size - 1].longitude
                    )
                }
                showLengthInfo(previewDistance, it.context)
            } else if (markerType == 3) {
                updatePolylineOverlay()
                updateLength(points)
                updateArea(points)
                showAreaInfo(0.0, it.context)
            }
        }

        // Single-point save replaces any collected vertices with just the current map centre
        // before opening the info screen.
        binding.saveMarker.clickWithTrigger {
            points.clear()
            val center = binding.map.mapCenter
            points.add(center as GeoPoint)
            openMarkerInfo()
        }
        binding.save.clickWithTrigger {
            // Minimum vertex count equals markerType: 1 for a point, 2 for a line, 3 for a
            // polygon.
            if (points.size >= markerType) {
                if (markerType == 3) {
                    val startPoint = points.first()
                    val endPoint = points.last()
                    // The polygon ring is closed by appending a copy of the first vertex, unless
                    // the last vertex already equals it.
                    if (startPoint.latitude != endPoint.latitude || startPoint.longitude != endPoint.longitude) {
                        points.add(GeoPoint(startPoint.latitude, startPoint.longitude))
                    }
                }
                openMarkerInfo()
            } else {
                ToastUtils.showLong("未满足绘制要求")
            }
        }

        // Opens manual coordinate entry prefilled with the map centre; the result returns through
        // request code 150 in onActivityResult.
        binding.tvInfo.click {
            val mapCenter = binding.map.mapCenter as GeoPoint
            val gps = Gps(0.0, mapCenter.latitude, mapCenter.longitude)
            val bundle = Bundle()
            bundle.putSerializable("form_preview_tag", gps)
            navigateForResult("/base/InputLocation", bundle, 150)
        }

        reloadRecords()
    }

    /**
     * 打开标记信息
     */
    private fun openMarkerInfo() {
        val bundle = Bundle()
        bundle.putInt("marker_type", markerType)
        // The vertex list travels through MmkvStore as JSON; the bundle carries only the storage
        // key, not the coordinates.
        val json = Gson().toJson(points)
        MmkvStore.put("marker_list", json)
        bundle.putString("marker_list", "marker_list")
        // 增加所选类型
        MapSettings.setCurrentLayer(mapLayer)
        // Markers built from track points receive a default type label derived from LineString.
        trackPoints?.let {
            if (it.isNotEmpty()) {
                val kmlMarkType = KmlImportViewModel.buildTypePathLabel("LineString")
                bundle.putString("marker_def_type", kmlMarkType)
            }
        }
        // The result comes back through request code 112 in onActivityResult.
        navigateForResult(
            "/map/MarkerInfoFragment",
            bundle,
            112
        )
    }

    /**
     * Initial zoom, replaced by the layer_zoom_level argument when arguments exist.
     */
    private var zoomLevel = 17.0
    override fun registerLocationLauncher() {
        super.registerLocationLauncher()
        arguments ?: return
        // Fills the mode, zoom, layer, track points and location fields that setupMapListeners
        // reads.
        markerType = requireArguments().getInt("marker_type")
        zoomLevel = requireArguments().getDouble("layer_zoom_level")
        mapLayer = MapSettings.getCurrentLayer()
        // The argument names an MmkvStore key whose value is a JSON list of GeoPoint.
        requireArguments().getString("marker_track_generate")?.let {
            val type = object : TypeToken<List<GeoPoint>>() {}.type
            val json = MmkvStore.getString(it)
            trackPoints = Gson().fromJson(json, type)
        }
        requireArguments().getSerializable("location_in")?.let {
            location = it as Gps
        }
    }

    /**
     * Runs on every scroll and zoom event, updating the coordinate readout and the rubber-band
     * preview from the last vertex to the cursor.
     */
    private fun showPointerCoords(point: IGeoPoint) {
        val view = binding.tvInfo
        view.setText("指针坐标:${formatCoordinate(point.latitude, point.longitude)}")
        // Line mode also shows the distance the next segment would add; polygon mode also previews
        // the filled shape.
        if (markerType == 2) {
            updateOverlays()
            showDistanceToLast(point)
        } else if (markerType == 3) {
            updateOverlays()
            updatePolylineOverlay()
        }
    }

    /**
     * Keeps a single dashed segment from the last vertex to the cursor and a single orange
     * polyline through the committed vertices, reusing existing overlays instead of adding new
     * ones.
     */
    private fun updateOverlays() {
        val map = binding.map
        val overlayManager = map.overlayManager
        val currentCenter = map.mapCenter as GeoPoint
        // Nothing is redrawn while the cursor sits exactly on the last vertex, such as right after
        // a vertex is added.
        if (points.lastOrNull()?.longitude == currentCenter.longitude
            && points.lastOrNull()?.latitude == currentCenter.latitude
        ) return
        if (points.isNotEmpty()) {
            // The dashed preview always has exactly two points: the last vertex and the current
            // centre.
            val geoPoints = arrayListOf(points.last(), currentCenter)
            if (overlayManager.any { it is DashedPolyline }) {
                overlayManager.filterIsInstance<DashedPolyline>().first().setPoints(geoPoints)
            } else {
                overlayManager.add(DashedPolyline(geoPoints))
            }
        } else {
            val polyline = overlayManager.filterIsInstance<DashedPolyline>().firstOrNull()
            polyline?.let {
                overlayManager.remove(it)
            }
        }
        // The orange polyline tracks the committed vertices and is updated on every call, even
        // when the list is empty.
        if (overlayManager.any { it is OrangePolyline }) {
            overlayManager.filterIsInstance<OrangePolyline>().firstOrNull()?.setPoints(points)
        } else {
            overlayManager.add(OrangePolyline(points))
        }
        map.invalidate()
    }

    /**
     * Shows the line length plus the distance from the last vertex to the given point, or just the
     * length when there are no vertices; nothing is shown if the fragment is detached.
     */
    private fun showDistanceToLast(point: IGeoPoint) {
        if (points.isNotEmpty()) {
            val latestPoint = points.last()
            val currentDistance = GeoDistance.instance.haversineDistance(
                latestPoint.latitude,
                latestPoint.longitude,
                point.latitude,
                point.longitude
            )
            showLengthInfo(currentDistance, context ?: return)
        } else {
            showLengthInfo(0.0, context ?: return)
        }
    }

    /**
     * Previews the polygon as the committed vertices plus the cursor, using a single FilledPolygon
     * overlay.
     */
    private fun updatePolylineOverlay() {
        val map = binding.map
        val overlayManager = map.overlayManager
        val currentCenter = map.mapCenter as GeoPoint

        // Exact equality with the cursor means nothing has moved since the last vertex was added,
        // so the preview is left unchanged.
        if (points.isNotEmpty()) {
            val latestPoint = points.last()
            // 位置未改变（新增）
            if (latestPoint.longitude == currentCenter.longitude
                && latestPoint.latitude == currentCenter.latitude
            ) {
                return
            }
            val combinedPoints = ArrayList<GeoPoint>()
            combinedPoints.addAll(points)
            combinedPoints.add(currentCenter)

            // A fill needs at least 2 committed vertices, giving 3 with the cursor; with only one
            // vertex, any old fill is removed.
            if (points.size > 1) {
                if (overlayManager.any { it is FilledPolygon }) {
                    overlayManager.filterIsInstance<FilledPolygon>().first()
                        .setPoints(combinedPoints)
                } else {
                    overlayManager.add(FilledPolygon(combinedPoints))
                }
            } else {
                val polygon = overlayManager.filterIsInstance<FilledPolygon>().firstOrNull()
                polygon?.let {
                    overlayManager.remove(it)
                }
            }
        }
        map.invalidate()
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    /**
     * Handles results from the marker info screen (request 112) and from manual coordinate entry
     * (request 150); any result other than OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                112 -> {
                    // 不是转的线或面的处理
                    if (trackPoints == null && mapLayer == null) {
                        navigateTo("/map/MarkerHistoryFragment")
                    }
                    // In every case the host activity is closed with RESULT_OK after a successful
                    // save, including when no navigation happened.
                    activity?.let {
                        it.setResult(Activity.RESULT_OK, Intent());
                        it.finish()
                    }
                }

                // The entered coordinates come back as a Gps inside a bundle extra, and the map
                // animates there without adding a vertex.
                150 -> {
                    if (data != null) {
                        val location = data.getBundleExtra("form_preview_tag")
                            ?.getSerializable("form_preview_tag")
                        if (location != null && location is Gps) {
                            binding.map.controller.animateTo(
                                GeoPoint(
                                    location.lat,
                                    location.lng
                                )
                            )
                        }
                    }
                }
            }
        }
    }


}
