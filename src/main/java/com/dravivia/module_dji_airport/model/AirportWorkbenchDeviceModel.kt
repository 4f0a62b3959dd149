/*
 * Holds one drone's workbench state: its device record, its dock's record, the camera lists, the
 * latest websocket messages for dock, drone and recycle box, and flight task progress. The online
 * checks compare each stored message timestamp with the current clock, so they stay true only
 * while callers keep replacing airportMsg, droneMsg and mbsRecycleBoxOsdMsl with fresh messages.
 * The dock camera list starts with one default entry, and camerasFilter reduces any camera list to
 * at most one camera.
 */
package com.dravivia.module_dji_airport.model

import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectDeviceDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportCameraDeviceVO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlVO

import java.io.Serializable

class AirportWorkbenchDeviceModel(droneDevice: DjiAirportProjectDeviceDTO) : Serializable {
    var droneDevice: DjiAirportProjectDeviceDTO = droneDevice
    var airportCameraList: ArrayList<DjiAirportCameraDeviceVO> = arrayListOf()
    var droneCameraList: ArrayList<DjiAirportCameraDeviceVO> = arrayListOf()
    var airportMsg: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>? = null
    var droneMsg: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>? = null
    var mbsRecycleBoxOsdMsl: DjiMbsWebSocketMsgModel<DjiMbsBoxOsdEventModel>? = null
    var airportDevice: DjiAirportProjectDeviceDTO? = null
    var flightTask: DjiAirportFlightTaskDTO? = null
    var flightTaskProgress: DjiFlightTaskProgressModel? = null
    var droneControlVO: DjiAirportDroneControlVO? = null//无人机遥控模型

    var droneInDockOnlineStatus = false

    fun droneInDock(): Boolean {
        // True only when the latest dock message reports the drone docked; a null message, data or
        // host all give false.
        return airportMsg?.data?.host?.droneInDock == true
    }

    var select = false

    init {
        // Seeds the dock camera list so a new model never has an empty one.
        airportCameraList.add(DjiAirportCameraDeviceVO(AirportStreamStartCloseModel.AIRPORT_DEFAULT_CAMERA))
    }

    /**
     * 回收箱在线
     */
    fun mbsBoxOnLine(): Boolean {
        val ts = mbsRecycleBoxOsdMsl?.timestamp ?: 0L
        // With no box message yet, the box counts as offline.
        if (ts == 0L) return false
        val current = System.currentTimeMillis()

        // Allows 9 seconds since the last box message: a timestamp 8000 ms old gives true, one
        // 10000 ms old gives false.
        return (current - ts) <= 9000L
    }

    /**
     * 机场在线
     */
    fun onAirportLine(): Boolean {
        // Allows 5 seconds; a missing message falls back to timestamp 0, so the difference is the
        // whole epoch time and the result is false.
        return (System.currentTimeMillis() - (airportMsg?.timestamp
            ?: 0L)) <= 5000L
    }

    /**
     * 无人机在线
     */
    fun onDroneLine(): Boolean {
        return (System.currentTimeMillis() - (droneMsg?.timestamp
            ?: 0L)) <= 5000L
    }

    /**
     * 无人机在机场上开机
     */
    fun onDronePowerOn(): Boolean {
        // Returns the stored flag as set by callers; no message updates it here.
        return droneInDockOnlineStatus
    }

    companion object {
        fun camerasFilter(cameras: List<DjiAirportCameraDeviceVO>): ArrayList<DjiAirportCameraDeviceVO> {
            val newCameras: ArrayList<DjiAirportCameraDeviceVO> = arrayListOf()

            //排除索引含"176"的相机，取剩余的第一个作为默认相机
            val filterCameras: MutableList<DjiAirportCameraDeviceVO> = arrayListOf()

            cameras.forEach {
                // Drops any index containing the substring, not only an exact match.
                if (!it.cameraIndex.contains("176")) {
                    filterCameras.add(it)
                }
            }

            val defaultCamera = filterCameras.firstOrNull()

            if (defaultCamera != null) {
                newCameras.add(defaultCamera)
            }

            // Empty when the input is empty or every camera was excluded.
            return newCameras
        }
    }
}
