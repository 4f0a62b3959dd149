/*
 * Reads and updates form_record rows through the ORMLite DAO dao2, and limits most queries to one
 * tenant. Simple lookups build a QueryBuilder with equality filters, sort by record_time or
 * update_time newest first, and return null instead of throwing when the database call fails.
 * searchRecordDetails builds raw SQL instead. It joins forms, contacts and the icon dictionary,
 * binds its values by position from a list kept in step with the placeholders, and hands each row
 * to FormRecordRowMapper. update3 decides whether an incoming record may overwrite the stored one
 * by comparing sync values and update_time strings.
 */
package app.dao

import android.text.TextUtils
import com.alibaba.sdk.android.ams.common.util.StringUtil
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.Where
import app.dao.query.RecordDao

//巡检记录
class FormRecordDao : BaseDao<FormRecord, String>(FormRecord::class.java),
    RecordDao {


    //查询任务巡检是否有仍然未同步成功的表单记录
    fun hasUnsyncedMission(mission_id: String): Boolean {
        // Reports whether any row of this tenant and mission still has sync 0. limit(1) means at
        // most one row is fetched. A database error yields false, the same answer as finding none.
        try {
            val queryBuilder = dao2.queryBuilder()
                .offset(0)
                .limit(1)
            val where = queryBuilder.where()

            where.eq("tenant_id", UserCache.instance.tenantId).and().eq(
                "mission_id",
                mission_id
            ).and().eq(
                "sync",
                0
            )

            val list = dao2.query(where.prepare())

            return list?.firstOrNull() != null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Performs the same check as hasUnsyncedMission, but by pro_id and without a limit, so every
     * matching row is loaded before the first one is tested.
     */
    fun hasUnsyncedProject(projId: String): Boolean {
        try {
            val queryBuilder = dao2.queryBuilder()
            val where = queryBuilder.where()

            where.eq("tenant_id", UserCache.instance.tenantId).and().eq(
                "pro_id",
                projId
            ).and().eq(
                "sync",
                0
            )

            val list = dao2.query(where.prepare())
            return list?.firstOrNull() != null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }

    //通过formId查找表单
    fun listByForm(formId: String): List<FormRecord>? {
        // Returns the current tenant's records of one form, newest record_time first. It returns
        // null rather than an empty list when the query throws.
        try {
            val qb: QueryBuilder<FormRecord, String> = dao2.queryBuilder()
            qb.orderBy("record_time", false)
            val where: Where<FormRecord, String> = qb.where()
            where.eq("tenant_id", UserCache.instance.tenantId).and().eq("form_id", formId)
            return dao2.query(where.prepare())
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
    }

    //我的表单
    fun searchRecordDetails(
        page: Int,
        pageSize: Int,
        missionIds: List<String>?,//任务id 或 项目id
        searchStartTime: String?,
        searchEndTime: String?,
        recordType: String?,
        postType: String?,
        formNames:List<String>?,
        formIds: List<String>?,
        contactIds:List<String>?,
        projectScope: String?
    ): List<RecordAndTaskBean>? {


        // Builds one SQL string and a parallel args list. Each "?" appended must be followed by
        // exactly one args.add in the same order, or values bind to the wrong filters.
        val sb = StringBuilder()
        // 查询参数,按占位符顺序绑定
        val args = ArrayList<String>()

        // The column aliases matter because FormRecordRowMapper picks each field by column name.
        // Columns whose names it does not know are ignored.
        sb.append(
            "select r.tenant_id, r.record_time,r.record_id,r.id,r.post_json" +
                    ",r.sync,r.form_id,r.track_uuid,r.pro_id pro_id,r.position_uuid position_uuid" +
                    ", r.mission_id mission_id,r.user_id, "
        )
        // Each row carries two columns named form_id, and the mapper handles them in order. The
        // ifnull one therefore wins, and it falls back to r.form_id when no data_form row joined.
        sb.append(
            " f.form_name ,ifnull(f.form_id, r.form_id) form_id" +
                    ",f.form_type ,f.icon,d.dic_value "
        )

        sb.append(
            " ,c.name nick_name ,real_name "
        )

        sb.append(
            " from form_record r "
        )
        sb.append(
            " left join  data_form f on f.form_id=r.form_id"
        )
        sb.append(
            " left join  contacts c on c.contacts_id=r.user_id"
        )
        // This join only matches dm_form_icon entries, so dic_value is the dictionary value for
        // the joined form's icon key, or null when there is none.
        sb.append(
            " left join system_dict d on (d.dic_key=f.icon and d.code='dm_form_icon')"
        )

        // "1=1" lets every later filter start with " and", whichever filters are present.
        sb.append(" where 1=1 ")

        // Rows with a non-empty position_uuid are excluded from this search.
        sb.append(" and (r.position_uuid is null or r.position_uuid='') ") //不是定位数据

        sb.append(" and  r.is_deleted= 0")

        // The tenant is bound as the first placeholder, so args starts with it.
        sb.append(" and r.tenant_id=?")
        args.add("${UserCache.instance.tenantId}")

        // "proj" keeps rows that have a pro_id and no mission_id, and "patrol" keeps the reverse.
        // Any other value, including null, applies neither restriction.
        if(projectScope=="proj"){
            sb.append(" and r.pro_id is not null and r.pro_id!='' and (r.mission_id is null or r.mission_id='' )")
        }else if(projectScope=="patrol"){
            sb.append(" and r.mission_id is not null and r.mission_id!='' and (r.pro_id is null or r.pro_id='' )")
        }

        // Each id is matched as a whole id of the comma-separated mission_id and pro_id, so one list
        // serves task ids and project ids. For example, "7" matches "7" and "3,7" but not "17".
        if (!missionIds.isNullOrEmpty()) {
            // The per-id conditions are joined with OR inside one pair of parentheses, so the
            // group as a whole is ANDed with the other filters. Two ids add four placeholders and
            // four args.
            sb.append(" and (")
            missionIds.forEachIndexed { index, missionId ->
                if (index != 0) {
                    sb.append(" or ")
                }
                sb.append(" (',' || r.mission_id || ',') like ? ")
                args.add("%,$missionId,%")
                sb.append(" or (',' || r.pro_id || ',') like ? ")
                args.add("%,$missionId,%")
            }
            sb.append(" )")
        }

        // Both time bounds are inclusive and compared as stored text. A null or empty string means
        // no bound.
        if (!searchStartTime.isNullOrEmpty()) {
            sb.append(" and r.record_time >=?")
            args.add(searchStartTime)
        }
        if (!searchEndTime.isNullOrEmpty()) {
            sb.append(" and r.record_time <=?")
            args.add(searchEndTime)
        }
        if (!recordType.isNullOrEmpty()) {
            sb.append(" and r.form_type = ?")
            args.add(recordType)
        }
        // postType is matched against track_uuid.
        if (!postType.isNullOrEmpty()) {
            sb.append(" and r.track_uuid = ?")
            args.add(postType)
        }
        if (!formNames.isNullOrEmpty()) {
            sb.append(" and r.form_name in  (").append(
                CommonUtils.joinQuotedIds(
                    formNames
                )
            ).append(")")
        }
        if (!formIds.isNullOrEmpty()) {
            sb.append(" and r.form_id in  (").append(
                CommonUtils.joinQuotedIds(
                    formIds
                )
            ).append(")")
        }
        if (!contactIds.isNullOrEmpty()) {
            sb.append(" and (   r.user_id in  (").append(
                CommonUtils.joinQuotedIds(
                    contactIds
                )
            ).append("))")
        }


        //排序,分页,查询
        sb.append(" ORDER BY record_time DESC  ") //排序
            .append(" limit ").append(pageSize)
            .append(" offset ")
            .append((page - 1) * pageSize)


        // page is 1-based: page 1 with pageSize 20 gives offset 0, and page 3 gives offset 40. The
        // two DAOs are handed to the mapper so each mapped row can look up its own tasks and
        // projects.
        val ppDao = ProjectDao()
        val patrolMissionDao = PatrolMissionDao()
        // If preparing or running the query fails, the method returns null before any results
        // object exists, so there is nothing to close.
        val rawResults = try {
            dao2.queryRaw(sb.toString(), FormRecordRowMapper(patrolMissionDao, ppDao), *args.toTypedArray())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
        // Reading the rows runs the mapper. An exception there also returns null, and finally
        // closes the raw results whichever way the read ends.
        return try {
            rawResults.results
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        } finally {
            rawResults.close()
        }
    }


    //通过trackId查找表单列表
    fun listByTrack(
        tenantId: String,
        trackId: String,//轨迹id
        missionId: String?,//任务id
        projectId: String?,
        formId: String,//表单id

        userId: String?,//用户id
        status: Int?,//状态
        formType: String?//表单类型
    ): List<FormRecord>? {
        // Tenant, track and form are always filtered. missionId and projectId filter only when
        // non-empty. userId, status and formType filter whenever they are non-null, so an empty
        // string for them matches only empty stored values.
        try {
            val qb: QueryBuilder<FormRecord, String> = dao2.queryBuilder()
            qb.orderBy("record_time", false)
            val where: Where<FormRecord, String> = qb.where()
            where.eq("tenant_id", tenantId)

            where.and().eq("track_uuid", trackId)

            if (!missionId.isNullOrEmpty()) {
                where.and().eq("mission_id", missionId)
            }
            if (!projectId.isNullOrEmpty()) {
                where.and().eq("pro_id", projectId)
            }

            where.and().eq("form_id", formId)

            userId?.let {
                where.and().eq("user_id", userId)
            }
            status?.let {
                where.and().eq("status", status)
            }
            formType?.let {
                where.and().eq("form_type", formType)
            }

            return dao2.query(where.prepare())
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
    }

    //根据parent uuid来查询表单列表
    fun listByParentUuid(puuid: String, isDeleted: Int?): List<FormRecord>? {
        // With isDeleted null, both deleted and kept children are returned.
        try {
            val qb: QueryBuilder<FormRecord, String> = dao2.queryBuilder()
            qb.orderBy("record_time", false)
            val where: Where<FormRecord, String> = qb.where()
            where.eq("tenant_id", UserCache.instance.tenantId).and().eq("puuid", puuid)
            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }

            return dao2.query(where.prepare())
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
    }

    fun listByPosition(
        tenantId: String,
        positionUuid: String,
        formId: String
    ): List<FormRecord>? {
        try {
            val qb: QueryBuilder<FormRecord, String> = dao2.queryBuilder()
            qb.orderBy("record_time", false)
            val where: Where<FormRecord, String> = qb.where()
            where.eq("tenant_id", tenantId)
            where.and().eq("position_uuid", positionUuid)
            // An empty formId drops the form filter, which returns every form recorded at this
            // position.
            if (!formId.isNullOrEmpty()) {
                where.and().eq("form_id", formId)
            }
            return dao2.query(where.prepare())
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
    }

    fun listByPositionAndType(
        tenantId: String,
        positionUuid: String,
        formId: String,
        recordType: String
    ): List<FormRecord>? {
        // Unlike listByPosition, every argument here is a required filter, including form_id.
        try {
            val qb: QueryBuilder<FormRecord, String> = dao2.queryBuilder()
            qb.orderBy("record_time", false)
            val where: Where<FormRecord, String> = qb.where()

            where.eq("tenant_id", tenantId)
            where.and().eq("position_uuid", positionUuid)

            where.and().eq("form_id", formId)
            where.and().eq("form_type", recordType)

            return dao2.query(where.prepare())
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
    }

    /**
     * Returns true only when a row was written. With forceReOperation, or when newT itself has
     * sync 0, it writes without reading first. Otherwise it loads the stored row whose id equals
     * newT.uuid in the current tenant and decides from that row.
     */
    override fun update3(newT: FormRecord, forceReOperation: Boolean): Boolean {
        return try {
            if (forceReOperation) {
                //强制操作,未查询
                dao2.update(newT) > 0
            } else {
                if (newT.sync == 0) {
                    //本地新创建的数据,直接更新
                    dao2.update(newT) > 0
                } else {
                    val stored =
                        dao2.queryBuilder().where().eq("id", newT.uuid).and().eq(
                            "tenant_id",
                            UserCache.instance.tenantId
                        ).queryForFirst()
                    // A stored row whose sync is 0 is kept, and false is returned.
                    if (stored != null && stored.sync == 0) {
                        false
                    } else {
                        // A stored row with sync 1 is overwritten without comparing times. For
                        // other stored sync values, when both update_time strings are non-empty, a
                        // stored time later than newT's keeps the stored row; equal times still
                        // write newT.
                        if (stored != null && stored.sync == 1) {
                            dao2.update(newT) > 0
                        } else if (stored != null && !StringUtil.isEmpty(stored.update_time) && !StringUtil.isEmpty(newT.update_time)) {
                            //都有时间字段
                            //比较sql原生时间
                            if (DateUtil.parseDateTime(stored.update_time).after(
                                    DateUtil.parseDateTime(
                                        newT.update_time
                                    )
                                )
                            ) {//本地b更新时间的时间大于网络newT更新时间的时间,放弃更新
                                false
                            } else {
                                dao2.update(newT) > 0
                            }
                        } else {
                            // This branch covers no stored row or an empty update_time on either
                            // side. With no stored row, update matches nothing and returns 0, so
                            // the result is false.
                            dao2.update(newT) > 0
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any error, including an update_time that fails to parse, returns false, the same as
            // a refused update.
            e.printStackTrace()
            false
        }
    }

    //更新位置id
    fun updatePositionId(uuid: String, positionId: String): Boolean {
        try {
            // Changes only the position_id column of rows whose id is uuid. It returns false when
            // no row matched.
            val updateBuilder = dao2.updateBuilder()
            updateBuilder.updateColumnValue("position_id", positionId)
            updateBuilder.where().eq("id", uuid)
            return updateBuilder.update() > 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun queryByPage(
        page: Int,
        pageSize: Int,
        sync: Int?,
        isDeleted: Int?,
        contactId: String?
    ): List<FormRecord>? {
        // page is 1-based, so page 2 with pageSize 50 gives offset 50. A null sync or isDeleted,
        // or an empty contactId, drops that filter. contactId is compared with create_user.
        val offset: Long = ((page - 1) * pageSize).toLong()
        try {
            val qb = dao2
                .queryBuilder()
                .limit(pageSize.toLong())
                .offset(offset)
            val where = qb.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }
            if (!TextUtils.isEmpty(contactId)) {
                where.and().eq("create_user", contactId)
            }
            return dao2.query(where.prepare())
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
    }

    override fun getRecordList(
        page: Int,
        pageSize: Int,
        trackUuid: String,
        sync: SyncState,
        delete: DeleteStatus
    ): List<FormRecord>? {
        // Uses the same 1-based paging, newest update_time first. SyncState.ALL and
        // DeleteStatus.ALL drop their filter; other values filter on their value field.
        val offset: Long = ((page - 1) * pageSize).toLong()
        return try {
            val builder = dao2.queryBuilder()
            builder.orderBy("update_time", false)
                .limit(pageSize.toLong())
                .offset(offset)

            val where = builder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and().`in`("track_uuid", trackUuid)

            if (sync != SyncState.ALL) {
                where.and().eq("sync", sync.value)
            }
            if (delete != DeleteStatus.ALL) {
                where.and().eq("is_deleted", delete.value)
            }
            val prepare = where.prepare()

            dao2.query(prepare)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }
}
