package com.elranix.lib_base.data.bean.DTO

//项目中根据类型筛选的设备实体
data class DjiAirportProjDevDTO(
    var airport :List<DjiAirportProjectDeviceDTO>? = null,
    var drone :List<DjiAirportProjectDeviceDTO>? = null,
    var rc:List<DjiAirportProjectDeviceDTO>? = null

)
