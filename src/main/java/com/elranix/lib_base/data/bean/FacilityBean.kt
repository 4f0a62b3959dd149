/*
 * Carries one facility record as a Gson-style bean and converts it in both directions to and from
 * the FacilityInst table entity. The companion converters copy fields one by one. They put empty
 * strings in place of missing identifiers and names, and use UserCache.tenantId when the tenant is
 * missing. The location list is turned into JSON text when a bean is written to the entity and
 * parsed back into a list when the entity is read. The list overload converts each bean in turn.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class FacilityBean : Serializable {
    var code: String? = null
    var name: String? = null
    var remark: String? = null
    var tenantId: String? = null
    var categType: String? = null
    var categCode: String? = null
    var categTypeName: String? = null
    /**
     * Location is a list of strings on the bean, but the entity stores it as a single JSON string.
     */
    var location: List<String>? = null
    var maintainerId: String? = null
    var setupTime: String? = null
    /**
     * These audit fields default to empty strings rather than null, unlike the descriptive fields
     * above.
     */
    var id: String? = ""
    var createUser: String? = ""
    var createDept: String? = ""
    var createTime: String? = ""
    var updateUser: String? = ""
    var updateTime: String? = ""
    var isDeleted: Int = 0
    var status = 1

    /**
     * Neither converter copies updateTimeLong, attr or categTypeName, so these values exist only
     * on the bean.
     */
    var updateTimeLong: Long? = null
    var uuid: String? = null
    var attr: FacilityAttrBean? = null

    companion object {

        /**
         * A null input gives an empty list; otherwise there is one entity per bean, in the same
         * order.
         */
        fun beanToFacilityEntity(list: List<FacilityBean>?): List<FacilityInst> {
            val result = ArrayList<FacilityInst>()
            list?.forEach {
                result.add(beanToFacilityEntity(it))
            }
            return result
        }


        /**
         * bean 转 entity
         */
        fun beanToFacilityEntity(bean: FacilityBean): FacilityInst {
            return FacilityInst().apply {
                update_time = bean.updateTime
                update_user = bean.updateUser
                create_time = bean.createTime
                create_dept = bean.createDept
                create_user = bean.createUser
                is_deleted = bean.isDeleted
                status = bean.status
                remark = bean.remark
                // A bean parsed without a tenantId is stored under the cached tenant instead.
                tenant_id = bean.tenantId ?: UserCache.tenantId
                setup_time = bean.setupTime

                // The server id goes into facility_id, while uuid is a separate key that is set to
                // an empty string rather than null.
                facility_id = bean.id
                uuid = bean.uuid ?: ""
                categ_code = bean.categCode ?: ""
                categ_type = bean.categType ?: ""
                name = bean.name ?: ""
                code = bean.code ?: ""
                // When location is null, the entity's location keeps the value FacilityInst gave
                // it; for example, ["a","b"] is stored as its JSON text.
                bean.location?.let {
                    location = JsonUtils.toJson(it)
                }
                maintainer_id = bean.maintainerId

            }
        }


        /**
         * entity 转 bean
         */
        fun entityToFacilityBean(entity: FacilityInst): FacilityBean {
            return FacilityBean().apply {
                updateTime = entity.update_time
                updateUser = entity.update_user
                createTime = entity.create_time
                createDept = entity.create_dept
                createUser = entity.create_user
                isDeleted = entity.is_deleted
                status = entity.status
                remark = entity.remark
                tenantId = entity.tenant_id
                // Unlike the forward direction, a null setup_time becomes an empty string here, so
                // a round trip can turn a null into "".
                setupTime = entity.setup_time ?: ""
                id = entity.facility_id
                uuid = entity.uuid ?: ""
                categCode = entity.categ_code ?: ""
                categType = entity.categ_type ?: ""
                name = entity.name ?: ""
                code = entity.code ?: ""
                // This reverses the JSON text written by beanToFacilityEntity; the TypeToken keeps
                // the List<String> element type that type erasure would otherwise lose.
                entity.location?.let {
                    val type = object : TypeToken<List<String>>() {}.type
                    location = Gson().fromJson(it, type)
                }
                maintainerId = entity.maintainer_id
            }
        }


    }


}
