/*
 * Serializable holder of a project UUID, a drone serial number, a camera list and a model name;
 * only sn is read-only.
 */
package com.dravivia.module_dji_airport.model

import com.dravivia.module_dji_airport.apibean.DjiAirportCameraDeviceVO

import java.io.Serializable

data class DroneBundle(
    var projUuid:String,
    val sn: String,
    var cameras: ArrayList<DjiAirportCameraDeviceVO> = arrayListOf(),
    var modelName:String=""
) : Serializable
