/*
 * Gson envelope for a WebSocket message, holding a typed data payload, a timestamp, a version and
 * the biz_code message type.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DjiMbsWebSocketMsgModel<T> : Serializable {
    var data: DjiMbsWebSocketMsgDataModel<T>? = null
    var timestamp: Long = 0//时间戳
//消息类型，根据 biz_code 字段判别
    @SerializedName("biz_code")
    var bizCode: String = ""
    var version: String = ""
}
