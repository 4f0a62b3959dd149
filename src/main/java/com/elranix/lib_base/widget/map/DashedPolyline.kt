/*
 * Builds an osmdroid polyline through the given points, drawn in a fixed orange stroke that a dash
 * path effect breaks into repeating dashes.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color
import android.graphics.DashPathEffect
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline

class DashedPolyline(list: List<GeoPoint>) : Polyline() {
    init {
        setPoints(list)
        outlinePaint.color = Color.parseColor("#D56C00") // 橙色
        val lineLength = 20f
        val space = 10f
        val phase = 30f
        // The pattern draws 20 px and leaves a 10 px gap, so one cycle is 30 px. A phase of 30
        // equals one full cycle, so the dashes begin where they would with phase 0.
        val effect = DashPathEffect(floatArrayOf(lineLength, space), phase)
        outlinePaint.pathEffect = effect
    }
}
