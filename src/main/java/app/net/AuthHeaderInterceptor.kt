/*
 * Adds the cached user token to every outgoing request under two header names, and also attaches
 * device information for the GPS submit and error-log save calls.
 */
package app.net

import app.api.ApiService
import com.elranix.lib_base.UserCache
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url: String = request.url.toString()

        val requestBuilder: Request.Builder =
            request.newBuilder().addHeader("Blade-Auth", UserCache.instance.token)
                .addHeader("x-token", UserCache.instance.token)
        // Matching is by substring of the full URL, so query strings do not prevent a match.
        if (url.contains("fmate/v4/gps/submit")||url.contains("fmate/v4/err-log/save")) {
            requestBuilder.addHeader("Android-Info", ApiService.getDeviceInfo())
        }

        return chain.proceed(requestBuilder.build())
    }
}
