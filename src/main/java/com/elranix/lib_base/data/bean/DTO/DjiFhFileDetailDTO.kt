/*
 * Gson fills a file record from JSON, renaming created_at and update_at; name and url default to
 * empty strings, size to zero.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

data class DjiFhFileDetailDTO(

    var id:String? = null,

    @SerializedName("created_at")
    var createdAt:String? =null,

    @SerializedName("update_at")
    var updateAt:String? =null,

    var suffix:String? =null,

    var size:Long = 0,

    var name:String = "",

    var url:String = ""

)
