/*
 * Serializable device-discovery message with the local and remote device types, message type, MAC
 * and text.
 */
package com.dravivia.mbs.model

import java.io.Serializable

open class FindDeviceCommand(
    open var LocalDeviceType: Int ,
    open var RemoteDeviceType: Int ,
    open var MessageType: Int ,
    open var MAC: String ,
    open var Message: String
) : Serializable
