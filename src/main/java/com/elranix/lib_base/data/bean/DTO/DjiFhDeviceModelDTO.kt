/*
 * Describes one aircraft model parsed by Gson, with snake_case JSON keys mapped onto Kotlin
 * properties and type codes kept as strings.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "class" is mapped to clazz because class is a Kotlin keyword. The properties name
 * and deviceName default to empty strings, and all others default to null.
 */
data class DjiFhDeviceModelDTO(
    var id: Int? = null,
    /** 开发者的编码	 */
    @SerializedName("develop_code")
    var developCode: String? = null,
    /** 飞行终端类型 取值：1-jik-常规飞行器；2-mqtt-机场飞行器*/
    @SerializedName("domain")
    var domain: String? = null,
    /** 飞行器型号	 */
    var key: String? = null,
    /** 型号名称*/
    var name: String = "",

    @SerializedName("device_name")
    var deviceName: String = "",
    @SerializedName("sub_type")
    var subType: String? = null,
    var type: String? = null,
    @SerializedName("device_type")
    var deviceType: String? = null,
    /** 飞行器类型。取值：1-深空，
     * 2-M300 withTazar,
     * 3-M350,
     * 4-M3TD withTazar,
     * 5-M3E */
    @SerializedName("class")
    var clazz: String? = null
)
