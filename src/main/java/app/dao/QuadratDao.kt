/*
 * Reads survey quadrats for the current tenant. One raw SQL query finds quadrats whose ground_uuid
 * matches no ground id, and builder queries list the quadrats of one ground or a page grouped by
 * ground. Optional Int filters are applied only when non-null, and failures are printed and turned
 * into null.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.j256.ormlite.dao.GenericRawResults
import db.rowmap.GroundTableRowMapper

class QuadratDao : BaseDao<SelleNexQuadrat, String>(SelleNexQuadrat::class.java) {

    // Quadrats whose ground no longer exists
    fun queryQuadratsNotInGround(sync: Int?, isDeleted: Int?): List<SelleNexQuadrat>? {
        var results: GenericRawResults<SelleNexQuadrat>? = null
        try {
            // Under NOT IN, a quadrat with a NULL ground_uuid is not returned, and the subquery
            // spans vege_survey_ground without a tenant condition.
            val sb: StringBuffer = StringBuffer()
                .append("select * from ")
                .append("vege_survey_quadrat q ")
                .append(" where q.ground_uuid not in(  ")
                .append(" select g.id from vege_survey_ground g )  ")
            sb.append(" and tenant_id=" + UserCache.instance.tenantId + " ")
            val args = ArrayList<String>()
            // Placeholders and args are appended in the same order, so each ? binds to the
            // matching string value; a null filter adds neither.
            if (sync != null) { sb.append(" and sync=? "); args.add(sync.toString()) }
            if (isDeleted != null) { sb.append(" and is_deleted=? "); args.add(isDeleted.toString()) }
            sb.append(" ORDER BY update_time DESC ")

            results = dao.queryRaw(sb.toString(), GroundTableRowMapper(), *args.toTypedArray())
            return results.results
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // results.results has already copied every row into a list, so closing the raw results
            // here releases them without affecting the returned list.
            results?.close()
        }
        return null

    }

    fun queryByGround(groundUuid: String,isDeleted: Int?): List<SelleNexQuadrat>? {
        try {
            val where = dao.queryBuilder()
                .orderBy("update_time", false)
                .where();
            where.eq("tenant_id", UserCache.instance.tenantId);
            where.and().eq("ground_uuid", groundUuid)
            if(isDeleted!=null){
                where.and().eq("is_deleted", isDeleted)
            }
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }

    fun queryPage(
        page: Int,
        pageSize: Int,
        sync: Int?,
        isDeleted: Int?
    ): List<SelleNexQuadrat>? {
        try {
            val where = dao.queryBuilder()
                .limit(pageSize.toLong())
                .offset(((page - 1) * pageSize).toLong())
                .orderBy("update_time", false)
                .groupBy("ground_uuid")
                .where();
            where.eq("tenant_id", UserCache.instance.tenantId);
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }
}
