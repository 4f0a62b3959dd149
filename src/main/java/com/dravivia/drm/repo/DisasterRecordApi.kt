/*
 * Declares the Retrofit endpoints for four kinds of disaster records (pests and diseases, invasive
 * species, natural disasters and epidemics), plus a lookup of records tied to a track. Each kind
 * has the same set of calls: a filtered page list, a coroutine page list, a list of entry
 * managers, a manager change, a submit of a prebuilt request body, and a detail read and a delete
 * keyed by uuid. Every call sends the Blade-Auth header, which defaults to the token UserCache
 * holds at the moment of the call. Callers use the Observable form in RxJava chains and the
 * suspend form, whose name ends in Wait, inside coroutines.
 */
package com.dravivia.drm.repo

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.DTO.TrackRelDrmRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.DiseaseRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.InvasiveSpeciesRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.NaturalDisasterRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.PestsDiseasesRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Retrofit leaves a query parameter out of the URL when its value is null, so a default list call
 * asks for page 1 of 100 records with no startTime, endTime or lastSyncTime filter. Manager lists
 * and the track lookup default size to Int.MAX_VALUE so that one page can carry every row. The
 * Wait list calls accept only current and size, so they cannot filter by time. An Observable call
 * sends nothing until it is subscribed. Manager changes and deletes are POSTs with no body,
 * carrying userId or uuid as query parameters.
 */
interface DisasterRecordApi {

    /**
     * 分页查询病虫害记录
     *
     * params :
     *      size=100
     *      current
     *      startTime
     *      endTime
     *      lastSyncTime : 上次同步时间
     */
    @GET("fmate/v4/disaster/pest/list")
    fun getPestsDiseasesRecordPage(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                   @Query("current")current:Int=1,
                                   @Query("size")size:Int=100,
                                   @Query("startTime")startTime:String?=null,
                                   @Query("endTime")endTime:String?=null,
                                   @Query("lastSyncTime")lastSyncTime:String?=null
    ): Observable<BaseBean<RecordsPageBean<PestsDiseasesRecordDTO>>>

    /**
     * 分页查询病虫害管理员列表
     */
    @GET("fmate/v4/disaster/pest-manager/list")
    fun getPestsDiseasesRecordManagers(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                       @Query("current")current:Int=1,
                                       @Query("size")size:Int=Int.MAX_VALUE,
    ): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>

    /**
     * 更改病虫害录入管理员
     */
    @POST("fmate/v4/disaster/pest-manager/change")
    fun submitPestsDiseasesRecordManager(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                         @Query("userId")userId:String,
    ): Observable<BaseBean<Boolean>>

    /**
     * 分页查询病虫害记录
     */
    @GET("fmate/v4/disaster/pest/list")
    suspend fun getPestsDiseasesRecordPageWait(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                               @Query("current")current:Int=1,
                                               @Query("size")size:Int=100,
    ): BaseBean<RecordsPageBean<PestsDiseasesRecordDTO>>

