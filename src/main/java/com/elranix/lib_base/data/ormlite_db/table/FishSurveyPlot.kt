/*
 * Maps one fish_survey_plot row through ORMLite, giving every property an explicit column name.
 * Location, counts and text fields are all nullable.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "fish_survey_plot")
class FishSurveyPlot : BaseEntity(){

    @DatabaseField(columnName = "plot_code")
    var plotCode: String? = null

    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    /**
     * The property name differs from its column, so raw queries or column-name lookups must use
     * patrol_map_id, not mapGridId.
     */
    @DatabaseField(columnName = "patrol_map_id")
    var mapGridId: String? = null

    @DatabaseField(columnName = "track_uuid")
    var trackUuid: String? = null

    /**
     * Nullable Long, so an unset value is saved as SQL NULL rather than zero.
     */
    @DatabaseField(columnName = "fishing_time")
    var fishingTime : Long? = null//钓鱼时间-分钟

    @DatabaseField(columnName = "fishing_freq")
    var fishingFreq: Int? = null//钓鱼频率-次

    @DatabaseField(columnName = "interference_state")
    var interferenceState: String? = null//干扰捕鱼象征

    @DatabaseField(columnName = "interference_type")
    var interferenceType: String? = null//干扰捕鱼类型

    @DatabaseField(columnName = "interference_strength")
    var interferenceStrength: String? = null//干扰捕鱼强度

    @DatabaseField(columnName = "habitat_water_type")
    var habitatWaterType: String? = null//指示生境水系类型

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    @DatabaseField(columnName = "fish_survey_type")
    var fishSurveyType: String? = null//调查方式

    /**
     * Latitude and longitude default to 0.0, unlike altitude, so a plot saved without coordinates
     * stores 0.0. That value cannot be told apart from a real zero reading.
     */
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    /**
     * Both times are kept as plain strings. This class does not parse or check their format, and
     * nothing here orders setTime against recTime.
     */
    @DatabaseField(columnName = "set_time")
    var setTime: String? = null

    @DatabaseField(columnName = "rec_time")
    var recTime: String? = null

}
