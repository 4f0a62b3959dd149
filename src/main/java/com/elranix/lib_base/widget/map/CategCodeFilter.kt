/*
 * Keeps DeviceUiModel items whose categCode exactly equals the given code.
 */
package com.elranix.lib_base.widget.map

import facility.ui.DeviceUiModel

class CategCodeFilter(private val categCode: String) :
    (DeviceUiModel) -> Boolean {

    override fun invoke(device: DeviceUiModel): Boolean {
        return device.categCode == categCode
    }
}
