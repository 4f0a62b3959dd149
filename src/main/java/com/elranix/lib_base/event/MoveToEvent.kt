/*
 * Event carrying a RasterBean as the target of a map move.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.elranix.lib_base.data.bean.RasterBean
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class MoveToEvent(val key: RasterBean) : LiveEvent
