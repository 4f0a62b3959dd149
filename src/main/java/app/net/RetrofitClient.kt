package app.net

import android.util.Log
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.util.gson.GsonManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 客户端：one shared OkHttpClient (auth headers, per-path timeouts, error messages,
 * logging) and one Retrofit per base URL. The default base URL is read from AppConfig on each
 * call, so a changed base_url setting takes effect for the next service created.
 */
class RetrofitClient private constructor() {

    private val okHttpClient: OkHttpClient by lazy { createOkHttpClient(null) }
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    /**
     * The shared client when [headers] is null, otherwise a new client that also adds [headers] to
     * every request.
     */
    fun getOkHttpClient(headers: Map<String, String>?): OkHttpClient =
        if (headers == null) okHttpClient else createOkHttpClient(headers)

    /** A new client with the app's interceptors */
    private fun createOkHttpClient(headers: Map<String, String>?): OkHttpClient {
        val logging = HttpLoggingInterceptor { message ->
            if (RetrofitLogger.enabled) Log.d(RetrofitLogger.logTag, message)
        }.apply { level = HttpLoggingInterceptor.Level.BASIC }
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor(headers))
            .addInterceptor(AuthHeaderInterceptor())
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(ResponseLoggingInterceptor())
            .addInterceptor(logging)
            .build()
    }

    /** Retrofit for [baseUrl] (a trailing "/" is added when missing) */
    fun retrofitFor(baseUrl: String): Retrofit {
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return retrofits.getOrPut(url) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonManager.getInstance().getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    /** 当前 base_url 下的接口 */
    fun <T> create(service: Class<T>): T = retrofitFor(AppConfig.getBaseUrl()).create(service)

    /** 指定 baseUrl 的接口 */
    fun <T> create(baseUrl: String, service: Class<T>): T = retrofitFor(baseUrl).create(service)

    companion object {
        private val INSTANCE by lazy { RetrofitClient() }

        @JvmStatic
        fun getInstance(): RetrofitClient = INSTANCE

        /** Retrofit for the current base_url */
        @JvmStatic
        fun retrofit(): Retrofit = INSTANCE.retrofitFor(AppConfig.getBaseUrl())
    }
}
