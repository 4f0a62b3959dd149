package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 统一的刷新 Event
 */
@Keep
data class RefreshDataEvent(
    val key: String? = "",
    /**
     * Key 是一个页面唯一的，代表刷新唯一的一个页面，但是这个页面的累那个动作就 {@code actionCode} 来区分，
     * 对这个页面干了啥啥啥都要刷
     */
    val actionCode: String? = null,
    var obj: Any? = null
) : LiveEvent
