/*
 * Declares the Retrofit endpoints for project devices, drone control rights, camera and lens
 * switching, and flight tasks, each relative to the base URL the repository supplies. Every method
 * takes the Blade-Auth header first, defaulting to UserCache.token. Kotlin evaluates that default
 * anew on each call, so callers that omit it send the current session token. All endpoints return
 * RxJava Observables wrapped in BaseBean.
 */
package com.dravivia.module_dji_airport.provider

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.DjiAirportPrivateFlightTaskDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlVO
import com.dravivia.module_dji_airport.apibean.DjiAirportPrjDeviceVO
import com.dravivia.module_dji_airport.apibean.PrjServicePropertyVO
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * POST endpoints take a prebuilt RequestBody, so serialization happens in the caller. Those
 * returning BaseBean<Void> carry only the response envelope, while task creation reports a Boolean
 * in it.
 */
interface DroneAirportApi {
    /**
     * 获取组织服务属性
     * */
    @GET("fh/project/org-info")
    fun getProjectOrgServiceProperty(
        @Header("Blade-Auth") token: String = UserCache.token
    ): Observable<BaseBean<PrjServicePropertyVO>>


    /**
     * The token parameter comes before project_uuid, so Kotlin callers must pass projectUuid by
     * name to keep the default token. A positional string would fill the header instead.
     */
    @GET("fh/device/prj-devices")
    fun getProjdevices(
        @Header("Blade-Auth") token: String = UserCache.token,
        @Query("project_uuid") projectUuid: String
    ): Observable<BaseBean<List<DjiAirportPrjDeviceVO>>>


    //************* 获取指定飞机的控制权限 *************
    @GET("fh/device/control-check")
    fun checkDroneControlAuth(
        @Header("Blade-Auth") token: String = UserCache.token,
        @Query("sn") sn: String
    ): Observable<BaseBean<DjiAirportDroneControlVO>>

    //************* 释放无人机控制权限 *************
    @POST("fh/device/control-del")
    fun releaseDroneControlAuth(
        @Header("Blade-Auth") token: String = UserCache.token,
        @Body body: RequestBody,
    ): Observable<BaseBean<Void>>


    //************* 换白中 *************
    @POST("fh/device/change-camera")
    fun switchAirportCamera(
        @Header("Blade-Auth") token: String = UserCache.token,
        @Body body: RequestBody,
    ): Observable<BaseBean<Void>>

    //************* 换镜 *************
    @POST("fh/device/change-lens")
    fun switchDroneCameraLen(
        @Header("Blade-Auth") token: String = UserCache.token,
        @Body body: RequestBody,
    ): Observable<BaseBean<Void>>

    //************* 创建私机司航 *************
    @POST("fh/task/openapi/create")
    fun createPrivateFlightTask(
        @Header("Blade-Auth") token: String = UserCache.token,
        @Query("project_uuid") projectUuid: String,
        @Body body: RequestBody,
    ): Observable<BaseBean<Boolean>>


    //************* 获取司航任务详情*************
    @GET("fh/task/openapi/detail")
    fun getAirportPrivateProjFlightPlanDetail(
        @Header("Blade-Auth") token: String = UserCache.token,
        @Query("project_uuid") projectUuid: String,
        @Query("task_uuid") taskUuid: String,
    ): Observable<BaseBean<DjiAirportPrivateFlightTaskDTO>>

}
