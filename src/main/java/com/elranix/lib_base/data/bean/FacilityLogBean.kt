/*
 * Carries one facility maintenance log entry and converts it in both directions to and from the
 * FacilityMaintainLog table entity. instUuid links the log to its facility through facility_uuid.
 * When writing, missing uuid and status values are filled with empty strings and a missing tenant
 * with UserCache.tenantId. Picture URLs are stored as JSON text. When read back, that text is
 * accepted either as a plain array of URLs or as an array of MediaBean objects whose url values
 * are collected.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class FacilityLogBean : Serializable {
    var facilityStatus: String? = null
    var remark: String? = null
    var tenantId: String? = null


    var instUuid: String? = null //设施的uuid
    var categCode: String? = null //设施类型代码
    /**
     * This list is written to the entity as JSON text, and when read back it may come from either
     * a string array or a MediaBean array.
     */
    var picture: List<String>? = null//url list

    var id: String? = ""
    var createUser: String? = ""
    var createDept: String? = ""
    var createTime: String? = ""
    var updateUser: String? = ""
    var updateTime: String? = ""
    var isDeleted: Int = 0
    var status = 1

    /**
     * Neither converter copies updateTimeLong or categCode.
     */
    var updateTimeLong: Long? = null
    /**
     * This uuid is non-null, unlike the other ids, so the empty-string fallback in
     * beanToFacilityLogEntity never applies to it.
     */
    var uuid = ""


    companion object {

        /**
         * A null input gives an empty list; otherwise there is one entity per bean, in the same
         * order.
         */
        fun beanToFacilityLogEntity(list: List<FacilityLogBean>?): List<FacilityMaintainLog> {
            val result = ArrayList<FacilityMaintainLog>()
            list?.forEach {
                result.add(beanToFacilityLogEntity(it))
            }
            return result
        }


        /**
         * bean 转 entity
         */
        fun beanToFacilityLogEntity(bean: FacilityLogBean): FacilityMaintainLog {
            return FacilityMaintainLog().apply {
                update_time = bean.updateTime
                update_user = bean.updateUser
                create_time = bean.createTime
                create_dept = bean.createDept
                create_user = bean.createUser
                is_deleted = bean.isDeleted
                status = bean.status
                remark = bean.remark
                // A log without a tenantId is stored under the cached tenant.
                tenant_id = bean.tenantId ?: UserCache.tenantId
                log_id = bean.id
                facility_uuid = bean.instUuid ?: ""
                uuid = bean.uuid ?: ""
                facility_status = bean.facilityStatus ?: ""
                // When picture is null, the entity's picture keeps the value FacilityMaintainLog
                // gave it.
                bean.picture?.let {
                    picture = JsonUtils.toJson(it)
                }
            }
        }


        /**
         * entity 转 bean
         */
        fun entityToFacilityLogBean(entity: FacilityMaintainLog): FacilityLogBean {
            return FacilityLogBean().apply {
                updateTime = entity.update_time
                updateUser = entity.update_user
                createTime = entity.create_time
                createDept = entity.create_dept
                createUser = entity.create_user
                isDeleted = entity.is_deleted
                status = entity.status
                remark = entity.remark
                tenantId = entity.tenant_id
                id = entity.log_id
                instUuid = entity.facility_uuid ?: ""
                uuid = entity.uuid ?: ""
                // This value is passed through as it is, so a null facility_status stays null
                // here, while the write direction replaces a null with an empty string.
                facilityStatus = entity.facility_status
                entity.picture?.let {
                    //兼容两种格式：MediaBean 列表或 url 列表
                    if (it.startsWith("[{")) {
                        // Picture starts as an empty list, so a null Gson result still leaves it
                        // non-null; two MediaBeans give two URLs in their original order.
                        picture = ArrayList<String>()
                        val type = object : TypeToken<List<MediaBean?>?>() {}.type
                        Gson().fromJson<List<MediaBean>>(it, type)?.forEach { mediaBean ->
                            (picture as ArrayList<String>).add(mediaBean.url)
                        }
                    } else {
                        //List<String>
                        val type = object : TypeToken<List<String>>() {}.type
                        // For ["a.jpg","b.jpg"] this gives a list with two elements.
                        picture = Gson().fromJson(it, type)
                    }
                }
            }
        }


    }
}
