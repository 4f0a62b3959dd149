/*
 * Heartbeat message: type 3 with the text "Heartbeat" is a request, and type 4 with "Ask
 * Heartbeat" is the reply.
 */
package com.dravivia.mbs.model

data class MbsHeartRequestResponse(
    val MessageType:Int ,
    val MAC:String ,
    val Message:String
) {
    companion object{
        const val MESSAGE_TYPE_REQUEST = 3
        const val MESSAGE_TYPE_RESPONSE = 4

        const val MESSAGE_REQUEST = "Heartbeat"
        const val MESSAGE_RESPONSE = "Ask Heartbeat"
    }
}
