package com.elranix.lib_base.data.bean.DTO

import bf.c_2
import java.io.Serializable

/**
 * All fields are nullable Strings defaulting to null, so an instance with nothing set is valid.
 */
data class DjiAirportStreamClosePostDTO (
    @c_2("converter_id")
    var converterId: String? = null,
    @c_2("converter_name")
    var converterName: String? = null,
    @c_2("idle_timeout")
    var idleTimeout: String? = null,
    @c_2("rtc_channel")
    var rtcChannel: String? = null,
    @c_2("rtmp_url")
    var rtmpUrl: String? = null,
    var state: String? = null,
    var status: String? = null,

    var updateTs: String? = null
) : Serializable
