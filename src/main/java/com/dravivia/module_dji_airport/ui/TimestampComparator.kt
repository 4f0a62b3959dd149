/*
 * Orders flight track points by ascending timestamp. compareValues places a null timestamp before
 * any non-null one.
 */
package com.dravivia.module_dji_airport.ui

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackPointDTO
import java.util.Comparator

internal class TimestampComparator : Comparator<DjiAirportFlightTrackPointDTO> {
    override fun compare(
        o1: DjiAirportFlightTrackPointDTO,
        o2: DjiAirportFlightTrackPointDTO,
    ): Int = compareValues(o1.timestamp, o2.timestamp)
}
