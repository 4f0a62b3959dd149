/*
 * Holds the app identity fields for a report and converts them to and from JSON.
 */
package com.aliyun.emas.apm.report

import org.json.JSONException
import org.json.JSONObject

data class AppInfo(
    val name: String,
    val version: String,
    val build: Int,
    val channel: String?,
) {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): AppInfo {
            val name: String = json.getString("name")
            val version: String = json.getString("version")
            val build: Int = json.getInt("build")
            // optString yields an empty string rather than null when the key is absent, so channel
            // from fromJson is non-null and toJson writes it back.
            val channel: String? = json.optString("channel")
            return AppInfo(name, version, build, channel)
        }
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("name", this.name)
        json.put("version", this.version)
        json.put("build", this.build)
        if (this.channel != null) {
            json.put("channel", this.channel)
        }
        return json
    }
}
