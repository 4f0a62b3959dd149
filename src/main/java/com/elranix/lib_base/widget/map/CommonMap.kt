package com.elranix.lib_base.widget.map

import android.content.Context
import android.util.AttributeSet
import facility.ui.DeviceUiModel
import org.osmdroid.util.GeoPoint

class CommonMap @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : BaseMyMapView(context, attrs) {
    /**
     * Public way to get the bounding box from createBoundingBox.
     */
    fun boundingBox(): MutableBoundingBox {
        return createEmptyBounds()
    }

    /**
     * Starts a fresh set of station markers: those of an earlier load are removed, and the pages
     * that follow add theirs through addMicroStationMarkers.
     */
    fun showMicroStationMarkers() {
        hideMicroStation()
    }

    /**
     * Adds one page of stations; the returned bounds cover the stations of this page that have
     * coordinates.
     */
    fun addMicroStationMarkers(
        stations: List<DeviceUiModel>,
        z1: Boolean,
        onClick: ((DeviceUiModel) -> Unit)?,
    ): MutableBoundingBox? {
        return showDevice(stations, z1, onClick)
    }

    fun animateToPoint(point: GeoPoint, zoom: Double = 17.0, speed: Long? = null) {
        moveTo(point, zoom, speed)
    }
}
