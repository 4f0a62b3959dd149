/*
 * Turns each raw row of the record search into a RecordAndTaskBean holding a FormRecord, a
 * DataForm and a creator Contact. It picks fields by column name, so the column order in the query
 * does not matter. After reading the columns, it fetches the row's tasks and projects through the
 * DAOs passed in, which adds lookups for every mapped row.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.j256.ormlite.dao.RawRowMapper

class FormRecordRowMapper(
    private val patrolMissionDao: PatrolMissionDao,
    private val projectDao: ProjectDao
) : RawRowMapper<RecordAndTaskBean> {
    override fun mapRow(columnNames: Array<String>?, resultColumns: Array<String?>?): RecordAndTaskBean {
        val dataForm = DataForm()
        val ds = FormRecord()

        val bb = RecordAndTaskBean(ds, dataForm)

        val contact = Contact()

        // A null columnNames leaves all three objects as newly constructed. A missing or null
        // value becomes "" rather than null, and a column that appears twice keeps its later
        // value.
        columnNames?.forEachIndexed { i, s ->
            var string = ""
            resultColumns?.getOrNull(i)?.let {
                string = it
            }

            when (s) {

                "tenant_id" -> {
                    // tenant_id is copied to both the record and the form.
                    ds.tenant_id = string
                    dataForm.tenant_id = string
                }
                "id" -> {
                    ds.uuid = string
                }
                "form_id" -> {
                    dataForm.form_id = string
                    ds.form_id = string
                }
                "form_name" -> {
                    dataForm.form_name = string
                }
                "icon" -> {
                    dataForm.icon = string
                }
                "dic_value" -> {
                    dataForm.icon_url = string
                }
                "form_type" -> {
                    ds.form_type = string
                    dataForm.form_type = string
                }
                "record_time" -> {
                    ds.record_time = string
                }
                "mission_id" -> {
                    ds.mission_id = string
                }
                "pro_id" -> {
                    ds.pro_id = string
                }
                "position_uuid" -> {
                    ds.position_uuid = string
                }
                "track_uuid" -> {
                    ds.track_uuid = string
                }
                "sync" -> {
                    // An empty sync is read as 1. A non-numeric value makes toInt throw, which
                    // aborts reading the results.
                    ds.sync = if (!TextUtils.isEmpty(string)) {
                        string.toInt()
                    } else {
                        1
                    }
                }
                "record_id" -> {
                    ds.record_id = string
                }
                "post_json" -> {
                    ds.post_json = string
                }
                "user_id" -> {
                    ds.user_id = string

                    // The creator contact gets user_id as both contacts_id and uuid.
                    contact.contacts_id = string
                    contact.uuid = string
                }
                "real_name" -> {
                    // real_name fills both realName and name. nick_name is matched but not stored.
                    contact.realName = string
                    contact.name = string

                }
                "nick_name" -> {
                }
            }
        }

        // Tasks and projects are looked up only when the id lists from ds are non-empty; otherwise
        // bb.tasks and bb.projects stay as constructed. Projects are deduplicated by project_id,
        // keeping the first of each.
        val missionIds = ds.misssionIds()
        if (missionIds.isNotEmpty()) {
            bb.tasks = patrolMissionDao.queryByMissionIds(missionIds)
        }

        val projectIds = ds.projectIds()
        if (projectIds.isNotEmpty()) {
            bb.projects = projectDao.queryByProjectIds(projectIds)?.distinctBy { it.project_id }
        }


        bb.createUser = contact
        return bb
    }
}
