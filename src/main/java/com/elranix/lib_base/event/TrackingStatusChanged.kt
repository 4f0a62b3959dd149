/*
 * LiveEventBus event whose status and track id are mutable, non-null strings.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class TrackingStatusChanged(
    var status: String,
    var trackId: String,
) :LiveEvent
