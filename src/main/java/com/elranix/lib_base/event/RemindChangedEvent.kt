/*
 * Carries a list of RemindEvent values as one LiveEvent bus message.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.elranix.lib_base.remind.RemindEvent
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class RemindChangedEvent(val events: List<RemindEvent>) : LiveEvent
