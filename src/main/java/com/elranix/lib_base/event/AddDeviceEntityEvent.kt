/*
 * Event carrying a newly added Device entity to subscribers.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep

import com.elranix.lib_base.data.ormlite_db.table.Device
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class AddDeviceEntityEvent(
    var deviceEntity: Device,
) : LiveEvent
