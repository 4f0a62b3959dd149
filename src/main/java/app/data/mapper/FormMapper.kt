/*
 * Converts form data between the shared FormUiModel and three storage shapes: FormEntity, DataForm
 * rows and the network FormBean. Reading from storage copies fields one to one and turns a null
 * description into an empty string. The FormBean path instead serializes its field object to JSON
 * for fieldStr and carries no audit or sync data. Writing goes to either FormEntity or DataForm;
 * only DataForm keeps uuid, bizType, create_dept and remark, and it also supplies defaults for a
 * missing id and biz type. List helpers skip nulls and return an empty list for a null input.
 */
package app.data.mapper

import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.google.gson.Gson
import app.form.model.FormUiModel

object FormMapper {

    fun toFormModel(entity: FormEntity?): FormUiModel? {
        if (entity == null) return null
        return FormUiModel(
            formId = entity.form_id,
            formProp = entity.form_prop,
            formName = entity.form_name,
            formDesc = entity.form_desc ?: "",
            formType = entity.form_type,
            fieldStr = entity.field_str,
            icon = entity.icon,
            iconUrl = entity.icon_url
        ).apply {
            tenantId = entity.tenant_id
            createUser = entity.create_user
            createTime = entity.create_time
            updateUser = entity.update_user
            updateTime = entity.update_time
            status = entity.status
            isDeleted = entity.is_deleted
            sync = entity.sync
        }
    }

    /**
     * Null entries are dropped and order is kept; a null list gives an empty list.
     */
    fun toFormModels(entities: List<FormEntity?>?): List<FormUiModel> {
        val result = ArrayList<FormUiModel>()
        entities?.forEach { entity -> toFormModel(entity)?.let(result::add) }
        return result
    }

    fun toFormModelFromBean(bean: FormBean?): FormUiModel? {
        if (bean == null) return null
        // form_desc is cast with as?, so any non-String value, not only null, becomes an empty
        // string. fieldStr is the Gson JSON of bean.field. iconUrl, uuid and the create and update
        // fields are not set here.
        return FormUiModel(
            formId = bean.form_id,
            formProp = bean.form_prop,
            formName = bean.form_name,
            formDesc = bean.form_desc as? String ?: "",
            formType = bean.form_type,
            fieldStr = Gson().toJson(bean.field),
            icon = bean.icon
        ).apply {
            tenantId = bean.tenant_id
            status = bean.status
            isDeleted = bean.is_deleted
        }
    }

    fun toFormModelFromRecord(record: DataForm?): FormUiModel? {
        if (record == null) return null
        // This is the fullest read path: unlike FormEntity, DataForm also supplies uuid, bizType,
        // create_dept and remark.
        return FormUiModel(
            formId = record.form_id,
            formProp = record.form_prop,
            formName = record.form_name,
            formDesc = record.form_desc ?: "",
            formType = record.form_type,
            fieldStr = record.field_str,
            icon = record.icon,
            uuid = record.uuid,
            iconUrl = record.icon_url,
            bizType = record.bizType
        ).apply {
            tenantId = record.tenant_id
            createUser = record.create_user
            createDept = record.create_dept
            createTime = record.create_time
            updateUser = record.update_user
            updateTime = record.update_time
            status = record.status
            isDeleted = record.is_deleted
            sync = record.sync
            remark = record.remark
        }
    }

    fun toFormModelsFromRecords(records: List<DataForm?>?): List<FormUiModel> {
        val result = ArrayList<FormUiModel>()
        records?.forEach { record -> toFormModelFromRecord(record)?.let(result::add) }
        return result
    }

    fun toFormEntity(model: FormUiModel?): FormEntity? {
        if (model == null) return null
        // Arguments are positional, so their order must match FormEntity's constructor. uuid,
        // bizType, createDept and remark have no place in FormEntity and are lost.
        return FormEntity(
            model.tenantId,
            model.formId,
            model.formProp,
            model.formName,
            model.formDesc,
            model.formType,
            model.fieldStr,
            model.icon
        ).apply {
            create_user = model.createUser
            create_time = model.createTime
            update_user = model.updateUser
            update_time = model.updateTime
            status = model.status
            is_deleted = model.isDeleted
            sync = model.sync
            icon_url = model.iconUrl
        }
    }

    fun toFormRecord(model: FormUiModel?): DataForm? {
        if (model == null) return null
        return DataForm().apply {
            // Without a model tenant id, the row keeps whatever tenant_id a new DataForm starts
            // with.
            tenant_id = model.tenantId ?: tenant_id
            // uuid falls back to formId, then to an empty string; for example, a null uuid with
            // formId "f1" gives uuid "f1".
            uuid = model.uuid ?: model.formId ?: ""
            form_id = model.formId ?: ""
            form_prop = model.formProp
            form_name = model.formName
            form_desc = model.formDesc
            form_type = model.formType
            field_str = model.fieldStr
            icon = model.icon
            icon_url = model.iconUrl
            // A missing biz type is stored as "proj".
            bizType = model.bizType ?: "proj"
            create_user = model.createUser
            create_dept = model.createDept
            create_time = model.createTime
            update_user = model.updateUser
            update_time = model.updateTime
            status = model.status
            is_deleted = model.isDeleted
            sync = model.sync
            remark = model.remark
        }
    }

    /**
     * The element type is non-null, so every model maps to an entity and the result has the same
     * size and order as the input; a null list gives an empty list.
     */
    fun toFormEntities(models: List<FormUiModel>?): List<FormEntity> {
        val result = ArrayList<FormEntity>()
        models?.forEach { model -> toFormEntity(model)?.let(result::add) }
        return result
    }

    fun toFormRecords(models: List<FormUiModel>?): List<DataForm> {
        val result = ArrayList<DataForm>()
        models?.forEach { model -> toFormRecord(model)?.let(result::add) }
        return result
    }
}
