/*
 * Pages FacilityInst rows for the current tenant, newest setup_time first, optionally narrowed to
 * sets of categ_code and categ_type values and always limited to rows with is_deleted 0; a query
 * failure returns null rather than an empty list.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst

class CategPageDao  : BaseDao<FacilityInst, String>(FacilityInst::class.java) {
    fun pageByCategories(
        page: Int,
        pageSize: Int,
        titles: List<String>?,
        parents: List<String>?
    ): List<FacilityInst>? {
        try {
            dao2.queryBuilder().apply {
                orderBy("setup_time", false)
                // page is 1-based, so page 3 with pageSize 10 skips 20 rows; pageSize is widened
                // to Long before multiplying, so the offset is computed as a Long.
                offset((page - 1) * pageSize.toLong())
                limit(pageSize.toLong())
            }.where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                if (titles != null && titles.isNotEmpty()) {
                    and().`in`("categ_code", titles)
                }
                if (parents != null && parents.isNotEmpty()) {
                    and().`in`("categ_type", parents)
                }
                and().`in`("is_deleted", 0)
            }.prepare().let {
                return dao2.query(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
