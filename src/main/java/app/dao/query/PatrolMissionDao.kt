/*
 * PatrolMission DAO whose full-list query pages 20 rows at a time by default.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.PatrolMission

interface PatrolMissionDao : BaseDao<PatrolMission, String> {
    // 拓展自定义查询
    fun queryAllPatrolMissions(page: Int = 1, pageSize: Int = 20): List<PatrolMission>?
}
