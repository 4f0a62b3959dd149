/*
 * Bus message carrying a single track id as a non-null string.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class ShowTrackEvent(val trackId: String) : LiveEvent
