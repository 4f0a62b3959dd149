/*
 * Gson model of drone positioning state. It maps snake_case JSON keys to GPS and RTK satellite
 * counts, an integer fix flag and a quality value.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiWebSocketMsgPositionStateModel : Serializable {
    @SerializedName("gps_number")
    var gpsNumber = 0 //无人机GPS可用卫星数
    @SerializedName("is_fixed")
    var isFixed = 0 //GPS模式是否开启
    var quality = 0 //位置信号质量
    @SerializedName("rtk_number")
    var rtkNumber = 0 //无人机RTK可用卫星数
}
