/*
 * Checks each response after the call returns and, for content types that are not files, rewrites
 * its message. A 502 gets a fixed server-error text, and any other status except 200 has its body
 * text logged and placed in the message.
 */
package app.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * 服务器返回的错误信息
 */
class ResponseLoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val body = response.body
        val url = request.url.toString()
        response.headers ?: return response
        body ?: return response

        val responseType = body.contentType()?.toString() ?: ""
        // Substring checks such as "image/png" or "application/octet-stream" mark a file response,
        // whose body is then never buffered here.
        val isFileResponse = responseType.contains("pdf") ||
                responseType.contains("application/msword") ||
                responseType.contains("octet-stream") ||
                responseType.contains("video") ||
                responseType.contains("audio") || responseType.contains("image")

        if (!isFileResponse) {
            when (response.code) {
                200 -> {
                }

                502 -> {
                    response = response.newBuilder().message("服务器异常").build()
                }

                else -> {
                    val source = body.source()
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source.buffer
                    val charset: Charset = body.contentType()?.charset() ?: StandardCharsets.UTF_8
                    // Reading a clone leaves the buffered bytes in place for later consumers, and
                    // the charset falls back to UTF-8 when none is declared.
                    val errorBody = buffer.clone().readString(charset) ?: ""
                    Log.e("Http TAG", "url=${request.url}  error $errorBody")
                    response = response.newBuilder().message(errorBody).build()
                }
            }
        }


        return response
    }
}
