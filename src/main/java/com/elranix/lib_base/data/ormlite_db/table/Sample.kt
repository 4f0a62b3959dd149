/*
 * Maps rows of the sample table through ORMLite. Geometry and other payload data sits as text in
 * the json column.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "sample")
class Sample : BaseEntity() {
    @DatabaseField()
    var sample_id: String = ""

    @DatabaseField()
    var name: String = ""

    @DatabaseField()
    var type: String = ""

    @DatabaseField()
    var stat: String? = null

    @DatabaseField()
    var proj_id: String? = ""

    @DatabaseField()
    var schedule_id: String? = ""

    @DatabaseField()
    var proj_name: String? = ""

    @DatabaseField()
    var main_biz_id: String? = null

    @DatabaseField()
    var second_biz_id: String? = null

    @DatabaseField()
    var json: String = ""

    /**
     * A row saved without setting this flag stores true.
     */
    @DatabaseField()
    var show_on_map: Boolean = true

    /**
     * Fixed uppercase strings held as compile-time constants; nothing in this class assigns them
     * to a field.
     */
    companion object {
        const val POINT = "POINT"
        const val POLYGON = "POLYGON"
        const val LINE = "LINE"
    }
}
