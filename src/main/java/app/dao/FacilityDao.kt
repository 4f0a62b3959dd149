/*
 * Queries FacilityMaintainLog rows of the current tenant. It either reads one page with optional
 * sync and facility filters, or reads all logs of a set of facilities, newest first. Errors are
 * printed and give null.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.j256.ormlite.stmt.Where

class FacilityDao : BaseDao<FacilityMaintainLog, String>(FacilityMaintainLog::class.java) {
    fun queryPage(
        page: Int, pageSize: Int, faciUuid: String?, sync: Int?
    ): List<FacilityMaintainLog>? {
        return try {
            // page is 1-based: page 2 with pageSize 10 skips 10 rows. No order is set.
            val queryBuilder = dao2.queryBuilder().limit(pageSize.toLong())
                .offset(((page - 1) * pageSize).toLong())
            val where: Where<FacilityMaintainLog, String> = queryBuilder.where()
            // For sync 1 the where starts as (create_user = current user OR create_user IS NULL)
            // AND tenant_id = ..., so only the current user's logs or logs with no creator are
            // returned.
            if (sync == 1) {
                where.or(
                    where.eq("create_user", UserCache.instance.userId), where.isNull("create_user")
                ).and()
            }
            where.eq("tenant_id", UserCache.instance.tenantId)
            if (sync != null) {
                where.and().eq("sync", sync)

                if (faciUuid != null) {
                    where.and().eq("facility_uuid", faciUuid)
                }
            } else {
                if (faciUuid != null) {
                    where.and().eq("facility_uuid", faciUuid)
                }
            }
            dao2.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e?.printStackTrace()
            null
        }
    }

    fun queryByFacilities(facilityUuid: List<String>): List<FacilityMaintainLog>? {
        return try {
            val qb = dao2.queryBuilder().orderBy("create_time", false)
            val where = qb.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
                .and().`in`("facility_uuid", facilityUuid)
            dao2.query(qb.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
