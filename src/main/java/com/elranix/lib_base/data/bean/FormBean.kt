/*
 * Models a form definition read by Gson from JSON keys such as id, name and field, and converts it
 * into two storage shapes: a FormEntity and a DataForm table row. Both conversions write the
 * ordered field map back out as JSON text in field_str and turn form_desc into a string, using
 * empty text when it is not one. The companion also parses stored field JSON back into a list or
 * into the ordered map.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * The field map groups FormField lists by key, and LinkedHashMap keeps those groups in the order
 * they were read.
 */
data class FormBean(
    @SerializedName("id") val form_id: String,
    @SerializedName("prop") val form_prop: String,
    @SerializedName("name") val form_name: String,
    @SerializedName("desc") val form_desc: Any,
    @SerializedName("type") val form_type: String,
    @SerializedName("field") val field: LinkedHashMap<String, List<FormField>>,
) : Serializable {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode, toString
     * and copy.
     */
    @SerializedName("tenant_id")
    var tenant_id: String? = null
    var icon: String? = null
    var status: Int = IS_OPEN_USE      //  表单状态
    var is_deleted = 0  //  1已删除
    var updateTime: String? = null
    var updateTimeLong: Long? = null

    companion object {
        //  表单  status 状态值
        val IS_OPEN_USE: Int = 2 //    开放使用
        val IS_OPEN_UNUSE: Int = 1 //   未发布

        /**
         * The anonymous TypeToken subclass keeps the generic element type, which a plain class
         * literal would lose.
         */
        fun fromJsonFields(json: String?): List<FormField> {
            return Gson().fromJson(json, object : TypeToken<List<FormField>>() {}.type)
        }

        /**
         * Null input is parsed as "{}", so the result is an empty map rather than nothing.
         */
        fun objectFromData(str: String?): LinkedHashMap<String, List<FormField>> {
            return Gson().fromJson(
                str ?: "{}",
                object : TypeToken<LinkedHashMap<String, List<FormField>>>() {}.type
            )
        }

        /**
         * When the bean has no tenant, the current user's tenant from UserCache is used; status
         * and is_deleted are copied in apply after construction.
         */
        fun toFormEntity(it: FormBean): FormEntity {
            return FormEntity(
                tenant_id = it.tenant_id ?: UserCache.instance.getTenantId(),
                form_id = it.form_id,
                form_prop = it.form_prop,
                form_name = it.form_name,
                form_desc = it.form_desc as? String ?: "",
                form_type = it.form_type,
                field_str = Gson().toJson(it.field),
                icon = it.icon,
            ).apply {
                this.status = it.status
                this.is_deleted = it.is_deleted
            }
        }

        /**
         * A null list yields an empty list, and the input order is kept.
         */
        fun toFormEntitys(data: List<FormBean>?): List<FormEntity> {
            val result = mutableListOf<FormEntity>()
            data?.forEach {
                result.add(toFormEntity(it))
            }
            return result
        }

        /**
         * form_id fills both form_id and uuid, and bizType defaults to "proj".
         */
        fun toFormTable(it: FormBean, bizType: String = "proj"): DataForm {
            return DataForm().apply {
                form_id = it.form_id
                uuid = it.form_id
                form_prop = it.form_prop
                form_name = it.form_name
                form_desc = it.form_desc as? String ?: ""
                form_type = it.form_type
                field_str = Gson().toJson(it.field)
                icon = it.icon
                status = it.status
                is_deleted = it.is_deleted
                this.bizType = bizType
            }
        }

        /**
         * The same bizType is applied to every row, and a null list gives an empty result.
         */
        fun toFormTables(data: List<FormBean>?, bizType: String = "proj"): List<DataForm> {
            val result = mutableListOf<DataForm>()
            data?.forEach {
                result.add(toFormTable(it, bizType))
            }
            return result
        }
    }
}
