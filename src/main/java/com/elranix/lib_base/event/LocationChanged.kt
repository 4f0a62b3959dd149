/*
 * Event pairing an Android Location with a message string for LiveEventBus.
 */
package com.elranix.lib_base.event

import android.location.Location
import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class LocationChanged(val location: Location, val msg: String) : LiveEvent
