/*
 * Bundles a position, camera, device and optional workbench model for a stream start or close,
 * with a start result that stays null until assigned.
 */
package com.dravivia.module_dji_airport.model

import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectDeviceDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO

data class AirportStreamStartCloseModel(
    var position: Int,
    var camera: String,
    var device: DjiAirportProjectDeviceDTO,
    var deviceModel: AirportWorkbenchDeviceModel?,
    var startResult: DjiAirportStreamOpenGetDTO? = null,
) {
    companion object{
        val AIRPORT_DEFAULT_CAMERA = "165-0-7"
    }

}
