/*
 * Device marker click handler that shows a right-side, draggable XPopup with details for the
 * clicked device, together with the micro-stations in the view model's map cache.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.ormlite_db.table.DeviceEntity
import com.elranix.lib_base.data.ormlite_db.table.MicroStationEntity
import com.elranix.lib_base.mvvm.ui.MicroStationMapDetailPopup

import com.lxj.xpopup.XPopup

import com.lxj.xpopup.enums.PopupPosition

class MicroStationDetailPopupShower(private val activity: BaseMapActivity) : (DeviceEntity) -> Unit {
    override fun invoke(dev: DeviceEntity) {
        // The cached value is cast to a nullable list, and a null result becomes an empty list
        // below, so the popup still opens with no cached stations.
        val allMicroStations =
            activity.viewModel.mapCache().microStations().get() as List<MicroStationEntity>?
        XPopup.Builder(activity).popupPosition(PopupPosition.Right).enableDrag(true)
            .asCustom(
                MicroStationMapDetailPopup(
                    activity,
                    dev,
                    allMicroStations ?: emptyList()
                )
            ).show()
    }

}
