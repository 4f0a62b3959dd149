/*
 * Event carrying a nullable list of GpsDataBean, so null and empty are distinct payloads.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.elranix.lib_base.data.bean.GpsDataBean
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class MapTeamMateChangedEvent(val key: List<GpsDataBean>?) : LiveEvent
