/*
 * Looks up SelleNexQuadratSub rows of the current tenant, newest update_time first and unpaged.
 * queryByGround narrows the result by whichever of ground uuid, sync and deletion flag are
 * non-null. The interface method queryByGroundUuid always requires ground and quadrat uuids, and
 * may add a sub-quadrat code and a deletion flag. Errors are printed and give null.
 */
package app.dao

import app.dao.query.GroundDao as IGroundDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub

class GroundDao : BaseDao<SelleNexQuadratSub, String>(SelleNexQuadratSub::class.java),
    IGroundDao {


    fun queryByGround(ground_uuid: String?, sync: Int?, delete: Int?): MutableList<SelleNexQuadratSub>? {
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("update_time", false)
            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId)


            // A null argument drops its condition, so with all three null the result is every row
            // of the tenant.
            if (ground_uuid != null) {
                where.and().eq("ground_uuid", ground_uuid)
            }
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (delete != null) {
                where.and().eq("is_deleted", delete)
            }

            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun queryByGroundUuid(
        groundUuid: String,
        quadratUuid: String,
        code: Int?,
        delete: Int?
    ): MutableList<SelleNexQuadratSub>? {
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("update_time", false)
            val where = builder.where()


            where.eq("tenant_id", UserCache.tenantId).and()
                .eq("ground_uuid", groundUuid).and().eq("quadrat_uuid", quadratUuid)
            // code is compared with sub_quadrat_code; a null code returns every sub-quadrat of
            // that ground and quadrat.
            if (code != null) {
                where.and().eq("sub_quadrat_code", code)
            }
            if (delete != null) {
                where.and().eq("is_deleted", delete)
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


}
