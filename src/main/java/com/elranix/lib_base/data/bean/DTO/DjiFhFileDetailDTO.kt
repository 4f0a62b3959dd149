package com.elranix.lib_base.data.bean.DTO

import json.JsonFieldName

/**
 * Size, name and url default to 0 and empty rather than null.
 */
data class DjiFhFileDetailDTO(

    var id:String? = null,

    @JsonFieldName("created_at")
    var createdAt:String? =null,

    @JsonFieldName("update_at")
    var updateAt:String? =null,

    var suffix:String? =null,

    var size:Long = 0,

    var name:String = "",

    var url:String = ""

)
