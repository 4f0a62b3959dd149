/*
 * Pairs a device sn with a host payload of any type T.
 */
package com.dravivia.module_dji_airport.model

import java.io.Serializable

data class DjiMbsWebSocketMsgDataModel<T>(
    var sn: String="",
    var host: T? = null) : Serializable{
    override fun toString(): String {
        return "DjiWebSocketMsgDataModel2(sn=$sn, host=$host)"
    }
}
