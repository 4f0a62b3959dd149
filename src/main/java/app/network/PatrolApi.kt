/*
 * Declares Retrofit calls for patrol events and the patrol mission lifecycle: save, update,
 * remove, publish and take offline, plus a ranking query. The mission calls send only the
 * Blade-Auth header, while the rank query also sends x-token. Every call returns an RxJava
 * Observable of a BaseBean envelope; save and update yield mission detail, and the three
 * state-change calls yield no payload.
 */
package app.network

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolEvenBean
import com.elranix.lib_base.data.bean.PatrolMissionDetailBean
import com.elranix.lib_base.data.bean.StatisticsRankBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface PatrolApi {
    /**
     * Takes only the auth header and returns the full event list without paging.
     */
    @GET("fmate/v4/patrol/event-list")
    fun listPatrolEvents(
        @Header("Blade-Auth") token: String
    ): Observable<BaseBean<List<PatrolEvenBean>>>

    /**
     * save and update take the same kind of body and both return the resulting mission detail.
     */
    @POST("fmate/v4/patrol-mission/save")
    fun saveMission(
        @Header("Blade-Auth") token: String,
        @Body body: RequestBody
    ): Observable<BaseBean<PatrolMissionDetailBean>>

    @POST("fmate/v4/patrol-mission/update")
    fun updateMission(
        @Header("Blade-Auth") token: String,
        @Body body: RequestBody
    ): Observable<BaseBean<PatrolMissionDetailBean>>

    /**
     * This endpoint names its query "id", while publish and offline name it "missionId", so each
     * call keeps its own parameter name.
     */
    @POST("fmate/v4/patrol-mission/remove")
    fun removeMission(
        @Header("Blade-Auth") token: String,
        @Query("id") missionId: String
    ): Observable<BaseBean<Void>>

    @POST("fmate/v4/patrol-mission/publish")
    fun publishMission(
        @Header("Blade-Auth") token: String,
        @Query("missionId") missionId: String
    ): Observable<BaseBean<Void>>

    @POST("fmate/v4/patrol-mission/offline")
    fun offlineMission(
        @Header("Blade-Auth") token: String,
        @Query("missionId") missionId: String
    ): Observable<BaseBean<Void>>

    /**
     * All query arguments are non-null, so each one always appears in the URL; current and size
     * page the ranking into a RecordsPageBean.
     */
    @GET("fmate/v4/patrol/mission/rank")
    fun getMissionRank(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("missionId") missionId: String,
        @Query("category") category: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseBean<RecordsPageBean<StatisticsRankBean>>>
}
