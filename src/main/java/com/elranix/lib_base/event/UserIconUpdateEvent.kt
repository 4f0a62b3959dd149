/*
 * LiveEventBus event whose mutable, nullable string key defaults to null.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class UserIconUpdateEvent(
    var key: String? = null
) : LiveEvent
