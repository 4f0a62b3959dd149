/*
 * Reads FishSurveyPlot rows a page at a time for the current tenant, newest update_time first. The
 * three query methods share one shape: a query builder gets ordering, limit and offset, a where
 * clause starts with the tenant id and appends an and() term for each filter that is supplied,
 * then the prepared query runs. A null or empty filter adds no term, so passing no filters returns
 * every plot of the tenant on that page. An exception is printed and turned into a null result,
 * while a query with no matches gives an empty list.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import java.util.Calendar

class FishSurveyDao : BaseDao<FishSurveyPlot, String>(FishSurveyPlot::class.java) {
    override fun queryByPage(
        page: Int,
        pageSize: Int,
        syncType: Int?,
        deleteType: Int?,
        createUser: String?
    ): List<FishSurveyPlot>? {
        // Paging is 1-based: page 1 gives offset 0, and page 4 with pageSize 25 gives offset 75.
        val offset = (page - 1) * pageSize
        try {
            dao2.queryBuilder().apply {
                orderBy("update_time", false)
                limit(pageSize.toLong())
                offset(offset.toLong())
            }.where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                // syncType and deleteType are raw column values here, while pageByTrack takes the
                // enum forms instead.
                if (syncType != null) {
                    and().eq("sync", syncType)
                }
                if (deleteType != null) {
                    and().eq("is_deleted", deleteType)
                }
                // TextUtils.isEmpty treats null and "" alike, so neither one filters by creator.
                if (!TextUtils.isEmpty(createUser)) {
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

    fun pageByTrack(
        page: Int, pageSize: Int,
        trackUuid: String,
        syncType: SyncState,
        deleteType: DeleteStatus
    ): List<FishSurveyPlot>? {
        val offset = (page - 1) * pageSize
        try {
            dao2.queryBuilder().apply {
                orderBy("update_time", false)
                limit(pageSize.toLong())
                offset(offset.toLong())
            }.where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                and().`in`("track_uuid", trackUuid)
                // The ALL members of SyncState and DeleteStatus mean no filter; any other member
                // compares its value against the column.
                if (syncType !== SyncState.ALL) {
                    and().eq("sync", syncType.value)
                }
                if (deleteType !== DeleteStatus.ALL) {
                    and().eq("is_deleted", deleteType.value)
                }
            }.prepare().let {
                return dao2.query(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun pageByFilter(
        page: Int, pageSize: Int,
        ids: MutableList<String>?,
        syncType: Int?,
        deleteType: Int?,
        filterDto: FishSurveyFilterParam?,
    ): MutableList<FishSurveyPlot>? {
        val offset = (page - 1) * pageSize
        try {
            dao2.queryBuilder().apply {
                orderBy("update_time", false)
                limit(pageSize.toLong())
                offset(offset.toLong())
            }.where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                // A null or empty ids list leaves the id column unrestricted instead of matching
                // nothing.
                if (ids != null && ids.isNotEmpty()) {
                    and().`in`("id", ids)
                }
                if (syncType != null) {
                    and().eq("sync", syncType)
                }
                if (deleteType != null) {
                    and().eq("is_deleted", deleteType)
                }
                // Each list in filterDto adds an IN term only when it is non-empty, so an empty
                // list allows every value of that column.
                if (filterDto != null) {
                    if (filterDto.fishTypes.isNotEmpty()) {
                        and().`in`("fish_survey_type", filterDto.fishTypes)
                    }
                    if (filterDto.habitatTypes.isNotEmpty()) {
                        and().`in`("habitat_water_type", filterDto.habitatTypes)
                    }
                    if (filterDto.gridIds.isNotEmpty()) {
                        and().`in`("patrol_map_id", filterDto.gridIds)
                    }
                    if (filterDto.createUserIds.isNotEmpty()) {
                        and().`in`("create_user", filterDto.createUserIds)
                    }
                    // set_time is compared with the start day formatted by DateUtil.formatDay, and
                    // ge makes this lower bound inclusive.
                    filterDto.startTime?.let {
                        and().ge("set_time", DateUtil.formatDay(it));
                        // the end date only applies together with a start date
                        filterDto.endTime?.let { end ->
                            var c = Calendar.getInstance()
                            c.time = end;
                            // Moving the bound one day past the end date and comparing with lt
                            // keeps every row of the end day itself: an end date of the 10th gives
                            // set_time below the 11th.
                            c.add(Calendar.DATE, 1);
                            and().lt("set_time", DateUtil.formatDay(c.time));// 设置天数，默认加一天；
                        }
                    }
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
