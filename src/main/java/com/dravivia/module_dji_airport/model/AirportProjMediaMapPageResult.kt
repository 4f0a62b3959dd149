/*
 * One page of project media records, with a success flag and optional error message.
 */
package com.dravivia.module_dji_airport.model

import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO

data class AirportProjMediaMapPageResult(
    var success: Boolean = false,       //是否成功
    val items: MutableList<DjiAirportProjMediaDTO>,         //媒体分页记录ITEM
    var errMsg: String? = null //错误信息
)
