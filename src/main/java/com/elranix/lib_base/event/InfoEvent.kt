/*
 * Event carrying one GpsDataBean payload, posted through LiveEventBus.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.elranix.lib_base.data.bean.GpsDataBean
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class InfoEvent(val key: GpsDataBean) : LiveEvent
