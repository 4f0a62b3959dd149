/*
 * Pairs a drone with its gateway, both optional, sharing one device type.
 */
package com.dravivia.module_dji_airport.apibean

data class DjiAirportPrjDeviceVO(
    var drone: DjiAirportDroneDeviceVO? = null,
    var gateway: DjiAirportDroneDeviceVO? = null,
)
