/*
 * Wraps a project list result: a success flag, nullable data, a more-items flag and a message.
 */
package com.dravivia.module_dji_airport.model

import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO

data class AirportProjectListModel (
    var success: Boolean,
    var data: List<DjiAirportProjListDTO>?,
    var hasMore: Boolean = false,
    var msg: String? = null
)
