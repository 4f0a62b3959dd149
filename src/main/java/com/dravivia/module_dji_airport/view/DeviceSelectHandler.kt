/*
 * Applies the airport picked from the device list to one slot of the micro-station adapter; an
 * index outside the list does nothing because getOrNull returns null.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.ormlite_db.table.Device

/**
 * 机场选择事件处理
 */
internal class DeviceSelectHandler(private val devices: List<Device>, private val view: TaskCreateFlightView, private val position: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val device = devices.getOrNull(index)
        if (device != null) {
            view.selectMicroStationAdapter.updateMicroStation(position, device)
        }
    }
}
