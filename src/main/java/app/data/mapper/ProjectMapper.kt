/*
 * Copies project data field by field between the stored ProjectEntity row and the ProjectUiModel
 * shown in the UI, in both directions. The list helpers run the single-item conversions in input
 * order. Each call builds a new object and keeps no state. Going to the entity, a missing uuid
 * becomes an empty string and a missing tenant id is taken from UserCache, so those two fields may
 * not come back unchanged after a round trip.
 */
package app.data.mapper

import app.form.model.ProjectUiModel
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity

object ProjectMapper {

    // Table -> UI
    fun toModel(t: ProjectEntity?): ProjectUiModel? {
        // A null row yields null, so callers must handle a nullable result.
        if (t == null) return null

        // Arguments are positional, so their order must match the ProjectUiModel constructor;
        // swapping two fields of the same type would compile but put data in the wrong slot.
        val m = ProjectUiModel(
            t.project_id,
            t.project_name,
            t.form_id,
            t.form_name,
            t.form_type,
            t.start_time,
            t.end_time,
            t.icon,
            t.cover,
            t.show,
            t.managerName,
            t.managerDept,
            t.managerPost,
            t.summary,
            t.form_prop,
            t.form_status,
            t.showTitle,
            t.isLongTerm,
            t.taskStatus,
            t.uuid
        )

        // The shared bookkeeping fields are not constructor arguments and are copied by assignment
        // once the model exists.
        m.tenantId = t.tenant_id
        m.createUser = t.create_user
        m.createDept = t.create_dept
        m.createTime = t.create_time
        m.updateUser = t.update_user
        m.updateTime = t.update_time
        m.status = t.status
        m.isDeleted = t.is_deleted
        m.remark = t.remark
        m.sync = t.sync

        return m
    }

    // List Table -> UI
    fun toModelList(list: List<ProjectEntity>?): List<ProjectUiModel> {
        // A null input list gives a new empty list, not null.
        val out = ArrayList<ProjectUiModel>()
        if (list != null) {
            for (t in list) {
                val m = toModel(t)
                if (m != null) out.add(m)
            }
        }
        return out
    }

    // UI -> Table
    fun toEntity(m: ProjectUiModel?): ProjectEntity? {
        if (m == null) return null

        val t = ProjectEntity()

        t.project_id = m.projectId
        t.project_name = m.projectName
        t.form_id = m.formId
        t.form_name = m.formName
        t.form_type = m.formType

        t.start_time = m.startTime
        t.end_time = m.endTime

        t.icon = m.icon
        t.cover = m.cover
        t.show = m.show

        t.managerName = m.managerName
        t.managerDept = m.managerDept
        t.managerPost = m.managerPost

        t.summary = m.summary

        t.form_prop = m.formProp
        t.form_status = m.formStatus

        t.showTitle = m.showTitle
        t.isLongTerm = m.isLongTerm
        t.taskStatus = m.taskStatus

        // A null uuid is stored as an empty string.
        t.uuid = m.uuid ?: ""

        // Example: a model whose tenantId is null gets the value of UserCache.getTenantId() at the
        // time of this call.
        t.tenant_id = m.tenantId ?: UserCache.getTenantId()

        t.create_user = m.createUser
        t.create_dept = m.createDept
        t.create_time = m.createTime
        t.update_user = m.updateUser
        t.update_time = m.updateTime
        t.status = m.status
        t.is_deleted = m.isDeleted
        t.remark = m.remark
        t.sync = m.sync

        return t
    }

    // List UI -> Table
    fun toEntityList(list: List<ProjectUiModel>?): List<ProjectEntity> {
        // Mirrors toModelList: a null list gives an empty list, and entities keep the input order.
        val out = ArrayList<ProjectEntity>()
        if (list != null) {
            for (m in list) {
                val t = toEntity(m)
                if (t != null) out.add(t)
            }
        }
        return out
    }
}
