/*
 * Pages through VoicePrintDeploy rows of the current tenant, with optional sync, deletion and
 * position_uuid filters and no ordering. Errors are printed and the method returns null.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy

class PositionDao : BaseDao<VoicePrintDeploy, String>(VoicePrintDeploy::class.java) {

    fun queryPage(
        pageIndex: Int,
        pageSize: Int,
        position_uuid: String?,
        sync: Int?,
        delete: Int?
    ): MutableList<VoicePrintDeploy>? {
        // pageIndex starts at 1, so pageIndex 4 with pageSize 25 gives offset 75.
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
            // A null position_uuid returns deployments for every position of the tenant.
            if (position_uuid != null) {
                where.and().eq("position_uuid", position_uuid)
            }
            val prepare = where.prepare()
            return dao2.query(prepare)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
