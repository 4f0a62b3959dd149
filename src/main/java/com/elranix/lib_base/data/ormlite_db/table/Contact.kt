/*
 * Describes one row of the ORMLite table contacts, extending BaseEntity. Each annotated property
 * becomes a column named by its columnName where one is given, and by the property name otherwise.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName ="contacts")
class Contact():BaseEntity() {
    @DatabaseField
    var avatar: String? = null

    /**
     * This property is non-null with an empty default, so a new Contact holds an empty string
     * until it is set. The name, mobile and contacts_id properties follow the same rule.
     */
    @DatabaseField(columnName = "real_name")
    var realName: String = ""

    @DatabaseField(columnName = "current_loc")
    var currentLoc: String? = null

    @DatabaseField
    var dept: String? = null

    @DatabaseField
    var dept_id:String? = null

    @DatabaseField(columnName = "in_grid")
    var inGrid:Int = 0

    @DatabaseField(columnName = "map_avatar")
    var mapAvatar:String? = null

    @DatabaseField
    var name: String = ""

    @DatabaseField
    var mobile: String= ""

    @DatabaseField(columnName = "record_prefix")
    var recordCodePrefix:String? = null

    @DatabaseField
    var posts:String? = null

    @DatabaseField
    var contacts_id:String = ""

    @DatabaseField(columnName = "is_online")
    var online = 0;

    companion object {

    }
}
