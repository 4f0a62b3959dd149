/*
 * Queries InsectSurveyPlot rows in pages for the current tenant, newest update_time first: by
 * track uuid, by an id list plus an optional filter, or by sync, deletion and creator. Each method
 * starts its where clause with tenant_id and adds and-ed conditions only for arguments that are
 * set. SyncState.ALL, DeleteStatus.ALL, null numbers and empty strings or lists add no condition.
 * Any exception is printed and gives null, while no matches gives an empty list.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.j256.ormlite.stmt.Where
import java.util.Calendar

class SurveyRecordDao : BaseDao<InsectSurveyPlot, String>(InsectSurveyPlot::class.java) {

    /**
     * 根据轨迹uuid分页查询记录
     */
    fun querySurveyRecords(
        page: Int,
        pageSize: Int,
        trackUuid: String,
        sync: SyncState,
        delete: DeleteStatus
    ): List<InsectSurveyPlot>? {
        // Pages start at 1, so page 2 of size 15 skips the first 15 rows.
        val offset = (page - 1) * pageSize
        try {
            val queryBuilder = dao2.queryBuilder()
            // Ordering and paging sit on the builder and are carried into the statement that
            // where.prepare() returns.
            queryBuilder.orderBy("update_time", false).limit(pageSize.toLong()).offset(offset.toLong())
            val where: Where<InsectSurveyPlot, String> = queryBuilder.where()
            where.eq("tenant_id", UserCache.tenantId)
            where.and().`in`("track_uuid", trackUuid)
            if (sync != SyncState.ALL) {
                where.and().eq("sync", sync.value)
            }
            if (delete != DeleteStatus.ALL) {
                where.and().eq("is_deleted", delete.value)
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据记录id列表
     */
    fun querySurveyRecordsByFilter(
        page: Int,
        pageSize: Int,
        ids: List<String>?,
        sync: Int?,
        isDeleted: Int?,
        filter: FishSurveyFilterParam?
    ): List<InsectSurveyPlot>? {
        val offset = (page - 1) * pageSize
        try {
            val queryBuilder = dao2.queryBuilder()
            queryBuilder.orderBy("update_time", false).limit(pageSize.toLong())
                .offset(offset.toLong())
            val where: Where<InsectSurveyPlot, String> = queryBuilder.where()
            where.eq("tenant_id", UserCache.tenantId)
            // A null or empty ids list drops the id condition, so every tenant row can match
            // rather than none.
            if (!ids.isNullOrEmpty()) {
                where.and().`in`("id", ids)
            }
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }

            // Inside run, fishTypes, habitatTypes, gridIds, createUserIds, startTime and endTime
            // are the filter's properties. Each non-empty list adds an in condition on its column.
            filter?.run {
                //调查类型
                if (fishTypes.isNotEmpty()) {
                    where.and().`in`("insect_survey_type", fishTypes)
                }

                //生境类型
                if (habitatTypes.isNotEmpty()) {
                    where.and().`in`("habitat_type", habitatTypes)
                }
                //巡护图层
                if (gridIds.isNotEmpty()) {
                    where.and().`in`("patrol_map_id", gridIds)
                }

                //用户id
                if (createUserIds.isNotEmpty()){
                    where.and().`in`("create_user", createUserIds)
                }

                //开始时间/结束时间
                startTime?.let {
                    // The lower bound is the formatted day of startTime and is inclusive. endTime
                    // only takes effect when startTime is set.
                    val start = DateUtil.formatDay(it)
                    where.and().ge("set_time", start)
                    endTime?.run {
                        val calendar = Calendar.getInstance()
                        calendar.time = this
                        // Adding one day and using lt keeps the end day inclusive: an endTime on
                        // the 10th gives set_time below the formatted 11th.
                        calendar.add(Calendar.DATE, 1)
                        val end = DateUtil.formatDay(calendar.time)
                        where.and().lt("set_time", end)
                    }
                }
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Uses the same paging as the other queries but has no track or id condition. An empty
     * createUser leaves creators unfiltered.
     */
    override fun queryByPage(
        page: Int,
        pageSize: Int,
        sync: Int?,
        isDeleted: Int?,
        createUser: String?
    ): List<InsectSurveyPlot>? {
        val offset = (page - 1) * pageSize
        try {
            val queryBuilder = dao2.queryBuilder()
            queryBuilder.orderBy("update_time", false).limit(pageSize.toLong()).offset(offset.toLong())
            val where: Where<InsectSurveyPlot, String> = queryBuilder.where()
            where.eq("tenant_id", UserCache.tenantId)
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
