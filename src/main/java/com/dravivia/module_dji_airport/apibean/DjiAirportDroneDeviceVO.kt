/*
 * Holds one device entry parsed by Gson, mapping the snake_case JSON keys to fields, with
 * cameras() giving callers a camera list they never need to null-check.
 */
package com.dravivia.module_dji_airport.apibean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.DTO.DjiFhDeviceModelDTO

data class DjiAirportDroneDeviceVO(
    var callsign: String,
    var sn: String,
    //飞行状态: mode_code
    @SerializedName("mode_code")
    var modeCode: Int?=null,
    /**无人机是否在线*/
    @SerializedName("device_online_status")
    var deviceOnlineStatus: Boolean,
    @SerializedName("device_model")
    var deviceModel: DjiFhDeviceModelDTO? = null,
    /**设备关联的相机列表*/
    @SerializedName("camera_list")
    var cameraList: ArrayList<DjiAirportCameraDeviceVO>? = null,
){
    //返回 camera_list，为null时返回空列表
    fun cameras(): ArrayList<DjiAirportCameraDeviceVO> {
        // The empty fallback is a new list on each call and is not stored back, so items added to
        // it are lost.
        return cameraList ?: ArrayList()
    }
}
