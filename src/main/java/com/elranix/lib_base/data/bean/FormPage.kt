/*
 * Holds one page of forms from a paged reply: total, current page, page size and the forms.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormPage(
    @SerializedName("total") val total: Int=0,
    @SerializedName("current") val current: String,
    @SerializedName("size") val size: Int=0,
    @SerializedName("data") val dataList: List<FormBean>
):Serializable
