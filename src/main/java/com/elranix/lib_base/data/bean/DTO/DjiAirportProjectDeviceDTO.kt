/*
 * Holds a device record deserialized by Gson and made Serializable. The type property sits in the
 * class body rather than the constructor, so data-class equals, copy and toString ignore it. It
 * defaults to "", so both checks return false until it is set.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**设备
 */
data class DjiAirportProjectDeviceDTO(
    @SerializedName("device_model_name")
    var deviceModelName: String? = null,
    @SerializedName("device_organization_callsign")
    var deviceOrganCallSign: String? = null,
    @SerializedName("is_org_device")
    var isOrgDevice: Boolean = false,
    var nickname: String? = null,
    var sn: String? = null,
    @SerializedName("device_model")
    var deviceModel: DjiAirportProjectDeviceModelDTO? = null,
    ) : Serializable {
    /**
     * Plain vals rather than const, compared to type by string equality.
     */
    companion object{
        val TYPE_AIRPORT="airport"
        val TYPE_DRONE="drone"
        val TYPE_RC="rc"
    }
    /**
     * airport 机场
     * drone 无人机
     * rc 遥控器
     */
    var type: String = ""

    fun isAirport():Boolean{
        return type== TYPE_AIRPORT
    }
    /**
     * No check exists for TYPE_RC, so an "rc" device answers false to both checks.
     */
    fun isDrone():Boolean{
        return type == TYPE_DRONE
    }
}
