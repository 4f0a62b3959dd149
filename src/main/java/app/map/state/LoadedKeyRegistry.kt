/*
 * Keeps a set of loaded string keys that threads can add and remove concurrently, backed by
 * ConcurrentHashMap.
 */
package app.map.state

import java.util.concurrent.ConcurrentHashMap

class LoadedKeyRegistry {
    val keys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    fun markLoaded(key: String) {
        keys.add(key)
    }

    fun contains(key: String): Boolean {
        return keys.contains(key)
    }

    fun loadDefaults() {
        keys.addAll(MapLayerNames.names)
    }

    /**
     * Returns whether the key was present. remove below discards that result.
     */
    fun removeIfPresent(key: String): Boolean {
        return keys.remove(key)
    }

    fun remove(key: String) {
        keys.remove(key)
    }
}
