/*
 * Stores patrol missions in the patrol_mission table. Companion helpers give a label for a repeat
 * unit and join several missions' names or ids into one string. The status constants share one
 * value space, in which the offline state equals the ended state.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 勤务任务
 */
@DatabaseTable(tableName = "patrol_mission")
class PatrolMission : BaseEntity() {

    companion object {
        //未生效
        const val STATUS_UN_RELEASE = 1

        //执行中
        const val STATUS_DO = 2

        //结束
        const val STATUS_END = 3

        //离线状态 -- 结束
        const val STATUS_OFF_LINE = STATUS_END

        //全部任务
        const val STATUS_ALL = -1

        /**
         * Maps cycle_unit codes 1 to 4 to the day, week, month and year labels; null or any other
         * code gives the no-repeat label.
         */
        fun repeatUnitName(repeatUnit: Int?): String {
            return when (repeatUnit) {
                1 -> "日"
                2 -> "周"
                3 -> "月"
                4 -> "年"
                else -> "不重复"
            }
        }

        /**
         * Puts the Chinese list separator before every name and then drops the first character, so
         * [A, B] gives "A、B"; a null or empty list gives an empty string.
         */
        fun joinMissionNames(list: List<PatrolMission>?): String {
            var names = ""
            list?.forEach {
                names += "、${it.name}"

            }
            if (names.isNotEmpty()) {
                names = names.substring(1)
            }
            return names
        }

        /**
         * Joins mission_id values with commas in the same way; only the leading comma is stripped,
         * so [1, 2] gives "1,2".
         */
        fun joinMissionIds(list: List<PatrolMission>?): String {
            var ids = ""
            list?.forEach {
                ids += ",${it.mission_id}"

            }
            if (ids.startsWith(",")) {
                ids = ids.substring(1)
            }
            return ids
        }
    }

    /**
     * 任务Id
     */
    @DatabaseField
    var mission_id: String = ""

    /**
     * 任务名称
     */
    @DatabaseField
    var name: String = ""

    /**
     * 任务级别
     */
    @DatabaseField
    var level: String? = ""

    /**
     * 任务天数
     */
    @DatabaseField
    var day: Int? = 0

    /**
     * 重复单位
     */
    @DatabaseField
    var cycle_unit: Int? = null

    /**
     * 重复间隔
     */
    @DatabaseField
    var cycle_intv: Int? = null

    /**
     * 周选中
     */
    @DatabaseField
    var weekdays: String? = null

    /**
     * 开始日期
     */
    @DatabaseField
    var start_date: String? = null

    /**
     * 结束日期
     */
    @DatabaseField
    var end_date: String? = null

    @DatabaseField
    var cycle: String? = null
}
