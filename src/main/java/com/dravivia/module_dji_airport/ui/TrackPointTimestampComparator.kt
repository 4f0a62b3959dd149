/*
 * Orders flight track points by ascending timestamp through compareValues, which ranks null before
 * any value and otherwise uses natural order.
 */
package com.dravivia.module_dji_airport.ui

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackPointDTO
import kotlin.comparisons.compareValues

class TrackPointTimestampComparator: Comparator<DjiAirportFlightTrackPointDTO> {

    override fun compare(first: DjiAirportFlightTrackPointDTO, second: DjiAirportFlightTrackPointDTO): Int {
        return compareValues(first.timestamp, second.timestamp)
    }
}
