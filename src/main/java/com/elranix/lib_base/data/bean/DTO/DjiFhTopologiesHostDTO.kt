package com.elranix.lib_base.data.bean.DTO

import json.JsonFieldName

/**
 * Every field is nullable, so online status can be unknown rather than false.
 */
data class DjiFhTopologiesHostDTO(

    @JsonFieldName("device_project_callsign")
    var deviceProjectCallsign:String? = null,

    @JsonFieldName("device_sn")
    var deviceSn:String? = null,

    @JsonFieldName("device_online_status")
    var deviceOnlineStatus:Boolean? = null,

    @JsonFieldName("device_model")
    var deviceModel: DjiFhDeviceModelDTO? = null
)
