/*
 * Groups a form record with its form definition, patrol tasks, track view model and projects in
 * one serializable holder, with extra display and edit state set afterwards.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import track.TrackListUiModel
import java.io.Serializable

/**
 * Every constructor field defaults to null, so an empty bean can be built and filled later;
 * serializing it needs each non-null field's type to be serializable too.
 */
data class RecordAndTaskBean(
    var record: FormRecord? = null,
    var formEntity: DataForm? = null,
    var tasks: List<PatrolMission>? = null,//任务
    var trackBean: TrackListUiModel? = null,
    var projects: List<ProjectEntity>? = null
):Serializable{
    /**
     * Body properties sit outside the primary constructor, so the data class's equals, hashCode,
     * toString and copy ignore them.
     */
    var enableEdit: Boolean = false
    var gps: com.elranix.lib_base.data.bean.Gps? = null
    var createUser: Contact? = null
    var peerList: List<Contact>? = null
    var track: TrackEntity2? = null
    var patrolMapTable: PatrolMissionMap? = null//轨迹关联任务
    var patrolMapDept: DepartmentBean? = null
    var patrolRoute: PatrolMissionMap? = null//路线
}
