/*
 * Returns a fresh MicroStationSelectAdapter on each call, so callers never share one instance.
 */
package com.dravivia.module_dji_airport.view

import com.dravivia.module_dji_airport.adapter.MicroStationSelectAdapter

/**
 * 飞机场微站适配器提供
 */
object NewAdapterProvider : () -> MicroStationSelectAdapter {
    override fun invoke(): MicroStationSelectAdapter {
        return MicroStationSelectAdapter()
    }
}
