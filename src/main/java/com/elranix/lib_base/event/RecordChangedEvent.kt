/*
 * Event with an optional record key; omitting it gives an empty string, not null.
 */
package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class RecordChangedEvent(val key: String? = "") : LiveEvent
