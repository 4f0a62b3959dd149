/*
 * Turns airport and drone operations into Retrofit calls against DroneAirportApi, building the
 * service the first time a request is made. Command DTOs are serialized with JsonUtil and wrapped
 * by createJsonBody before being posted. Query methods pass their strings through as named
 * arguments, so the API's default Blade-Auth token is read at call time. Each method hands back
 * the Observable without subscribing to it.
 */
package com.dravivia.module_dji_airport.provider

import app.net.RetrofitClient
import com.elranix.lib_base.data.bean.DTO.DjiAirportPrivateFlightTaskCreateDTO
import com.elranix.lib_base.mvvm.repo.IDataRepository
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.dravivia.module_dji_airport.apibean.DjiAirportAirportCameraDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneCameraLenDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlDTO

class DjiAirportRepo : IDataRepository {
    /**
     * This is lazy so that the Retrofit service, and the getBaseUrl() lookup it needs, run once
     * and only when a request is first made. getApiService and every wrapper below share this one
     * instance.
     */
    private val apiService: Lazy<DroneAirportApi> =
        lazy { RetrofitClient.getInstance().create(getBaseUrl(), DroneAirportApi::class.java) }

    fun getApiService() = apiService.value


    fun getProjectOrgServiceProperty() = apiService.value.getProjectOrgServiceProperty()

    fun getProjdevices(projectUuid: String) = apiService.value.getProjdevices(projectUuid = projectUuid)


    fun checkDroneControlAuth(droneSn: String) =
        apiService.value.checkDroneControlAuth(sn = droneSn)

    /**
     * The DTO is serialized to JSON first, and the token argument is left to its default.
     */
    fun releaseDroneControlAuth(controlDTO: DjiAirportDroneControlDTO) =
        apiService.value.releaseDroneControlAuth(body = createJsonBody(JsonUtil.toJson(controlDTO)))

    fun switchAirportCamera(dto: DjiAirportAirportCameraDTO) =
        apiService.value.switchAirportCamera(body = createJsonBody(JsonUtil.toJson(dto)))

    fun switchDroneCameraLen(dto: DjiAirportDroneCameraLenDTO) =
        apiService.value.switchDroneCameraLen(body = createJsonBody(JsonUtil.toJson(dto)))

    fun getAirportPrivateProjFlightPlanDetail(projectUuid: String, taskUuid: String) =
        apiService.value.getAirportPrivateProjFlightPlanDetail(
            projectUuid = projectUuid,
            taskUuid = taskUuid
        )

    /**
     * 创建私机司航
     * */
    fun createPrivateFlightTask(projectUuid: String, task: DjiAirportPrivateFlightTaskCreateDTO) =
        apiService.value.createPrivateFlightTask(
            projectUuid = projectUuid,
            body = createJsonBody(JsonUtil.toJson(task))
        )


}
