/*
 * Event carrying the RasterBean of a changed map raster.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.elranix.lib_base.data.bean.RasterBean
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class MapRasterChangedEvent(val key: RasterBean) : LiveEvent
