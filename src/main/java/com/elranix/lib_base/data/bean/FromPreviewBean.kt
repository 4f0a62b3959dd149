/*
 * Wraps only the grouped form field map under key field, in the same shape FormBean uses.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.form.FormField
import java.io.Serializable

data class FromPreviewBean(
    @SerializedName("field") val field: LinkedHashMap<String, List<FormField>>,
) : Serializable {
}
