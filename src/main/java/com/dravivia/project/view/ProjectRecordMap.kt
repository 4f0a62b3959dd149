/*
 * Places labelled markers at given coordinates on this map's overlay list and clears them
 * together; addLabel appends one marker per call whose coordinates are both positive, and
 * clearLabels removes only LabelMarker overlays.
 */
package com.dravivia.project.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.elranix.lib_base.widget.map.BaseMyMapView
import app.map.marker.LabelMarker
import org.osmdroid.util.GeoPoint

class ProjectRecordMap @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : BaseMyMapView(context, attrs) {
    fun addLabel(
        label: String,
        icon: Bitmap?,
        lat: Double,
        lon: Double,
        tag: Any?
    ) {
        // Coordinates that are zero or negative are treated as unset
        if (lat <= 0 || lon <= 0) {
            // For example, lat 0.0 with lon 13.4 fails the check, so no marker is added.
            return
        }
        val labelMarker = LabelMarker(context, this, GeoPoint(lat, lon), label, icon, tag, 1.0f)
        overlays.add(labelMarker)
    }

    fun clearLabels() {
        overlays.removeIf { it is LabelMarker }
    }

    /**
     * These lifecycle overrides only delegate to the base map view.
     */
    override fun onDetach() {
        super.onDetach()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
