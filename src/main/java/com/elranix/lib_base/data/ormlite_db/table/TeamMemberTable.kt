/*
 * Team member rows stored in team_member, each holding project, schedule and team ids plus the
 * member's contact details and role.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "team_member")
class TeamMemberTable: BaseEntity() {

    @DatabaseField
    var proj_id: String = ""
    @DatabaseField
    var schedule_id: String = ""
    @DatabaseField
    var team_id: String = ""
    @DatabaseField
    var team_name: String = ""
    @DatabaseField
    var mobile: String = ""
    @DatabaseField
    var name: String = ""
    @DatabaseField
    var role: String = ""
    @DatabaseField
    var user_id: String = ""
    @DatabaseField
    var avatar: String = ""
}
