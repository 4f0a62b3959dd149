/*
 * Reads SelleNexSubQuadratConfig rows of the current tenant, sorted by update_time with the newest
 * first. It returns either every row of one ground, or one row per ground with optional sync and
 * deletion filters.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig

/**
 * @Desc 数据库查询产地
 */
class SelleNexSubQuadratConfigDao : BaseDao<SelleNexSubQuadratConfig, String>(SelleNexSubQuadratConfig::class.java) {

    /**
     * ground_uuid is always filtered. A null isDeleted leaves both deleted and undeleted rows in
     * the result.
     */
    fun queryByGround(groundUuid: String,
                      isDeleted: Int?): List<SelleNexSubQuadratConfig?>? {
        try {
            val orderBy = dao2.queryBuilder()
                .orderBy("update_time", false)
            val qb = orderBy.where().eq("tenant_id", UserCache.tenantId)
                .and().eq("ground_uuid", groundUuid)
            isDeleted?.let { qb.and().eq("is_deleted", isDeleted.toInt()) }
            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Grouping by ground_uuid returns one row per ground. The database picks which row stands for
     * each group, and the update_time order does not choose it.
     */
    fun queryGroupedByGround(sync: Int?, isDeleted: Int?): List<SelleNexSubQuadratConfig>? {
        try {
            val orderBy = dao2.queryBuilder()
                .orderBy("update_time", false)
                .groupBy("ground_uuid")
            val qb = orderBy.where()
            qb.eq("tenant_id", UserCache.tenantId)
            // A null sync or isDeleted adds no filter for that column.
            sync?.let { qb.and().eq("sync", sync.toInt()) }
            isDeleted?.let { qb.and().eq("is_deleted", isDeleted.toInt()) }
            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            // Any failure is printed and the method returns null.
            e.printStackTrace()
        }

        return null
    }
}
