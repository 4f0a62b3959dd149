package com.elranix.lib_base.data.bean.DTO

import bf.c_2

/**
 * Plain class, so equality is by reference; both fields start empty, never null.
 */
class DjiAirportWaylineFileNoticeDTO {
    /** 航线文件名  */
    @c_2("name")
    var name:String = ""

    /** 航线文件获取ID  */
    @c_2("object_key")
    var objectKey:String =""
}
