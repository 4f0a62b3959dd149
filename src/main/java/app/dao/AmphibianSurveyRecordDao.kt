/*
 * Reads AmphibianSurveyRecord rows through the inherited dao2, either as one page of records or as
 * all records of one track. Both queries start the where clause with the tenant match and add each
 * further condition with and. Both catch any exception, print it and return null.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.Where

/**
 * Data access for AmphibianSurveyRecord rows. Every query is limited to the current tenant.
 */
class AmphibianSurveyRecordDao : BaseDao<AmphibianSurveyRecord, String>(AmphibianSurveyRecord::class.java) {

    override fun queryByPage(
        page: Int,
        pageSize: Int,
        sync: Int?,
        isDeleted: Int?,
        createUser: String?
    ): List<AmphibianSurveyRecord>? {
        // Pages start at 1. With pageSize 20, page 1 gives offset 0 and page 3 gives offset 40.
        val offset = (page - 1) * pageSize
        try {
            val queryBuilder = dao2.queryBuilder()
            // The newest update_time comes first, and limit and offset are applied to that order,
            // so consecutive pages follow one another in it.
            queryBuilder.orderBy("update_time", false).limit(pageSize.toLong()).offset(offset.toLong())
            val where: Where<AmphibianSurveyRecord, String> = queryBuilder.where()
            where.eq("tenant_id", UserCache.tenantId)
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }
            // TextUtils.isEmpty is true for both null and "", so either value leaves rows of every
            // creator in the page.
            if (!TextUtils.isEmpty(createUser)) {
                where.and().eq("create_user", createUser)
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null means an exception was printed. An empty list means nothing matched.
        return null
    }

    /**
     * 根据轨迹uuid
     */
    fun queryByTrackUuid(
        trackUuid: String
    ): List<AmphibianSurveyRecord>? {
        try {
            val queryBuilder: QueryBuilder<AmphibianSurveyRecord, String?> = dao2.queryBuilder().orderBy("create_time", false)
            val where: Where<AmphibianSurveyRecord, String?> = queryBuilder.where()
            // Unlike queryByPage, this always filters by the logged-in user as well as the tenant,
            // and sorts by create_time, newest first.
            val userCache = UserCache
            where.eq("tenant_id", userCache.tenantId).and().eq("create_user", userCache.userId).and().eq("track_uuid", trackUuid)
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
