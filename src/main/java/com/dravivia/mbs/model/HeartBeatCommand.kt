/*
 * Discovery message that adds an IP address and port, overriding every base property and passing
 * the same values up.
 */
package com.dravivia.mbs.model

data class HeartBeatCommand(
    override var LocalDeviceType: Int,
    override var RemoteDeviceType: Int,
    override var MessageType: Int,
    override var MAC: String,
    override var Message: String,
    var addressIp: String,
    var port: Int
) : FindDeviceCommand(LocalDeviceType, RemoteDeviceType, MessageType, MAC, Message)
