/*
 * Holds the reply to a request that opens an airport video stream. Gson maps snake_case JSON keys
 * onto fields for the transcoding container, RTC channel, RTMP address and pull state.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DjiAirportStreamOpenGetDTO(
    /** 视频转码的容器id	 */
    @SerializedName("converter_id")
    var converterId: String? = null,

    /** 视频转码的容器名称	 */
    @SerializedName("converter_name")
    var converterName: String? = null,

    /** 视频没有观看的状态下超时的时长（字符串）	 */
    @SerializedName("idle_timeout")
    var idleTimeout: String? = null,

    /** 视频rtc通道名	 */
    @SerializedName("rtc_channel")
    var rtcChannel: String? = null,

    /** 视频推流地址，标准rtmp地址 */
    @SerializedName("rtmp_url")
    var rtmpUrl: String? = null,

    /** 视频拉取状态：
     * 0 - 未知
     * 1 - 初始化中
     * 2 - 已创建管道
     * 3 - 已启动
     * 4 - 已停止
     * 5 - 被设备拒绝
     * 6 - 管道已关闭
     * 7 - 连接已断开
     * 8 - 重启中
     * */
    var state: String? = null,

    /** 视频转流的状态*/
    var status: String? = null,

    /** 视频转码容器ID更新的时间戳	 */
    var updateTs: String? = null

) : Serializable
