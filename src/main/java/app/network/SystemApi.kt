/*
 * Declares Retrofit calls for system-level data: OSS STS credentials as an RxJava Observable, plus
 * the app version and latest CSV lookups as suspend functions. The suspend calls must run inside a
 * coroutine and return the BaseBean body directly, typed as nullable.
 */
package app.network

import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DataFileUrlBean
import com.elranix.lib_base.data.bean.OssResp
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import io.reactivex.Observable

interface SystemApi {
    @GET("fmate/v4/oss/sts")
    fun getOssSts(
        @Header("x-token" ) x_token: String ,
        @Header("Blade-Auth") token: String
    ): Observable<BaseBean<OssResp>>


    /**
     * Authenticates with an x-tenant-id header instead of the token headers, and a null model is
     * left out of the query.
     */
    @GET("fmate/v4/app/version")
    suspend fun getAppVersion(
        @Header("x-tenant-id") x_tenant_id: String,
        @Query("client_id") client_id: String,
        @Query("type") type: String,
        @Query("pkg") pkg: String,
        @Query("model") model: String?
    ): BaseBean<AppVersionBean>?


    @GET("fmate/v4/csv/latest")
    suspend fun getLatestCsv(
        @Header("x-token") x_token: String,
        @Header("Blade-Auth") token: String
    ): BaseBean<DataFileUrlBean>?
}
