/*
 * Maps one row of the system_dict table, where each row carries a code plus a dic_key/dic_value
 * pair, and parent_id links entries into a hierarchy. children has no column, so any tree must be
 * assembled in memory after loading rows. The companion holds the string code values as named
 * constants, so callers refer to codes by name instead of repeating literals.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "system_dict")
class SystemDict : BaseEntity() {
    var children: List<SystemDict>? = null

    /**
     * Nullable Int, so a row with no sort value reads back as null rather than 0.
     */
    @DatabaseField
    var sort: Int? = null

    @DatabaseField
    var did: String? = ""

    /**
     * Only the exact string "0" makes notSuperParent() return false. The default empty string,
     * null and any other id such as "12" all make it return true.
     */
    @DatabaseField
    var parent_id: String? = ""

    @DatabaseField
    var code: String? = ""

    @DatabaseField
    var dic_key: String? = ""

    @DatabaseField
    var dic_value: String? = ""

    //稍微复杂的字典对象,存在层级关系
    fun notSuperParent() = parent_id != "0"


    /**
     * The const val entries are compile-time constants and can appear in annotation arguments. The
     * plain val entries become properties read through companion getters; both kinds hold plain
     * strings.
     */
    companion object {
        const val APP_INVISIBLE_WORKBENCH: String = "app_invisible_workbench"
        const val BIRD_BEHAVIOR_TYPE: String = "bird_behavior_type"
        const val CLUSTERING: String = "clustering"
        const val COMMUNITY_ACTIVITY_TYPE: String = "community_activity_type"
        const val DEV_INST_INSTALL_REQUIREMENTS: String = "dev_inst_install_requirements"
        /**
         * DRM_ names do not carry that prefix into their values; for example DRM_DISASTER_TYPE
         * holds "disaster_type" and DRM_DISEASE_IDENTIFY_SPECIES holds
         * "epidemics_identify_species".
         */
        const val DRM_DISASTER_TYPE: String = "disaster_type"
        const val DRM_DISEASE_IDENTIFY_SPECIES: String = "epidemics_identify_species"
        const val DRM_DISEASE_ONSITE_HANDLE: String = "epidemics_handling_status"
        const val DRM_DISTRIBUTION_TYPE: String = "disaster_distribution_type"
        const val DRM_EXEC_HANDLE_ANIMAL: String = "epidemics_abnormal_animals_handling"
        const val DRM_HABITAT: String = "disaster_habitat"
        const val DRM_IMPACT_TYPE: String = "impact_type"
        const val DRM_ONSITE_HANDLE: String = "disaster_handling_status"
        const val DRM_SEVERITY_LEVEL: String = "severity_level"
        const val DRM_TRENDS: String = "disaster_trend_comparison"
        const val DRM_VICTIM_SPECIES: String = "disaster_affected_species"
        const val GOODNESS: String = "goodness"
        const val MCP_DELOLY_INSTALL_REQUIREMENTS: String = "mcp_deloly_install_requirements"
        const val ORG_COMMUNITY_LEVEL: String = "org_community_level"
        const val PATROL_ATTENDANCE_EXCEPTION_TYPE: String = "patrol_attendance_exception_type"
        const val PHENOLOGICAL: String = "phenological"
        const val REGION: String = "region"
        const val SEX_CODE: String = "sex"
        const val TOURISM_TYPE: String = "tourism_type"
        const val WETPLANT_TYPE: String = "wetplant_type"
        /**
         * DIC_CODE_ names likewise drop the prefix from the value; for example
         * DIC_CODE_VCP_ENV_TYPE holds "vcp_env_type".
         */
        val DIC_CODE_DEM_URL: String = "dem_url"
        val DIC_CODE_DEV_INST_RECOVERY_STATUS: String = "dev_inst_recovery_status"
        val DIC_CODE_VCP_INST_RECYCLE_STATUS: String = "vcp_inst_recycle_status"
        val DIC_CODE_MCP_DEPLOY_FAULT_REASON: String = "mcp_deploy_fault_reason"
        val DIC_CODE_VCP: String = "vcp"
        val DIC_CODE_VCP_ENV_TYPE: String = "vcp_env_type"
        val DIC_CODE_VCP_ENV_WATER_DISTANCE: String = "vcp_env_water_distance"
        val DIC_CODE_VCP_ENV_WATER_TYPE: String = "vcp_env_water_type"
        val DIC_CODE_VCP_ENV_THREAT_FACTOR: String = "vcp_env_threat_factor"
        val DIC_CODE_VCP_ENV_VEGETATION_TYPE: String = "vcp_env_vegetation_type"
        val DIC_CODE_VCP_ENV_TREE_TYPE: String = "vcp_env_tree_type"
        val DIC_CODE_VCP_ENV_TREE_DENSITY: String = "vcp_env_tree_density"
        val DIC_CODE_VCP_ENV_TREE_AVGHEIGHT: String = "vcp_env_tree_avgheight"
        val DIC_CODE_VCP_ENV_SHRUB_AVGHEIGHT: String = "vcp_env_shrub_avgheight"
        val DIC_CODE_VCP_ENV_SHRUB_COVER: String = "vcp_env_shrub_cover"
        val DIC_CODE_VCP_ENV_SHRUB_TYPE: String = "vcp_env_shrub_type"
        val DIC_CODE_VCP_ENV_GRASS_COVER: String = "vcp_env_grass_cover"
        val DIC_CODE_VCP_ENV_GRASS_TYPE: String = "vcp_env_grass_type"
        val DIC_CODE_TEAM_APPOINTMENT_VISIT_NATURE: String = "team_appointment_visit_nature"

        /**
         * 入机事件相关文书类型
         */
        val DIC_CODE_PAPER_TYPE: String = "paper_type"
        val DIC_CODE_TRACK_FEEDBACK_TYPE: String = "track_feedback_type"

        /**
         * Differs from DIC_CODE_PAPER_TYPE only in letter case. Kotlin string equality is
         * case-sensitive unless ignoreCase is passed, so the two values do not compare equal.
         */
        val DIC_CODE_PAPER_TYPE_UPPER: String = "Paper_Type"
        val DIC_CODE_SOIL_TYPE: String = "soil_type"
        val DIC_CODE_WATER_TYPE: String = "water_type"
        val DIC_CODE_PLANT_TYPE: String = "plant_type"
        val DIC_CODE_HABITAT_TYPE: String = "habitat_type"
        val DIC_CODE_LIFE_STYLE: String = "life_style"
        val DIC_CODE_ECOTYPE: String = "ecotype"
        val DIC_CODE_FISH_SURVEYTYPE: String = "fish_surveytype"
        val DIC_CODE_HABITAT_WATER_TYPE: String = "habitat_water_type"
        /**
         * Some values start with a capital letter, as here and in "Abundance". They have to be
         * passed exactly as written wherever matching is case-sensitive.
         */
        val DIC_CODE_INTERFERENCE_STATE: String = "Interference_state"
        val DIC_CODE_INTERFERENCE_FISH_TYPE: String = "Interference_fish_type"
        val DIC_CODE_INTERFERENCE_TYPE: String = "Interference_type"
        val DIC_CODE_INTERFERENCE_STRENGTH: String = "Interference_strength"
        val DIC_CODE_INSECT_SURVEYTYPE: String = "insect_surveytype"
        val DIC_CODE_BIRD_TRACE: String = "bird_trace"
        val DIC_CODE_ABUNDANCE: String = "Abundance"
        val DIC_CODE_MAMMAL_TRACE: String = "mammal_trace"
        /** 两栖动物卵数量 */
        val amphibianEggCountCode: String = "amphibian_egg_count"
        val DIC_CODE_PATROL_SITE_EVENT_TYPE: String = "patrol_site_event_type"

        /**
         * These codes through the end of the companion follow the same pattern of lowercase values
         * with the prefix dropped; for example DIC_CODE_SLOPE_POSITION holds "slope_position".
         */
        val DIC_CODE_TERRAIN:String="terrain"
        val DIC_CODE_SLOPE_POSITION:String="slope_position"
        val DIC_CODE_SLOPE:String="slope"
        val DIC_CODE_ASPECT:String="aspect"
        val DIC_CODE_FOREST_ORIGIN:String="forest_origin"
        val DIC_CODE_UPDATE_STATUS:String="update_status"
        val DIC_CODE_HEALTH_STATUS:String="health_status"
    }
}
