package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 机场接入层对应设备的信息
 */
data class DjiAirportProjectDeviceModelDTO(
    @SerializedName("develop_code")
    var developCode :String?=null,
    @SerializedName("device_class")
    var deviceClass:String?=null,
    @SerializedName("domain")
    var domain:String?=null,
    var name:String?=null,
    @SerializedName("sub_type")
    var subType:String?=null,
    var type:String?=null,
    var key:String?=null
) : Serializable
