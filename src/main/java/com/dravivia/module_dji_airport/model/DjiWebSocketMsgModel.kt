/*
 * Wraps every WebSocket message in one generic envelope: a timestamp, a biz_code naming the kind
 * of payload, the typed data and a version. The companion's biz_code constants are the values that
 * bizCode is matched against to decide what a payload holds. copyValue merges a newer
 * DjiWebSocketMsgDataModel message into one already held. It overwrites the timestamp and updates
 * the host fields one by one, and any value that is null in the newer message keeps the value held
 * before.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiWebSocketMsgModel<T> : Serializable {

    /***
     * WebSocket实时通讯消息数据
     */
    var timestamp: Long = 0 //时间戳
    /**
     * Defaults to an empty string when the key is missing, so it matches none of the companion
     * constants.
     */
    @SerializedName("biz_code")
    var bizCode: String = "" //消息业务

    var data: T? = null

    var version: String = "" //消息版本

    companion object {
        /***
         * 消息业务
         * */
//         无人机实时飞行数据
        val biz_code_flighttask_progress = "flighttask_progress"

        // 无人机返航数据
        val biz_code_return_home_info = "return_home_info"

        // 无人机通讯数据
        val biz_code_device_osd = "device_osd"

        // SDR实时指标状态
        val biz_code_skylink_device_osd = "skylink_device_osd"

        // 任务媒体文件一键回收-初始化（mbs）
        val biz_code_mbs_file_recycle_init = "recycletask_init"

        // 任务媒体文件一键回收-设备端预处理（mbs）
        val biz_code_mbs_file_recycle_progress = "recycletask_prepare"

        // 按条件上传文件-设备预处理
        val biz_code_mbs_file_upload_prepare = "recycletask_fileupload_prepare"

        // 按条件上传文件-设备端执行
        val biz_code_mbs_file_upload_progress = "recycletask_fileupload_callback"

        // SDR OTA进度
        val biz_code_skylink_ota_progress = "skylink_ota_progress"

        /**
         * 日志上传请求
         */
        val biz_code_log_file_upload_prepare = "log_file_upload_prepare"

        /**
         * Changes dst in place and returns nothing. If either argument is null, nothing changes,
         * not even the timestamp. Only the timestamp and the host fields are touched; the rest of
         * dst.data stays as it was.
         */
        fun copyValue(
            src: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>?,
            dst: DjiWebSocketMsgModel<DjiWebSocketMsgDataModel>?
        ) {
            if (src == null || dst == null) return
            dst.timestamp = src.timestamp

            // If dst has no data or no host, the host block is skipped and the update is lost. The
            // src host is never attached to dst.
            dst.data?.host?.also {
                // Each line keeps the dst value when src gives null. For example, if dst.height is
                // 52f and src.height is null, it stays 52f; if src.height is 60f, it becomes 60f.
                // When src.data or its host is null, every field keeps its dst value.
                it.cameras = src.data?.host?.cameras ?: it.cameras
                it.homeLatitude = src.data?.host?.homeLatitude ?: it.homeLatitude
                it.homeLongitude = src.data?.host?.homeLongitude ?: it.homeLongitude
                it.homeDistance = src.data?.host?.homeDistance ?: it.homeDistance
                it.elevation = src.data?.host?.elevation ?: it.elevation
                it.height = src.data?.host?.height ?: it.height
                it.latitude = src.data?.host?.latitude ?: it.latitude
                it.longitude = src.data?.host?.longitude ?: it.longitude
                it.attitudeHead = src.data?.host?.attitudeHead ?: it.attitudeHead
                it.verticalSpeed = src.data?.host?.verticalSpeed ?: it.verticalSpeed
                it.horizontalSpeed = src.data?.host?.horizontalSpeed ?: it.horizontalSpeed
                it.windDirection = src.data?.host?.windDirection ?: it.windDirection
                it.windSpeed = src.data?.host?.windSpeed ?: it.windSpeed
                it.positionState = src.data?.host?.positionState ?: it.positionState
                // Nested objects such as battery are swapped whole for src's object. Their inner
                // fields are not merged, so a null inside the new battery replaces an old non-null
                // value.
                it.battery = src.data?.host?.battery ?: it.battery
                it.networkState = src.data?.host?.networkState ?: it.networkState
                it.wirelessLink = src.data?.host?.wirelessLink ?: it.wirelessLink
                it.flightTaskStepCode = src.data?.host?.flightTaskStepCode ?: it.flightTaskStepCode
                it.modeCode = src.data?.host?.modeCode ?: it.modeCode
                it.firmwareUpgradeStatus = src.data?.host?.firmwareUpgradeStatus ?: it.firmwareUpgradeStatus
                it.subDevice = src.data?.host?.subDevice ?: it.subDevice
                it.droneInDock = src.data?.host?.droneInDock ?: it.droneInDock
                // When src has a host, the attitude values are always taken, even the 0f default
                // from a missing key. This is because a non-null Float never reaches the right
                // side of ?:.
                it.attitudeRoll = src.data?.host?.attitudeRoll ?: it.attitudeRoll
                it.attitudePitch = src.data?.host?.attitudePitch ?: it.attitudePitch
                it.modeCodeReason = src.data?.host?.modeCodeReason ?: it.modeCodeReason
                it.droneChargeState = src.data?.host?.droneChargeState ?: it.droneChargeState
            }
        }

    }
}
