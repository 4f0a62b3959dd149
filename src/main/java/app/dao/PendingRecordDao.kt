/*
 * Pages through VegetationEnvTable rows of the current tenant, optionally limited to a given set
 * of ids.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable

class PendingRecordDao : BaseDao<VegetationEnvTable, String>(VegetationEnvTable::class.java) {

    /**
     * page is 1-based: page 1 with pageSize 50 gives offset 0. No order is set, so row order is
     * whatever the database returns. A null or empty ids list adds no id filter, so all matching
     * rows are paged rather than none.
     */
    fun queryIdsPage(
        page: Int,
        pageSize: Int,
        ids: List<String?>?,
        sync: Int?,
        isDeleted: Int?,
    ): List<VegetationEnvTable>? {

        val offset = (page -1) *pageSize
        return try {
            val queryBuilder = getDao2().queryBuilder()
            queryBuilder?.limit(pageSize?.toLong())
            queryBuilder?.offset(offset?.toLong())
            val where = queryBuilder.where()
            where?.eq("tenant_id", UserCache.instance.tenantId)
            if (sync != null) where?.and()?.eq("sync", sync)
            if (isDeleted != null) where?.and()?.eq("is_deleted", isDeleted)
            if(!ids.isNullOrEmpty()){
                where?.and()?.`in`("id",ids)
            }
            getDao2().query(where?.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
