/*
 * Holds one project summary from a list response, which Gson fills by mapping the snake_case JSON
 * keys through SerializedName.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class DjiAirportProjListDTO(
    @SerializedName("create_commanders") var createCommanders: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    var introduction: String? = null,
    var name: String? = null,
    var status: String? = null,
    var uuid: String? = null
)
/*
    创建人 ，
    创建时间 ，
    简介，
    名称 ，
    状态
*/
