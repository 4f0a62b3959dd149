/*
 * Holds drone battery figures that Gson parses from the snake_case keys; a key missing from the
 * message leaves its field at 0.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiWebSocketMsgBatteryModel : Serializable {

    @SerializedName("capacity_percent")
    var capacityPercent = 0

    @SerializedName("remain_flight_time")
    var remainFlightTime = 0     //续航时间（秒）

    @SerializedName("landing_power")
    var landingPower = 0   //降落时需要的电量

    @SerializedName("return_home_power")
    var returnHomePower = 0   //返回需要的电量
}
