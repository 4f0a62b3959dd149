/*
 * Handles a loaded wayline list in three steps: it dismisses the loading indicator, clears the
 * wayline query state, and opens the wayline popup with the current wayline id preselected. A pick
 * from that popup goes through ApplyWaylineSelection into the form.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.dravivia.module_dji_airport.model.FlightTaskFactory
import com.dravivia.module_dji_airport.ui.AirportProjectBaseDroneActivity
import com.dravivia.module_dji_airport.ui.AirportProjectVirtualCabinActivity
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel

internal class WaylineListHandler(
    private val activity: AirportProjectVirtualCabinActivity,
    private val view: TaskCreateFlightView,
    private val flightTaskFactory: FlightTaskFactory,
    private val viewModel: AirportProjectViewModel,
) : Function1<List<DjiAirportFlightWaylineDTO>, Unit> {
    override fun invoke(list: List<DjiAirportFlightWaylineDTO>) {
        activity.dismissLoading()
        view.waylineQueryState = AirportProjectBaseDroneActivity.DEFAULT_INDEX
        // Unlike the device handlers, this opens the popup on every response. waylineState must
        // already hold a value, because !! throws a NullPointerException otherwise.
        view.showWaylinePopup(
            activity,
            flightTaskFactory.waylineUuid(),
            viewModel.waylineState.get()!!,
            ApplyWaylineSelection(view, flightTaskFactory),
        )
    }
}
