/*
 * Fetches OfflineMap rows of the current tenant, newest create_time first and unpaged. Rows are
 * selected either by a set of map_custom_id values or by a set of type values. Any exception is
 * printed and returned as null.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap

class MapCustomDao : BaseDao<OfflineMap, String>(OfflineMap::class.java) {

    /**
     * Unlike the optional filters in the other queries, mapIds is always applied as an IN
     * condition, with no null or empty fallback.
     */
    fun queryByMapIds(mapIds: List<String>): MutableList<OfflineMap>? {
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("create_time", false)
            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId).and()
                .`in`("map_custom_id", mapIds)


            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }



    fun queryByTypes(
        types: List<String>

    ): MutableList<OfflineMap>? {
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("create_time", false)
            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId).and()
                .`in`("type", types)


            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
