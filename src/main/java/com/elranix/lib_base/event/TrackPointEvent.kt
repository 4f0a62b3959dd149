/*
 * LiveEventBus event that wraps a single nullable key of any type.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class TrackPointEvent(val key: Any?) : LiveEvent
