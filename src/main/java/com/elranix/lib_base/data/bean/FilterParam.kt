/*
 * Holds filter criteria for survey and patrol records: twelve Int category flags, an optional date
 * window, lists of selected tasks, projects, forms, users and ids, and a status. The companion
 * factory builds the default instance, with a window ending at the end of today and a catch-all
 * status.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.db.PatrolMissionEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class FilterParam : Serializable {

    /**
     * All twelve category flags start at 0.
     */
    var ciSoil = 0
    var ciFungus = 0
    var ciPlant = 0
    var ciWater = 0
    var isAmphibian = 0
    var isInsectSurvey = 0
    var isMammal = 0
    var isBird = 0
    var isReptile = 0
    var isFishSurvey = 0
    var isVegetation = 0
    var isSpecimen = 0

    var startDate: Date? = null
        set(value) {
            field = value
        }
    var endDate: Date? = null
        set(value) {
            field = value
        }
    var relateDisaster: String? = null
    var tasks = ArrayList<PatrolMission>()
    var projects = ArrayList<ProjectEntity>()
    var formNames = ArrayList<String>()
    var formIds = ArrayList<String>()
    var projectNames = ArrayList<String>()
    var selectUsers = ArrayList<Contact>()
    var projIds = ArrayList<String>()
    var missionIds = ArrayList<String>()
    var status: TaskStatusBean? = null

    companion object {
        /**
         * Default window runs from [months] months before today at 00:00:00 to today at 23:59:59.
         * Milliseconds are not reset.
         */
        fun newFilterParam(months: Int = 6): FilterParam {
            val filterParam = FilterParam()
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, 23)
            c.set(Calendar.MINUTE, 59)
            c.set(Calendar.SECOND, 59)
            // Calendar.getTime returns a new Date, so the later changes to c leave endDate
            // unchanged.
            filterParam.endDate = c.time
            //向前推 months 个月
            c.add(Calendar.MONTH, -months)
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            filterParam.startDate = c.time
            // The status code is the string form of PatrolMissionEntity.getAll(), labelled "全部".
            filterParam.status = TaskStatusBean(PatrolMissionEntity.getAll().toString(), "全部")
            return filterParam
        }
    }
}
