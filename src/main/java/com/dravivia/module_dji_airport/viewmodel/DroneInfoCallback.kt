/*
 * Observer for a drone-control request. An ok() response gets the requested drone serial written
 * into its data and is posted to droneControl. A failed call or a not-ok response posts null, so
 * observers must handle null.
 */
package com.dravivia.module_dji_airport.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.extension.ApiObserver
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlVO

internal class DroneInfoCallback(private val droneSn: String, private val model: AirportProjectViewModel) :
    ApiObserver<BaseBean<DjiAirportDroneControlVO>>() {
    override fun onFailed(msg: String?, code: Int?) {
        model.droneControl.postValue(null)
    }

    override fun onSuccess(t: BaseBean<DjiAirportDroneControlVO>) {
        if (t.ok()) {
            t.data?.droneSn = droneSn
            model.droneControl.postValue(t.data)
        } else {
            model.droneControl.postValue(null)
        }
    }
}
