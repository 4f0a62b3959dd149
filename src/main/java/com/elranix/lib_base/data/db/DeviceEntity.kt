/*
 * Maps a device record, with its category, model and photo fields, onto a LitePal table and makes
 * it Serializable.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

data class DeviceEntity(
    val tenant_id: String,
    var bn: String,
    var categ_code: String,
    var categ_id: String,
    var categ_name: String,
    var descr: String,
    var device_id: String,
    var manufacturer: String,
    var model_id: String,
    var model_name:String,
    var model_photo: String,
    var photo: String,      // 设备照片
    var sn: String,
    var uuid: String,
): LitePalSupport(), Serializable {
    /**
     * Fields declared in the body are left out of the data class equals, hashCode, copy and
     * toString, which use only the constructor properties.
     */
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var sync: Int = 0

    var update_time: String? = null
    var update_user: String? = null

    var status: Int = 1

}
