/*
 * Boolean callback that ignores its argument. It hides the loading indicator and then switches the
 * drone lens.
 */
package com.dravivia.module_dji_airport.ui

internal class RefreshStateLambda(
    private val activity: AirportProjectVirtualCabinActivity,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.dismissLoading()
        activity.switchDroneLens()
    }
}
