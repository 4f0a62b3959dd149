package com.elranix.lib_base.data.bean.DTO

import bf.c_2

/**
 * Unlike the stream DTOs, this is not Serializable; name and deviceName default to empty strings,
 * and domain and clazz keep numeric codes as text.
 */
data class DjiFhDeviceModelDTO(
    var id: Int? = null,
    /** 开发者的编码	 */
    @c_2("develop_code")
    var developCode: String? = null,
    /** 飞行终端类型 取值：1-jik-常规飞行器；2-mqtt-机场飞行器*/
    @c_2("domain")
    var domain: String? = null,
    /** 飞行器型号	 */
    var key: String? = null,
    /** 型号名称*/
    var name: String = "",

    @c_2("device_name")
    var deviceName: String = "",
    @c_2("sub_type")
    var subType: String? = null,
    var type: String? = null,
    @c_2("device_type")
    var deviceType: String? = null,
    /** 飞行器类型。取值：1-深空，
     * 2-M300 withTazar,
     * 3-M350,
     * 4-M3TD withTazar,
     * 5-M3E */
    @c_2("class")
    var clazz: String? = null
)
