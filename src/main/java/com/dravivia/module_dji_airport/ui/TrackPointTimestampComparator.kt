package com.dravivia.module_dji_airport.ui

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackPointDTO
import kotlin.comparisons.compareValues

class TrackPointTimestampComparator: Comparator<DjiAirportFlightTrackPointDTO> {

    /**
     * Sorts by ascending timestamp; compareValues puts a null timestamp before any value.
     */
    override fun compare(p0: DjiAirportFlightTrackPointDTO, p1: DjiAirportFlightTrackPointDTO): Int {
        return compareValues(p0.timestamp, p1.timestamp)
    }
}
