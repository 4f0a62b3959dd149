/*
 * Loads form-relation rows whose mission_id is in the given list, with no tenant filter; any
 * exception is printed and null is returned.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2

class MissionRecordDao : BaseDao<PatrolMissionFormRel2, String>(PatrolMissionFormRel2::class.java) {

    fun queryByMissionIds(missionIds: List<String>): List<PatrolMissionFormRel2>? {
        try {
            val qb = dao.queryBuilder();
            qb.where().`in`("mission_id",missionIds)
            return qb.query();
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null;
    }

}
