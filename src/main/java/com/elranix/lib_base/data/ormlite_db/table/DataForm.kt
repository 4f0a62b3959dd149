/*
 * Maps the data_form table through ORMLite. Each annotated property becomes a column named after
 * the property, except bizType, which is stored as biz_type.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "data_form")
class DataForm : BaseEntity() {

    @DatabaseField
    var form_id: String = ""

    @DatabaseField
    var form_name: String? = null

    @DatabaseField
    var form_desc: String? = null

    @DatabaseField
    var form_type: String? = null

    @DatabaseField
    var icon: String? = null

    var icon_url: String? = null

    @DatabaseField
    var form_prop: String? = null

    @DatabaseField
    var field_str: String? = null

    /**
     * Defaults to the same text as TYPE_PROJ, so a form saved without setting it is stored with
     * that type.
     */
    @DatabaseField(columnName = "biz_type")
    var bizType: String = "proj"

    companion object {
        const val TYPE_PROJ = "proj"
        const val TYPE_MISSION = "mission"

        const val TYPE_RECORD = "RECORD"
        const val TYPE_SUBRECORD = "SUBRECORD"
    }
}
