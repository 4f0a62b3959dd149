package app.form.model

import app.model.base.BaseEntity

//计划详细的UI Model
data class ScheduleUiModel(
    var id: String =  "",
    var projId: String =  "",
    var projName: String =  "",
    var teamId: String =  "",
    var startDate: String =  "",
    var endDate: String =  "",
    var startTime: String =  "",
    var endTime: String =  "",
    var time: String =  "",
    var cycleIntv: Int =  0,
    var cycleUnit: Int =  0,
    var weekdays: String =  "",
    var mapIds: List<String> =  listOf(),
    var mapNames: List<String> =  listOf(),
    var cycleText: String =  "",
) : BaseEntity()
