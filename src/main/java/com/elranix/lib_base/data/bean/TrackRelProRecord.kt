/*
 * Pairs a FormRecord with two flags that are false by default, plus optional project, patrol
 * mission and creator references set after construction.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import app.form.model.FormRecord

data class TrackRelProRecord(
    var vo: FormRecord,
    var formLocal: Boolean = false,
    var needSync: Boolean = false
) {
    /**
     * None of these body properties affect equals or hashCode, and copy() leaves them null.
     */
    var project: ProjectEntity? = null
    var patrolMission: PatrolMission? = null
    var createUserName: String? = null
    var createUser: Contact? = null
}
