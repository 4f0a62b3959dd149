/*
 * Sets per-call connect, read and write timeouts by matching URL substrings, and overrides the
 * client defaults only for that request. Branches are tested in order and the first match wins.
 * URLs that match nothing proceed with the chain's existing timeouts.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        return when {
            // For these calls each phase allows 5 seconds, so a server that stays silent for 6
            // seconds causes a timeout.
            url.contains("fmate/v4/token/refresh") ||
            url.contains("fmate/v4/login/captcha") ||
            url.contains("fmate/v4/patrol/record/query-by-track") ||
           url.contains("fmate/v4/data/record/query-by-track") ||
           url.contains("fmate/v4/investigate/data/query-by-track") ->
              chain.withConnectTimeout(5, TimeUnit.SECONDS)
                   .withReadTimeout(5, TimeUnit.SECONDS)
                   .withWriteTimeout(5, TimeUnit.SECONDS)
                   .proceed(request)


            // Login, GPS submit, CSV, version and user-info calls get 10 seconds for each phase.
            url.contains("fmate/v4/token/refresh")||
            url.contains("fmate/v4/login/captcha")||
            url.contains("fmate/v4/login/token")||
            url.contains("fmate/v4/gps/submit")||
            url.contains("fmate/v4/csv/latest")||
            url.contains("fmate/v4/app/version")||
            url.contains("fmate/v4/login/password/token")||
            url.contains("fmate/v4/user/info") ->
                chain.withConnectTimeout(10, TimeUnit.SECONDS)
                    .withReadTimeout(10, TimeUnit.SECONDS)
                    .withWriteTimeout(10, TimeUnit.SECONDS)
                    .proceed(request)
            // Layer listing gets two minutes per phase, so a read that stalls for 90 seconds still
            // completes.
            url.contains("fmate/v4/map/layer/list")  ->
                chain.withConnectTimeout(2, TimeUnit.MINUTES)
                    .withReadTimeout(2, TimeUnit.MINUTES)
                    .withWriteTimeout(2, TimeUnit.MINUTES)
                    .proceed(request)

            else ->
                chain.proceed(request)
        }
    }
}
