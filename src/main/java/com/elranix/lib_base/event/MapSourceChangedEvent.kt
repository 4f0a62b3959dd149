/*
 * Event carrying a MapTileSourceBean as the map tile source, held in a reassignable property.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.elranix.lib_base.data.bean.MapTileSourceBean
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class MapSourceChangedEvent(var mapSource: MapTileSourceBean) : LiveEvent
