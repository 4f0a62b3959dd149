/*
 * Holds one tagged WebSocket connection with its URL and next retry delay.
 */
package com.elranix.lib_base.data.source.impl

import okhttp3.WebSocket

data class WebSocketRequest(
    val tag: String,
    var websocket: WebSocket?,
    var reconnectDelay: Long,// 重连延迟（毫秒）
    val websocketUrl: String
)
