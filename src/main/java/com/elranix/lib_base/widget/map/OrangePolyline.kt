/*
 * Builds an osmdroid polyline through the given points, drawn in a fixed orange stroke with
 * otherwise default styling.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline

class OrangePolyline(list: List<GeoPoint>) : Polyline() {
    init {
        setPoints(list)
        outlinePaint.color = Color.parseColor("#D56C00") // 橙色
    }
}
