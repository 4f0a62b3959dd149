/*
 * LiveEventBus event whose key is a nullable Android Location.
 */
package com.elranix.lib_base.event

import android.location.Location
import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class UploadGpsEvent(
    val key: Location?,
) : LiveEvent
