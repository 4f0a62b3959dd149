package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * JSON keys differ from property names: recordsRaw fills records, and flowId fills typeId.
 */
class ReportBean(
    @JsonFieldName("recordsRaw")
    var records: List<EmRelRecordBean> = ArrayList(),
    @JsonFieldName("flowId")
    var typeId: String = "",
    @JsonFieldName("remark")
    var remark: String = ""
) : Serializable
