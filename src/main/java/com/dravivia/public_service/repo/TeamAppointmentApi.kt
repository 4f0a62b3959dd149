package com.dravivia.public_service.repo

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * 组织预约 API 接口
 */
interface TeamAppointmentApi {

    /**
     * 预约审批分页查询
     */
    @GET("fmate/v4/nature/appointment/list")
    fun getAppointmentList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") authHeader: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("status") status: String?,
        @Query("formType") formType: Int,
        @Query("name") name: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
    ): Observable<BaseBean<RecordsPageBean<TeamAppointmentBean>>>

    /**
     * 查看预约审批详情
     */
    @GET("fmate/v4/nature/appointment/detail")
    fun getAppointmentDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") authHeader: String,
        @Query("id") id: String
    ): Observable<BaseBean<TeamAppointmentBean>>

    /**
     * 通过预约
     */
    @POST("fmate/v4/nature/appointment/pass")
    fun passAppointment(
        @Header("x-token") token: String,
        @Header("Blade-Auth") authHeader: String,
        @Query("id") id: String
    ): Observable<BaseBean<Void>>

    /**
     * 拒绝预约
     */
    @POST("fmate/v4/nature/appointment/refuse")
    fun refuseAppointment(
        @Header("x-token") token: String,
        @Header("Blade-Auth") authHeader: String,
        @Query("id") id: String,
        @Query("reviewComments") reviewComments: String?
    ): Observable<BaseBean<Void>>
}
