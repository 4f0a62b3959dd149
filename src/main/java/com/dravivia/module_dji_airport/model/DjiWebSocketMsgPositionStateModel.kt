package com.dravivia.module_dji_airport.model

import bf.c_2

class DjiWebSocketMsgPositionStateModel {
    @c_2("gps_number")
    var gpsNumber = 0 //无人机GPS可用卫星数
    @c_2("is_fixed")
    var isFixed = 0 //GPS模式是否开启
    var quality = 0 //位置信号质量
    @c_2("rtk_number")
    var rtkNumber = 0 //无人机RTK可用卫星数
}
