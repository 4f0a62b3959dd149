/*
 * Maps one row of the form_record table through ORMLite annotations, with every column stored as a
 * string. mission_id and pro_id may hold comma-separated id lists, which the two helpers split.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "form_record")
class FormRecord : BaseEntity() {
    @DatabaseField
    var form_name: String? = null

    @DatabaseField
    var form_type: String? = null

    @DatabaseField
    var from_prop: String? = null

    @DatabaseField
    var mission_id: String? = null

    @DatabaseField
    var position_id: String? = null

    @DatabaseField
    var position_uuid: String? = null

    @DatabaseField
    var post_json: String? = null

    @DatabaseField
    var puuid: String? = null

    @DatabaseField
    var record_id: String? = null

    @DatabaseField
    var record_time: String? = null

    @DatabaseField
    var track_uuid: String? = null

    @DatabaseField
    var uname: String? = null

    @DatabaseField
    var pro_id: String? = null

    @DatabaseField
    var form_id: String = ""

    @DatabaseField
    var user_id: String = ""

    /**
     * A new record starts with sync 1, so unSync() returns false until sync is set to 0. pro_id
     * starts empty, so projectIds() returns a list holding one empty string rather than an empty
     * list.
     */
    init {
        sync = 1
        pro_id = ""
        form_id = ""
        user_id = ""
    }

    /**
     * Splits on commas and drops repeats, keeping first-seen order; for example "a,b,a" gives [a,
     * b]. A null column gives an empty list.
     */
    fun misssionIds(): List<String> {
        return mission_id?.split(",")?.distinct() ?: emptyList()
    }

    fun projectIds(): List<String> {
        return pro_id?.split(",")?.distinct() ?: emptyList()
    }

    override fun unSync(): Boolean {
        return sync == 0
    }
}
