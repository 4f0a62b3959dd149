/*
 * Holds the state of one user-started connection to a LoRa probe: the click time, the progress,
 * and a connect flag where 0 means connecting and 1 means connected.
 */
package com.dravivia.mbs.model

import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.data.ormlite_db.table.Device

data class ClickMbsConnect(
    var clickMbs: LoRaProbeDevice,
    var clickTime: Long,
    var connectProgress: Int = 0,
    var connect: Int = 0,
    var connectTimeOutInterval: Long = 2 * 60000L
) {

    var device: Device? = null

    /**
     * The default interval is 2 × 60000 = 120000 ms, so a click at 1000 gives true from 121000
     * onward.
     */
    fun connectTimeOut(): Boolean {
        return System.currentTimeMillis() - clickTime >= connectTimeOutInterval
    }

    fun connected() {
        connect = 1
    }

    fun isConnected(): Boolean {
        return connect == 1
    }

    fun isConnecting(): Boolean {
        return connect == 0
    }

    fun successCloseTime(): Boolean {
        return System.currentTimeMillis() - clickTime >= connectTimeOutInterval
    }
}
