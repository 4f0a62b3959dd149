package com.dravivia.module_dji_airport.apibean

import java.io.Serializable

/**
 * 平台属性
 * */
class PrjServicePropertyVO(
    /**组织uuid*/
    var orgUuid: String,
    /**飞行平台fh url*/
    var fhUrl: String,
    /**飞行平台fh token*/
    val fhToken: String,
    /**平台验证类型*/
    var verType: Int,
) : Serializable
