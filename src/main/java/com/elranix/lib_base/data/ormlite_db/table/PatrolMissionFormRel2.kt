/*
 * ORMLite entity for the "patrol_mission_form_rel" table, linking mission_id to form_id with
 * event-flow details and a mandatory-recording flag kept as an integer column.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "patrol_mission_form_rel")
class PatrolMissionFormRel2 : BaseEntity() {

    @DatabaseField
    var pc_id = ""

    @DatabaseField
    var mission_id = ""

    @DatabaseField
    var form_id = ""

    @DatabaseField
    var perf: Int? = null

    @DatabaseField
    var event_flow_id = ""

    @DatabaseField
    var event_flow_name = ""

    @DatabaseField(columnName = "is_record_mandatory")
    var isRecordMandatory: Int = 0

    /**
     * Derived and not persisted; true only when the stored column equals 1, so 0 or any other
     * value such as 2 reads as false.
     */
    val isRecordRequest: Boolean
        get() {
            return isRecordMandatory == 1
        }
}
