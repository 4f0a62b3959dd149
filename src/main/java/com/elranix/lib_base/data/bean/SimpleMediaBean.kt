/*
 * Builds a SimpleMediaBean holding a url from loosely typed input: plain text becomes the url,
 * while text wrapped in braces is parsed by Gson as JSON.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.util.JsonUtils
import com.google.gson.Gson
import java.io.Serializable

data class SimpleMediaBean(
    var url: String = ""
) : Serializable {

    companion object {

        // Text wrapped in braces is parsed as JSON, anything else is taken as the url itself
        fun objectFromData(str: String?): SimpleMediaBean {
            return if (str == null)
                SimpleMediaBean()
            else if (str.startsWith("{") && str.endsWith("}"))
                Gson().fromJson(str, SimpleMediaBean::class.java)
            else SimpleMediaBean(str)
        }

        /**
         * A String argument is always taken as the url here, even when it looks like JSON. Any
         * other value is first serialized with JsonUtils and then handled like text, and the !!
         * throws if that serialization returns null.
         */
        fun objectFromData(any: Any): SimpleMediaBean {
            if (any is String)
                return SimpleMediaBean(any)
            val json = JsonUtils.toJson(any)!!
            return if (json.startsWith("{") && json.endsWith("}"))
                Gson().fromJson(json, SimpleMediaBean::class.java)
            else SimpleMediaBean(json)
        }
    }
}
