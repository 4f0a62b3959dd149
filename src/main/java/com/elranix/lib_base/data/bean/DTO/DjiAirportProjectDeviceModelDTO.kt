package com.elranix.lib_base.data.bean.DTO

import bf.c_2

/**
 * 机场接入层对应设备的信息
 */
data class DjiAirportProjectDeviceModelDTO(
    @c_2("develop_code")
    var developCode :String?=null,
    @c_2("device_class")
    var deviceClass:String?=null,
    @c_2("is_org_device")
    var domain:String?=null,
    var name:String?=null,
    @c_2("sub_type")
    var subType:String?=null,
    var type:String?=null,
    var key:String?=null
)
