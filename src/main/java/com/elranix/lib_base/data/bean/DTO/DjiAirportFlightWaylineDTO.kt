/*
 * Describes one wayline file read from JSON: its action type, drone and payload models, template
 * types and file metadata. Each coded field is paired with a label field.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DjiAirportFlightWaylineDTO : Serializable {
    @SerializedName("action_type")
    var actionType: Int? = null
    @SerializedName("action_type_label")
    var actionTypeLabel: String? = null
    @SerializedName("drone_model_key")
    var droneModelKey: String? = null
    @SerializedName("drone_model_label")
    var droneModelLabel: String? = null
    @SerializedName("file_group_id")
    var fileGroupId: String? = null
    var id: String? = null
    var name: String? = null
    @SerializedName("payload_model_keys")
    var payloadModelKeys: List<String>? = null
    @SerializedName("payload_model_labels")
    var payloadModelLabels: List<String>? = null
    /**
     * Stays 0 when the JSON omits size.
     */
    var size: Int = 0
    var suffix: String? = null
    @SerializedName("template_types")
    var templateTypes: List<Int>? = null
    @SerializedName("template_types_label")
    var templateTypesLabel: List<String>? = null
    @SerializedName("update_time")
    var updateTime: Long? = null
}
