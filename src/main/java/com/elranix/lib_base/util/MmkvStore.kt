/*
 * Wraps one process-shared MMKV instance, created lazily under a lock on the first getKv call, and
 * routes every typed read and write through it. When a key is missing, reads fall back to a
 * default, 0, false or an empty string.
 */
package com.elranix.lib_base.util

import com.tencent.mmkv.MMKV

/**
 * mmkv —— 其原名是 MMKV，是基于 mmap(内存映射) 的高性能通用 key-value 组件。
 */
object MmkvStore {

    private val lazyMmkv = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // MULTI_PROCESS_MODE lets other processes of the app see the same store.
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    fun containsKey(key: String): Boolean {
        return getKv().containsKey(key)
    }

   fun remove(key: String) {
        getKv().removeValueForKey(key)
    }

    fun getBoolean(key: String?): Boolean {
        return getKv().decodeBool(key, false)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return getKv().decodeBool(key, defaultValue)
    }

    fun getDouble(key: String?, defaultValue: Double): Double {
        return getKv().decodeDouble(key, defaultValue)
    }

    fun getFloat(key: String?, defaultValue: Float): Float {
        return getKv().decodeFloat(key, defaultValue)
    }

    fun getInt(key: String?): Int {
        return getKv().decodeInt(key, 0)
    }

    fun getLong(key: String?): Long {
        return getKv().decodeLong(key, 0L)
    }

    fun put(key: String?, value: Any) {
        // Dispatches on the runtime type; any other type is stored as its toString text and can
        // only be read back through getString.
        when (value) {
            is String -> {
                getKv().encode(key, value as String)
            }
            is Int -> {
                getKv().encode(key, value as Int)
            }
            is Boolean -> {
                getKv().encode(key, value as Boolean)
            }
            is Float -> {
                getKv().encode(key, value as Float)
            }
            is Long -> {
                getKv().encode(key, value as Long)
            }
            is Double -> {
                getKv().encode(key, value as Double)
            }
            is ByteArray -> {
                getKv().encode(key, value as ByteArray)
            }
            else -> {
                getKv().encode(key, value.toString())
            }
        }
    }

    fun getString(key: String?): String {
        return getKv().decodeString(key, "").orEmpty()
    }

    fun getString(key: String?, defaultValue: String): String {
        // orEmpty turns a null from decodeString into an empty string, not into defaultValue.
        return getKv().decodeString(key, defaultValue).orEmpty()
    }

    fun getAllKeys(): List<String> {
        // An empty store or a null key array gives an empty list.
        return getKv().allKeys()?.asList() ?: mutableListOf()
    }

    fun getKv(): MMKV {
        return lazyMmkv.value

    }

    /**
     * saveJsonBundle and getJsonBundle share one fixed key, so each save replaces the previous
     * JSON.
     */
    fun saveJsonBundle(json: String) {
        put("json_bundle_tmp_short_time", json)
    }
    fun getJsonBundle() = getString("json_bundle_tmp_short_time")



    /**
     * Reads the open_text_water flag, which is false when never set.
     */
    fun isTextWaterOpen() = MmkvStore.getKv().decodeBool("open_text_water", false)

}
