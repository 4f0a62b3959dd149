/*
 * Device upload payload whose Gson field names differ from some Kotlin property names.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps typeId to categ_id, modelId to model_id and remark to descr, while bn, sn and uuid
 * keep their own names.
 */
class UploadDevBean(
    @SerializedName("categ_id")
    val typeId: String,
    @SerializedName("model_id")
    val modelId: String,
    val bn: String,
    val sn: String,
    @SerializedName("descr")
    val remark: String = "",
    val uuid: String,
) : Serializable
