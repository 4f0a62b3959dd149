/*
 * Maps rows of the ORMLite "camera_recycle" table, each holding one nullable text content column.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "camera_recycle")
class CameraRecycleTable : BaseEntity() {

    @DatabaseField
    var content: String? = null


}
