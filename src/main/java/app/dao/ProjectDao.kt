/*
 * Reads the current tenant's project rows in pages. Simple filters use ORMLite query builders. The
 * status and date-range listing builds an SQL string instead and passes it to queryRaw2, which
 * maps each row through ProjectRowMapper. Before building that string, queryProjectPage runs
 * markExpiredProjects, so task_status is current when rows are sorted by it.
 * queryProjectsQueryConfig turns such a page into selection items and flags each one through
 * hasUnsyncedForms, which reads form_record directly. The builder queries, queryRaw2 and
 * hasUnsyncedForms catch exceptions, print them and return null or false.
 */
package app.dao

import android.database.Cursor
import android.text.TextUtils
import app.db.DbHelper
import app.dao.query.ProjectQueryDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.PatrolMissionEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.dao.RawRowMapper
import java.util.ArrayList
import java.util.Date

class ProjectDao() : BaseDao<ProjectEntity, String>(ProjectEntity::class.java), ProjectQueryDao {

    fun queryPage(page: Int, pageSize: Int): List<ProjectEntity>? {
        try {
            val queryBuilder = dao.queryBuilder()
            // Pages are 1-based: page 3 with pageSize 20 skips 40 rows and returns up to 20.
            queryBuilder.offset((page - 1) * pageSize.toLong())
                    .limit(pageSize.toLong())

            val condition = queryBuilder.where()
            condition.eq("tenant_id", UserCache.getTenantId()).and().eq("is_deleted", 0)
            return dao.query(condition.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun queryGroupedPage(page: Int, pageSize: Int): List<ProjectEntity>? {
        try {
            val queryBuilder = dao.queryBuilder()
            // Grouping by project_id returns one row per project id; unlike queryPage, only
            // tenant_id is filtered.
            queryBuilder.offset((page - 1) * pageSize.toLong()).limit(pageSize.toLong())
                    .groupBy("project_id")
            val condition = queryBuilder.where()
            condition.eq("tenant_id", UserCache.getTenantId())
            return dao.query(condition.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Runs whatever SQL it is given and reads every row into a list; the finally block closes the
     * results whether or not reading succeeded.
     */
    fun queryRaw2(sql: String?): List<ProjectEntity>? {
        var iterator: GenericRawResults<ProjectEntity>? = null
        try {
            iterator = dao.queryRaw(sql, ProjectRowMapper())
            return iterator.getResults()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            iterator?.close()
        }
        return null
    }

    /**
     * 按projectId 批量查询
     */
    fun queryByProjectIds(proId: List<String>): List<ProjectEntity>? {
        try {
            val queryBuilder = dao.queryBuilder()
            val condition = queryBuilder.where()
            condition.eq("tenant_id", UserCache.getTenantId())
            condition.and()
            // Matches rows whose project_id equals any id in proId, still limited to the current
            // tenant.
            condition.`in`("project_id", proId)
            return dao.query(condition.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 查询项目列表逻辑：
     *  一、项目已完成、进行中状态查询逻辑：
     *  1、进行中：当前日期在固定项目的开始/结束时间 or 长期项目
     *  2、全部状态：查询到进行中，已完成，未开始的所有项目
     *  3、已完成：固定项目且结束时间小于当前日期
     *
     *  二、时间范围查询逻辑：
     *  若为长期项目：则开始结束时间不作为查询条件。
     */
    fun queryProjectPage(tenant_id: String, page: Int, pageSize: Int, status: ProjectEntity.ProjectFilter?): List<ProjectEntity>? {
        // Must run before the select, because the ORDER BY below sorts on the task_status this
        // update writes.
        markExpiredProjects()//标记过期项目
        val offset = (page - 1) * pageSize

        val sqlBuilder = StringBuilder()
        // The "1=1" lets every later clause begin with "and".
        sqlBuilder.append("select *from project where 1=1 ")
        sqlBuilder.append("and tenant_id= '").append(tenant_id).append("' ")
        // These day strings are compared directly against the start_time and end_time text; a
        // missing start or end date in status means no range filter is applied.
        val startTime = DateUtil.formatDay(status?.startDate)
        val endTime = DateUtil.formatDay(status?.endDate)
        // A null status, or a keyword matching neither getAll() nor getEnd(), falls through to the
        // final ongoing branch.
        if (status?.keyword == PatrolMissionEntity.getAll().toString()) {//全部
            // With no complete range, the "all" filter adds no condition, so every tenant project
            // is listed.
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
            } else {
                // Projects with an empty or null date always pass; others must overlap the range
                // through one of four cases, e.g. range day 10 to day 20 and a project from day 5
                // to day 25 pass only via the third case.
                sqlBuilder.append(" and (")
                sqlBuilder.append(" (end_time is null or end_time='' or start_time is null or start_time='') ")
                sqlBuilder.append("or ( start_time >='" + startTime + "' and start_time <='" + endTime + "' )")
                        .append("or ( end_time >='" + startTime + "' and end_time <'" + endTime + "' )")
                        .append("or ( start_time <='" + startTime + "' and end_time >='" + endTime + "' )")
                        .append("or ( start_time >='" + startTime + "}' and end_time <'" + endTime + "' )")
                sqlBuilder.append(" )")

            }
        } else if (status?.keyword == PatrolMissionEntity.getEnd().toString()) {//已完成
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                // Without a range, a completed project needs a non-empty end_time before today, so
                // projects with an empty end_time are never listed here.
                sqlBuilder.append(" and end_time is not null and end_time !='' and  end_time <'" + DateUtil.formatDay(Date()) + "'")
            } else {//固定项：时间范围 + 结束时间小于当前日期
                // With a range, the end-before-today test is joined by "and" to the overlap group,
                // and undated projects have no separate exception.
                sqlBuilder.append(" and  end_time <'" + DateUtil.formatDay(Date()) + "'")
                sqlBuilder.append(" and (")
                sqlBuilder.append(" ( start_time >='" + startTime + "' and start_time <='" + endTime + "' )")
                        .append("or ( end_time >='" + startTime + "' and end_time <'" + endTime + "' )")
                        .append("or ( start_time <='" + startTime + "' and end_time >='" + endTime + "' )")
                        .append("or ( start_time >='" + startTime + "}' and end_time <'" + endTime + "' )")
                sqlBuilder.append(" )")
            }
        } else {//进行中：固定项
            if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                sqlBuilder.append(" and (")
                // Undated projects always count as ongoing; dated ones must span today and also
                // overlap the requested range.
                sqlBuilder.append(" (end_time is null or end_time='' or start_time is null or start_time='')  ")
                sqlBuilder.append(" or (")
                sqlBuilder.append(" start_time <='" + DateUtil.formatDay(Date()) + "'")
                sqlBuilder.append(" and  end_time >='" + DateUtil.formatDay(Date()) + "'")
                sqlBuilder.append(" and (")
                sqlBuilder.append(" ( start_time >='" + startTime + "' and start_time <='" + endTime + "' )")
                        .append("or ( end_time >='" + startTime + "' and end_time <'" + endTime + "' )")
                        .append("or ( start_time <='" + startTime + "' and end_time >='" + endTime + "' )")
                        .append("or ( start_time >='" + startTime + "}' and end_time <'" + endTime + "' )")
                sqlBuilder.append(" )")
                sqlBuilder.append(" )")
                sqlBuilder.append(" )")


            } else {
                // Without a range, only the undated test or the today-spanning test applies.
                sqlBuilder.append(" and (")
                sqlBuilder.append(" (end_time is null or end_time='' or start_time is null or start_time='')  ")
                sqlBuilder.append(" or (")
                sqlBuilder.append(" start_time <='" + DateUtil.formatDay(Date()) + "'")
                        .append(" and  end_time >='" + DateUtil.formatDay(Date()) + "'")
                sqlBuilder.append(" )")
                sqlBuilder.append(" )")
            }
        }
        // Keeps one row per project_id, puts lower task_status first (so rows marked 1 by
        // markExpiredProjects come after 0), then orders by newest create_time, then applies the
        // page window.
        sqlBuilder.append(" group by project_id ")
                .append(" ORDER BY task_status ASC,create_time DESC ")
                .append(" limit ").append(pageSize)
                .append(" offset ").append(offset)
        return queryRaw2(sqlBuilder.toString())
    }
    /**
     * 进行中：长期项目 & 固定项目进度中
     */
    fun queryOngoingPage(page: Int, pageSize: Int): List<ProjectEntity>? {
        try {
            val queryBuilder = dao.queryBuilder()
            queryBuilder.offset((page - 1) * pageSize.toLong()).limit(pageSize.toLong())
                    .groupBy("project_id")
            val condition = queryBuilder.where()
            //长期固定项目
            condition.or(condition.isNull("end_time"), condition.eq("end_time", ""), condition.and(condition.le("start_time", DateUtil.formatDay(Date())), condition.ge("end_time", DateUtil.formatDay(Date()))))
            condition.and().eq("tenant_id", UserCache.getTenantId())

            return dao.query(condition.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun markExpiredProjects() {
        // Sets task_status to 1 for this tenant's projects whose end_time is before today,
        // skipping those with is_long_term 1; a NULL end_time or NULL is_long_term makes the
        // comparison not true, so those rows keep their status.
        val markExpiredSql = "update project set task_status=1 where end_time<'" + DateUtil.formatDay(Date()) + "' and is_long_term !=1 and tenant_id='" + UserCache.getTenantId() + "'"
        executeSql(markExpiredSql)
    }

    //是否有未操作的表单
    fun hasUnsyncedForms(proId: String?): Boolean {
        //1、查询是否有表单
        //查询未同步的表单提交记录
        val sqlBuilder = StringBuilder()
        // pro_id and tenant_id are bound as ? parameters; only rows with sync 0 are selected.
        sqlBuilder.append("select t.id from form_record t ")
        sqlBuilder.append(" where 1=1  ")
        sqlBuilder.append(" and pro_id=?")
        sqlBuilder.append(" and sync=").append(0).append(" ")
        sqlBuilder.append(" and tenant_id=? ")

        var cursor: Cursor? = null
        try {
            val db = DbHelper.getInstance().readableDatabase
            // A null proId becomes the text "null" through toString, so it only matches rows
            // holding that literal pro_id.
            cursor = db.rawQuery(sqlBuilder.toString(), arrayOf(proId.toString(), UserCache.getTenantId().toString()))
            // A single row is enough for true; having no row, or any exception, gives false.
            if (cursor != null && cursor.moveToFirst()) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) cursor.close()
        }
        return false
    }

    /**
     * Fills a ProjectEntity by column name: a missing value becomes "", unlisted columns such as
     * task_status or create_time are ignored, and those fields keep the entity's defaults.
     */
    class ProjectRowMapper : RawRowMapper<ProjectEntity> {
        override fun mapRow(columnNames: Array<String>?, resultColumns: Array<String>?): ProjectEntity {
            val projectEntity = ProjectEntity()
            // For "show", an empty value gives false; "1", or "true" in any letter case, gives
            // true.
            columnNames?.forEachIndexed { index, s ->
                val value = resultColumns?.getOrNull(index) ?: ""
                when (s) {
                    "project_id" -> projectEntity.project_id =value
                    "summary" -> projectEntity.summary = value
                    "tenant_id" -> projectEntity.tenant_id = value
                    "start_time" ->projectEntity.start_time = value
                    "form_id" -> projectEntity.form_id =value
                    "icon" -> projectEntity.icon = value
                    "show" -> projectEntity.show =if (TextUtils.isEmpty( value)) false else (value == "1" || value.toBoolean())
                    "managerdept" -> projectEntity.managerDept = value
                    "managername" -> projectEntity.managerName =value
                    "managerpost" -> projectEntity.managerPost = value
                    "cover" -> projectEntity.cover = value
                    "project_name" ->projectEntity.project_name =value
                    "end_time" -> projectEntity.end_time = value
                    "form_name" -> projectEntity.form_name = value
                    "form_type" -> projectEntity.form_type =value
                    else -> {
                    }
                }
            }
            return projectEntity
        }
    }

    /**
     * Runs one extra form_record query per project on the page.
     */
    override fun queryProjectsQueryConfig(tenant_id: String, page: Int, pageSize: Int, status: ProjectEntity.ProjectFilter?): List<ProjectEntity.ProjectSelection>? {
        var projectsList: MutableList<ProjectEntity.ProjectSelection> = ArrayList<ProjectEntity.ProjectSelection>()

        // If the page query fails and returns null, an empty list is returned instead of null.
        val queryProjectPage = queryProjectPage(tenant_id, page, pageSize, status)
        queryProjectPage?.forEach {
            val itp=ProjectEntity.ProjectSelection( it)
            itp.selected=hasUnsyncedForms(it.project_id)//是否有未操作的表单
            projectsList.add(itp)
        }
        return projectsList
    }

}