    /**
     * 新增或更新病虫害记录
     */
    @POST("fmate/v4/disaster/pest/submit")
    fun submitPestsDiseasesRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                  @Body body: RequestBody
    ): Observable<BaseBean<PestsDiseasesRecordDTO>>

    /**
     * 查询详情
     */
    @GET("fmate/v4/disaster/pest/detail")
    fun getPestsDiseasesRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                               @Query("uuid")uuid:String
    ): Observable<BaseBean<PestsDiseasesRecordDTO>>

    /**
     * 删除记录
     */
    @POST("fmate/v4/disaster/pest/delete")
    fun delPestsDiseasesRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                               @Query("uuid")uuid:String
    ): Observable<BaseBean<Boolean>>

    /**
     * 分页查询外来物种灾害记录
     */
    @GET("fmate/v4/disaster/invasive-species/list")
    fun getInvasiveSpeciesRecordPage(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                     @Query("current")current:Int=1,
                                     @Query("size")size:Int=100,
                                     @Query("startTime")startTime:String?=null,
                                     @Query("endTime")endTime:String?=null,
                                     @Query("lastSyncTime")lastSyncTime:String?=null,
    ):Observable<BaseBean<RecordsPageBean<InvasiveSpeciesRecordDTO>>>

    /**
     * 分页查询外来物种灾害记录
     */
    @GET("fmate/v4/disaster/invasive-species/list")
    suspend fun getInvasiveSpeciesRecordPageWait(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                                 @Query("current")current:Int=1,
                                                 @Query("size")size:Int=100,
    ):BaseBean<RecordsPageBean<InvasiveSpeciesRecordDTO>>

    /**
     * 查询外来物种灾害记录录入管理员列表
     */
    @GET("fmate/v4/disaster/invasive-species-manager/list")
    fun getInvasiveSpeciesRecordManagers(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                         @Query("current")current:Int=1,
                                         @Query("size")size:Int=Int.MAX_VALUE,
    ):Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>

    /**
     * 更改外来物种灾害记录录入管理员
     */
    @POST("fmate/v4/disaster/invasive-species-manager/change")
    fun submitInvasiveSpeciesRecordManager(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                           @Query("userId")userId:String,
    ):Observable<BaseBean<Boolean>>

    /**
     * 新增外来物种灾害记录
     */
    @POST("fmate/v4/disaster/invasive-species/submit")
    fun submitInvasiveSpeciesRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                    @Body body: RequestBody
    ):Observable<BaseBean<InvasiveSpeciesRecordDTO>>

    /**
     * 查询外来物种灾害记录详情
     */
    @GET("fmate/v4/disaster/invasive-species/detail")
    fun getInvasiveSpeciesRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                 @Query("uuid")uuid:String,
    ):Observable<BaseBean<InvasiveSpeciesRecordDTO>>

    /**
     * 删除外来物种灾害记录
     */
    @POST("fmate/v4/disaster/invasive-species/delete")
    fun delInvasiveSpeciesRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                 @Query("uuid")uuid:String,
    ):Observable<BaseBean<Boolean>>



    /**
     * 分页查询天气灾害记录
     */
    @GET("fmate/v4/disaster/natural/list")
    fun getNaturalDisasterRecordPage(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                     @Query("current")current:Int=1,
                                     @Query("size")size:Int=100,
                                     @Query("startTime")startTime:String?=null,
                                     @Query("endTime")endTime:String?=null,
                                     @Query("lastSyncTime")lastSyncTime:String?=null
    ): Observable<BaseBean<RecordsPageBean<NaturalDisasterRecordDTO>>>

    /**
     * 分页查询天气管理员列表
     */
    @GET("fmate/v4/disaster/natural-manager/list")
    fun getNaturalDisasterRecordManagers(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                         @Query("current")current:Int=1,
                                         @Query("size")size:Int=Int.MAX_VALUE
    ): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>

    /**
     * 分页查询天气灾害记录
     */
    @GET("fmate/v4/disaster/natural/list")
    suspend fun getNaturalDisasterRecordPageWait(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                                 @Query("current")current:Int=1,
                                                 @Query("size")size:Int=100,
    ): BaseBean<RecordsPageBean<NaturalDisasterRecordDTO>>
    /**
     * 更改天气录入管理员
     */
    @POST("fmate/v4/disaster/natural-manager/change")
    fun submitNaturalDisasterRecordManager(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                           @Query("userId")userId:String,
    ): Observable<BaseBean<Boolean>>

    /**
     * 新增或更新天气记录
     */
    @POST("fmate/v4/disaster/natural/submit")
    fun submitNaturalDisasterRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                    @Body body: RequestBody
    ): Observable<BaseBean<NaturalDisasterRecordDTO>>

    /**
     * 查询详情
     */
    @GET("fmate/v4/disaster/natural/detail")
    fun getNaturalDisasterRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                 @Query("uuid")uuid:String
    ): Observable<BaseBean<NaturalDisasterRecordDTO>>

    /**
     * 删除记录
     */
    @POST("fmate/v4/disaster/natural/delete")
    fun delNaturalDisasterRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                 @Query("uuid")uuid:String
    ): Observable<BaseBean<Boolean>>

    /**
     * 分页查询轨迹相关灾害记录
     */
    @GET("fmate/v4/disaster/data/query-by-track")
    suspend fun getTrackRelDrmRecordListWait(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                                @Query("current")current:Int=1,
                                                @Query("size")size:Int=Int.MAX_VALUE,
                                                @Query("trackUuid")trackUuid:String,): BaseBean<RecordsPageBean<TrackRelDrmRecordDTO>>

    /**
     * 分页查询传染病记录
     */
    @GET("fmate/v4/disaster/epidemics/list")
    fun getDiseaseRecordPage(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                   @Query("current")current:Int=1,
                                   @Query("size")size:Int=100,
                                   @Query("startTime")startTime:String?=null,
                                   @Query("endTime")endTime:String?=null,
                                   @Query("lastSyncTime")lastSyncTime:String?=null
    ): Observable<BaseBean<RecordsPageBean<DiseaseRecordDTO>>>

    /**
     * 分页查询传染病管理员列表
     */
    @GET("fmate/v4/disaster/epidemics-manager/list")
    fun getDiseaseRecordManagers(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                       @Query("current")current:Int=1,
                                       @Query("size")size:Int=Int.MAX_VALUE,
    ): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>

    /**
     * 更改传染病录入管理员
     */
    @POST("fmate/v4/disaster/epidemics-manager/change")
    fun submitDiseaseRecordManager(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                         @Query("userId")userId:String,
    ): Observable<BaseBean<Boolean>>

    /**
     * 分页查询传染病记录
     */
    @GET("fmate/v4/disaster/epidemics/list")
    suspend fun getDiseaseRecordPageWait(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                               @Query("current")current:Int=1,
                                               @Query("size")size:Int=100,
    ): BaseBean<RecordsPageBean<DiseaseRecordDTO>>

    /**
     * 新增或更新传染病记录
     */
    @POST("fmate/v4/disaster/epidemics/submit")
    fun submitDiseaseRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                                  @Body body: RequestBody
    ): Observable<BaseBean<DiseaseRecordDTO>>

    /**
     * 查询详情
     */
    @GET("fmate/v4/disaster/epidemics/detail")
    fun getDiseaseRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                               @Query("uuid")uuid:String
    ): Observable<BaseBean<DiseaseRecordDTO>>

    /**
     * 删除记录
     */
    @POST("fmate/v4/disaster/epidemics/delete")
    fun delDiseaseRecord(@Header("Blade-Auth") token:String=UserCache.instance.getToken(),
                               @Query("uuid")uuid:String
    ): Observable<BaseBean<Boolean>>

}
