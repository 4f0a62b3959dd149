/*
 * Extends BaseDao for BirdSurveyRecord rows with a per-track lookup and a paged listing. Both
 * queries are limited to the current tenant from UserCache and turn exceptions into null.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord

class BirdSurveyRecordDao : BaseDao<BirdSurveyRecord, String>(BirdSurveyRecord::class.java) {

    /**
     * Returns only the current user's records for one track, newest create_time first; records by
     * other users in the same tenant are excluded.
     */
    fun queryByTrack(trackUuid: String): List<BirdSurveyRecord>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            queryBuilder?.orderBy("create_time", false) // 按创建时间倒序
            val where = queryBuilder.where()
            where?.eq("tenant_id", UserCache.instance.tenantId)
                ?.and()?.eq("create_user", UserCache.instance.userId)
                ?.and()?.eq("track_uuid", trackUuid)
            // 构建查询语句
            val preparedQuery = where?.prepare()
            getDao2().query(preparedQuery)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Same paging and filters as BaseDao.queryByPage, but ordered by update_time descending, so
     * recently edited rows come first; page 2 with pageSize 10 skips 10 rows.
     */
    override fun queryByPage(page: Int,pageSize: Int,sync:Int?,isDeleted:Int?,createUser:String?): List<BirdSurveyRecord>? {

        val offset = (page -1) *pageSize
        return try {
            val queryBuilder = getDao2().queryBuilder()
            queryBuilder?.limit(pageSize?.toLong())
            queryBuilder?.offset(offset?.toLong())
            queryBuilder?.orderBy("update_time",false)
            val where = queryBuilder.where()
            where?.eq("tenant_id", UserCache.instance.tenantId)
            if (sync != null) where?.and()?.eq("sync", sync)
            if (isDeleted != null) where?.and()?.eq("is_deleted", isDeleted)
            if (!TextUtils.isEmpty(createUser)) where.and()?.eq("create_user", createUser)
            getDao2().query(where?.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
