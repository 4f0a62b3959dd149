/*
 * Declares Retrofit calls for tracks and their points: fetching one track by uuid, plain and
 * filtered paging, saving a track to the map, batch-saving points, saving the main record,
 * deleting, and paging one track's points. Every call sends a token under both x-token and
 * Blade-Auth and returns an RxJava Observable of a BaseBean envelope. Paged results come back as
 * either PageBean or RecordsPageBean depending on the endpoint, so callers must unwrap each one
 * according to its declared type.
 */
package app.network

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TrackPoiDTO
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface TrackApi {
    /**
     * A track is identified by its uuid, the same key used by deleteTrack and pageTrackPoisByUuid.
     */
    @GET("fmate/v4/track/detail")
    fun getTrack(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("uuid") uuid: String
    ): Observable<BaseBean<TrackVO>>

    /**
     * Returns PageBean, while the filtered variant below returns RecordsPageBean.
     */
    @GET("fmate/v4/data/track/page")
    fun pageTracks(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("current") current: Int?,
        @Query("size") size: Int?,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<PageBean<TrackVO>>>

    /**
     * Every filter is nullable, and Retrofit drops null queries, so only the filters a caller sets
     * reach the server. missionIds, projIds and relateDisasterList are single strings, so several
     * values must already be encoded into one string before the call.
     */
    @GET("fmate/v4/data/data-track/page")
    fun pageDataTracks(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("current") current: Int?,
        @Query("size") size: Int?,
        @Query("missionIds") missionIds: String?,
        @Query("projIds") projIds: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("status") status: Int?,
        @Query("ciSpecimen") ciSpecimen: Int?,
        @Query("ciFish") ciFish: Int?,
        @Query("ciInsect") ciInsect: Int?,
        @Query("ciMammal") ciMammal: Int?,
        @Query("ciBird") ciBird: Int?,
        @Query("ciReptile") ciReptile: Int?,
        @Query("ciAmphibian") ciAmphibian: Int?,
        @Query("ciVegetation") ciVegetation: Int?,
        @Query("ciFungus") ciFungus: Int?,
        @Query("ciPlant") ciPlant: Int?,
        @Query("ciSoil") ciSoil: Int?,
        @Query("ciWater") ciWater: Int?,
        @Query("relateDisasterList") relateDisasterList: String?
    ): Observable<BaseBean<RecordsPageBean<TrackVO>>>

    /**
     * The body is passed through as given, and the response payload is a Long.
     */
    @POST("fmate/v4/track/to-map")
    fun saveTrackToMap(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @retrofit2.http.Body body: RequestBody
    ): Observable<BaseBean<Long>>

    /**
     * current and size are non-null, so they are always sent, while a null lastSyncTime is
     * omitted.
     */
    @GET("fmate/v4/track/poi/list")
    fun pageTrackPois(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<PageBean<TrackPoiDTO>>>

   /**
    * Batch-saves points from one request body, and the response payload is a String.
    */
   @POST("fmate/v4/track/poi/save-batch")
    fun saveTrackPois(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @retrofit2.http.Body body: RequestBody
    ): Observable<BaseBean<String>>

    /**
     * Sends the main track record as the body, and the response payload is a String.
     */
    @POST("fmate/v4/data/track-main")
    fun saveTrackMain(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @retrofit2.http.Body body: RequestBody
    ): Observable<BaseBean<String>>

    /**
     * Deletes by uuid passed as a query on a POST, and the response payload is a Boolean.
     */
    @POST("fmate/v4/data/track-delete")
    fun deleteTrack(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("uuid") uuid: String
    ): Observable<BaseBean<Boolean>>

    /**
     * Pages the points of one track by uuid and returns RecordsPageBean, unlike pageTrackPois.
     */
    @GET("fmate/v4/data/track-poi/query-by-uuid")
    fun pageTrackPoisByUuid(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("uuid") uuid: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseBean<RecordsPageBean<TrackPoiDTO>>>
}
