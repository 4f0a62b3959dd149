package com.dravivia.module_dji_airport.model

import java.io.Serializable

data class DjiWebSocketMsgDataModel(
    var sn: String="",
    var host: DjiWebSocketMsgHostModel? = null) : Serializable {

    companion object {
        // 任务状态 0、1、2 视为忙碌
        fun airportTaskBusy(integer: Int?): Boolean {
            return integer == 0
                    || integer == 1
                    || integer == 2
        }

        // 任务状态 5 视为空闲
        fun airportTaskIdle(integer: Int?): Boolean {
            return integer == 5
        }

        // 飞机状态 1、2 视为飞行中
        fun airportDroneFlight(integer: Int?): Boolean {
            return integer == 1 || integer == 2
        }
    }

    override fun toString(): String {
        return "DjiWebSocketMsgDataModel(sn=$sn, host=$host)"
    }
}
