/*
 * Holds one mission-to-form link as parsed from JSON, where Gson maps the JSON key "id" onto
 * unique_id. The companion turns it into one of two table row types: PatrolMissionFormRel2, filled
 * field by field, or PatrolMissionFormRel, built by constructor. The list helpers apply the single
 * converters to each element in order. The two paths fill nulls differently, and neither copies
 * updateTimeLong.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.PatrolMissionFormRel
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import java.io.Serializable

data class PatrolMissionFormBean(
    /**
     * patrolMissionForm id
     */
    @SerializedName("id")
    var unique_id: String,
    val tenant_id: String? = "",
    var mission_id: String = "",
    var form_id: String = "",
    var event_flow_id: String = "",

    /**
     * 表单描述
     */
    var event_flow_name: String? = "",
    /**
     * 表单绩效
     */
    var perf: Int? = null,
    var create_user: String? = null,
    var create_dept: String? = null,
    var create_time: String? = null,
    var update_user: String? = null,
    var updateTime: String? = null,
    var updateTimeLong: Long? = null,
    var status: Int? = null,
    var is_deleted: Int = 0,
    /**
     * 是否强制记录[0 非强制,1 强制]
     */
    @SerializedName("is_record_mandatory")
    var isRecordMandatory: Int? = 0
) : Serializable {
    companion object {
        /**
         * The JSON id goes into both pc_id and uuid of the new row, and tenant_id is not copied on
         * this path.
         */
        fun toPatrolMissionFormRelTable(patrolMissionFormBean: PatrolMissionFormBean): PatrolMissionFormRel2 {
            return PatrolMissionFormRel2().apply {
                pc_id = patrolMissionFormBean.unique_id
                uuid = patrolMissionFormBean.unique_id
                mission_id = patrolMissionFormBean.mission_id
                form_id = patrolMissionFormBean.form_id
                event_flow_id = patrolMissionFormBean.event_flow_id
                event_flow_name = patrolMissionFormBean.event_flow_name ?: ""
                perf = patrolMissionFormBean.perf
                create_user = patrolMissionFormBean.create_user
                create_dept = patrolMissionFormBean.create_dept
                create_time = patrolMissionFormBean.create_time
                update_user = patrolMissionFormBean.update_user
                update_time = patrolMissionFormBean.updateTime
                // A null status becomes 1 and a null mandatory flag becomes 0, so these row fields
                // are never null here; for example, status = null gives a row status of 1.
                status = patrolMissionFormBean.status ?: 1
                is_deleted = patrolMissionFormBean.is_deleted
                isRecordMandatory = patrolMissionFormBean.isRecordMandatory ?: 0
            }
        }

        /**
         * A null list gives an empty list, not null. Otherwise each bean yields one row, in the
         * input order.
         */
        fun toPatrolMissionFormRelTables(patrolMissionForms: List<PatrolMissionFormBean>?): List<PatrolMissionFormRel2> {
            val relTables = mutableListOf<PatrolMissionFormRel2>()
            patrolMissionForms?.run {
                this.forEach {
                    relTables.add(toPatrolMissionFormRelTable(it))
                }
            }
            return relTables
        }

        fun toPatrolMissionFormRel(patrolMissionFormBean: PatrolMissionFormBean): PatrolMissionFormRel {
            // The arguments are positional, so their order must follow the PatrolMissionFormRel
            // constructor. A null tenant_id falls back to the cached user's tenant id. Status
            // stays nullable here, and isRecordMandatory is not passed.
            return PatrolMissionFormRel(
                patrolMissionFormBean.unique_id,
                patrolMissionFormBean.tenant_id ?: UserCache.instance.getTenantId(),
                patrolMissionFormBean.mission_id,
                patrolMissionFormBean.form_id,
                patrolMissionFormBean.event_flow_id,
                patrolMissionFormBean.event_flow_name ?: "",
                patrolMissionFormBean.perf,
                patrolMissionFormBean.create_user,
                patrolMissionFormBean.create_dept,
                patrolMissionFormBean.create_time,
                patrolMissionFormBean.update_user,
                patrolMissionFormBean.updateTime,
                patrolMissionFormBean.status,
                patrolMissionFormBean.is_deleted
            )
        }

        /**
         * As with the Rel2 helper, a null input gives an empty list, and each bean maps to one row
         * in order.
         */
        fun toPatrolMissionFormRels(patrolMissionForms: List<PatrolMissionFormBean>?): List<PatrolMissionFormRel> {
            val rels = mutableListOf<PatrolMissionFormRel>()
            patrolMissionForms?.run {
                this.forEach {
                    rels.add(toPatrolMissionFormRel(it))
                }
            }
            return rels
        }
    }
}
