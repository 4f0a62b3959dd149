/*
 * Keeps two lazily created flight task DTOs, a regular one and a private one. Every accessor and
 * verifyData chooses between them with DjiAirportCache.isControlGranted(). If that state changes
 * after a DTO is filled, later reads go to the other DTO.
 */
package com.dravivia.module_dji_airport.model

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskCreateDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportPrivateFlightTaskCreateDTO

import dji.airport.cache.DjiAirportCache

class FlightTaskFactory {
    /**
     * Created on first access and then reused by this factory; used while control is not granted.
     */
    val flightTaskCreateDTO: DjiAirportFlightTaskCreateDTO by lazy {
        DjiAirportFlightTaskCreateDTO()
    }

    /**
     * Used in place of flightTaskCreateDTO while control is granted.
     */
    val flightTaskCreateDTO2: DjiAirportPrivateFlightTaskCreateDTO by lazy {
        DjiAirportPrivateFlightTaskCreateDTO()
    }

    fun sn(): String? {
        return if (DjiAirportCache.isControlGranted()) flightTaskCreateDTO2.sn else flightTaskCreateDTO.sn
    }

    fun waylineUuid(): String? {
        return if (DjiAirportCache.isControlGranted()) flightTaskCreateDTO2.waylineUuid else flightTaskCreateDTO.waylineUuid
    }

    fun recycleOpen(): Boolean {
        return if (DjiAirportCache.isControlGranted()) flightTaskCreateDTO2.recycleOpen else flightTaskCreateDTO.recycleOpen
    }

    /**
     * Checks name, then wayline UUID, then serial number, and stops at the first empty one with a
     * toast and false. TextUtils.isEmpty treats null as empty.
     */
    fun verifyData(): Boolean {
        if (DjiAirportCache.isControlGranted()) {
            if (TextUtils.isEmpty(flightTaskCreateDTO2.name)) {
                ToastUtils.showLong("请输入计划名称")
                return false
            }
            if (TextUtils.isEmpty(flightTaskCreateDTO2.waylineUuid)) {
                ToastUtils.showLong("请选择执行航线")
                return false
            }
            if (TextUtils.isEmpty(flightTaskCreateDTO2.sn)) {
                ToastUtils.showLong("请选择执行设备")
                return false
            }
            // Runs only on the private path after all checks pass, so a successful verifyData also
            // changes this DTO.
            flightTaskCreateDTO2.mediaDirectTransfer=false
        }else{
            if (TextUtils.isEmpty(flightTaskCreateDTO.name)) {
                ToastUtils.showLong("请输入计划名称")
                return false
            }
            if (TextUtils.isEmpty(flightTaskCreateDTO.waylineUuid)) {
                ToastUtils.showLong("请选择执行航线")
                return false
            }
            if (TextUtils.isEmpty(flightTaskCreateDTO.sn)) {
                ToastUtils.showLong("请选择执行设备")
                return false
            }
        }

        return true
    }
}
