/*
 * Bus event pairing an optional payload with one of the TYPE_ codes below.
 */
package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class UpdateEvent<T>(val type: Int, val t: T?) : LiveEvent {

    companion object {
        val TYPE_RELOAD = 0
        val TYPE_INSERT = 1
        val TYPE_REPLACE = 2
        val TYPE_DEL = 3
    }
}
