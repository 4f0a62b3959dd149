/*
 * Holds one flight track record read from JSON: its name, start time, status and wayline id. The
 * track points hang off the nested detail object. Serializable lets the whole tree be passed at
 * once.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DjiAirportFlightTrackDTO : Serializable {
    var name: String? = null // 轨迹名称
    var uuid: String? = null
    @SerializedName("wayline_uuid")
    var waylineUuid: String? = null
    @SerializedName("run_at")
    var runAt: String? = null // 开始时间
    /**
     * Defaults to 1 when the JSON omits status.
     */
    var status: Int = 1 // 状态
    var track: DjiAirportFlightTrackDetailDTO? = null // 轨迹点详情

    override fun toString(): String {
        return "DjiAirportFlightTrackDTO(name=$name, uuid=$uuid, waylineUuid=$waylineUuid, runAt=$runAt, status=$status, track=$track)"
    }
}
