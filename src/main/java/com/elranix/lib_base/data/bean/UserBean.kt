/*
 * Holds a user profile in which the constructor properties are read from JSON keys named by Gson's
 * @SerializedName, while the body properties have no annotation and so match by their own names.
 * The companion and instance methods convert between this bean and a Contact table row. The
 * companion conversion copies department, posts, tenant, record prefix and timestamps as well; the
 * instance one copies only identity, names, mobile and avatar.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.util.JsonUtils
import java.io.Serializable

data class UserBean(
    @SerializedName("tenant")
    var tenant: String = "",

    @SerializedName("dept")
    var dept: String? = "",

    @SerializedName("avatar")
    var avatar: String? = "",

    @SerializedName("id")
    var userid: String? = "",

    @SerializedName("mobile")
    var mobile: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("post")
    var post: String = "",

    @SerializedName("rank")
    var rank: Int = 0,

    @SerializedName("office_hours")
    var workTimeStart: String = "",

    @SerializedName("close_hours")
    var workTimeEnd: String = "",

    @SerializedName("role_name")
    var roleNames: String = "",

    @SerializedName("role_alias")
    var roleAlias: List<String>? = null,

    @SerializedName("realName")
    var realName: String? = "",

    @SerializedName("domain")
    var domainCode: String? = null,
) : Serializable {


    /**
     * Body properties are not part of the data class's equals, hashCode, copy or toString, so two
     * beans that differ only here still compare equal.
     */
    var account: String? = null

    var code: String? = null

    var tenantId: String? = null

    var idCard: String? = null


    var phone: String? = null
    var posts: List<String>? = null
    var depts: List<DepartmentBean>? = null
    var deptId: String? = null
    var recordPrefix: String? = null
    var postId: String? = null
    var roleId: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var sexName: String? = null
    var password: String? = null
    var sex: String? = null
    var birthday: String? = null
    var email: String? = null
    var deptName: String? = null
    var roleName: String? = null

    companion object {

        /**
         * Null id, name, realName and mobile become empty strings; avatar, department and
         * timestamps stay null if they are null.
         */
        fun toContactsTable(bean: UserBean): Contact {
            val contact = Contact()
            contact.contacts_id = bean.userid ?: ""
            contact.uuid = bean.userid ?: ""
            contact.name = bean.name ?: ""
            contact.realName = bean.realName ?: ""
            contact.mobile = bean.mobile ?: ""
            contact.avatar = bean.avatar
            contact.dept_id = bean.deptId
            contact.dept = bean.deptName
            // The posts list is stored on the row as one JSON string.
            contact.posts = JsonUtils.toJson(bean.posts)
            contact.dept = bean.deptName
            // A bean with tenantId null takes the cached UserCache.tenantId instead.
            contact.tenant_id = bean.tenantId ?: UserCache.tenantId
            contact.recordCodePrefix = bean.recordPrefix
            contact.update_time = bean.updateTime
            contact.create_time = bean.createTime
            return contact
        }

        /**
         * Only id, names, mobile and avatar come back; every other field keeps its default, for
         * example rank 0 and tenant "".
         */
        fun toUserBean(contact: Contact): UserBean {
            val user = UserBean()
            user.userid = contact.contacts_id
            user.name = contact.name ?: ""
            user.realName = contact.realName ?: ""
            user.mobile = contact.mobile ?: ""
            user.avatar = contact.avatar
            return user
        }
    }

    fun toContactsTable(): Contact {
        val contact = Contact()
        contact.contacts_id = userid ?: ""
        contact.uuid = userid ?: ""
        contact.name = name ?: ""
        contact.realName = realName ?: ""
        contact.mobile = mobile ?: ""
        contact.avatar = avatar
        return contact
    }

}
