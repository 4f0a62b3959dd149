/*
 * Holds one camera deployment record that Gson maps from snake_case JSON keys, via
 * @SerializedName, onto differently named properties, and that can also pass through Java
 * serialization.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * devId is the only constructor parameter without a default, so every Kotlin caller must pass it;
 * height, angle and interval are kept as strings, with interval starting at "0".
 */
class DeployCameraBean(
    var id: String = "",
    var uuid: String = "",
    var deviceUuid: String = "",
    @SerializedName("device_id")
    var devId: String,
    @SerializedName("deploy_time")
    var time: String = "",//部署时间
    var height: String = "",
    var angle: String = "",
    /**
     * 采集模式
     */
    @SerializedName("sample_mode")
    var mode: String = "",
    /**
     * 拍摄间隔
     */
    @SerializedName("shoot_intv")
    var interval: String = "0",

    var status: Int = 1, //1正常 2回收
    /**
     * 状态值描述
     */
    @SerializedName("status_value")
    var status_value: String? = null,
    /**
     * 1 回收正常 2 回收异常
     */
    @SerializedName("recycle_status")
    var recycleState: Int?=null,
    /**
     * 回收结果原因
     */
    @SerializedName("recycle_status_value")
    var recycle_status_value: String?=null,

) : Serializable {


    /**
     * faultReason : string
     */
    @SerializedName("faultReason")
    var faultReason: String? = null
    @Transient
    var desc: String = ""

    @Transient
    var heightValue: String = ""

    @Transient
    var angleValue: String = ""

    @Transient
    var modeValue: String = ""


    /**
     * 安装要求
     */
    var installRequirements: String? = null

    var imgUrl: List<MediaBean>? = null

    /**
     *positionId : string
     */
    var positionId: String? = null
    /**
     *positionUuid : string
     */
    var positionUuid: String? = null


    /**
     * recycleRemark : string
     */
    @SerializedName("recycleRemark")
    var recycleRemark: String? = null

    /**
     * recycleTime : string
     */
    @SerializedName("recycleTime")
    var recycleTime: String? = null
    var remark: String? = null

    var sync: Int? = null
}
