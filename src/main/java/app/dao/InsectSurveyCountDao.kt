/*
 * Reads InsectSurveyRecord rows in two ways: a count of records per plot and filtered pages for
 * the current tenant. The count path builds raw grouped SQL and passes each row through
 * PlotCountRowMapper, which yields a one-entry map per plot, then merges those maps. The page path
 * builds its conditions with the ORMLite query builder. Both print any exception; the count path
 * then returns an empty map and the page path returns null.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.util.CommonUtils
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.stmt.Where
import app.dao.query.InsectSurveyRecordDao

class InsectSurveyCountDao :
    BaseDao<InsectSurveyRecord, String>(InsectSurveyRecord::class.java),
    InsectSurveyRecordDao {

    /**
     * 根据样方uuid查询每个样方记录的该类样本总数
     */
    fun countByPlot(plotUuids: List<String?>): MutableMap<String, Any> {
        val stringBuilder = StringBuilder()
        stringBuilder.run {
            // The column label count(plot_uuid) must match the string PlotCountRowMapper looks
            // for, or every count comes back as 0.
            append("select plot_uuid,count(plot_uuid) from insect_survey_record ")
            append(" where plot_uuid in (")
                .append(CommonUtils.joinQuotedIds(plotUuids))
                .append(")")
            append(" GROUP BY plot_uuid")
        }
        val list = HashMap<String, Any>()
        var rawResults: GenericRawResults<MutableMap<String, Any>>? = null
        try {
            val mapRowMapper = PlotCountRowMapper()

            rawResults = dao2.queryRaw(stringBuilder.toString(), mapRowMapper)
            rawResults.results?.let {
                for(item in it){
                    // Each group has its own plot_uuid, so putAll only adds entries. Plots with no
                    // records are absent rather than mapped to 0.
                    list.putAll(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (rawResults != null) {
                // Runs even when reading the results fails, so the cursor behind them is released.
                rawResults.close()
            }
        }
        return list
    }

    override fun queryInsectSurveyRecordList(
        page: Int,
        pageSize: Int,
        plotUuid: String?,
        sync: Int?,
        isDeleted: Int?,
        createUser: String?
    ): List<InsectSurveyRecord>? {
        // Pages start at 1, so page 3 with pageSize 20 gives offset 40, rows 41 to 60 in
        // descending update_time order.
        val offset = (page - 1) * pageSize
        try {
            val queryBuilder = dao2.queryBuilder()
            queryBuilder.orderBy("update_time", false).limit(pageSize.toLong()).offset(offset.toLong())
            val where: Where<InsectSurveyRecord, String> = queryBuilder.where()
            where.eq("tenant_id", UserCache.tenantId)
            if(!TextUtils.isEmpty(plotUuid)){
                where.and().eq("plot_uuid", plotUuid)
            }
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }
            if (!TextUtils.isEmpty(createUser)) {
                where.and().eq("create_user", createUser)
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
