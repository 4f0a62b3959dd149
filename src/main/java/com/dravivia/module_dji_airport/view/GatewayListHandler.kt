/*
 * Turns the project device list into hosts: each device's gateway becomes one host that is
 * appended to view.topologyHosts, with duplicates skipped by serial. If the view is waiting on a
 * station query, the device popup then opens with the current serial preselected and
 * ApplyGatewaySnToForm handling the pick, and the query state is reset either way.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesHostDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportPrjDeviceVO
import com.dravivia.module_dji_airport.model.FlightTaskFactory
import com.dravivia.module_dji_airport.ui.AirportProjectBaseDroneActivity
import com.dravivia.module_dji_airport.ui.AirportFlightPlanCreateFragment

internal class GatewayListHandler(
    private val fragment: AirportFlightPlanCreateFragment,
    private val view: TaskCreateFlightView,
    private val flightTaskFactory: FlightTaskFactory,
) : Function1<List<DjiAirportPrjDeviceVO>?, Unit> {
    override fun invoke(it: List<DjiAirportPrjDeviceVO>?) {
        fragment.dismissLoading()
        val devices = HashMap<String, DjiFhTopologiesHostDTO?>()
        it?.forEach { device ->
            val gateway = device.gateway
            // If several devices report the same non-null gateway serial, only the first of them
            // adds a host.
            if (gateway != null && devices[gateway.sn] == null) {
                val data = DjiFhTopologiesHostDTO(
                    gateway.callsign,
                    gateway.sn,
                    gateway.deviceOnlineStatus,
                    gateway.deviceModel
                )
                // ShowDeviceLabel builds its label from deviceModel.deviceName, which this line
                // sets to the gateway's callsign.
                data.deviceModel?.deviceName = gateway.callsign
                view.topologyHosts.add(data)
                devices[gateway.sn ?: ""] = data
            }
        }

        if (view.stationQueryState == AirportProjectBaseDroneActivity.SELECTED_INDEX) {
            view.showDevicePopup(
                flightTaskFactory.sn(),
                ApplyGatewaySnToForm(view, flightTaskFactory),
            )
        }
        // This runs after every response, so a later list opens the popup only if the state is set
        // to SELECTED_INDEX again.
        view.stationQueryState = AirportProjectBaseDroneActivity.DEFAULT_INDEX
    }
}
