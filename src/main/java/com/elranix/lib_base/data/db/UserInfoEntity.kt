/*
 * Holds a user's profile, department, post, rank and tenant as a record that LitePal can persist
 * and Gson can serialize.
 */
package com.elranix.lib_base.data.db

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.litepal.crud.LitePalSupport

data class UserInfoEntity(
    var avatar: String,
    var dept: String,
    var user_id: String,
    var mobile: String,
    var name: String,
    var post: String,
    var rank: Int,
    var tenant: String,
    var work_time_start: String = "",
    var work_time_end: String = "",
    @SerializedName("role_name")
    var role_name: String = ""
) : LitePalSupport(), Serializable {
    /**
     * Body properties like this one stay out of equals, hashCode and copy, so two records that
     * differ only here compare equal.
     */
    var status: Int = 1

    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var update_time: String? = null
    var update_user: String? = null

    var sync: Int = 0
}
