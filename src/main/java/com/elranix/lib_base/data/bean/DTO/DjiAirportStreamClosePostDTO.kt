/*
 * Holds stream converter, RTC channel, RTMP URL and state values, each a nullable String
 * defaulting to null.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DjiAirportStreamClosePostDTO (
    @SerializedName("converter_id")
    var converterId: String? = null,
    @SerializedName("converter_name")
    var converterName: String? = null,
    @SerializedName("idle_timeout")
    var idleTimeout: String? = null,
    @SerializedName("rtc_channel")
    var rtcChannel: String? = null,
    @SerializedName("rtmp_url")
    var rtmpUrl: String? = null,
    var state: String? = null,
    var status: String? = null,

    var updateTs: String? = null
) : Serializable
