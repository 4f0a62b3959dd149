/*
 * Looks up team-membership rows for one user within the current tenant from UserCache; a query
 * exception is printed and yields null rather than propagating.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable

class TeamDao : BaseDao<TeamMemberTable, String>(TeamMemberTable::class.java) {
    fun queryByUserId(userId: String): List<TeamMemberTable>? {
        try {
            val where = dao.queryBuilder().where();
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and().eq("user_id", userId)
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }
}
