/*
 * Holds one species code as a LitePal table row that can also be serialized. Every constructor
 * parameter defaults to an empty string, so an item can be built with no arguments and filled in
 * later through its mutable fields.
 */
package com.elranix.lib_base.data.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 表示一种物种
 */
class SpeciesCodeItemEntity : LitePalSupport, Serializable {
    var tenant_id: String? = ""
    var type_id: String? = ""//物种码的类别id，目前可以理解为物种门类id
    var col_id: String? = ""
    var name: String? = ""
    var code_id: String? = ""
    var code: String? = ""//物种的编码
    var species_name: String? = ""//物种的名称
    var create_dept: String? = null
    var create_user: String? = null
    var create_time: String? = null
    var update_user: String? = null
    var update_time: String? = null
    /**
     * New rows start with is_deleted 0, status 1 and sync 0 unless these are set.
     */
    var is_deleted: Int = 0
    var status: Int = 1
    var sync: Int = 0

    constructor(
        tenant_id: String? = "", type_id: String? = "",
        col_id: String? = "", name: String? = "", code_id: String? = "",
        code: String? = "", species_name: String? = ""
    ) {
        this.tenant_id = tenant_id
        this.type_id = type_id
        this.col_id = col_id
        this.name = name
        this.code_id = code_id
        this.code = code
        this.species_name = species_name
    }
}
