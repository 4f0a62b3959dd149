/*
 * Holds one parameter entry as it arrives in JSON and stores it locally through LitePal. Gson
 * names each field through SerializedName and maps the JSON id to key_id. equals and hashCode
 * cover all thirteen constructor properties, including the audit fields, but leave out sync, so
 * two entries that differ only in sync compare equal. toString prints the same thirteen
 * properties.
 */
package com.elranix.lib_base.data.db

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * tenant_id, key_id, param_key, param_name and param_value have no defaults and are read-only, so
 * they must be supplied when constructing; the rest default to empty strings, 0 or null.
 */
data class MapKey(
        @SerializedName("tenant_id") val tenant_id: String,              // 租户ID
        @SerializedName("create_dept") var create_dept: String = "",     // 创建部门
        @SerializedName("create_time") var create_time: String = "",     // 创建时间
        @SerializedName("create_user") var create_user: String = "",     // 创建者
        @SerializedName("id") val key_id: String,                        // 主键
        @SerializedName("is_deleted") var is_deleted: Int = 0,           // 是否删除
        @SerializedName("param_key") val param_key: String,              // 参数key
        @SerializedName("param_name") val param_name: String,            // 参数名
        @SerializedName("param_value") val param_value: String,          // 参数值
        @SerializedName("remark") var remark: Any? = null,               // 备注
        @SerializedName("status") var status: Int = 0,                   // 状态
        @SerializedName("update_time") var update_time: String = "",     // 更新时间
        @SerializedName("update_user") var update_user: String = "",     // 更新者
) : LitePalSupport(), Serializable {
    /**
     * Declared outside the constructor, so copy() resets it to 0 and equals and hashCode never
     * look at it.
     */
    var sync:Int = 0

    /**
     * Unlike FormEntity, the audit fields, is_deleted and status take part here, so the same
     * key_id with a different update_time is an unequal value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MapKey) {
            return false
        }

        if (tenant_id != other.tenant_id) {
            return false
        }

        if (create_dept != other.create_dept) {
            return false
        }

        if (create_time != other.create_time) {
            return false
        }

        if (create_user != other.create_user) {
            return false
        }

        if (key_id != other.key_id) {
            return false
        }

        if (is_deleted != other.is_deleted) {
            return false
        }

        if (param_key != other.param_key) {
            return false
        }

        if (param_name != other.param_name) {
            return false
        }

        if (param_value != other.param_value) {
            return false
        }

        // remark is Any?, so this comparison defers to the equals of whatever object it holds, and
        // null equals only null.
        if (remark != other.remark) {
            return false
        }

        if (status != other.status) {
            return false
        }

        if (update_time != other.update_time) {
            return false
        }

        if (update_user != other.update_user) {
            return false
        }

        return true
    }

    /**
     * Combines the same thirteen properties in the order equals checks them, using the
     * 31-multiplier pattern so hashCode stays consistent with equals. Int fields hash to their own
     * value, so an is_deleted of 0 adds nothing at its step.
     */
    override fun hashCode(): Int {
        var result = tenant_id.hashCode()
        result = 31 * result + create_dept.hashCode()
        result = 31 * result + create_time.hashCode()
        result = 31 * result + create_user.hashCode()
        result = 31 * result + key_id.hashCode()
        result = 31 * result + is_deleted.hashCode()
        result = 31 * result + param_key.hashCode()
        result = 31 * result + param_name.hashCode()
        result = 31 * result + param_value.hashCode()
        // With the default null remark this adds 0, so otherwise identical keys hash the same.
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + update_time.hashCode()
        result = 31 * result + update_user.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapKey(tenant_id=$tenant_id, create_dept=$create_dept, create_time=$create_time, create_user=$create_user, key_id=$key_id, is_deleted=$is_deleted, param_key=$param_key, param_name=$param_name, param_value=$param_value, remark=$remark, status=$status, update_time=$update_time, update_user=$update_user)"
    }
}
