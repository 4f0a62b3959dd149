/*
 * Holds one patrol mission plan read from JSON and converts it into two storage forms: a
 * PatrolMissionEntity and a PatrolMission table row. The single-item converters copy each field
 * across and fill the tenant from UserCache when it is null. The list converters pass each bean,
 * in order, through the matching single-item converter. The table row also gets a uuid equal to
 * the mission id.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.PatrolMissionEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including
 * updateTimeLong, which neither converter copies.
 */
data class PatrolMissionBean(
    @SerializedName("id")
    var mission_id:String,
    var tenant_id:String = "",//租户ID
    var name:String,//任务计划名称
    var level:String,//计划等级
    var start_date:String? = null,//计划开始时间（非必填项）
    var end_date:String? = null,//计划结束时间
    var day:Int? = 0,//一次执行时间
    var cycle:String? = null,   //周期
    var cycle_unit:Int? = null,// 周期单位
    var cycle_intv:Int? = null,// 周期间隔
    var weekdays:String = "",   //周
    var createUser:String? = "",    //创建人
    var create_dept:String? = "",   //创建部门
    var create_time:String? = null, //创建时间
    var updateUser:String? = null, //修改人
    var update_time:String? = null, //修改时间
    var status:Int = 1,   //状态
    var is_deleted:Int = 0,//是否已删除
    var updateTimeLong: Long? = null
) :Serializable {

    companion object{
        fun toPatrolMissionEntity(bean: PatrolMissionBean): PatrolMissionEntity {
            // Arguments are positional, so their order must match PatrolMissionEntity's
            // constructor; swapping two String fields here would compile and silently store them
            // in the wrong columns.
            return PatrolMissionEntity(
                bean.mission_id,
                bean.tenant_id ?: UserCache.instance.getTenantId(),
                bean.name,
                bean.level,
                bean.start_date,
                bean.end_date,
                bean.day,
                bean.cycle,
                bean.cycle_unit,
                bean.cycle_intv,
                bean.weekdays,
                bean.createUser,
                bean.create_dept,
                bean.create_time,
                bean.updateUser,
                bean.update_time,
                bean.status,
                bean.is_deleted)
        }

        /**
         * A null list yields an empty list, never null.
         */
        fun toPatrolMissionEntitys(list: List<PatrolMissionBean>?): List<PatrolMissionEntity> {
            val entitys = mutableListOf<PatrolMissionEntity>()
            list?.forEach {
                entitys.add(toPatrolMissionEntity(it))
            }
            return entitys
        }

        fun toPatrolMissionTable(bean: PatrolMissionBean): PatrolMission {
            return PatrolMission().apply {
                mission_id = bean.mission_id
                // uuid repeats the mission id, so the same mission always maps to the same uuid.
                uuid = bean.mission_id
                tenant_id = bean.tenant_id ?: UserCache.instance.getTenantId()
                name = bean.name
                level = bean.level
                start_date = bean.start_date
                end_date = bean.end_date
                day = bean.day
                cycle = bean.cycle
                cycle_unit = bean.cycle_unit
                cycle_intv = bean.cycle_intv
                weekdays = bean.weekdays
                // Camel-case bean names map onto snake-case columns here (createUser to
                // create_user, updateUser to update_user).
                create_user = bean.createUser
                create_dept = bean.create_dept
                create_time = bean.create_time
                update_user = bean.updateUser
                update_time = bean.update_time
                status = bean.status
                is_deleted = bean.is_deleted
            }

        }

        fun toPatrolMissionTables(list: List<PatrolMissionBean>?): List<PatrolMission> {
            val tables = mutableListOf<PatrolMission>()
            list?.forEach {
                tables.add(toPatrolMissionTable(it))
            }
            return tables
        }
    }
}
