/*
 * Builds and returns a new AirportWorkbenchDeviceAdapter each time it is invoked.
 */
package com.dravivia.module_dji_airport.ui

import com.dravivia.module_dji_airport.adapter.AirportWorkbenchDeviceAdapter

object AdapterFactory : kotlin.Function0<AirportWorkbenchDeviceAdapter> {
    override fun invoke() = AirportWorkbenchDeviceAdapter()
}
