/*
 * Maps rows of the file_cache table through ORMLite; each column takes its property's name except
 * errorcode, which is stored as error_code.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "file_cache")
class FileCache : BaseEntity() {
    @DatabaseField()
    var path: String = ""

    @DatabaseField()
    var name: String = ""

    @DatabaseField()
    var ext: String = ""

    @DatabaseField()
    var size: Long = 0

    @DatabaseField(columnName = "error_code")
    var errorcode: String? = null

    @DatabaseField()
    var url: String? = null
}
