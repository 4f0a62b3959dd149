/*
 * Appends the headers given at construction to each request, and leaves the request unchanged when
 * the map is null or empty.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    private val headers: Map<String, String>?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()
        headers?.let {
            if (it.isNotEmpty()) {
                for (key in it.keys) {
                    // A null value is sent as an empty header value, and addHeader keeps any
                    // existing header with the same name.
                    val value = it[key]?: ""
                    requestBuilder.addHeader(key, value).build()
                }
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
