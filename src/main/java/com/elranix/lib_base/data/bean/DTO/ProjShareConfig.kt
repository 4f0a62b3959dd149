/*
 * Two sharing switches for live and media; both default to false, so sharing stays enabled when
 * unset.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProjShareConfig(
    @SerializedName("live_disable")
    val liveDisable: Boolean = false, // 关闭直播

    @SerializedName("media_disable")
    val mediaDisable: Boolean = false,
) : Serializable
