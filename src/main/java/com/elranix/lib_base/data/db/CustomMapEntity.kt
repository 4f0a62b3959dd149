/*
 * Holds one custom map record as a serializable LitePal row.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

data class CustomMapEntity(
    var tenant_id: String? = null,
    @Column(unique = true)
    val map_id: String? = null,
    val image_date: String? = null,
    val name: String? = null,
    val remark: String? = null,
    val type: String? = null,
    val url: String? = null,
    val zoom: Int = 0
) : LitePalSupport(), Serializable {
    /**
     * Body fields lie outside the data-class equals, hashCode and copy, so copy() resets them to
     * these defaults.
     */
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var is_deleted: Int = 0
    var status: Int = 1
    var sync: Int = 0
    var update_time: String? = null
    var update_user: String? = null
}
