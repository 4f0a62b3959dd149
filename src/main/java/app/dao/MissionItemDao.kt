/*
 * Reads one page of DeployTable rows for the current tenant, with optional filters on sync state,
 * deletion state and a list of ids.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.SyncState

class MissionItemDao : BaseDao<DeployTable, String>(DeployTable::class.java) {

    fun queryPageByIds(page: Int, count: Int, sync: SyncState?,
                       isDeleted: DeleteStatus?, ids: List<String>?): List<DeployTable>? {
        try {
            // page is 1-based: page 1 with count 10 gives offset 0, and page 3 gives offset 20.
            // The tenant clause comes first so that each optional filter can join it with and().
            val qb = dao2.queryBuilder().offset((page - 1).toLong() * count).limit(count.toLong())
                .where()
            qb.eq("tenant_id", UserCache.tenantId)
            sync?.let { qb.and().eq("sync", sync.value) }
            isDeleted?.let { qb.and().eq("is_deleted", isDeleted.value) }
            // A null or empty id list adds no id filter at all, so every row that passes the other
            // filters is returned.
            if (!ids.isNullOrEmpty()) {
                qb.and().`in`("id", ids)
            }
            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
