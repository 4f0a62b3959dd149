package com.elranix.lib_base.data.bean.DTO

import json.JsonFieldName

import java.io.Serializable

class DjiAirportFlightWaylineDTO : Serializable {
    @JsonFieldName("action_type")
    var actionType: Int? = null
    @JsonFieldName("action_type_label")
    var actionTypeLabel: String? = null
    @JsonFieldName("drone_model_key")
    var droneModelKey: String? = null
    @JsonFieldName("drone_model_label")
    var droneModelLabel: String? = null
    @JsonFieldName("file_group_id")
    var fileGroupId: String? = null
    var id: String? = null
    var name: String? = null
    /**
     * Keys and labels are separate lists; nothing here keeps their lengths or order matched.
     */
    @JsonFieldName("payload_model_keys")
    var payloadModelKeys: List<String>? = null
    @JsonFieldName("payload_model_labels")
    var payloadModelLabels: List<String>? = null
    /**
     * Non-null with a default of 0, so an unset size looks the same as a zero size.
     */
    var size: Int = 0
    var suffix: String? = null
    @JsonFieldName("template_types")
    var templateTypes: List<Int>? = null
    @JsonFieldName("template_types_label")
    var templateTypesLabel: List<String>? = null
    @JsonFieldName("update_time")
    var updateTime: Long? = null
}
