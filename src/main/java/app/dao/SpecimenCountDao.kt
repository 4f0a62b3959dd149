/*
 * Counts and pages FishSurveySpecimen rows. countSpecimensByPlot builds raw SQL that groups
 * non-deleted specimens by plot_uuid and merges each mapped row into one map keyed by plot.
 * queryFishSurveySpecimenList implements FishSurveySpecimenDao with a tenant-scoped, paged builder
 * query. Failures are printed: the count returns whatever map was filled, and the list query
 * returns null.
 */
package app.dao

import app.dao.query.FishSurveySpecimenDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.util.CommonUtils
import com.j256.ormlite.dao.GenericRawResults

class SpecimenCountDao : BaseDao<FishSurveySpecimen, String>(FishSurveySpecimen::class.java),
    FishSurveySpecimenDao {
    /**
     * 查询计数
     */
    fun countSpecimensByPlot(plotUuids: MutableList<String>): MutableMap<String, Any> {
        var query = "select plot_uuid,count(plot_uuid) from fish_survey_specimen "
        var sqlBuilder = java.lang.StringBuilder()
        // The statement becomes select plot_uuid,count(plot_uuid) from fish_survey_specimen where
        // plot_uuid in (ids) and is_deleted=0 GROUP BY plot_uuid, with ids from
        // CommonUtils.joinQuotedIds.
        sqlBuilder.append(query).append(" where plot_uuid in (").append(CommonUtils.joinQuotedIds(plotUuids)).append(")");
        sqlBuilder.append(" and is_deleted=0").append(" GROUP BY plot_uuid")
        val map = mutableMapOf<String, Any>()
        var results: GenericRawResults<MutableMap<String, Any>>? = null;
        try {
            results = dao2.queryRaw(sqlBuilder.toString(), PlotCountRowMapper())
            // Rows are merged only after results has mapped all of them, so a mapping error leaves
            // the map empty; a plot with no live specimens has no key.
            val resultsList: MutableList<MutableMap<String, Any>>? = results.results
            resultsList?.forEach {
                map.putAll(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the raw results whether or not mapping threw.
            results?.close()
        }
        return map
    }

    override fun queryFishSurveySpecimenList(
        page: Int, pageSize: Int,
        plotUuid: String?,
        syncType: Int?,
        deleteType: Int?,
        createUser: String?
    ): List<FishSurveySpecimen>? {
        val offset = (page - 1) * pageSize
        try {
            dao2.queryBuilder().apply {
                orderBy("update_time", false)
                limit(pageSize.toLong())
                offset(offset.toLong())
            }.where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                // isNullOrEmpty lets both null and "" skip the plot and creator conditions.
                if (!plotUuid.isNullOrEmpty()) {
                    and().eq("plot_uuid", plotUuid)
                }
                if (syncType != null) {
                    and().eq("sync", syncType)
                }
                if (deleteType != null) {
                    and().eq("is_deleted", deleteType)
                }
                if (!createUser.isNullOrEmpty()) {
                    and().eq("create_user", createUser)
                }
            }.prepare().let {
                return dao2.query(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
