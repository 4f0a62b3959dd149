/*
 * saveCookies merges into whatever loadCookies returns, so each save also prunes the expired
 * entries for that host. Both methods lock the same instance, so one save's read and write can't
 * interleave with another's.
 */
package store

import android.content.Context
import app.cookie.CookieStore
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Cookies by host, kept in SharedPreferences so they outlive the process; expired ones are
 * dropped when read.
 */
class AppCookieStore(context: Context) : CookieStore {

    private val prefs = context.getSharedPreferences("app_cookies", Context.MODE_PRIVATE)

    @Synchronized
    override fun saveCookies(url: HttpUrl?, cookies: List<Cookie>) {
        if (url == null) return
        // A new cookie replaces a stored one with the same name, whatever their paths or domains.
        val kept = loadCookies(url).filter { old -> cookies.none { it.name == old.name } } + cookies
        prefs.edit().putStringSet(url.host, kept.map { it.toString() }.toSet()).apply()
    }

    @Synchronized
    override fun loadCookies(url: HttpUrl?): List<Cookie> {
        if (url == null) return emptyList()
        val now = System.currentTimeMillis()
        // Stored text that Cookie.parse rejects is skipped silently.
        return prefs.getStringSet(url.host, emptySet()).orEmpty()
            .mapNotNull { Cookie.parse(url, it) }
            .filter { it.expiresAt > now }
    }
}
