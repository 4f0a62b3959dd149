/*
 * Keeps one TextView label in step with the device location. Each new or refreshed location is
 * stored here, handed to BaseApplication.instance.setLocation and shown as text, with a searching
 * message when the location is null. The rejection and missing-permission messages use the same
 * label. Every write goes through setTextIfChanged.
 */
package com.dravivia.module_map.widget

import android.content.Context
import android.location.Location
import android.widget.TextView
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.module_map.R

internal class LocationLabelUpdater(context: Context, private val textView: TextView) {
    private val appContext = context.applicationContext
    /**
     * Only setLocation and refreshLocation write this; the two status methods change the label but
     * leave the stored location as it is.
     */
    var location: Location? = null
        private set

    fun setLocation(location: Location?) {
        this.location = location
        BaseApplication.instance.setLocation(location)
        if (location == null) {
            setTextIfChanged(appContext.getString(R.string.map_gps_search))
        } else {
            val describeLocation = LocationUtils.describeLocation(location)
            setTextIfChanged(describeLocation!!)
        }
    }

    fun refreshLocation(): Location? {
        location = LocationUtils.getCurrentLocation()
        BaseApplication.instance.setLocation(location)
        val current = location
        if (current == null) {
            setTextIfChanged(appContext.getString(R.string.map_gps_search))
        } else {
            val describeLocation = LocationUtils.describeLocation(current)
            setTextIfChanged(describeLocation!!)
        }
        return location
    }

    fun showLocationRejected() {
        setTextIfChanged(appContext.getString(R.string.map_location_reject))
    }

    fun showPermissionUnapplied() {
        setTextIfChanged(appContext.getString(R.string.map_location_permission_unapply))
    }

    private fun setTextIfChanged(text: String) {
        // The label's CharSequence is turned into a String before comparing, so identical text
        // skips the assignment to the view.
        if (textView.text.toString() != text) {
            textView.text = text
        }
    }
}
