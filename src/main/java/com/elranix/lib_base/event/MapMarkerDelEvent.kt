/*
 * Event carrying the uuid of a map marker to delete.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class MapMarkerDelEvent(val uuid: String) : LiveEvent
