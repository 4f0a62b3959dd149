/*
 * Bus message with an optional string key, empty by default.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class SyncEvent(val key :String?="",) : LiveEvent
