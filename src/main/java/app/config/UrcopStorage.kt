/*
 * Returns the "urcop" folder inside the external cache, or inside the internal cache if there is
 * none, and creates it when it is missing.
 */
package app.config

import com.elranix.lib_base.base.BaseApplication
import java.io.File

object UrcopStorage {

    fun getUrcopDir(): String {
        val cacheDir = (BaseApplication.instance.externalCacheDir ?: BaseApplication.instance.cacheDir).absolutePath
        val dir = File(cacheDir, "urcop")
        if (!dir.exists() || !dir.isDirectory) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }
}
