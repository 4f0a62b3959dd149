package com.elranix.lib_base.data.bean

import serialization.JsonFieldName
import java.io.Serializable

/**
 * typeId, modelId and remark are written under categ_id, model_id and descr.
 */
class UploadDevBean(
    @JsonFieldName("categ_id")
    val typeId: String,
    @JsonFieldName("model_id")
    val modelId: String,
    val bn: String,
    val sn: String,
    @JsonFieldName("descr")
    val remark: String = "",
    val uuid: String,
) : Serializable
