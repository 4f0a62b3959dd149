package com.elranix.lib_base.data.bean.DTO

import bf.JsonFieldName
import java.io.Serializable

/**
 * Both limits have no defaults, so each level must be supplied explicitly.
 */
data class ProjBlockingConfigDetail(
    /** 累计降雨量阻断等级*/
    @JsonFieldName("precipitation_limit")
    var precipitationLimit: Int,

    /** 风速阻断等级*/
    @JsonFieldName("wind_speed_limit")
    var windSpeedLimit: Int
) : Serializable
