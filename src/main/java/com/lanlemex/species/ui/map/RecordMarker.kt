/*
 * Places an osmdroid marker for one record, shows its RecordInfoWindow at once, and toggles a
 * selected flag from two places. A tap on the marker flips the flag, restyles the info window,
 * refreshes the icon and redraws the map. A tap on the info window flips the flag here, while the
 * window restyles itself. Both paths then notify the listener set through
 * setOnMyMarkerClickListener and pass the new flag.
 */
package com.lanlemex.species.ui.map

import android.graphics.drawable.Drawable
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.dravivia.species.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class RecordMarker(
    val mapView: MapView,
    private val record: EmRelRecordBean,
    var selected: Boolean
) : Marker(mapView) {
    var recordListener: RecordInfoWindow.OnRecordMarkerClickListener? = null
        private set
    private var infoWindow: RecordInfoWindow?=null
    init {
        // Set marker properties
        relatedObject = record
        // A missing latitude or longitude becomes 0.0.
        position = GeoPoint(record.latitude?:0.0, record.longitude?:0.0)


        // Create custom icon
        icon = createIcon()

        // Set anchor at the center
        setAnchor(0.5f, 0.5f)

        // Create and set info window
        val infoWindow = RecordInfoWindow(mapView, record,selected)
         infoWindow.setViewClick{
             selected=!selected
             icon=iconFor(this)
             mapView.invalidate()
             this.recordListener?.onMarkerClick(this@RecordMarker, this@RecordMarker.mapView, selected)
         }
        this.infoWindow = infoWindow
        setInfoWindow(this.infoWindow)
        // An anchor of 0.5, 0.0 places the info window at the horizontal centre and top edge of
        // the marker.
        setInfoWindowAnchor(0.5f, 0.0f)


        showInfoWindow()


        setOnMarkerClickListener { marker, mapView ->
            selected=!selected
            infoWindow.updateSelection(selected)
            icon=iconFor(this)
            mapView.invalidate()
            this@RecordMarker.recordListener?.onMarkerClick(this@RecordMarker, this@RecordMarker.mapView, selected)
            // Returning true reports the tap as handled.
            true
        }
    }


    fun createIcon(): Drawable {
        return mapView.resources.getDrawable(if (!selected) R.mipmap.icon_recordmap_red else R.mipmap.icon_recordmap_green)
    }

    /**
     * The icon is rebuilt from selected on every read: red when unselected, green when selected.
     */
    override fun getIcon(): Drawable {
        return createIcon()
    }

    fun setOnMyMarkerClickListener(listener: RecordInfoWindow.OnRecordMarkerClickListener?) {
        recordListener = listener
    }

    companion object {
        private fun iconFor(marker: RecordMarker): Drawable = marker.createIcon()
    }
}
