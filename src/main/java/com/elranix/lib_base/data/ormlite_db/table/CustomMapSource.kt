/*
 * Maps one row of the ORMLite table custom_map_source. Every column is a nullable string except
 * zoom, an Int that defaults to 0, and each column is named after its property.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "custom_map_source")
class CustomMapSource() : BaseEntity() {

    //CustomMapSource的id
    @DatabaseField()
    var map_id: String? = null

    @DatabaseField()
    var type: String? = null

    @DatabaseField()
    var zoom: Int = 0

    @DatabaseField()
    var name: String? = null

    @DatabaseField()
    var url: String? = null

    @DatabaseField()
    var image_date: String? = null




}
