/*
 * Draws a planned flight route on an osmdroid map. drawPlanFlightLine builds a green polyline from
 * the points and calls addArrowsAlongLine to place arrow markers on each leg, each made by
 * addArrowMarker with a fresh createArrowIcon bitmap. It then adds LabelMarkers for the chosen
 * waypoints. The polyline, the arrows and the labels all carry the same id string, and the map is
 * invalidated once at the end.
 */
package com.dravivia.module_dji_airport.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.module_dji_airport.model.PlanFlightLinePoint
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.advancedpolyline.ColorMappingPlain
import org.osmdroid.views.overlay.advancedpolyline.PolychromaticPaintList

class FlightLinePolyline(mapView: MapView) : Polyline(mapView) {
    var map = mapView


    companion object FlightLineHelper {
        /**
         * Adds one arrow centred on point, with the given rotation negated as the marker rotation
         * and no info window.
         */
        fun addArrowMarker(
            id: String,
            mapView: MapView,
            point: GeoPoint,
            rotation: Float,
            width: Int,
            height: Int,
            color: Int
        ) {
            // 创建箭头标记
            val marker = Marker(mapView)
            marker.infoWindow = null
            marker.id = id
            marker.position = point
            marker.icon = createArrowIcon(mapView, color, width, height)
            marker.setAnchor(0.5f, 0.5f) // 锚点设置为中心
            marker.rotation = -rotation
            mapView.overlays.add(marker)
        }

        /**
         * For each consecutive pair of points, adds segments arrows evenly spaced strictly between
         * them, all rotated by the start-to-end bearing; fewer than two points adds nothing.
         */
        fun addArrowsAlongLine(
            id: String,
            mapView: MapView,
            points: List<GeoPoint>,
            segments: Int = 1,
            width: Int,
            height: Int,
            color: Int = Color.WHITE
        ) {
            for (i in points.indices) {
                if (i <= points.size - 2) {
                    val start = points[i]
                    val end = points[i + 1]
                    val bearing = LocationUtils.bearingTo(start, end)
                    // With the default segments = 1 the step is 0.5, giving one arrow at each
                    // leg's midpoint; segments = 3 puts arrows at 0.25, 0.5 and 0.75.
                    val step = 1.0 / (segments + 1)
                    var fraction = step
                    while (fraction < 1.0) {
                        val midPoint =
                            LocationUtils.intermediatePoint(start, end, fraction)
                        addArrowMarker(id, mapView, midPoint, bearing.toFloat(), width, height, color)
                        fraction += step
                    }
                }
            }
        }

        // 创建箭头图标
        fun createArrowIcon(
            mapView: MapView,
            color: Int,
            width: Int,
            height: Int
        ): Drawable {
            // Each call makes a new bitmap; width and height must be positive or createBitmap
            // throws.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = color
            paint.style = Paint.Style.FILL
            val path = Path()
            // The triangle's base lies on the horizontal middle line and its apex at the top
            // centre, leaving the lower half transparent; for 20×22 its corners are (0,11),
            // (20,11) and (10,0).
            path.moveTo(0f, (height / 2).toFloat())
            path.lineTo(width.toFloat(), (height / 2).toFloat())
            path.lineTo((width / 2).toFloat(), 0f)
            path.close()
            canvas.drawPath(path, paint)
            return BitmapDrawable(mapView.resources, bitmap)
        }

        /**
         * The showAll flag decides whether every waypoint is labelled or only those whose raw
         * index is "0" or "H".
         */
        fun drawPlanFlightLine(
            id: String,
            mapView: MapView,
            points: List<PlanFlightLinePoint>,
            showAll: Boolean
        ) {
            try {
                val geoPoints = points.map { it.point }
                val polyline = FlightLinePolyline(mapView)
                polyline.id = id
                val paint = Paint()
                paint.color = Color.GREEN
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeWidth = SizeUtils.dp2px(4f).toFloat()
                paint.isAntiAlias = true
                paint.style = Paint.Style.FILL
                val colorMap = ColorMappingPlain(Color.GREEN)
                polyline.outlinePaintLists.add(PolychromaticPaintList(paint, colorMap, false))
                polyline.setPoints(geoPoints)
                polyline.infoWindow = null
                // 添加折线到Map中并刷新
                mapView.overlayManager.add(polyline)
                // 在途中添加箭头
                addArrowsAlongLine(
                    id,
                    mapView,
                    geoPoints,
                    width = SizeUtils.dp2px(10f),
                    height = (SizeUtils.dp2px(10f) * 1.1).toInt()
                )
                points.forEach {
                    var index = it.index
                    if (showAll || index == "0" || index == "H") {
                        if (CommonUtils.isDigitsOrDots(it.index)) {
                            // When CommonUtils.isDigitsOrDots accepts the index, "0" is shown as
                            // "S" and an integer index is shown one higher, e.g. "2" as "3"; a
                            // value that is not a valid Int is kept as is.
                            index = if (it.index == "0") {
                                "S"
                            } else {
                                it.index.toIntOrNull()?.let { n -> "${n + 1}" } ?: it.index
                            }
                        }
                        val label = LabelMarker(
                            mapView,
                            it.point,
                            size = SizeUtils.dp2px(56f),
                            text = index,
                            textSize = SizeUtils.dp2px(14f)
                        )
                        label.id = id
                        mapView.overlayManager.add(label)

                    }
                }
                mapView.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("PlanFlightLineView", "========drawPlanFlightLine==Exception=====${e.message}")
            }
        }
    }


}
