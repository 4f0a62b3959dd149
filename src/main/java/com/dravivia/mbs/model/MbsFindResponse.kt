/*
 * Serializable discovery reply with all fields optional; the fields declared in the body stay out
 * of the generated equals, hashCode and copy.
 */
package com.dravivia.mbs.model

import java.io.Serializable

data class MbsFindResponse(
    var LocalDeviceType: Int? = null,
    var RemoteDeviceType:Int? = null,
    var MessageType: Int? = null,
    var MAC: String? = null,
    var Message:String? = null
) :Serializable {
    var Latitude:Double? = null
    var Longitude:Double? = null
    var DeviceName:String? = ""
    var Version:String? = ""

    var address:String? = null
    var port:Int? = null

    var heartBeatResponseTime: Long = 0
    var statusType: Int = 0


    /**
     * Replaces the generated form and prints only address, MAC and DeviceName.
     */
    override fun toString(): String {
        return "address=$address MAC=$MAC DeviceName=$DeviceName"
    }
}
