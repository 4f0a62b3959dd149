/*
 * Gson fills a device entry from snake_case JSON keys such as device_sn; every field is nullable,
 * so a missing key leaves null.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

data class DjiFhTopologiesHostDTO(

    @SerializedName("device_project_callsign")
    var deviceProjectCallsign:String? = null,

    @SerializedName("device_sn")
    var deviceSn:String? = null,

    @SerializedName("device_online_status")
    var deviceOnlineStatus:Boolean? = null,

    @SerializedName("device_model")
    var deviceModel: DjiFhDeviceModelDTO? = null
)
