/*
 * Holds the SDK name and version for a report and converts them to and from JSON.
 */
package com.aliyun.emas.apm.report

import org.json.JSONException
import org.json.JSONObject

data class Sdk(
    val version: String,
    val name: String,
) {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): Sdk {
            val name: String = json.getString("name")
            val version: String = json.getString("version")
            // The constructor takes version before name, the reverse of the read order above.
            return Sdk(version, name)
        }
    }


    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("name", this.name)
        json.put("version", this.version)
        return json
    }
}
