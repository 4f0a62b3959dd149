package app.log

import android.util.Log

/**
 * Debug log of the file cache: FileCacheManager.init switches it on or off; when off nothing is
 * written.
 */
object Logger {

    private const val TAG = "FileCacheManager"

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun log(msg: String) {
        if (enabled) Log.d(TAG, msg)
    }

    fun logError(msg: String, e: Throwable?) {
        if (enabled) Log.e(TAG, msg, e)
    }
}
