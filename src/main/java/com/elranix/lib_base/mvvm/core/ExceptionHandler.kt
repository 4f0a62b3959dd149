/*
 * Maps any throwable from a network or parsing call to an ApiException, testing its type in a
 * fixed order and picking an ErrorCode for parse, connection, SSL, timeout and unknown-host
 * failures. HTTP errors are handled apart: code and message come from the response, or from a JSON
 * error body when one parses. An ApiException passes through unchanged, and anything else,
 * including null, becomes UNKNOWN.
 */
package com.elranix.lib_base.mvvm.core

import android.util.MalformedJsonException
import app.error.ErrorCode
import com.elranix.lib_base.data.bean.BaseBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 错误处理
 */
object ExceptionHandler {

    /**
     * 统一错误处理
     */
    fun toApiException(e: Throwable?): ApiException {
        e?.let { throwable ->

            if (throwable is JsonParseException
                || throwable is JSONException
                || throwable is ParseException
                || throwable is MalformedJsonException
            ) {
                return ApiException(ErrorCode.PARSE_ERROR, throwable)
            } else if (throwable is ConnectException) {
                return ApiException(ErrorCode.NETWORK_ERROR, throwable)
            } else if (throwable is HttpException) {
                // A missing response or body gives an empty string, so the JSON check below fails
                // and the HTTP status and message are kept.
                var apiErrorBean = throwable.response()?.errorBody()?.string() ?: ""
                var errorCode = throwable.code()
                var errorMsg = throwable.message()
                // 错误信息为JSON时，从中解析code和msg
                if (apiErrorBean.startsWith("{") && apiErrorBean.endsWith("}")) {
                    // A body that does not parse keeps the HTTP status code and message.
                    val error = try {
                        Gson().fromJson(apiErrorBean, BaseBean::class.java)
                    } catch (ex: JsonParseException) {
                        null
                    }
                    if (error != null) {
                        // Fields absent from a parsed body fall back to -1 and an empty message,
                        // replacing the HTTP values; for example a 500 whose body is {"msg":"x"}
                        // yields code "-1" and message "x".
                        errorCode = error.code ?: -1
                        errorMsg = error.msg ?: ""
                    }
                }
                return ApiException(errorCode.toString(), errorMsg)
            } else if (throwable is SSLException) {
                return ApiException(ErrorCode.SSL_ERROR, throwable)
            } else if (throwable is SocketTimeoutException
                || throwable is TimeoutException
                || throwable is TimeoutCancellationException
            ) {
                // timeout
                return ApiException(ErrorCode.TIMEOUT_ERROR, throwable)
            } else if (throwable is UnknownHostException) {
                return ApiException(ErrorCode.NETWORK_ERROR, throwable)
            } else {
                // Returning an existing ApiException as is means converting it twice keeps its
                // code and message.
                return if (throwable is ApiException) {
                    throwable
                } else {
                    ApiException(ErrorCode.UNKNOWN, throwable)
                }
            }
        }
        // Reached only for null input.
        return ApiException(ErrorCode.UNKNOWN, e)
    }
}
