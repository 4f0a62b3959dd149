/*
 * Turns a recorded track into the nodes of a line marker. The track is read from MapSettings when
 * the arguments are read. setupMapListeners hides the drawing controls, wires the tolerance seek
 * bar and does the first thinning. Each thinning replaces the single orange polyline and updates
 * the node count and the length text. Save passes the kept points through MMKV to the marker info
 * page, and an OK result from that page finishes the hosting activity with RESULT_OK.
 */
package com.dravivia.module_map.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.GpsPoint
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.GeoDistance
import com.elranix.lib_base.util.GeoMath
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.bubbleseekBar.BubbleSeekBar
import com.elranix.lib_base.widget.map.BaseMyMapView
import com.elranix.lib_base.widget.map.OrangePolyline
import com.dravivia.module_map.databinding.MapTrackToLineMarkerFragmentBinding
import com.dravivia.module_map.util.MeasureFormatter
import com.dravivia.module_map.viewmodel.AddMarkerViewModel
import com.dravivia.module_map.viewmodel.KmlImportViewModel
import com.google.gson.Gson
import app.prefs.MapSettings
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

/**
 * 轨迹生成线标记：轨迹点经抽稀后作为线标记的节点，确认后进入标记信息页保存
 */
@Route(path = "/map/TrackToLineMarkerFragment")
class TrackToLineMarkerFragment : BaseMapFragment<MapTrackToLineMarkerFragmentBinding, AddMarkerViewModel>() {

    /** Always 2 (a line) when opened from the track detail. */
    private var markerType = 2
    /**
     * Used only to centre the map when thinning leaves no points.
     */
    private var location: Gps? = null

    /** The full track as handed over through MapSettings. */
    private var trackPoints: List<GeoPoint> = emptyList()

    /** The points kept after thinning; these become the line marker. */
    private var points: List<GeoPoint> = emptyList()

    /** 抽稀容差，单位：米 */
    private var tolerance = DEFAULT_TOLERANCE

    override fun getMapView(): BaseMyMapView {
        return binding.map
    }

    override fun isMyLocationEnabled(): Boolean {
        return false
    }

    override fun getLocationButton(): View? {
        return null
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun registerLocationLauncher() {
        super.registerLocationLauncher()
        // Without arguments the defaults stay: markerType 2 and an empty track, so no line is
        // drawn and save only shows the toast.
        arguments ?: return
        markerType = requireArguments().getInt("marker_type", 2)
        requireArguments().getSerializable("location_in")?.let {
            location = it as Gps
        }
        // The caller stores the track points through MapSettings before opening this page.
        if (requireArguments().getString("marker_track_generate") != null) {
            // Any non-null value of the key is enough; its content is not read.
            trackPoints = MapSettings.getGeoPoints()
        }
    }

    override fun setupMapListeners() {
        super.setupMapListeners()
        setFragmentTitle("轨迹生成线标记")
        // Nodes come from the track, so the manual drawing controls are not offered.
        binding.add.visibility = View.GONE
        binding.delete.visibility = View.GONE
        binding.saveMarker.visibility = View.GONE
        binding.img.visibility = View.GONE

        // The bar starts at the 5 m default, so the first thinning and the bar agree.
        binding.bubbleSeekBar.setProgress(tolerance)
        binding.bubbleSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Programmatic changes, such as setProgress above, are ignored, so only a user
                // drag re-thins the track.
                if (!fromUser) return
                tolerance = progressFloat
                reducePoints()
            }
        })

        binding.save.clickWithTrigger {
            // markerType is the minimum node count: with 2, a track thinned to a single point
            // shows the toast instead of opening the info page.
            if (points.size >= markerType) {
                openMarkerInfo()
            } else {
                ToastUtils.showLong("未满足绘制要求")
            }
        }

        // The first thinning runs here so that points exist for the zoom below.
        reducePoints()
        if (points.isNotEmpty()) {
            binding.map.zoomToBox(BoundingBox.fromGeoPoints(points))
        } else {
            // No track: centre on the passed location if there is one, else leave the map where it
            // is.
            location?.let { binding.map.moveTo(it.lat, it.lng) }
        }
    }

    override fun onMapReady() {
        super.onMapReady()
        // The zoom is repeated once the map is ready, using the points of the latest thinning.
        if (points.isNotEmpty()) {
            binding.map.zoomToBox(BoundingBox.fromGeoPoints(points))
        }
    }

    /**
     * Thins the track with the current tolerance and redraws the line and its readouts.
     */
    private fun reducePoints() {
        val gpsPoints = trackPoints.map { GpsPoint(it.latitude, it.longitude) }
        // The result replaces points, which save and lineLength then use.
        points = GeoMath.simplify(gpsPoints, tolerance).map { GeoPoint(it.latitude, it.longitude) }

        val overlayManager = binding.map.overlayManager
        // Only OrangePolyline overlays are removed, so exactly one track line is shown and other
        // overlays stay.
        overlayManager.removeAll(overlayManager.filterIsInstance<OrangePolyline>())
        if (points.isNotEmpty()) {
            overlayManager.add(OrangePolyline(points))
        }
        binding.map.invalidate()

        // Example: tolerance 5 with 12 of 340 points kept reads "5.0米  节点：12/340".
        binding.tvPointReducer.text =
            "抽稀容差：${String.format("%.1f", tolerance)}米  节点：${points.size}/${trackPoints.size}"
        binding.tvAddMarkInfo.text =
            MeasureFormatter.formatLineDistance(0.0, lineLength(points), binding.root.context)
    }

    private fun lineLength(list: List<GeoPoint>): Double {
        // windowed(2) pairs each node with the next, so A, B, C gives d(A,B) + d(B,C), and fewer
        // than two nodes gives 0.0.
        return list.windowed(2).sumOf {
            GeoDistance.instance.haversineDistance(
                it[0].latitude,
                it[0].longitude,
                it[1].latitude,
                it[1].longitude
            )
        }
    }

    /**
     * 打开标记信息
     */
    private fun openMarkerInfo() {
        val bundle = Bundle()
        bundle.putInt("marker_type", markerType)
        // As on the add-marker page, the point list goes to MMKV as JSON under "marker_list" and
        // the bundle carries only that key.
        MmkvStore.put("marker_list", Gson().toJson(points))
        // The bundle value is the MMKV key that the info page reads the JSON from.
        bundle.putString("marker_list", "marker_list")
        // A new marker: no layer is being edited.
        MapSettings.setCurrentLayer(null)
        // Preselects the line type label on the info page.
        bundle.putString("marker_def_type", KmlImportViewModel.buildTypePathLabel("LineString"))
        // Request code 112 is handled in onActivityResult by finishing this screen.
        navigateForResult("/map/MarkerInfoFragment", bundle, 112)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code or result is ignored and the page stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == 112) {
            activity?.let {
                // The activity reports OK to its own caller before closing.
                it.setResult(Activity.RESULT_OK, Intent())
                it.finish()
            }
        }
    }

    companion object {
        /**
         * Initial thinning tolerance, in metres.
         */
        private const val DEFAULT_TOLERANCE = 5f
    }
}
