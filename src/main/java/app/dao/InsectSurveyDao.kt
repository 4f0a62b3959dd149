/*
 * Reads insect survey specimen rows through the ORMLite dao supplied by BaseDao. It offers two
 * queries: a paged, newest-first list and per-plot specimen counts. The list is always limited to
 * the current tenant, and plot, sync, deletion and creator filters are added only when given. Both
 * queries log and swallow exceptions, returning null or an empty map instead.
 */
package app.dao

import android.text.TextUtils
import app.dao.query.InsectSurveySpecimenDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.util.CommonUtils
import com.j256.ormlite.dao.GenericRawResults

class InsectSurveyDao: BaseDao<InsectSurveySpecimen, String>(InsectSurveySpecimen::class.java),
    InsectSurveySpecimenDao {
    override fun queryInsectSurveySpecimenList(
        pageIndex: Int,
        pageSize: Int,
        plotUuid: String?,
        syncState: Int?,
        deleteStatus: Int?,
        userId: String?
    ): List<InsectSurveySpecimen>? {
        // pageIndex counts from 1, so page 3 with pageSize 20 skips 40 rows.
        val offSet = (pageIndex - 1) * pageSize
        try {
            // The tenant clause is always built first, so each optional condition below can be
            // joined with and().
            val queryBuilder = dao.queryBuilder()
                .orderBy("update_time",false)
                .limit(pageSize.toLong())
                .offset(offSet.toLong()).where()
                .eq("tenant_id", UserCache.instance.getTenantId())
            if(!TextUtils.isEmpty(plotUuid)){
                queryBuilder.and().eq("plot_uuid",plotUuid)
            }
            if(syncState!=null){
                queryBuilder.and().eq("sync",syncState)
            }
            if(deleteStatus!=null){
                queryBuilder.and().eq("is_deleted",deleteStatus)
            }
            if(!TextUtils.isEmpty(userId)){
                queryBuilder
                    .and()
                    .eq("create_user", userId)
            }

            return dao.query(queryBuilder.prepare())
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Runs one GROUP BY query over the given plot ids with no tenant or is_deleted filter. The
     * result has a key only for plots that have at least one specimen, so callers must treat a
     * missing key as zero.
     */
    fun countByPlots(plotUuids: List<String>): Map<String, Any> {
        val querySql: String = StringBuilder().append("select plot_uuid,count(plot_uuid) from insect_survey_specimen ")
            .append(" where plot_uuid in (").append(CommonUtils.joinQuotedIds(plotUuids)).append(")")

            .append(" GROUP BY plot_uuid").toString()
        var iterator: GenericRawResults<Map<String, Any>>? = null
        val kloss = HashMap<String,Any>()
        try {
            iterator = dao.queryRaw(querySql,CountRowMapper())
            val results = iterator.results
            if (results != null) {
                // Each mapped row is a one-entry map, so putAll merges them into a single
                // plot-to-count map; GROUP BY keeps the keys distinct.
                results.forEach {
                    kloss.putAll(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the raw result cursor even when reading or mapping
            // throws.
            iterator?.close()
        }
        return kloss
    }
}
