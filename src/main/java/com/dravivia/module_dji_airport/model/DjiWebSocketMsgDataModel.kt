/*
 * Wraps a device sn with its host state, and its companion classifies step and mode codes.
 */
package com.dravivia.module_dji_airport.model

import java.io.Serializable

data class DjiWebSocketMsgDataModel(
    var sn: String="",
    var host: DjiWebSocketMsgHostModel? = null) : Serializable {

    /**
     * A null code never matches a listed value, so every check returns false for null.
     */
    companion object {
        // 任务状态 0、1、2 视为忙碌
        fun airportTaskBusy(stepCode: Int?): Boolean {
            return stepCode == 0
                    || stepCode == 1
                    || stepCode == 2
        }

        // 任务状态 5 视为空闲
        fun airportTaskIdle(stepCode: Int?): Boolean {
            // Codes 3 and 4 count as neither busy nor idle.
            return stepCode == 5
        }

        // 飞机状态 1、2 视为飞行中
        fun airportDroneFlight(modeCode: Int?): Boolean {
            return modeCode == 1 || modeCode == 2
        }
    }

    override fun toString(): String {
        return "DjiWebSocketMsgDataModel(sn=$sn, host=$host)"
    }
}
