/*
 * Maps rows of the ORMLite table dev_type, each a device category with an id, a name and a code
 * string. The companion constants list the code values the app refers to.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * 设备类型模型
 */
@DatabaseTable(tableName = "dev_type")
class DevType : BaseEntity() {

    /**
     * Codes mix lowercase, capitalised and hyphenated forms, so any match against code must keep
     * case and separators exactly as written here.
     */
    companion object {
        // 基站
        const val CODE_MICROBASE = "microbase"
        // 无人机
        const val CODE_UAV = "uav"
        // 无人机机场
        const val CODE_UAV_AIRPORT = "uav_airport"
        // 无人机载荷
        const val CODE_UAV_PAYLOAD = "uav_payload"
        // 照相机型
        const val CODE_TRAP_CAMERA = "trap_camera"
        // 声音录制器型
        const val CODE_SOUND_RECORDER = "soundrecorder"
        // 水文站设备
        const val CODE_HYDROLOGICAL_STATION = "Hydrological_station"
        // 水环境设备
        const val CODE_WATER_QUALITY_STATION = "Water-quality_station"
        // 气象站设备
        const val CODE_WEATHER_STATION = "Weather_station"
    }

    /**
     * No columnName is given here, so ORMLite names these columns after the fields themselves:
     * mid, name and code.
     */
    @DatabaseField
    var mid = ""// ID

    @DatabaseField
    var name = "" // 类型名

    @DatabaseField
    var code = "" // 类型代号;
}
