/*
 * Generic event pairing a nullable key with an optional untyped payload, obj.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class CommonEvent(
    val key: String?,
    var obj: Any? = null
) : LiveEvent
