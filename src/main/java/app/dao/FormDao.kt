/*
 * Reads DataForm records for the current tenant in two ways. findByMissionIds builds raw SQL that
 * joins forms to their mission relations and to the icon dictionary, and queryForms maps each
 * result row onto a DataForm by column name. findByBizType uses the ORMLite query builder on dao2
 * instead. Each query method catches any exception, prints it and returns null, so callers must
 * tell null (a failure) apart from an empty list (no match).
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.util.CommonUtils
import com.j256.ormlite.dao.GenericRawResults

class FormDao : BaseDao<DataForm, String>(DataForm::class.java) {

    /**
     * The tenant filter applies to the relation rows. The left join keeps forms that have no icon
     * entry, and grouping by f.form_id returns a form linked to several of the missions only once.
     */
    fun findByMissionIds(missionIds: List<String>): List<DataForm>? {
        val whereStr = " where r.mission_id in ( ${CommonUtils.joinQuotedIds(missionIds)} )"
        val  tenantstr =  " and r.tenant_id  = '" + UserCache.tenantId + "'"
        val sql =
            "select f.*,d.dic_value from data_form f inner join patrol_mission_form_rel r on r.form_id=f.form_id left join system_dict d on (d.dic_key=f.icon and d.code='dm_form_icon')$whereStr${tenantstr} group by f.form_id"
        return queryForms(sql)
    }

    fun findByBizType(bizType: String): List<DataForm>? {
        return try {
            // Passing false sorts update_time descending, so the newest form comes first; only
            // rows with is_deleted 0 match.
            val where = dao2.queryBuilder().orderBy("update_time", false).where()
            val ors = where.eq("tenant_id", UserCache.tenantId)
                .and().eq("biz_type", bizType)
                .and().eq("is_deleted", 0)
            val prepare = ors.prepare()
            dao2.query(prepare)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun queryForms(sql: String): List<DataForm>? {
        var results: GenericRawResults<DataForm>? = null
        try {
            // Columns are matched by name, not position, so dic_value and any f.* column not
            // listed below are dropped; the id column fills uuid.
            results = dao2.queryRaw(sql, { cols, resultCols ->
                val form = DataForm()
                var index = 0
                cols?.forEach {
                    // each column takes the value at its own position, or "" if there is none
                    val value = resultCols?.getOrNull(index) ?: ""
                    index++
                    when (it) {
                        "form_id" -> {
                            form.form_id = value
                        }
                        "form_name" -> {
                            form.form_name = value
                        }
                        "form_desc" -> {
                            form.form_desc = value
                        }
                        "form_prop" -> {
                            form.form_prop = value
                        }
                        "form_type" -> {
                            form.form_type = value
                        }
                        "field_str" -> {
                            form.field_str = value
                        }
                        "status" -> {
                            // Empty or non-numeric text becomes 0: "3" gives 3 and "x" gives 0.
                            form.status = if (TextUtils.isEmpty(value)) 0 else value.toIntOrNull() ?: 0
                        }
                        "id" -> {
                            form.uuid = value
                        }
                    }
                }
                form
            }, *arrayOf())
            return results.results
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // This runs on both the return path and the exception path, after the result list has
            // been read.
            results?.close()
        }
    }
}
