/*
 * Serializable user entry with integer in-grid and online values and an optional position.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * Avatar, mobile, id and name must be passed; coordinates stay null until set.
 */
data class GpsUser(
    var avatar: String?, //用户头像
    var inGrid: Int = 0, //在格网值
    var isOnline: Int = 0, //在线/离线
    var mobile: String?, //手机号
    var userId: String?, //用户id
    var userName: String?, //用户姓名
    var latitude: Double? = null,
    var longitude: Double? = null

) : Serializable
