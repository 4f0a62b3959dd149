/*
 * ORMLite entity mapped to the "department" table, storing pc_id, name, parent_id and a JSON
 * string per row.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "department")
class Department() : BaseEntity() {
    @DatabaseField
    var json = ""

    @DatabaseField
    var pc_id = ""

    @DatabaseField
    var name = ""

    @DatabaseField
    var parent_id = ""

}
