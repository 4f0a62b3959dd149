/*
 * Holds one user's last reported position, motion and profile, read by Gson from JSON keys fixed
 * by the SerializedName annotations, and is Java-serializable.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys stay empty
 * or false; JSON "time" and "mobile" fill updateTime and user_phone.
 */
data class GpsDataBean(
    @SerializedName("alt")
    var alt: String = "",
    @SerializedName("direction")
    var direction: String = "", //方向
    @SerializedName("lat")
    var lat: String = "", //纬度
    @SerializedName("lng")
    var lng: String = "", //经度
    @SerializedName("online")
    var online: Boolean = false, //是否在线 true在线
    @SerializedName("speed")
    var speed: String = "", //速度
    @SerializedName("time")
    var updateTime: String = "", //上报时间
    @SerializedName("user_avatar")
    var user_avatar: String = "", //用户头像
    @SerializedName("user_id")
    var user_id: String = "", //用户账号
    @SerializedName("user_name")
    var user_name: String = "", //用户名
    @SerializedName("mobile")
    var user_phone: String = "", //电话
    @SerializedName("dept_name")
    var dept_name: String = "" //部门名称
) : Serializable
