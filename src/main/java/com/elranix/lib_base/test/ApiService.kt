/*
 * Declares suspending Retrofit endpoints for password login and track upload. Each posts a
 * prepared RequestBody and returns a BaseBean. Login always sends a fixed x-sys-id header and the
 * tenant id, and it reads AppConfig.authorization at each call that omits auth.
 */
package com.elranix.lib_base.test

import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.LoginBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {
    @Headers("x-sys-id:ims")
    @POST("fmate/v4/login/password/token")
    suspend fun loginWithPwd(
        @Header("x-tenant-id") tenant: String,
        @Body body: RequestBody,
        @Header("Authorization") auth: String = AppConfig.authorization
    ): BaseBean<List<LoginBean>>

    @POST("fmate/v4/data/track-main")
    suspend fun uploadTrack(
        @Header("x-token") token: String,
        @Header("Blade-Auth") bladeAuth: String,
        @Body body: RequestBody ,

        ): BaseBean<String>
}
