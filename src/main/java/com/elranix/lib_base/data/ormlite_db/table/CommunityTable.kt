/*
 * OrmLite entity for the "community" table, holding one community row with identifiers, a raw json
 * string and a latitude, longitude and altitude position that default to empty or zero.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName =  "community")
class CommunityTable :BaseEntity() {

    @DatabaseField var pc_id = ""
    @DatabaseField var type = ""
    @DatabaseField var name = ""
    @DatabaseField var parent_id:String? = null
    @DatabaseField var json = ""
    @DatabaseField var user_id = ""

    @DatabaseField var geo_lat = 0.0
    @DatabaseField var geo_lng = 0.0
    @DatabaseField var geo_alt = 0.0


}
