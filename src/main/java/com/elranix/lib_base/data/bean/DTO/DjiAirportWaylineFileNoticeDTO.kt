/*
 * Carries a wayline file's name and object key, both defaulting to empty strings.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

class DjiAirportWaylineFileNoticeDTO {
    /** 航线文件名  */
    @SerializedName("name")
    var name:String = ""

    /** 航线文件获取ID  */
    @SerializedName("object_key")
    var objectKey:String =""
}
