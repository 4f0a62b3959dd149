/*
 * Gson maps JSON keys recordsRaw and flowId onto records and typeId; every field defaults to
 * empty.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportBean(
    @SerializedName("recordsRaw")
    var records: List<EmRelRecordBean> = ArrayList(),
    @SerializedName("flowId")
    var typeId: String = "",
    @SerializedName("remark")
    var remark: String = ""
) : Serializable
