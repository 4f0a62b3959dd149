/*
 * Wraps a DTO-only callback as an (index, DTO?) callback; the index is dropped.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO

internal class WaylineCallbackAdapter(
    private val callback: (DjiAirportFlightWaylineDTO) -> Unit
) : (Int, DjiAirportFlightWaylineDTO?) -> Unit {
    override fun invoke(index: Int, dto: DjiAirportFlightWaylineDTO?) {
        // Null DTOs are skipped.
        if (dto != null) {
            callback(dto)
        }
    }
}
