/*
 * Contract for saving cookies per URL and loading them back.
 */
package app.cookie

import okhttp3.Cookie
import okhttp3.HttpUrl

interface CookieStore {
    fun saveCookies(url: HttpUrl?, cookies: List<Cookie>)
    fun loadCookies(url: HttpUrl?): List<Cookie>
}
