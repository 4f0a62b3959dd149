/*
 * A mutable mission entry where missionId and name default to empty strings, day defaults to 0,
 * and the remaining schedule fields default to null.
 */
package patrol.model

import app.model.base.BaseEntity

data class PatrolMissionUiModel(
    var missionId: String = "",
    var name: String = "",
    var level: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var day: Int? = 0,
    var cycle: String? = null,
    var cycleUnit: Int? = null,
    var cycleIntv: Int? = null,
    var weekdays: String? = null,
    var uuid: String? = null
):BaseEntity()
