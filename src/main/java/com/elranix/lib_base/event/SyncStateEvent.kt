/*
 * Bus message carrying a required integer key with no default value.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class SyncStateEvent(val key: Int) : LiveEvent
