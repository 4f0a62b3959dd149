/*
 * Suspending call that asks the view model to delete device control for the given request and
 * returns its wrapped Boolean result.
 */
package com.dravivia.module_dji_airport.ui

import com.elranix.lib_base.data.bean.BaseBean
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlDTO

internal suspend fun ReleaseControlCoroutine(
    activity: AirportProjectVirtualCabinActivity,
    releasePost: DjiAirportDroneControlDTO,
): BaseBean<Boolean> = activity.viewModel.deleteDeviceControl(releasePost)
