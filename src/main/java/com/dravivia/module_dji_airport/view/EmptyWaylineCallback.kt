/*
 * No-op (Int, DjiAirportFlightWaylineDTO?) callback that ignores both arguments.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO

internal val EmptyWaylineCallback: (Int, DjiAirportFlightWaylineDTO?) -> Unit = { _, _ -> }
