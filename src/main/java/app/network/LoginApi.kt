/*
 * Declares the Retrofit endpoints for SMS captcha, SMS-code and password login, token refresh and
 * token shift, and for reading or updating the user profile. Every call suspends and returns its
 * payload wrapped in BaseBean. When a caller omits a header that has a default, Kotlin evaluates
 * the default from AppConfig or UserCache on that call, so changed config or cached tokens apply
 * to the next request.
 */
package app.network

import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.dravivia.base.model.resp.org.CaptchaResp
import com.dravivia.base.model.resp.org.LoginResp
import com.dravivia.base.model.resp.org.TokenResp
import com.dravivia.base.model.resp.org.UserResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApi {
    /**
     * Form-encoded, so mobile travels as a form field, while the tenant header defaults to the
     * configured project id.
     */
    @FormUrlEncoded
    @POST("fmate/v4/login/captcha")
    suspend fun captcha(
        @Field("mobile") mobile: String,
        @Header("x-tenant-id") projectId: String = AppConfig.getProjectId(),
    ): BaseBean<CaptchaResp>

    /**
     * Unlike captcha, this request sends no x-tenant-id header; the fixed x-sys-id header is
     * merged with the per-call Authorization header.
     */
    @FormUrlEncoded
    @POST("fmate/v4/login/token")
    @Headers("x-sys-id:ims")
    suspend fun loginBySmsCode(
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String,
        @Header("Authorization") authorization: String = AppConfig.getAuthorization(),
    ): BaseBean<List<LoginResp>>

    /**
     * The body is sent as passed, so the caller builds the RequestBody and chooses its content
     * type; no form encoding applies.
     */
    @POST("fmate/v4/login/password/token")
    @Headers("x-sys-id:ims")
    suspend fun loginWithPwd(
        @Body body: RequestBody,
        @Header("x-tenant-id") projectId: String = AppConfig.getProjectId(),
        @Header("Authorization") authorization: String = AppConfig.getAuthorization(),
    ): BaseBean<List<LoginResp>>

    /**
     * With no arguments, the same cached token from UserCache fills both the refresh-token and
     * Blade-Auth headers.
     */
    @POST("fmate/v4/token/refresh")
    suspend fun refreshToken(
        @Header("refresh-token") refreshToken: String = UserCache.getToken(),
        @Header("Blade-Auth") bladeToken: String = UserCache.getToken(),
        @Header("Authorization") authorization: String = AppConfig.getAuthorization(),
    ): BaseBean<TokenResp>

    /**
     * No defaults here: the caller must supply both header values explicitly.
     */
    @Headers("x-sys-id:ims")
    @POST("fmate/v4/token/shift")
    suspend fun shiftToken(
        @Header("Blade-Auth") bladeToken: String,
        @Header("Authorization") authorization: String,
    ): BaseBean<List<LoginResp>>

    /**
     * Both user endpoints take the token twice, as x-token and Blade-Auth, and neither has a
     * default.
     */
    @POST("fmate/v4/user/update-info")
    suspend fun updateUserInfo(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
        @Body body: RequestBody,
    ): BaseBean<Void>

    @GET("fmate/v4/user/info")
    suspend fun getUserInfo(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeToken: String,
    ): BaseBean<UserResp>
}
