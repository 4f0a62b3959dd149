/*
 * Defines a form record that LitePal can persist and that can be passed around as a Serializable
 * object. Equality rests only on the eight constructor properties: equals, hashCode and toString
 * read just those. They ignore the body fields such as the audit data, sync, is_deleted and
 * status, so two records that differ only there compare equal. The companion supplies a fixed
 * release status value for comparing against status.
 */
package com.elranix.lib_base.data.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable

data class FormEntity(
        var tenant_id: String?,                         // 租户ID
        var form_id: String?,                           // 表单ID
        var form_prop: String? = null,                  // 表单属性
        var form_name: String? = null,                  // 表单名称
        var form_desc: String? = null,                  // 表单描述
        var form_type: String? = null,                  // 表单类型
        var field_str: String? = null,                  // 表单字段
        var icon: String? = null,                       // 图标
) : LitePalSupport(), Serializable {
    /**
     * Body properties are not constructor parameters, so the data-class copy() gives them their
     * initial values instead of the source's, and they never affect equality.
     */
    var create_dept: String? = null
    var create_time: String? = null
    var create_user: String? = null
    var icon_url: String? = null
    var is_deleted: Int = 0
    var sync:Int = 0
    var update_time: String? = null
    var update_user: String? = null
    /**
     * New records start at status 1, while getReleaseStatus returns 2, so a fresh entity is not in
     * the release state until status is set.
     */
    var status: Int = 1

    companion object {
        /**
         * Private, so only the companion can change it; getReleaseStatus hands out its current
         * value.
         */
        private var STATUS_RELEASE = 2
        fun getReleaseStatus(): Int {
            return STATUS_RELEASE
        }
    }

    /**
     * Kotlin's != on String? is null-safe, so null matches null and null never matches a non-null
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FormEntity) {
            return false
        }

        if (tenant_id != other.tenant_id) {
            return false
        }

        if (form_id != other.form_id) {
            return false
        }

        if (form_prop != other.form_prop) {
            return false
        }

        if (form_name != other.form_name) {
            return false
        }

        if (form_desc != other.form_desc) {
            return false
        }

        if (form_type != other.form_type) {
            return false
        }

        if (field_str != other.field_str) {
            return false
        }

        if (icon != other.icon) {
            return false
        }

        return true
    }

    /**
     * Mixes the same eight fields as equals, with null counting as 0, so equal entities hash
     * alike; e.g. null tenant_id and null form_id give 31*0+0 = 0 after the second step.
     */
    override fun hashCode(): Int {
        var result = tenant_id?.hashCode() ?: 0
        result = 31 * result + (form_id?.hashCode() ?: 0)
        result = 31 * result + (form_prop?.hashCode() ?: 0)
        result = 31 * result + (form_name?.hashCode() ?: 0)
        result = 31 * result + (form_desc?.hashCode() ?: 0)
        result = 31 * result + (form_type?.hashCode() ?: 0)
        result = 31 * result + (field_str?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormEntity(tenant_id=$tenant_id, form_id=$form_id, form_prop=$form_prop, form_name=$form_name, form_desc=$form_desc, form_type=$form_type, field_str=$field_str, icon=$icon)"
    }

}
