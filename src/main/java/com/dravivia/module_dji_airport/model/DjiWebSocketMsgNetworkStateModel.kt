package com.dravivia.module_dji_airport.model

import bf.c_2

/**
 * Every field defaults to zero, so an absent value reads as zero.
 */
class DjiWebSocketMsgNetworkStateModel {
    var float = 0f
    var quality = 0 //网络信号质量
    @c_2("type")
    var type = 0 //网络信号来源
}
