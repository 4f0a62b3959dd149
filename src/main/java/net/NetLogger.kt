/*
 * Logs each call around chain.proceed: the request line, then the response line with the elapsed
 * milliseconds, and, depending on level, the headers and body. Level NONE passes the request on
 * without logging.
 */
package net

import okhttp3.Interceptor
import okhttp3.Response
import java.util.logging.Logger

/**
 * OkHttp interceptor that writes requests and responses to java.util.logging under a tag, in as
 * much detail as its level asks for.
 */
class NetLogger(tag: String) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val logger: Logger = Logger.getLogger(tag)
    private var level = Level.NONE
    private var logLevel: java.util.logging.Level = java.util.logging.Level.INFO

    fun setLevel(level: Level) {
        this.level = level
    }

    fun setLogLevel(logLevel: java.util.logging.Level) {
        this.logLevel = logLevel
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        logger.log(logLevel, "--> ${request.method} ${request.url}")
        // Enum values compare by declaration order, so both HEADERS and BODY log headers.
        if (level >= Level.HEADERS) logger.log(logLevel, request.headers.toString())
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer division truncates, so a call of 999999 ns logs as 0ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        logger.log(logLevel, "<-- ${response.code} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) logger.log(logLevel, response.headers.toString())
        // peekBody copies up to 64 KiB without consuming the body, so the caller can still read
        // the whole response.
        if (level == Level.BODY) logger.log(logLevel, response.peekBody(64 * 1024).string())
        return response
    }
}
