package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.ormlite_db.table.DeviceEntity
import com.elranix.lib_base.data.ormlite_db.table.MicroStationEntity
import com.elranix.lib_base.mvvm.ui.MicroStationMapDetailPopup

import popup.Popups

import placement.Side

/**
 * Marker click handler that shows the tapped device in a right-side popup with all cached micro
 * stations.
 */
class MicroStationDetailPopupShower(private val activity: BaseMapActivity) : (DeviceEntity) -> Unit {
    override fun invoke(dev: DeviceEntity) {
        // The cache may hold null, so the popup falls back to an empty list.
        val allMicroStations =
            activity.viewModel.mapCache().microStations().get() as List<MicroStationEntity>?
        Popups.Builder(activity).side(Side.Right).enabled(true)
            .asPopup(
                MicroStationMapDetailPopup(
                    activity,
                    dev,
                    allMicroStations ?: emptyList()
                )
            ).show()
    }

}
