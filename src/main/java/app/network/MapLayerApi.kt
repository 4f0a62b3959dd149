/*
 * Declares Retrofit calls for map layers: paged listing, the layer-type tree, saving, per-user
 * listing and deletion. Each call takes a token for both the x-token and Blade-Auth headers and
 * returns an RxJava Observable of a BaseBean envelope.
 */
package app.network

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.BaseListBean
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface MapLayerApi {
    /**
     * current, size and lastSyncTime are nullable; Retrofit leaves any null query out of the URL,
     * so only the set values are sent.
     */
    @GET("fmate/v4/map/layer/list")
    fun listLayers(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("current") current: Int?,
        @Query("size") size: Int?,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<List<MapLayerBean>>>

    @GET("fmate/v4/map/layer-type/dict-tree")
    fun listLayerTypeTree(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("type") type: String
    ): Observable<BaseBean<List<MapLayerTreeBean>>>

    /**
     * The request body is sent as given, and the response payload is a Long.
     */
    @POST("fmate/v4/map/layer/save")
    fun saveLayer(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Long>>

    /**
     * Unlike listLayers, the layer list here comes wrapped in BaseListBean, and a null type or
     * lastSyncTime is left out of the query.
     */
    @GET("fmate/v4/map/layer/list-user")
    fun listUserLayers(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("type") type: String?,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<BaseListBean<MapLayerBean>>>

    /**
     * The id is sent as a query parameter on a POST rather than in a body, and the response has no
     * payload.
     */
    @POST("fmate/v4/map/layer/delete")
    fun deleteLayer(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("id") id: String
    ): Observable<BaseBean<Void>>
}
