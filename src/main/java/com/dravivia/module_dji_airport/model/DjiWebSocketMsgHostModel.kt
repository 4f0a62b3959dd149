/*
 * Holds the drone's live state as read from a WebSocket message by Gson, with each JSON key mapped
 * to a field through @SerializedName. The three attitude fields are non-null and default to 0f.
 * Every other field is nullable, and null means the value was absent.
 * DjiWebSocketMsgModel.copyValue relies on that null to keep a previously known value.
 * windDirectionStr turns the numeric wind direction into a readable label.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiWebSocketMsgHostModel : Serializable {
    /**
     * Because the attitude values are non-null, a message without this key still holds 0f. A merge
     * cannot tell a missing value from a real zero.
     */
    @SerializedName("attitude_roll")
    var attitudeRoll: Float = 0f //姿态信息

    @SerializedName("attitude_pitch")
    var attitudePitch: Float = 0f //姿态信息

    @SerializedName("attitude_head")
    var attitudeHead: Float = 0f //姿态信息

    /**
     * Null here means this message did not report a position, so the last known value should be
     * kept.
     */
    var longitude: Double? = null //经度坐标

    var latitude: Double? = null //纬度坐标

    @SerializedName("home_longitude")
    var homeLongitude: Double? = null //返航点经度

    @SerializedName("home_latitude")
    var homeLatitude: Double? = null //返航点纬度

    var height: Float? = null //高度

    var elevation: Float? = null //海拔高度

    @SerializedName("horizontal_speed")
    var horizontalSpeed: Float? = null //水平速度

    @SerializedName("vertical_speed")
    var verticalSpeed: Float? = null //垂直速度
    var battery: DjiWebSocketMsgBatteryModel? = null //无人机电池信息

    @SerializedName("firmware_upgrade_status")
    var firmwareUpgradeStatus: Int? = null //固件升级状态

    @SerializedName("flighttask_step_code")
    var flightTaskStepCode: Int? = null //Flight event

    @SerializedName("drone_charge_state")
    var droneChargeState: DjiWebSocketMsgDroneChargeStateModel? = null //无人机电池充电信息

    @SerializedName("mode_code")
    var modeCode: Int? = null //Mode code

    @SerializedName("drone_in_dock")
    var droneInDock: Boolean? = null //是否在机场中

    var cameras: List<DjiWebSocketMsgAirCameraModel>? = null

    @SerializedName("network_state")
    var networkState: DjiWebSocketMsgNetworkStateModel? = null //网络状态

    @SerializedName("wireless_link")
    var wirelessLink: DjiWebSocketMsgWirelessLinkStateModel? = null //网络链路状态

    @SerializedName("home_distance")
    var homeDistance: Float? = null //无人机距返航点距离

    @SerializedName("position_state")
    var positionState: DjiWebSocketMsgPositionStateModel? = null //无人机位置信息状态

    @SerializedName("sub_device")
    var subDevice: DjiWebSocketMsgSubDeviceModel? = null //子设备

    @SerializedName("wind_speed")
    var windSpeed: Float? = null //无人机风速

    @SerializedName("wind_direction")
    var windDirection: Int? = null //无人机风向

    @SerializedName("mode_code_reason")
    var modeCodeReason : Int? = null //飞行模式原因
    /**
     * 风方向
     */
    fun windDirectionStr(): String? {
        // Codes 1 to 8 step clockwise from north in eighths of the compass, so 3 is east and 6 is
        // southwest. Null, 0, 9 or any other value falls to the else branch and gives an empty
        // string, never null.
        return when (windDirection) {
            1 -> "正北"
            2 -> "东北"
            3 -> "东"
            4 -> "东南"
            5 -> "南"
            6 -> "西南"
            7 -> "西"
            8 -> "西北"
            else -> ""
        }
    }
}
