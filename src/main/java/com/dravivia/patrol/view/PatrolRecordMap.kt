/*
 * Map view that turns a label, optional icon and coordinate into a LabelMarker on its overlay
 * list, and can strip every LabelMarker again while other overlays stay; the lifecycle overrides
 * only pass through to the base map view.
 */
package com.dravivia.patrol.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.elranix.lib_base.widget.map.BaseMyMapView
import app.map.marker.LabelMarker
import org.osmdroid.util.GeoPoint

class PatrolRecordMap : BaseMyMapView {


    constructor(context: Context?): this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun addMarker(
        label: String,
        iconBitmap: Bitmap?,
        lat: Double,
        lon: Double,
        extra: Any?
    ) {
        // Any latitude or longitude of zero or less returns without adding a marker, e.g. lat 30.5
        // with lon -0.1 is dropped, as is an unset 0.0 pair.
        if (lat <= 0.0 || lon <= 0.0) return
        val point = GeoPoint(lat, lon)
        val marker = LabelMarker(
            context,
            this,
            point,
            label,
            iconBitmap,
            extra,
            1.0f
        )
        overlays.add(marker)
    }

    fun clearMarkers() {
        overlays.removeIf {
            it is LabelMarker
        }
    }
}
