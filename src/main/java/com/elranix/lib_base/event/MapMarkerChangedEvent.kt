/*
 * Event that names a changed map marker by a key, which may be null.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class MapMarkerChangedEvent(val key: String?) : LiveEvent
