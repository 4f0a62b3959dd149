/*
 * Gson model of a sub-device's online status and serial number; deviceSn stays null when the JSON
 * leaves it out.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiWebSocketMsgSubDeviceModel : Serializable {
    @SerializedName("device_online_status") //子设备在线状态
    var deviceOnlineStatus = false
    @SerializedName("device_sn") //设备SN
    var deviceSn: String? = null
}
