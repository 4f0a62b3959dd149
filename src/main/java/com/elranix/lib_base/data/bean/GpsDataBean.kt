package com.elranix.lib_base.data.bean

import bf.c_2
import java.io.Serializable

/**
 * Numeric readings such as lat, lng and speed are kept as strings, and the keys "time" and
 * "mobile" fill updateTime and user_phone.
 */
data class GpsDataBean(
    @c_2("alt")
    var alt: String = "",
    @c_2("direction")
    var direction: String = "", //方向
    @c_2("lat")
    var lat: String = "", //纬度
    @c_2("lng")
    var lng: String = "", //经度
    @c_2("online")
    var online: Boolean = false, //是否在线 true在线
    @c_2("speed")
    var speed: String = "", //速度
    @c_2("time")
    var updateTime: String = "", //上报时间
    @c_2("user_avatar")
    var user_avatar: String = "", //用户头像
    @c_2("user_id")
    var user_id: String = "", //用户账号
    @c_2("user_name")
    var user_name: String = "", //用户名
    @c_2("mobile")
    var user_phone: String = "", //电话
    @c_2("dept_name")
    var dept_name: String = "" //部门名称
) : Serializable
