package com.elranix.lib_base.data.bean.DTO

import bf.JsonFieldName
import java.io.Serializable

/**
 * Both flags default to false, so live and media stay on unless set.
 */
data class ProjShareConfig(
    @JsonFieldName("live_disable")
    val liveDisable: Boolean = false, // 关闭直播

    @JsonFieldName("media_disable")
    val mediaDisable: Boolean = false,
) : Serializable
