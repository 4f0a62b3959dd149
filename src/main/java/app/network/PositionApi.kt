/*
 * Declares Retrofit calls for listing and saving positions. Each call sends a token under both
 * x-token and Blade-Auth and returns an RxJava Observable of a BaseBean envelope.
 */
package app.network

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.PageBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface PositionApi {
    /**
     * current is always sent, while a null size or lastSyncTime is left out of the query by
     * Retrofit.
     */
    @GET("fmate/v4/mcp/position/list")
    fun listPositions(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Query("current") current: Int,
        @Query("size") size: Int?,
        @Query("lastSyncTime") lastSyncTime: String?
    ): Observable<BaseBean<PageBean<DeployBean>>>

    /**
     * The body is passed through unchanged, and the response payload is a Long.
     */
    @POST("fmate/v4/mcp/position/save")
    fun savePosition(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String,
        @Body body: RequestBody
    ): Observable<BaseBean<Long>>
}
