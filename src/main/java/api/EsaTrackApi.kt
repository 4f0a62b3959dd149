package api

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The backend's survey track page: tracks with their creator and peer names and their record and
 * species counts.
 */
interface EsaTrackApi {
    @GET("fmate/v4/investigate/track/page")
    fun fetchEsaTrackPage(
        @Header("x-token") version: String,
        @Header("Blade-Auth") authorization: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseBean<RecordsPageBean<EsaTrack>>>
}
