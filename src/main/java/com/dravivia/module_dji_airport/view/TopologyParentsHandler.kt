/*
 * Collects the parent hosts of every topology entry into view.topologyHosts, one host per serial.
 * If a station query is pending, it then opens the device popup with the current serial
 * preselected and ApplyTopologySnToForm as the pick handler. Afterwards the query state goes back
 * to DEFAULT_INDEX.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesHostDTO
import com.dravivia.module_dji_airport.model.FlightTaskFactory
import com.dravivia.module_dji_airport.ui.AirportProjectBaseDroneActivity
import com.dravivia.module_dji_airport.ui.AirportFlightPlanCreateFragment

internal class TopologyParentsHandler(
    private val fragment: AirportFlightPlanCreateFragment,
    private val view: TaskCreateFlightView,
    private val flightTaskFactory: FlightTaskFactory,
) : Function1<List<DjiFhTopologiesDTO>?, Unit> {
    override fun invoke(it: List<DjiFhTopologiesDTO>?) {
        val devices = HashMap<String, DjiFhTopologiesHostDTO?>()
        fragment.dismissLoading()
        if (it != null) {
            // When the same serial appears under different topology entries, only its first host
            // is kept.
            it.forEach { data ->
                data.parents?.forEach { host ->
                    if (devices[host.deviceSn] == null) {
                        view.topologyHosts.add(host)
                        devices[host.deviceSn ?: ""] = host
                    }
                }
            }
        }
        // A null list skips the collection step but still opens the popup when a query is pending.
        if (view.stationQueryState == AirportProjectBaseDroneActivity.SELECTED_INDEX) {
            view.showDevicePopup(
                flightTaskFactory.sn(),
                ApplyTopologySnToForm(view, flightTaskFactory),
            )
        }
        view.stationQueryState = AirportProjectBaseDroneActivity.DEFAULT_INDEX
    }
}
