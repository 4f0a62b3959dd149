/*
 * Reads and writes track rows for the current user and tenant through the ORMLite dao from
 * BaseDao. The paged entity queries chain where clauses: the tenant clause is always present, and
 * sync, deletion and creator filters are optional. queryTrackRecords builds raw SQL with
 * positional arguments and hands each row to TrackRowMapper, which loads the related missions,
 * projects and contacts. update3 decides whether an incoming record may overwrite the stored one,
 * based on its source, its flags and the update times. Every method logs and swallows exceptions,
 * returning null or false.
 */
package app.dao

import app.dao.query.SurveyRecordDao
import com.alibaba.sdk.android.ams.common.util.StringUtil
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.j256.ormlite.dao.GenericRawResults

class TrackEntityDao : BaseDao<TrackEntity2, String>(TrackEntity2::class.java), SurveyRecordDao {
    /**
     * Returns the current user's rows in the current tenant that carry badTag 1, or null if the
     * query throws.
     */
    fun findBadTagged(): List<TrackEntity2>? {
        try {
            val queryBuilder =
                dao.queryBuilder().where().eq("tenant_id", UserCache.instance.getTenantId()).and()
                    .eq("badTag", 1).and().eq("create_user",UserCache.instance.getUserId())
            return dao.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * Matches on the id column only, with no tenant or creator filter.
     */
    fun findByIds(uuidList: List<String?>): List<TrackEntity2>? {
        try {
            val queryBuilder = dao.queryBuilder().where().`in`("id", uuidList)
            return dao.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * Returns true only when a row was actually updated. Network data, and records already marked
     * synced or bad-tagged, overwrite without further checks. A local change is dropped when the
     * stored row is already synced or was updated later than the incoming one.
     */
    override fun update3(t: TrackEntity2, isFromNet: Boolean): Boolean {
        try {
            if (isFromNet) {
                return dao.update(t) > 0
            }

            if (t.sync == 1 || t.badTag == 1) {
                return dao.update(t) > 0
            }

            // The stored copy is looked up by id and tenant. When none is found, both checks below
            // are skipped and the update is attempted anyway.
            val baseEntity = dao.queryForFirst(
                dao.queryBuilder().where().eq("id", t.uuid).and()
                    .eq("tenant_id", UserCache.instance.getTenantId()).prepare()
            )
            // 本地已经同步过则跳过
            if (baseEntity != null && baseEntity.sync?:0 == 1 || t.badTag == 1) {
                return false
            }
            // 本地更新时间更晚则跳过
            if (baseEntity != null && !StringUtil.isEmpty(baseEntity.update_time)
                && !StringUtil.isEmpty(t.update_time)) {
                // after is strict, so equal timestamps still update. For example, a stored 10:05
                // against an incoming 10:00 returns false, and a parse failure lands in the catch
                // and also returns false.
                if(DateUtil.parseDateTime(baseEntity.update_time).after(DateUtil.parseDateTime(t.update_time))){
                    return false
                }
            }

            return dao.update(t) > 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The offset counts from page 1, so page 2 of size 20 skips 20 rows. No orderBy is set, so the
     * rows on a page follow the database's own order.
     */
    override fun queryByPage(
        pageIndex: Int,
        pageSize: Int,
        syncState: Int?,
        deleteState: Int?,
        userId: String?
    ): List<TrackEntity2>? {
        val offSet = (pageIndex - 1) * pageSize
        try {
            val queryBuilder =
                dao.queryBuilder().limit(pageSize.toLong()).offset(offSet.toLong()).where()
            // With syncState 1, rows are narrowed to those created by the current user or having
            // no creator. or() consumes the two clauses just built, and and() joins the tenant
            // clause that follows.
            if (syncState!=null&&syncState == 1) {
                queryBuilder.or(
                    queryBuilder.eq("create_user", UserCache.instance.getUserId()),
                    queryBuilder.isNull("create_user")
                )
                    .and()
            }
            // The tenant clause is always present, so every later filter can start with and().
            queryBuilder.eq("tenant_id", UserCache.instance.getTenantId())
            if (syncState!=null) {
                queryBuilder.and().eq("sync", syncState)
            }
            if(deleteState!=null){
                queryBuilder.and().eq("is_deleted",deleteState)
            }
            if(!userId.isNullOrEmpty()){
                queryBuilder.and().eq("create_user",userId)
            }

            return dao.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds a raw SQL page of the current user's non-deleted, non-bad-tagged tracks in the
     * current tenant, ordered by newest end time first.
     */
    override fun queryTrackRecords(
        pageIndex: Int,
        pageSize: Int,
        projectIds: List<String>?,
        sourceType: String?,
        param: TrackQueryDbParam?
    ): List<RecordAndTaskBean>? {
        // 按占位符顺序绑定的查询参数
        val queryArgs = ArrayList<String>()
        val querySql = StringBuilder()
            .append("select r.tenant_id, r.start_time,r.id,r.end_time,r.distance,r.duration ,r.project_id ,r.mission_id,r.sync, r.ci_specimen, r.ci_fish,r.ci_insect,r.ci_bird, r.ci_mammal, r.ci_reptile, r.ci_amphibian, r.ci_vegetation, r.ci_fungus, r.ci_plant, r.ci_soil, r.ci_water, r.relate_disaster, r.track_name, r.remark, r.peers, r.create_user  ")
            .append(" from track r ")
            .append(" where 1=1 ")
            .append(" and  r.is_deleted=0 and badTag!=1 ")
            .append(" and  r.create_user= ?")
            .append(" and r.tenant_id= ?")
        // These two arguments bind the create_user and tenant_id placeholders, so they must be
        // added first. Every later argument is appended in the same order as its placeholder in
        // the SQL.
        queryArgs.add(UserCache.instance.getUserId().toString())
        queryArgs.add(UserCache.instance.getTenantId().toString())
        // All category, disaster and project conditions go into one parenthesised OR group, so a
        // track matches if any selected condition holds. For example, ciFish 1 and ciBird 1 give
        // and ( r.ci_fish =1 or r.ci_bird =1 ), and with no conditions the group is 1=1.
        // projectIds and sourceType are read only inside this block, so they have no effect when
        // param is null.
        if (param != null) {
            //添加查询参数
            val buffer = StringBuilder().append("and ( ")
            // 添加查询参数
            val orConditions = StringBuffer()
            // A flag adds a clause only when it equals 1, and that value is written into the SQL
            // as the literal 1 rather than as a bound argument.
            if (param.ciSpecimen == 1) {
                orConditions.append(" r.ci_specimen ="+param.ciSpecimen+" ")
            }
            if (param.ciSoil == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_soil ="+param.ciSoil+" ")
            }
            if (param.ciWater == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_water ="+param.ciWater+" ")
            }
            if (param.ciPlant == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_plant ="+param.ciPlant+" ")
            }
            if (param.ciFungus == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_fungus ="+param.ciFungus+" ")
            }
            if (param.ciFish == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_fish ="+param.ciFish+" ")
            }
            if (param.ciInsect == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_insect ="+param.ciInsect+" ")
            }
            if (param.ciBird == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_bird ="+param.ciBird+" ")
            }

            if (param.ciMammal == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_mammal ="+param.ciMammal+" ")
            }

            if (param.ciReptile == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_reptile ="+param.ciReptile+" ")
            }

            if (param.ciAmphibian == 1) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_amphibian ="+param.ciAmphibian+" ")
            }

            if (param.ciVegetation == 1 ) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                orConditions.append(" r.ci_vegetation ="+param.ciVegetation+" ")
            }

            if (!param.relateDisaster.isNullOrEmpty()) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                // Each comma-separated term adds a LIKE placeholder and a matching %term%
                // argument, joined by or. For example, flood,fire gives two placeholders bound to
                // %flood% and %fire%.
                param.relateDisaster?.split(",")?.forEachIndexed { index, s ->
                    if(index<((param.relateDisaster?.split(",")?.size) ?: 0)-1){
                        orConditions.append(" r.relate_disaster  like ? or")
                    }else{
                        orConditions.append(" r.relate_disaster  like ? ")
                    }
                    queryArgs.add("%$s%")
                }
            }

            if (!projectIds.isNullOrEmpty()) {
                if (orConditions.length > 0) {
                    orConditions.append(" or ")
                }
                // proj filters on project_id and patrol filters on mission_id. Any other
                // sourceType, including null, accepts a match in either column. The ids are
                // inlined as quoted text by CommonUtils.joinQuotedIds rather than bound.
                if (sourceType == "proj") {
                    orConditions.append("  r.project_id in(  ")
                        .append(CommonUtils.joinQuotedIds(projectIds)).append(")")
                }else if(sourceType=="patrol"){
                    orConditions.append("  r.mission_id in(  ")
                        .append(CommonUtils.joinQuotedIds(projectIds)).append(")")
                }else {
                    orConditions.append("  r.project_id in(  ")
                        .append(CommonUtils.joinQuotedIds(projectIds)).append(")")

                    orConditions.append(" or ")
                    orConditions.append("  r.mission_id in(  ")
                        .append(CommonUtils.joinQuotedIds(projectIds)).append(")")
                }

            }

            if (orConditions.isNotEmpty()) {
                buffer.append(orConditions.toString())
            }else {
                buffer.append(" 1=1 ")
            }
            buffer.append(")")
            querySql.append(buffer.toString())
        }



        // The time bounds are ANDed outside the OR group. Their arguments come after any LIKE
        // arguments, which matches the placeholder order in the SQL.
        if (param != null) {
            if(!param.startTime.isNullOrEmpty()) {
                querySql.append(" and r.start_time >=?")
                queryArgs.add(param.startTime.orEmpty())
            }

            if(!param.endTime.isNullOrEmpty()){
                querySql.append(" and r.end_time <=?")
                queryArgs.add(param.endTime.orEmpty())
            }


        }
        querySql.append(" ORDER BY end_time DESC  ")

        // limit and offset are appended as numbers, so page 3 with size 10 gives limit 10 offset
        // 20.
        querySql.append(" limit ").append(pageSize).append(" offset ").append((pageIndex - 1)*pageSize)

        var aStmt: GenericRawResults<RecordAndTaskBean>? = null
        // These dao instances are created once per call and shared by every row the mapper
        // handles.
        val tDao= ProjectDao()
        val cDao =ContactDao()
        val pDao = PatrolMissionDao()
        try {
            aStmt = dao.queryRaw(querySql.toString(),
                TrackRowMapper( pDao,tDao, cDao), *queryArgs.toTypedArray())
            return aStmt.results
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the cursor; results has already been read into a list
            // before the return.
            aStmt?.close()
        }
        return null
    }

    /**
     * Works like queryByPage but takes enum filters. SyncState.ALL and DeleteStatus.ALL drop the
     * sync or is_deleted clause, and the creator restriction is added whenever sync.value is 1.
     */
    override fun queryAllByPage(
        pageIndex: Int,
        pageSize: Int,
        sync: SyncState?,
        delete: DeleteStatus?,
        userId: String?
    ): List<TrackEntity2>? {
        val offSet = (pageIndex - 1) * pageSize
        try {
            val queryBuilder =
                dao.queryBuilder().limit(pageSize.toLong()).offset(offSet.toLong()).where()
            if (sync!=null&&sync.value == 1) {
                queryBuilder.or(
                    queryBuilder.eq("create_user", UserCache.instance.getUserId()),
                    queryBuilder.isNull("create_user")
                )
                    .and()
            }
            queryBuilder.eq("tenant_id", UserCache.instance.getTenantId())
            if (sync!=null && sync != SyncState.ALL) {
                queryBuilder.and().eq("sync", sync.value)
            }
            if(delete!=null && delete!=DeleteStatus.ALL){
                queryBuilder.and().eq("is_deleted",delete.value)
            }
            if(!userId.isNullOrEmpty()){
                queryBuilder.and().eq("create_user",userId)
            }

            return dao.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
