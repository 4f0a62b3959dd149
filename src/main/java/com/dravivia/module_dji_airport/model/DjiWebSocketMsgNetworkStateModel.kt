/*
 * Gson model of a network state, with signal quality, signal source type and a float value.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiWebSocketMsgNetworkStateModel : Serializable {
    var float = 0f
    var quality = 0 //网络信号质量
    @SerializedName("type")
    var type = 0 //网络信号来源
}
