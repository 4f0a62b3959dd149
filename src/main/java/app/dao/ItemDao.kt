/*
 * Pages through VcpPosition rows of the current tenant, with optional sync, deletion and id-set
 * filters. No orderBy is set, so this query does not fix which rows land on which page.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition

class ItemDao : BaseDao<VcpPosition, String>(VcpPosition::class.java) {


    fun queryPageByIds(
        pageIndex: Int,
        pageSize: Int,
        sync: Int?,
        delete: Int?,
        plan_ids: List<String>?
    ): MutableList<VcpPosition>? {
        val offset = (pageIndex - 1) * pageSize
        try {
            val builder = dao2.queryBuilder()
            builder.limit(pageSize.toLong())
                .offset(offset.toLong())
            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId)

            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (delete != null) {
                where.and().eq("is_deleted", delete)
            }
            // A null or empty plan_ids list leaves the id column unfiltered; otherwise the id must
            // be in the list.
            if (plan_ids != null && !plan_ids.isEmpty()) {
                where.and().`in`("id", plan_ids)
            }

            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
