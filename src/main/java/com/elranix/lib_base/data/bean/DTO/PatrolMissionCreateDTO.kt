/*
 * Mutable holder for a patrol mission's settings with lists of form events and info entries,
 * filled by setting fields after construction.
 */
package com.elranix.lib_base.data.bean.DTO

/**
 * Only name is a constructor property, so generated equals, hashCode and copy ignore the body
 * fields.
 */
data class PatrolMissionCreateDTO(
    var name: String
) {
    var startDate: String? = ""
    var endDate: String? = ""
    var level: String? = null
    var tenantId: String = ""
    var cycleUnit: Int = 0
    var cycleIntv: Int = 0
    var status: Int = 1

    var id:String? = null

    var formList: ArrayList<FormEvent> = ArrayList()

    var infoList: ArrayList<MissionInfo> = ArrayList()

    data class FormEvent(var eventFlowId: String,
                         val formId: String,
                         var perf: Int,
                         var tenantId: String) {
        var id: String? = null
        var isRecordMandatory = 0
        var missionId: String? = null
        var formName: String? = null
        var eventFlow: String? = null
    }

    /**
     * The tip lists default to null and, unlike id, shiftId and patrolDates, count in equality.
     */
    data class MissionInfo(
        var mapIds: String, val userIds: String,
        var tenantId: String,
        var userIdTip:List<List<String>>? = null,
        var scopeIdTip:List<List<String>>? = null,
    )  {
        var id:String? = null
        var shiftId: String? = null
        var patrolDates: List<String>? = null
    }
}
