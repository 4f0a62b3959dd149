/*
 * Models one patrol shift and converts it into PatrolShift table rows. toTableList runs each bean
 * through toTable and collects the rows into a new list, so callers can pass a possibly null list
 * straight in.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.elranix.lib_base.util.JsonUtils

// 班次bean
data class PatrolShiftBean(
    val id: String,//	班次id	string
    var name: String,//	班次名称	string
    val startTime: String,//	开始时间	string
    var endTime: String,//	结束时间	string
    var sort: Int = 0,//	排序	integer
    var tenantId: String,//	企业	string
    var createUser: String,//	创建人	string
    var createDept: String,//	创建部门	string
    var createTime: String,//	创建时间	string
    var updateUser: String,//	修改人	string
    var updateTime: String,//	修改时间	string
    var status: Int = 1,//	状态	integer
    var isDeleted: Int = 0,//	是否删除	integer
    var colour: String?=null,//	颜色	string
    var conflictTypes: List<Int>?=null,//	冲突类型	array of integer
    var shiftType: String//	班次类型	string
) {
    companion object {
        /**
         * Builds a new PatrolShift row field by field; createDept, updateUser and colour are not
         * copied.
         */
        fun toTable(bean: PatrolShiftBean): PatrolShift {
            val patrolShift = PatrolShift()
            // The bean id fills both uuid and shiftId, so both row keys match for converted
            // shifts.
            patrolShift.uuid = bean.id
            patrolShift.shiftId = bean.id
            patrolShift.name = bean.name
            patrolShift.startTime = bean.startTime
            patrolShift.endTime = bean.endTime
            patrolShift.sort = bean.sort
            patrolShift.shiftType=bean.shiftType
            // A null conflictTypes list is swapped for an empty string before serialization, so
            // toJson never receives null.
            patrolShift.conflictTypes= JsonUtils.toJson(bean.conflictTypes?:"")
            patrolShift.create_user = bean.createUser
            patrolShift.create_time = bean.createTime
            patrolShift.update_time = bean.updateTime
            patrolShift.tenant_id = bean.tenantId
            patrolShift.status = bean.status
            patrolShift.is_deleted = bean.isDeleted
            return patrolShift
        }

        fun toTableList(list: List<PatrolShiftBean>?): List<PatrolShift> {
            val tables = mutableListOf<PatrolShift>()
            // A null input skips the loop and returns an empty list; otherwise the rows keep the
            // input order.
            list?.let {
                for (i in list) {
                    tables.add(toTable(i))
                }
            }
            return tables
        }
    }
}
