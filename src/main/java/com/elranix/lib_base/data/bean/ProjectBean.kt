package com.elranix.lib_base.data.bean

import json.JsonFieldName
import com.blankj.utilcode.util.f0_2
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.SampleEntity
import com.google.gson.Gson
import java.io.Serializable

data class ProjectBean(
    @JsonFieldName("id") val project_id: String? = null,
    @JsonFieldName("name") val project_name: String? = null,
    @JsonFieldName("desc") val project_desc: String? = null,
    @JsonFieldName("startDate") val project_start_date: String? = null,
    @JsonFieldName("endDate") val project_end_date: String? = null,
    @JsonFieldName("state") val project_state: Int = 0,
    @JsonFieldName("cover_img") val project_cover: String? = null,
    @JsonFieldName("schedule") val scheduleList: List<ProjectSchedule>? = null,
    @JsonFieldName("forms") val formList: List<ProjectForm>? = null,
    @JsonFieldName("members") val memberList: List<ProjectMember>? = null,
    @JsonFieldName("teams") val teamsList: List<ProjectTeam>? = null,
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

    data class ProjectForm(
        @JsonFieldName("id") val id: String = "",
        @JsonFieldName("parent_id") val parent_id: String? = null,
        @JsonFieldName("name") val name: String = "",
        @JsonFieldName("type") val type: String = "",
        @JsonFieldName("icon") val icon_url: String? = null,
        @JsonFieldName("img_url") val img_url: String? = null,
        @JsonFieldName("desc") val desc: String? = null,
        @JsonFieldName("prop") val prop: String? = null,
        @JsonFieldName("status") val status: Int = 2
    ) : Serializable

    data class ProjectTeam(
        @JsonFieldName("id") val id: String = "",
        @JsonFieldName("name") val name: String = "",
        @JsonFieldName("desc") val desc: String? = null,
        @JsonFieldName("members") val memberList: List<TeamMember>? = null,
        @JsonFieldName("pro_name") val pro_name: String? = null,
        @JsonFieldName("pro_id") val pro_id: String = ""
    ) : Serializable

    data class ProjectSchedule(
        @JsonFieldName("id") val id: String = "",
        @JsonFieldName("proj_id") val proj_id: String = "",
        @JsonFieldName("team_id") val team_id: String? = "",
        @JsonFieldName("team_name") val team_name: String? = "",
        @JsonFieldName("start_date") val start_date: String = "",
        @JsonFieldName("end_date") val end_date: String = "",
        @JsonFieldName("start_time") val start_time: String = "",
        @JsonFieldName("end_time") val end_time: String = "",
        @JsonFieldName("cycle_unit_name") val cycle_unit_name: String? = "",
        @JsonFieldName("cycle_unit") val cycle_unit: Int? = 0,
        @JsonFieldName("map_id") val map_id: List<String>? = null,
        @JsonFieldName("samplesList") val samples_list: List<ProjectSample>? = null,
        @JsonFieldName("cycle_intv") val cycle_intv: Int? = 1,
    ) :
        Serializable

    data class ProjectSample(
        @JsonFieldName("id") val id: String? = null,
        @JsonFieldName("name") val name: String? = null,
        @JsonFieldName("type") val type: String? = null,
        @JsonFieldName("json") val json: SampleJson? = null,
        @JsonFieldName("stat") val stat: String? = null,
    ) :
        Serializable {
        /**
         * Declared outside the constructor, so data-class equals, hashCode, copy and toString
         * ignore it.
         */
        var updateTime: String? = null

        /**
         * Both fields are required and have no defaults, unlike the other beans here.
         */
        data class SampleJson(
            @JsonFieldName("coordinates") val coordinates: List<Any>,
            @JsonFieldName("type") val type: String,
        ) :
            Serializable
    }

    companion object {
        /**
         * 将任务点中的点,转换为采样点数据实体
         */
        fun toSampleEntity(bean: ProjectBean?): List<SampleEntity>? {
            val list = mutableListOf<SampleEntity>()
            bean?.run {
                // A schedule with a null samples_list adds nothing.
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
                        entity.stat = iterator.stat
                        entity.main_biz_id = bean.project_id
                        // Runs after main_biz_id is set because the fallback reads it; proj_id
                        // then becomes the project id, or an empty string when that is null.
                        if (f0_2.e(entity.proj_id)) {
                            entity.proj_id = entity.main_biz_id ?: ""
                        }
                        // Ties each entity to the schedule it came from, so samples sharing a
                        // project can still be told apart.
                        entity.second_biz_id = schedule.id
                        list.add(entity)
                    }
                }
            }
            return list
        }
    }
}
