package com.elranix.lib_base.data.bean.mbs

import java.io.Serializable

//LoRa 探测到的微基站：sn、voltage、longitude、latitude、bootState 来自探测结果 JSON，
//ip、port、mac 由局域网发现补充，statusType 为连接状态（1 已连接，2 已断开）
class LoRaProbeDevice : Serializable {
    var sn: String = ""
    var voltage: Double = 0.0
    var longitude: Double = 0.0
    var latitude: Double = 0.0

    /** 1 = powered on (woken up), 0 = off. */
    var bootState: Int = 0

    var ip: String? = null
    var port: Int? = null
    var mac: String? = null

    var statusType: Int = 0

    /** Time of the last heartbeat reply, 0 until one arrives. */
    var heartBeatResponseTime: Long = 0L

    fun onPower(): Boolean {
        return bootState == 1
    }

    /** The station's battery is too low for it to be woken up and connected. */
    fun powerLow(): Boolean {
        return voltage < LOW_VOLTAGE
    }

    /**
     * Heartbeats go out about every 2 s; the connection counts as lost when no reply has arrived
     * for HEART_BEAT_TIMEOUT (five missed beats) or none has arrived yet.
     */
    fun connectLose(): Boolean {
        return System.currentTimeMillis() - heartBeatResponseTime > HEART_BEAT_TIMEOUT
    }

    companion object {
        private const val serialVersionUID = 1L
        const val HEART_BEAT_TIMEOUT = 10_000L

        /** Battery voltage (V) below which a station is not connected. */
        const val LOW_VOLTAGE = 11.0
    }
}
