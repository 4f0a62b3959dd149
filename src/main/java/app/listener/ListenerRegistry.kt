/*
 * Holds one synchronized key-to-listener map; registering under a non-empty key replaces any
 * earlier entry, even with null.
 */
package app.listener

import android.text.TextUtils
import java.util.Collections
import java.util.HashMap

object ListenerRegistry {
    val listenersMap = Collections.synchronizedMap(HashMap<String, ResultListener?>())
    private val lock = Any()
    fun register(key: String?, listener: ResultListener?) {
        if (!TextUtils.isEmpty(key)) {
            listenersMap[key!!] = listener
            if (listener != null) {
                // New listeners get an immediate callback: failure, code 1, zero progress.
                listener.onResult(key, false, 1, 0, 0)
            }
        }
    }
}
