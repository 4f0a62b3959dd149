/*
 * Declares the form preview request for Retrofit, returning an RxJava Observable of a BaseBean
 * envelope. Both auth headers default to UserCache.getToken(), which is evaluated on each call.
 * Because formId comes after these defaulted parameters, a caller that relies on the defaults must
 * pass formId as a named argument.
 */
package app.network

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FromPreviewBean
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import io.reactivex.Observable

interface FormApi {
    @GET("fmate/v4/form/preview")
    fun getFormPreView(
        @Header("x-token" ) x_token: String = UserCache.getToken() ,
        @Header("Blade-Auth") token: String = UserCache.getToken() ,
        @Query("formId") formId: String
    ): Observable<BaseBean<FromPreviewBean>>
}
