/*
 * Polygon overlay for a region, tagged with relId as its overlay id and styled with the same
 * colour for its partly transparent fill and its rounded outline; addPolygon builds one and adds
 * it to the map's overlay manager.
 */
package com.dravivia.module_dji_airport.view

import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon

class RegionPolygon(mapView: MapView, val polygonPoints: List<GeoPoint>, val relId: String) :
    Polygon(mapView) {
    init {
        id = relId
        setPoints(polygonPoints)
        fillPaint.color = Color.parseColor("#0077F6")
        // Alpha 0xbe out of 0xff leaves the fill partly see-through.
        fillPaint.alpha = 0xbe
        outlinePaint.color = Color.parseColor("#0077F6")
        outlinePaint.strokeWidth = SizeUtils.dp2px(1.5f).toFloat();
        outlinePaint.strokeJoin = Paint.Join.ROUND
        outlinePaint.strokeCap = Paint.Cap.ROUND
    }

    companion object RegionPolygonHelper {
        fun addPolygon(
            mapView: MapView,
            polygonPoints: List<GeoPoint>,
            relId: String,
        ) {
            // Exceptions from building or adding the polygon are caught and only printed, so the
            // caller is not told of a failure.
            try {
                mapView.overlayManager.add(RegionPolygon(mapView, polygonPoints, relId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
