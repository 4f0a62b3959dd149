/*
 * Reads MammalSurveyRecord rows of the current tenant in two ways. It can return all records of
 * one track for the current user, newest create_time first, or a page ordered by update_time with
 * optional sync, deletion and creator filters. Exceptions are printed and yield null.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord

class MammalSurveyRecordDao : BaseDao<MammalSurveyRecord, String>(MammalSurveyRecord::class.java) {
    fun queryByTrackUuid(trackUuid: String): MutableList<MammalSurveyRecord>? {
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("create_time", false)
            val where = builder.where()

            // Both tenant_id and create_user come from UserCache, so records of the same track
            // made by other users are excluded.
            val userCache = UserCache
            where.eq("tenant_id", userCache.tenantId).and()
                .eq("create_user", userCache.userId).and()
                .eq("track_uuid", trackUuid)


            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun queryByPage(
        pageIndex: Int,
        pageSize: Int,
        sync: Int?,
        delete: Int?,
        create_user: String?
    ): MutableList<MammalSurveyRecord>? {
        // Pages are 1-based: pageIndex 2 with pageSize 10 skips 10 rows and returns at most the
        // next 10.
        val offset = (pageIndex - 1) * pageSize
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("update_time", false)
                .limit(pageSize.toLong())
                .offset(offset.toLong())
            val where = builder.where()
            where.eq("tenant_id", UserCache.tenantId)
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (delete != null) {
                where.and().eq("is_deleted", delete)
            }


            // An empty create_user adds no filter, the same as null.
            if (!TextUtils.isEmpty(create_user)) {
                where.and().eq("create_user", create_user)
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
