/*
 * Event delivering a background Location update through LiveEventBus.
 */
package com.elranix.lib_base.event

import android.location.Location

import com.jeremyliao.liveeventbus.core.LiveEvent

data class BackgroundLocationEvent(
    var loc: Location
) : LiveEvent
