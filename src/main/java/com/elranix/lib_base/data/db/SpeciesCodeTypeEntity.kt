/*
 * Holds one species code category as a LitePal table row that can also be serialized; tenant_id,
 * type_id and name are fixed once constructed.
 */
package com.elranix.lib_base.data.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 表示一种物种码的类别，比如物种门类
 */
class SpeciesCodeTypeEntity : LitePalSupport, Serializable {
    val tenant_id: String//租户id
    val type_id: String//这是物种码的类别id，目前可以理解为物种门类id
    val name: String//这是物种码的类别名称，目前可以理解为物种门类名称。
    var create_dept: String? = null
    var create_user: String? = null
    var create_time: String? = null
    var update_user: String? = null
    var update_time: String? = null
    /**
     * New rows start with is_deleted 0, status 1 and sync 0.
     */
    var is_deleted: Int = 0
    var status: Int = 1
    var sync: Int = 0

    constructor(
        tenant_id: String, type_id: String, name: String
    ) {
        this.tenant_id = tenant_id
        this.type_id = type_id
        this.name = name
    }


}
