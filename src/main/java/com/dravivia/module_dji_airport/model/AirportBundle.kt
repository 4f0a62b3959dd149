/*
 * Serializable airport record keyed by serial number; model name and camera list default empty and
 * are filled later.
 */
package com.dravivia.module_dji_airport.model

import com.dravivia.module_dji_airport.apibean.DjiAirportCameraDeviceVO
import java.io.Serializable

data class AirportBundle(
    val sn: String,
    val name: String,
    var modelName: String = "",
    var cameras:MutableList<DjiAirportCameraDeviceVO> = mutableListOf()
): Serializable
