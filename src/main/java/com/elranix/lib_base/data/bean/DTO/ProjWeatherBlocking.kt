/*
 * Reports whether the airport weather station or cloud weather is blocking, plus blocking settings
 * per dock keyed by string.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The settings map is nullable and defaults to null, so readers must handle its absence.
 */
data class ProjWeatherBlocking(
    /** 气象站是否阻断*/
    @SerializedName("airport_weather_station_blocking_status")
    val airportWeatherStationBlockingStatus: Boolean = false,

    /** 是否云阻断*/
    @SerializedName("cloud_weather_blocking_status")
    val cloudWeatherBlockingStatus: Boolean = false,

    /** 各项配置*/
    @SerializedName("blocking_config_by_dock")
    var blockingConfig: Map<String, ProjBlockingConfig>? = null
) : Serializable
