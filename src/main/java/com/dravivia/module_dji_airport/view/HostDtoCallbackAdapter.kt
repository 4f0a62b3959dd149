/*
 * Adapts an (index, device) callback to a one-argument host callback, dropping the index and
 * skipping null devices.
 */
package com.dravivia.module_dji_airport.view

import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesHostDTO

internal class HostDtoCallbackAdapter(
    private val callback: Function1<DjiFhTopologiesHostDTO, Unit>,
) : Function2<Int, DjiFhTopologiesHostDTO?, Unit> {
    override fun invoke(index: Int, device: DjiFhTopologiesHostDTO?) {
        device?.let { callback(it) }
    }
}
