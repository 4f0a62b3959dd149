package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * camera, prjId and sn have no defaults and must always be passed; video defaults to visible light
 * and quality to 0.
 */
data class DjiAirportStreamOpenPostDTO(
    /** 1:33:0 视角为广角 */
    @SerializedName("camera")
    var camera: String,

    /** 工作空间id  */
    @SerializedName("prjId")
    var prjId: String,

    /**  机场的设备id值 */
    @SerializedName("sn")
    var sn: String,

    /** 视频类型 "normal-0" - 可见光;
    "ir-0" - 红外;
    "strategy-default" - 广角，变焦,红外融合后的视频流
     */
    @SerializedName("video")
    var video: String = "normal-0",

    /** 视频流画质 0 全屏；1 流畅 ；2 高清；3超清  */
    @SerializedName("video_quality")
    var videoQuality: Int = 0

) : Serializable
