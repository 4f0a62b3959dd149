/*
 * Groups two blocking configurations, airport and weather station plus cloud weather, read from
 * snake_case JSON keys; both are required constructor parameters.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProjBlockingConfig(
    @SerializedName("airport_weather_station_blocking_config")
    var airportWeatherConfig: ProjBlockingConfigDetail,// 机场和气象站阻断配置
    @SerializedName("cloud_weather_blocking_config")
    var weatherConfig: ProjBlockingConfigDetail // 云天气阻断配置
) : Serializable
