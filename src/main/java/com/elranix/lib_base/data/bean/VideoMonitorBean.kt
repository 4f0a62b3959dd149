/*
 * Holds one video monitor record, Serializable so it can be passed whole, and turns a JSON array
 * string into a list of records using the shared Gson instance.
 */
package com.elranix.lib_base.data.bean

import android.text.TextUtils
import android.util.Log
import com.elranix.lib_base.util.gson.GsonManager
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class VideoMonitorBean(
    var gbId: String?,
    var id: String,
    var latitude: Double?,
    var longitude: Double?,
    var name: String,
    var protocol: String?,
    var status: String?,
    var type: String?,
    var url: String?,
    var groupId: String?


) : Serializable {
    companion object {
        val STATUS_ON = "on"
        val STATUS_OFF = "off"
        fun toList(value: String?): List<VideoMonitorBean>? {
            // Null or empty input returns null, as does any parse exception caught below.
            if (TextUtils.isEmpty(value)) return null
            // An anonymous TypeToken subclass keeps the List element type, which Gson would
            // otherwise lose to erasure.
            val listTypeToken = object : TypeToken<List<VideoMonitorBean>>() {}.type
            return try {
                GsonManager.getInstance().gson.fromJson(value, listTypeToken)
            } catch (e: Exception) {
                Log.e("VideoMonitorBean", "toList 解析失败", e)
                null
            }
        }
    }
}
