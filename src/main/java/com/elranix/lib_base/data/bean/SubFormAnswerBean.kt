/*
 * Parses a sub-form answer from JSON with Gson. Null text, or text not starting with an opening
 * brace, returns null; leading whitespace also returns null.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.Gson
import java.io.Serializable

class SubFormAnswerBean : Serializable {
    var ext_attr: String? = null
    var formid: String? = null
    var name: String? = null
    var record_time: String? = null
    var suuid: String? = null

    companion object {
        fun objectFromData(str: String?): SubFormAnswerBean? {
            str?.let {
                if (str.startsWith("{")) {
                    return Gson().fromJson(str, SubFormAnswerBean::class.java)
                }
            }
            return null
        }
    }
}
