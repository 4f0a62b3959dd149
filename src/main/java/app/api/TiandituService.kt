package app.api

import com.elranix.lib_base.data.bean.TiandituRepo
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Reverse geocoding of the map service (base URL http://api.tianditu.gov.cn/): GET geocoder with
 * postStr = the JSON of a GeoLoc ({"lon":..,"lat":..,"ver":1}) and type = geocode.
 */
interface TiandituService {

    @GET("geocoder")
    fun getGeocoder(@Query("postStr") postStr: String, @Query("type") type: String = "geocode"): Observable<TiandituRepo>

    /** Same request for a synchronous caller (execute()). */
    @GET("geocoder")
    fun geocode(@Query("postStr") postStr: String, @Query("type") type: String = "geocode"): Call<TiandituRepo>
}
