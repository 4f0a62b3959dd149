/*
 * Holds two integer blocking levels, one for accumulated rainfall and one for wind speed, read
 * from snake_case JSON keys.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProjBlockingConfigDetail(
    /** 累计降雨量阻断等级*/
    @SerializedName("precipitation_limit")
    var precipitationLimit: Int,

    /** 风速阻断等级*/
    @SerializedName("wind_speed_limit")
    var windSpeedLimit: Int
) : Serializable
