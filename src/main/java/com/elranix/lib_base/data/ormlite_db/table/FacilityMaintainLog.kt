/*
 * Maps rows of the facility_maintain_log table through ORMLite, with non-null empty defaults for
 * facility_uuid and facility_status and a nullable picture column.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "facility_maintain_log")
class FacilityMaintainLog : BaseEntity() {

    @DatabaseField()
    var log_id: String? = ""

    @DatabaseField()
    var facility_uuid: String = ""

    @DatabaseField()
    var facility_status: String = ""

    @DatabaseField()
    var picture: String? = null

    companion object
}
