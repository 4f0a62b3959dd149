/*
 * Defines the Gson-mapped model of a project, with nested forms, teams, schedules and samples, and
 * flattens its schedule samples into SampleEntity rows. JSON keys are bound to fields through
 * SerializedName, and every class is Serializable, so the whole tree can travel as one object. The
 * companion function walks scheduleList, then each schedule's samples_list, stamping each entity
 * with the current tenant, the project and the owning schedule id.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.SampleEntity
import com.google.gson.Gson
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so Gson's missing keys keep these defaults. The unannotated vars from status onward
 * map to JSON keys of the same name.
 */
data class ProjectBean(
    @SerializedName("id") val project_id: String? = null,
    @SerializedName("name") val project_name: String? = null,
    @SerializedName("desc") val project_desc: String? = null,
    @SerializedName("startDate") val project_start_date: String? = null,
    @SerializedName("endDate") val project_end_date: String? = null,
    @SerializedName("state") val project_state: Int = 0,
    @SerializedName("cover_img") val project_cover: String? = null,
    @SerializedName("schedule") val scheduleList: List<ProjectSchedule>? = null,
    @SerializedName("forms") val formList: List<ProjectForm>? = null,
    @SerializedName("members") val memberList: List<ProjectMember>? = null,
    @SerializedName("teams") val teamsList: List<ProjectTeam>? = null,
    var status: Int = 2,
    var isDeleted: Int = 0,
    var isLongTerm: Int = 0,
    var createUser: String? = null,
    var createTime: String? = null,
    var updateUser: String? = null,
    var updateTime: String? = null,
    var createDept: String? = null,
    var maxUpdateTime: String? = null
) :
    Serializable {

    /**
     * The status field is read from the "status" key and defaults to 2 when absent.
     */
    data class ProjectForm(
        @SerializedName("id") val id: String = "",
        @SerializedName("parent_id") val parent_id: String? = null,
        @SerializedName("name") val name: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("icon") val icon_url: String? = null,
        @SerializedName("img_url") val img_url: String? = null,
        @SerializedName("desc") val desc: String? = null,
        @SerializedName("prop") val prop: String? = null,
        @SerializedName("status") val status: Int = 2
    ) : Serializable

    data class ProjectTeam(
        @SerializedName("id") val id: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("desc") val desc: String? = null,
        @SerializedName("members") val memberList: List<TeamMember>? = null,
        @SerializedName("pro_name") val pro_name: String? = null,
        @SerializedName("pro_id") val pro_id: String = ""
    ) : Serializable

    /**
     * Samples come from the "samplesList" key. The nullable team, cycle and map fields default to
     * empty text, zero or a one-step interval rather than null.
     */
    data class ProjectSchedule(
        @SerializedName("id") val id: String = "",
        @SerializedName("proj_id") val proj_id: String = "",
        @SerializedName("team_id") val team_id: String? = "",
        @SerializedName("team_name") val team_name: String? = "",
        @SerializedName("start_date") val start_date: String = "",
        @SerializedName("end_date") val end_date: String = "",
        @SerializedName("start_time") val start_time: String = "",
        @SerializedName("end_time") val end_time: String = "",
        @SerializedName("cycle_unit_name") val cycle_unit_name: String? = "",
        @SerializedName("cycle_unit") val cycle_unit: Int? = 0,
        @SerializedName("map_id") val map_id: List<String>? = null,
        @SerializedName("samplesList") val samples_list: List<ProjectSample>? = null,
        @SerializedName("cycle_intv") val cycle_intv: Int? = 1,
    ) :
        Serializable

    data class ProjectSample(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("json") val json: SampleJson? = null,
        @SerializedName("stat") val stat: String? = null,
    ) :
        Serializable {
        /**
         * Declared in the body, so it is left out of the generated equals, hashCode, copy and
         * toString, yet Gson still fills it by its field name.
         */
        var updateTime: String? = null

        data class SampleJson(
            @SerializedName("coordinates") val coordinates: List<Any>,
            @SerializedName("type") val type: String,
        ) :
            Serializable
    }

    companion object {
        /**
         * 将任务点中的点,转换为采样点数据实体
         */
        fun toSampleEntity(bean: ProjectBean?): List<SampleEntity>? {
            // The function always returns this list, never null, even when bean is null; in that
            // case the list is simply empty.
            val list = mutableListOf<SampleEntity>()
            bean?.run {
                // One entity is produced per sample across all schedules. For example, schedules
                // holding 3 and 0 samples yield 3 entities, in schedule order then sample order.
                scheduleList?.forEach { schedule ->
                    schedule.samples_list?.forEach { iterator ->
                        val entity = SampleEntity(
                            UserCache.instance.getTenantId(),
                            bean.project_id ?: "",
                            bean.project_name ?: "",
                            iterator.id ?: "",
                            iterator.name ?: "",
                            iterator.type ?: "",
                            Gson().toJson(iterator.json)
                        )
                        // Null project and sample strings were already turned into empty text in
                        // the constructor call above. The geometry is stored as Gson JSON text,
                        // which is "null" when json is absent.
                        entity.stat = iterator.stat
                        entity.main_biz_id = bean.project_id
                        // If proj_id is still empty, it falls back to the project id, or to empty
                        // text when that id is null.
                        if (StringUtils.isEmpty(entity.proj_id)) {
                            entity.proj_id = entity.main_biz_id ?: ""
                        }
                        // Records the owning schedule, so entities can later be grouped or looked
                        // up by schedule.
                        entity.second_biz_id = schedule.id
                        list.add(entity)
                    }
                }
            }
            return list
        }
    }
}
