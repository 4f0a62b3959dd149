package com.dravivia.public_service.repo

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VolunteerApplyBean
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * 志愿者报名审批 API 接口
 */
interface VolunteerApplyApi {

    /**
     * 志愿者报名审批分页查询
     */
    @GET("fmate/v4/nature/volunteer/list")
    fun getVolunteerList(
        @Header("x-token") token: String,
        @Header("Blade-Auth") authHeader: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("status") status: String?,
        @Query("name") name: String?
    ): Observable<BaseBean<RecordsPageBean<VolunteerApplyBean>>>

    /**
     * 查看志愿者报名审批详情
     */
    @GET("fmate/v4/nature/volunteer/detail")
    fun getVolunteerDetail(
        @Header("x-token") token: String,
        @Header("Blade-Auth") authHeader: String,
        @Query("id") id: String
    ): Observable<BaseBean<VolunteerApplyBean>>

    /**
     * 通过报名
     */
    @POST("fmate/v4/nature/volunteer/pass")
    fun passVolunteer(
        @Header("x-token") token: String,
        @Header("Blade-Auth") authHeader: String,
        @Query("id") id: String
    ): Observable<BaseBean<Void>>

    /**
     * 拒绝报名
     */
    @POST("fmate/v4/nature/volunteer/refuse")
    fun refuseVolunteer(
        @Header("x-token") token: String,
        @Header("Blade-Auth") authHeader: String,
        @Query("id") id: String,
        @Query("reviewComments") reviewComments: String?
    ): Observable<BaseBean<Void>>
}
