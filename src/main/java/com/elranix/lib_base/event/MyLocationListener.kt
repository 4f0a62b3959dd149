/*
 * Base LocationListener with empty provider and status callbacks, so subclasses only need to
 * implement onLocationChanged.
 */
package com.elranix.lib_base.event

import android.location.LocationListener
import android.os.Bundle

abstract class MyLocationListener : LocationListener {
    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
}
