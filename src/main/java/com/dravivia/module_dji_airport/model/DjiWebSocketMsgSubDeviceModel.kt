package com.dravivia.module_dji_airport.model

import bf.c_2

/**
 * deviceSn stays null until set, and online status defaults to false.
 */
class DjiWebSocketMsgSubDeviceModel {
    @c_2("device_online_status") //子设备在线状态
    var deviceOnlineStatus = false
    @c_2("device_sn") //设备SN
    var deviceSn: String? = null
}
