/*
 * Adapts a CookieStore to OkHttp's CookieJar by forwarding each load and save to the store the jar
 * was built with.
 */
package cookie

import app.cookie.CookieStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieStoreJar : CookieJar {
    val cookieStore: CookieStore

    constructor(cookieStore: CookieStore?) {
        require(cookieStore != null) { "cookieStore can not be null!" }
        this.cookieStore = cookieStore
    }

    /**
     * Both methods lock on the jar, so a load and a save through the same jar never interleave.
     */
    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookieStore.loadCookies(url)
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieStore.saveCookies(url, cookies)
    }
}
