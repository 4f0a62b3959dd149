/*
 * Bus message with a mutable result flag that defaults to true.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class SwitchTenantEvent(var result: Boolean = true) : LiveEvent
