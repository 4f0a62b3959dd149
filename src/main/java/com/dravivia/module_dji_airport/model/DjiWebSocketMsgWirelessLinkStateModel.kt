/*
 * Gson model of wireless link state: the 4G dongle count, 4G state and quality, the link work
 * mode, and the image transmission link's state and quality.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 链路状态数据
 */
class DjiWebSocketMsgWirelessLinkStateModel : Serializable {
    @SerializedName("dongle_number")
    var dongleNumber = 0 //4G 开启数量
    /**
     * Reads either 4g_link_state or g_link_state; Gson writes 4g_link_state when serializing.
     */
    @SerializedName(value = "4g_link_state", alternate = ["g_link_state"])
    var g4LinkState = false //4G 开启状态
    @SerializedName("4g_quality")
    var g4Quality = 0 //4G 信号质量
    @SerializedName("link_workmode")
    var linkWorkMode = 0 //链路工作模式
    @SerializedName("sdr_link_state")
    var sdrLinkState = false //图传链路状态
    @SerializedName("sdr_quality")
    var sdrQuality = 0 //图传链路信号质量
}
