/*
 * Polyline bound to the given map view, stroked in the given colour and width with round joins and
 * caps. It starts without points.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils
import org.osmdroid.views.overlay.Polyline

class RoundedPolyline(
    mapView: BaseMyMapView,
    color: Int = Color.RED,
    width: Float = SizeUtils.dp2px(6f).toFloat()
) : Polyline(mapView) {
    init { outlinePaint.apply{
        outlinePaint.color = color
        outlinePaint.strokeWidth = width
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeJoin = Paint.Join.ROUND
        outlinePaint.strokeCap = Paint.Cap.ROUND
        // Rounds each sharp vertex of the path with an 8 px radius, in addition to the round
        // joins.
        outlinePaint.pathEffect = CornerPathEffect(8f)
    } }
}
