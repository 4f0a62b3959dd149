/*
 * Event announcing a track deletion, identified by an optional key.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class DelTrackEvent(
    var key: String? = null,
) : LiveEvent
