/*
 * Reads patrol_mission rows scoped to UserCache.tenantId, through ORMLite query builders and
 * through SQL strings built by hand and run by queryRawMissions. MissionRowMapper turns each raw
 * row into a PatrolMission by column name, so the queries select p.* and leave unknown columns
 * unused. queryOngoingMissions calls updateExpiredStatus before it filters on status 2, so
 * missions whose end_date is before today are already status 3 by then. Dates are day strings from
 * DateTimeUtils.formatDay and are compared as text in SQL. queryMissionsForPage wraps each mission
 * in a MissionBean and sets its selected flag from FormRecordDao.
 */
package app.dao

import android.text.TextUtils
import app.dao.query.PatrolMissionDao as PatrolMissionDao2
import app.mission.MissionBean
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.util.DateTimeUtils
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.dao.RawRowMapper
import java.util.Calendar
import java.util.Date

/**
 * @Desc 巡检任务
 */
class PatrolMissionDao : BaseDao<PatrolMission, String>(PatrolMission::class.java), PatrolMissionDao2 {
    /**
     * An empty missionIds list drops the mission filter, so every row of the tenant is returned.
     * Any failure gives null.
     */
    fun queryByMissionIds(
        missionIds: List<String>
    ): MutableList<PatrolMission>? {
        try {
            val qb = dao2.queryBuilder().where()
                .eq("tenant_id", UserCache.tenantId)
            if (missionIds.isNotEmpty()) {
                qb.and().`in`("mission_id", missionIds)
            }
            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Runs any SQL whose columns match patrol_mission names. The finally block closes the raw
     * results whether mapping succeeds or throws, and any exception makes the method return null.
     */
    fun queryRawMissions(sql: String): MutableList<PatrolMission>? {
        var results: GenericRawResults<PatrolMission>? = null
        try {
            results = dao2.queryRaw(
                sql,
                MissionRowMapper()
            )
            // results.results reads every row into a list before finally closes the underlying
            // cursor.
            return results.results
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            results?.close()
        }
        return null
    }

    /**
     * Maps a row by column name, so the column order in the SQL does not matter. Columns it does
     * not list, such as tenant_id, are skipped.
     */
    class MissionRowMapper : RawRowMapper<PatrolMission> {
        override fun mapRow(
            columnNames: Array<out String>?,
            resultColumns: Array<out String>?
        ): PatrolMission {
            val player = PatrolMission()
            // i is the position of the current column name and picks the value at the same
            // position in resultColumns.
            var i = 0
            columnNames?.forEach {
                // getOrNull guards against a result array shorter than the name array. A missing
                // or null value reads as an empty string.
                val value = resultColumns?.getOrNull(i) ?: ""
                // Empty numeric columns get defaults: is_deleted becomes
                // DeleteStatus.UN_DEL.value, status becomes 2, and cycle_intv, cycle_unit and day
                // become null. A value such as "3" becomes 3. A non-numeric value makes toInt
                // throw, and queryRawMissions then returns null for the whole query.
                when (it) {
                    "id" -> player.uuid = value
                    "create_user" -> player.create_user = value
                    "create_time" -> player.create_time = value
                    "create_dept" -> player.create_dept = value
                    "update_user" -> player.update_user = value
                    "update_time" -> player.update_time = value
                    "is_deleted" ->
                        player.is_deleted = if (TextUtils.isEmpty(value)) DeleteStatus.UN_DEL.value else value.toInt()

                    "mission_id" -> player.mission_id = value
                    "start_date" -> player.start_date = value
                    "end_date" -> player.end_date = value
                    "name" -> player.name = value
                    "cycle" -> player.cycle = value
                    "weekdays" -> player.weekdays = value
                    "status" -> player.status = if (TextUtils.isEmpty(value)) 2 else value.toInt()
                    "cycle_intv" -> player.cycle_intv = if (TextUtils.isEmpty(value)) null else value.toInt()
                    "cycle_unit" -> player.cycle_unit = if (TextUtils.isEmpty(value)) null else value.toInt()
                    "day" -> player.day = if (TextUtils.isEmpty(value)) null else value.toInt()
                    "level" -> player.level = value
                }
                // The increment runs for every column, matched or not, so the names and values
                // stay aligned.
                i += 1
            }
            return player
        }
    }

    /**
     * page is 1-based: page 3 with count 20 gives offset 40. status 1, 2 or 3 adds a filter; any
     * other value adds none. Dates are compared as the strings DateTimeUtils.formatDay produces.
     */
    fun queryMissionsForPage(
        page: Int, count: Int, status: Int, startDate: Date?, endDate: Date?
    ): MutableList<MissionBean> {
        val currentYMD =
            DateTimeUtils.formatDay(System.currentTimeMillis())
        // For example, page 2 with count 10 gives offset 10.
        val offset = (page - 1) * count
        val sql = StringBuilder();
        sql.append("select ")
            .append("p.* ")
            .append("from ")
            .append("patrol_mission p ")
        // where 1=1 lets each later clause start with " and " however many filters follow.
        sql.append(" where 1=1  ")
        // is_deleted is compared with the string '0', so only rows not marked deleted are kept.
        sql.append(" and ").append("is_deleted").append("='0'")
        sql.append(" and ").append("tenant_id").append("='${UserCache.tenantId}'")

        // Status 2 keeps status-2 missions whose start_date..end_date window holds today. Status 3
        // keeps missions that ended before today or that are status 3. Status 1 keeps status 1
        // only.
        when (status) {
            1 -> {
                sql.append(" and ").append("status").append(" = ").append(1)
            }
            2 -> {
                //有效的
                sql.append(" and ").append("end_date")
                    .append(" >='${DateTimeUtils.formatDay(Calendar.getInstance().getTime())}'")
                sql.append(" and ").append("start_date")
                    .append(" <='${DateTimeUtils.formatDay(Calendar.getInstance().getTime())}'")
                sql.append(" and ").append("status").append(" = ").append(2)
            }
            3 -> {
                //无效的
                sql.append(" and ( ").append("end_date")
                    .append(" <'${DateTimeUtils.formatDay(Calendar.getInstance().getTime())}'")
                sql.append(" or ").append("status").append(" = ").append(3)
                sql.append(")")
            }
        }

        // The range filter applies only when both dates are given. A mission matches if it starts
        // inside the range, ends inside it, covers the whole range, or lies within it. For
        // example, a mission that starts before startDate and ends inside the range matches the
        // second group.
        if (startDate != null && endDate != null) {
            sql.append(" and (")
            sql.append("( ").append("start_date")
                .append(" >='${DateTimeUtils.formatDay(startDate)}' and ")
                .append("start_date")
                .append(" <='${DateTimeUtils.formatDay(endDate)}' )")

            sql.append("or ( ").append("end_date")
                .append(" >='${DateTimeUtils.formatDay(startDate)}' and ")
                .append("end_date")
                .append(" <='${DateTimeUtils.formatDay(endDate)}' )")

            sql.append("or ( ").append("start_date")
                .append(" <='${DateTimeUtils.formatDay(startDate)}' and ")
                .append("end_date")
                .append(" >='${DateTimeUtils.formatDay(endDate)}' )")//同时超前和滞后

            sql.append("or ( ").append("start_date")
                .append(" >='${DateTimeUtils.formatDay(startDate)}' and ")
                .append("end_date")
                .append(" <='${DateTimeUtils.formatDay(endDate)}' )")
            sql.append(" )")
        }

        // Results are sorted by status from low to high, then newest create_time first within each
        // status.
        sql.append(" ORDER BY ").append("status").append(" ASC,")
            .append("create_time").append(" DESC  ")
        sql.append(" limit ").append(count).append(" offset ").append(offset)
        val missionList = mutableListOf<MissionBean>()
        try {
            // One FormRecordDao is made per call and reused for every mission in the page.
            val formRecordDao = FormRecordDao();
            val missions = queryRawMissions(sql.toString());

            missions?.forEach {
                val mb = MissionBean(it)
                missionList.add(mb)
                // selected holds what FormRecordDao.hasUnsyncedMission reports for this row's
                // mission_id.
                mb.selected = formRecordDao.hasUnsyncedMission(it.mission_id)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return missionList
    }

    /**
     * 正在执行的任务
     */
    fun queryOngoingMissions(
        page: Int, count: Int
    ): MutableList<PatrolMission>? {
        // currentYMD bounds the start_date and end_date window below. updateExpiredStatus formats
        // its own Date(), so both use the current day.
        val currentYMD =
            DateTimeUtils.formatDay(System.currentTimeMillis())

        //        先更新状态
        updateExpiredStatus()

        // Runs after updateExpiredStatus, so missions past end_date are already status 3. user_ids
        // is matched as a comma-separated list holding the current user id. Grouping by mission_id yields one row
        // per mission however many info rows join.
        val sql = StringBuilder()
            .append("select ")
            .append("p.* ")
            .append("from ")
            .append("patrol_mission p ")
            .append(" inner join ")
            .append("patrol_mission_info i ")
            .append("on ")
            .append("i.mission_id=p.mission_id ")
            .append("where 1=1 ")
            .append("  and ").append("p.status").append(" =2  ")
            .append(" and ").append(" p.tenant_id").append(" ='${UserCache.tenantId}'")
            .append(" and ").append(" p.start_date").append(" <='${currentYMD}'")
            .append(" and ").append(" p.end_date").append(" >='${currentYMD}'")
            .append(" and ").append(" (',' || i.user_ids || ',')").append(" like ").append("'%,")
            .append(UserCache.userId)
            .append(",%").append("'")
            .append(" group by ").append("p.mission_id ")
            .append("  order by ").append("p.create_time").append("  desc")
            .append(" limit ").append(count).append(" offset ").append((page - 1) * count)
        // Commas around user_ids make the like match whole ids only. For example, with user_ids
        // "7,12" and userId 2, the text ",7,12," does not contain ",2,", so the row is left out.
        // Failure gives null.
        return queryRawMissions(sql.toString())
    }

    /**
     * Sets status 3 on every tenant mission whose end_date string is below today's formatDay
     * value, whatever its earlier status was, including 1.
     */
    fun updateExpiredStatus() {
        executeSql(
            "update patrol_mission set status=3 where end_date<'${
                DateTimeUtils.formatDay(Date())
            }' " +
                    " and tenant_id='${UserCache.tenantId}'"
        )
    }

    /**
     * 从任务表和任务详情查出来的，只有指定字段有值
     */
    override fun queryAllPatrolMissions(page: Int, count: Int): List<PatrolMission>? {
        val currentYMD =
            DateTimeUtils.formatDay(System.currentTimeMillis())

        // status != 1 keeps every other status. No date or user filter is applied. The inner join
        // drops missions that have no patrol_mission_info row, and grouping gives one row per
        // mission_id.
        val sql = StringBuilder()
            .append("select ")
            .append("p.* ")
            .append("from ")
            .append("patrol_mission p ")
            .append(" inner join ")
            .append("patrol_mission_info i ")
            .append("on ")
            .append("i.mission_id=p.mission_id ")
            .append("where 1=1 ")
            .append("  and ").append("p.status").append(" !=1  ")
            .append(" and ").append(" p.tenant_id").append(" ='${UserCache.tenantId}'")
            .append(" group by ").append("p.mission_id ")
            .append("  order by ").append("p.create_time").append("  desc")
            .append(" limit ").append(count).append(" offset ").append((page - 1) * count)
        // The page offset is (page - 1) * count, as in the other queries. Failure gives null.
        return queryRawMissions(sql.toString())
    }
}
