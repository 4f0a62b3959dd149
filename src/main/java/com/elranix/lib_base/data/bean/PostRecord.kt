/*
 * Serializable holder whose id Gson reads from the JSON key "id", left null when absent.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostRecord(
    @field:SerializedName("id")
    var id: String? = null
): Serializable
