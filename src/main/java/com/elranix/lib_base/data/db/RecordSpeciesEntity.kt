/*
 * Holds one species record with location, audit fields and integer flags; extending LitePalSupport
 * lets LitePal persist it, and Serializable allows Java serialization of instances.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * tenant_id, sp_id, post_json and record_id have no defaults, so every construction must supply
 * them, while every other field starts as null, an empty string or zero.
 */
data class RecordSpeciesEntity(
    val tenant_id: String,
    val sp_id: String,
    var uuid: String? = null,
    var puuid: String? = null,
    var form_id: String = "",
    var form_name: String? = null,
    var type: String? = null,
    var longitude: Double? = null,
    var latitude:  Double? =null,
    var altitude: Double? = null,
    var remark: String? = null,
    var create_user: String? = null,
    var create_time: String? = null,
    var update_user: String? = null,
    var update_time: String? = null,
    var is_deleted: Int = 0,     // 是否删除
    var if_iden: Int= 0 ,    // 是否识别
    var peer: String? = null,
    var status: Int? = 0,
    var post_json : String,
    var record_id : String,
    var record_time :String? = null,
    var sync : Int = 0  //是否同步成功
) : LitePalSupport() ,Serializable
