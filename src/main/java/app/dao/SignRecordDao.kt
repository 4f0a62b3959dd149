/*
 * Queries LocSignInRecord rows of the current tenant, newest sign_time first. It either applies
 * the base paging filters or combines many optional list and time-range filters.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord

class SignRecordDao : BaseDao<LocSignInRecord, String>(LocSignInRecord::class.java) {

    /**
     * Same as BaseDao.queryByPage except that it orders by sign_time descending.
     */
    override fun queryByPage(
        page: Int,
        pageSize: Int,
        sync: Int?,
        isDeleted: Int?,
        createUser:String?
    ): List<LocSignInRecord>? {

        val offset = (page -1) *pageSize
        return try {
            val queryBuilder = getDao2().queryBuilder()
            queryBuilder?.limit(pageSize?.toLong())
            queryBuilder?.offset(offset?.toLong())
            queryBuilder?.orderBy("sign_time",false)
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

    /**
     * Each null or empty argument is skipped, so passing only page and pageSize lists all of the
     * tenant's rows. List arguments become IN clauses, and startTime and endTime form a sign_time
     * range.
     */
    fun queryFiltered(
        page: Int,
        pageSize: Int,
        sync: Int?,
        isDeleted: Int?,
        startTime: Long?,
        endTime: Long?,
        signTypes: List<String>?,
        eventTypes: List<String>?,
        createUsers: List<String>?,
        signPointIds: List<String>?,
        reviewStatuses: List<String>?
    ): List<LocSignInRecord>? {
        return try {
            val queryBuilder = getDao2().queryBuilder().apply {
                orderBy("sign_time", false) // 按签到时间倒序
                limit(pageSize?.toLong()) // 直接在Builder中设置分页
                offset(((page -1) * pageSize)?.toLong())
            }

            val where = queryBuilder.where().apply {
                // Each id is a substring match on sign_point_id, and the ids are joined by OR.
                if (!signPointIds.isNullOrEmpty()) {
                    // 定义OR查询的起始位置
                    signPointIds.forEachIndexed { index, id ->
                        if (index == 0) {
                            like("sign_point_id", "%$id%") // 使用LIKE实现模糊匹配
                        } else {
                            or().like("sign_point_id", "%$id%") // 级联OR查询
                        }
                    }
                    // ORMLite folds each and()/or() with the clause before it, so ids [a, b]
                    // become ((LIKE %a% OR LIKE %b%) AND tenant_id = current), followed by the
                    // other filters.
                    and()// 继续AND查询
                }
                eq("tenant_id", UserCache.instance.tenantId)
                sync?.let { and().eq("sync", it) }
                isDeleted?.let { and().eq("is_deleted", it) }
                // ge and le make both bounds inclusive, and sign_time is compared with the Long
                // passed in.
                startTime?.let { and().ge("sign_time", it) }
                endTime?.let { and().le("sign_time", it) }
                if (!signTypes.isNullOrEmpty()) and().`in`("sign_type", signTypes)

                if (!eventTypes.isNullOrEmpty()) and().`in`("event_type", eventTypes)

                if (!createUsers.isNullOrEmpty()) and().`in`("create_user", createUsers)

                if(!reviewStatuses.isNullOrEmpty()) and().`in`("review_status", reviewStatuses)

            }
            getDao2().query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
