/*
 * ORMLite entity for the "vege_survey_ground" table, holding one vegetation survey site. A row
 * records location and terrain, natural-environment observations, human disturbance, ground
 * details, and link fields pc_id and track_uuid. Every column name is given explicitly in
 * snake_case while the Kotlin properties use camelCase, so renaming a property leaves the schema
 * unchanged. Ground-type codes live as string constants in the companion.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "vege_survey_ground")
class SelleNexGround : BaseEntity() {
    /**
     * 示例点位数据
     */
    @DatabaseField(columnName = "site_code")
    var siteCode: String? = null

    @DatabaseField(columnName = "site_name")
    var siteName: String? = null

    /**
     * Defaults to 0.0 rather than null, so an unset position still persists as coordinates 0.0,
     * 0.0.
     */
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    /**
     * Unlike longitude and latitude, altitude starts as null and stays null until set.
     */
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    @DatabaseField(columnName = "slope")
    var slope: String? = null

    @DatabaseField(columnName = "aspect")
    var aspect: String? = null

    @DatabaseField(columnName = "slope_position")
    var slopePosition: String? = null

    @DatabaseField(columnName = "terrain")
    var terrain: String? = null

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    @DatabaseField(columnName = "start_point")
    var startPoint: String? = null

    @DatabaseField(columnName = "surround")
    var surround: String? = null

    /**
     * siteLength and siteWidth are Int, so they hold whole numbers only.
     */
    @DatabaseField(columnName = "site_length")
    var siteLength: Int? = null

    @DatabaseField(columnName = "site_width")
    var siteWidth: Int? = null

    /**
     * 调查信息--自然环境
     */
    @DatabaseField(columnName = "ground_cover")
    var groundCover: String? = null

    @DatabaseField(columnName = "soil_cover")
    var soilCover: String? = null

    @DatabaseField(columnName = "forest_origin")
    var forestOrigin: String? = null

    @DatabaseField(columnName = "canopy_density")
    var canopyDensity: Int? = null

    /**
     * heightCommunity is the only Float column; the other measurements are Int or Double.
     */
    @DatabaseField(columnName = "height_community")
    var heightCommunity: Float? = null

    @DatabaseField(columnName = "eco_phenomenon")
    var ecoPhenomenon: String? = null

    @DatabaseField(columnName = "quadrat_length")
    var quadratLength: Int? = null

    @DatabaseField(columnName = "quadrat_width")
    var quadratWidth: Int? = null

    /**
     * 调查信息--人为干扰
     */
    @DatabaseField(columnName = "interference_strength")
    var interferenceStrength: String? = null

    @DatabaseField(columnName = "interference_type")
    var interferenceType: String? = null

    @DatabaseField(columnName = "animal_activity")
    var animalActivity: String? = null

    @DatabaseField(columnName = "vege_subtypes")
    var vegeSubtypes: String? = null

    /**
     * 地表信息
     */
    @DatabaseField(columnName = "ground_type")
    var groundType: String? = null

    @DatabaseField(columnName = "biomes")
    var biomes: String? = null

    @DatabaseField(columnName = "features")
    var features: String? = null

    /**
     * 关联条件
     */
    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    /**
     * Kept as nullable text rather than a numeric flag.
     */
    @DatabaseField(columnName = "update_status")
    var updateStatus: String? = null

    /**
     * Compile-time constants, so their exact text is inlined at each use site.
     */
    companion object {
        // 灌从
        const val TYPE_BUSH = "shrubbery"
        // 湿地
        const val TYPE_WETLAND = "wetland"
        // 森林
        const val TYPE_FOREST = "forest"
        // 草地
        const val TYPE_GRASS  = "grass"
    }

}
