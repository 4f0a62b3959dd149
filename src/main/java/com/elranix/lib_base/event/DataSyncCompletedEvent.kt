/*
 * Event signalling that a data sync finished, optionally tagged by key.
 */
package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class DataSyncCompletedEvent(
    val key: String? = ""
) : LiveEvent
