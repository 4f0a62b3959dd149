/*
 * Reads ReptileSurveyRecord rows of the current tenant. It returns either all records of one track
 * created by the current user, or one page filtered by sync, deletion and creator. Both are sorted
 * newest first and both print errors and return null.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.Where

class ReptileSurveyRecordDao : BaseDao<ReptileSurveyRecord, String>(ReptileSurveyRecord::class.java) {
    fun queryByTrackUuid(trackUuid: String): MutableList<ReptileSurveyRecord>? {
        return try {
            val queryBuilder: QueryBuilder<ReptileSurveyRecord, String> =
                dao2.queryBuilder().orderBy("create_time", false)
            // All three conditions must hold: the tenant, the current user as creator, and the
            // given track.
            val where: Where<ReptileSurveyRecord, String> = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId).and()
                .eq("create_user", UserCache.instance.userId).and()
                .eq("track_uuid", trackUuid)
            dao2.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun queryByPage(
        page: Int,
        pageSize: Int,
        sync: Int?,
        deleted: Int?,
        user_id: String?
    ): MutableList<ReptileSurveyRecord>? {
        return try {
            // page is 1-based: page 4 with pageSize 25 gives offset 75, newest update_time first.
            val offset = (page - 1) * pageSize
            val queryBuilder = dao2.queryBuilder().orderBy("update_time", false)
                .limit(pageSize.toLong())
                .offset(offset.toLong())

            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (deleted != null) {
                where.and().eq("is_deleted", deleted)
            }
            // TextUtils.isEmpty is true for both null and empty, so either one keeps records of
            // every creator.
            if (!TextUtils.isEmpty(user_id)) {
                where.and().eq("create_user", user_id)
            }
            dao2.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e?.printStackTrace()
            null
        }
    }
}
