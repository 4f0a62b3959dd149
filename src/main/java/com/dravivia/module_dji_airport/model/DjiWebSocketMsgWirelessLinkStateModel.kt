package com.dravivia.module_dji_airport.model

import bf.c_2

/**
 * 链路状态数据
 */
class DjiWebSocketMsgWirelessLinkStateModel {
    /**
     * The link states default to false and the counts and qualities to zero until values are
     * assigned.
     */
    @c_2("dongle_number")
    var dongleNumber = 0 //4G 开启数量
    @c_2("g_link_state")
    var g4LinkState = false //4G 开启状态
    @c_2("4g_quality")
    var g4Quality = 0 //4G 信号质量
    @c_2("link_workmode")
    var linkWorkMode = 0 //链路工作模式
    @c_2("sdr_link_state")
    var sdrLinkState = false //图传链路状态
    @c_2("sdr_quality")
    var sdrQuality = 0 //图传链路信号质量
}
