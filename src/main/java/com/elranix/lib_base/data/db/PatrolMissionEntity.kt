/*
 * Describes one patrol mission as a LitePal-mapped table row that can also be written through Java
 * serialization. The eighteen constructor fields hold the mission's identity, schedule and audit
 * data, and only they take part in equality, hashing and the text form. The two body properties,
 * an unsaved upload flag and a stored sync counter, are left out of all three. The companion
 * exposes three integer codes through getter functions.
 */
package com.elranix.lib_base.data.db

import java.io.Serializable
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

// 巡检任务单
data class PatrolMissionEntity(
    var mission_id: String,
    var tenant_id: String? = "",
    var name: String,
    var level: String? = "",
    var start_date: String? = null,
    var end_date: String? = null,
    var day: Int? = 0, // 执行天数
    var cycle: String? = null,
    var cycle_unit: Int? = null,
    var cycle_intv: Int? = null,
    var weekdays: String? = "",
    var create_user: String? = "",
    var create_dept: String? = "",
    var create_time: String? = null,
    var update_user: String? = null,
    var update_time: String? = null,
    var status: Int? = 1,
    var is_deleted: Int? = 0
) : LitePalSupport(), Serializable {
    /**
     * LitePal leaves this out of the table, so its value is never saved and a loaded object starts
     * from the initializer's false.
     */
    @Column(ignore = true)
    var hasUploadTrack: Boolean = false

    /**
     * Unlike the flag above, this is stored as a column, defaulting to 0, yet two missions
     * differing only here still compare equal.
     */
    var sync: Int = 0

    companion object {
        fun getWaitdo(): Int {
            return WAITDO
        }

        fun getEnd(): Int {
            return END
        }

        fun getAll(): Int {
            return ALL
        }

        /**
         * Private var, so only code inside this companion could change what getWaitdo returns,
         * which is currently 1.
         */
        private var WAITDO = 1
        private val END = 2
        private val ALL = 0

        private val FINISH = 3
    }

    /**
     * Lists only the constructor fields, so sync and the upload flag never show up in text built
     * from it.
     */
    override fun toString(): String {
        return "PatrolMissionEntity(mission_id=$mission_id, tenant_id=$tenant_id, name=$name, level=$level, start_date=$start_date, end_date=$end_date, day=$day, cycle=$cycle, cycle_unit=$cycle_unit, cycle_intv=$cycle_intv, weekdays=$weekdays, create_user=$create_user, create_dept=$create_dept, create_time=$create_time, update_user=$update_user, update_time=$update_time, status=$status, is_deleted=$is_deleted)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatrolMissionEntity) return false

        // Compares fields in declaration order and stops at the first difference; a nullable field
        // matches when both sides are null.
        if (mission_id != other.mission_id) return false
        if (tenant_id != other.tenant_id) return false
        if (name != other.name) return false
        if (level != other.level) return false
        if (start_date != other.start_date) return false
        if (end_date != other.end_date) return false
        if (day != other.day) return false
        if (cycle != other.cycle) return false
        if (cycle_unit != other.cycle_unit) return false
        if (cycle_intv != other.cycle_intv) return false
        if (weekdays != other.weekdays) return false
        if (create_user != other.create_user) return false
        if (create_dept != other.create_dept) return false
        if (create_time != other.create_time) return false
        if (update_user != other.update_user) return false
        if (update_time != other.update_time) return false
        if (status != other.status) return false
        if (is_deleted != other.is_deleted) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the same fields as equals with the multiplier 31, so equal missions hash alike;
        // a null adds 0, e.g. with tenant_id null the next step gives 31*h, h being mission_id's
        // hash.
        var result = mission_id.hashCode()
        result = 31 * result + (tenant_id?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (start_date?.hashCode() ?: 0)
        result = 31 * result + (end_date?.hashCode() ?: 0)
        result = 31 * result + (day?.hashCode() ?: 0)
        result = 31 * result + (cycle?.hashCode() ?: 0)
        result = 31 * result + (cycle_unit?.hashCode() ?: 0)
        result = 31 * result + (cycle_intv?.hashCode() ?: 0)
        result = 31 * result + (weekdays?.hashCode() ?: 0)
        result = 31 * result + (create_user?.hashCode() ?: 0)
        result = 31 * result + (create_dept?.hashCode() ?: 0)
        result = 31 * result + (create_time?.hashCode() ?: 0)
        result = 31 * result + (update_user?.hashCode() ?: 0)
        result = 31 * result + (update_time?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (is_deleted?.hashCode() ?: 0)
        return result
    }
}
