package com.dravivia.module_dji_airport.model

import bf.c_2

class DjiWebSocketMsgBatteryModel {

    /**
     * All fields default to 0, so a missing value reads as an empty battery or no flight time.
     */
    @c_2("capacity_percent")
    var capacityPercent = 0

    @c_2("remain_flight_time")
    var remainFlightTime = 0     //续航时间（秒）

    @c_2("landing_power")
    var landingPower = 0   //降落时需要的电量

    @c_2("return_home_power")
    var returnHomePower = 0   //返回需要的电量
}
