package com.elranix.lib_base.data.bean.DTO

import json.JsonFieldName

import java.io.Serializable

/**
 * String-coded counterpart of DjiAirportFlightTaskDTO. task_type, status, rth_mode and
 * out_of_control_action_in_flight hold words instead of numbers, and continuous_task_periods is a
 * list of Long lists instead of a single string.
 */
class DjiAirportFlightTaskDTO2 : Serializable {

    //名称
    var name = ""
    //航线类型 immediate ：立即执行 timed ：单次定时 recurring ：重复定时 continuous ：连续执行
    @JsonFieldName("task_type")
    var taskType: String? = null
    @JsonFieldName("wayline_uuid")
    var waylineUuid: String? = null
    @JsonFieldName("landing_dock_sn")
    var landingDockSn: String? = null
    @JsonFieldName("begin_at")
    var beginAt: String? = null
    @JsonFieldName("end_at")
    var endAt: String? = null
    @JsonFieldName("extended_begin_at")
    var extendedBeginAt: String? = null
    @JsonFieldName("continuous_task_periods")
    var continuousTaskPeriods: List<List<Long>>? = null


    @JsonFieldName("recurring_task_start_time_list")
    var recurringTaskStartTimeList: List<Long>? = null

    @JsonFieldName("days_of_month")
    var daysOfMonth: List<Int>? = null


    @JsonFieldName("days_of_week")
    var daysOfWeek: List<Int>? = null
    @JsonFieldName("week_of_month")
    var weekOfMonth: Int? = null


    @JsonFieldName("repeat_type")
    var repeatType: String? = null
    var interval:Int = 0

    @JsonFieldName("resumable_status")
    var resumableStatus: String? = null
    @JsonFieldName("media_direct_transfer")
    var mediaDirectTransfer: String? = null
    @JsonFieldName("rth_altitude")
    var rthAltitude: Int? = null
    @JsonFieldName("rth_mode")
    var rthMode: String? = null
    @JsonFieldName("out_of_control_action_in_flight")
    var outOfControlActionInFlight: String? = null
    @JsonFieldName("min_battery_capacity")
    var minBatteryCapacity: Int? = null
    @JsonFieldName("microbase_devices")
    var microbaseDevices: List<DjiAirportFlightTaskCreateMbsDTO>? = null
    //数据源
    @JsonFieldName("data_source")
    var dataSource: String? = null
    @JsonFieldName("create_user")
    var createUser: String? = null


    @JsonFieldName("recycle_open")
    var recycle_open: Boolean? = null
    @JsonFieldName("cloud_to_cloud_id")
    var cloudToCloudId: String? = null




    var tags: List<String>? = null

    @JsonFieldName("wayline_precision_type")
    var waylinePrecisionType: Int? = null

    var status: String? = null
    var uuid = ""
    var sn = ""


    companion object {

        /**
         * "return_home" and "continue_task" get the same labels as codes 1 and 2 in the Int-coded
         * helper, so both records display alike.
         */
        fun getOutOfControlActionInFlight(value: String?): String {
            return when (value) {
                "return_home" -> "返航"
                "continue_task" -> "继续执行"
                else -> ""
            }
        }

        /**
         * Only the eight listed status words have labels. Null, an unlisted word or different
         * letter case gives an empty string.
         */
        fun getStatusText(value: String?): String {
            return when (value) {
                "suspended" -> "挂起"
                "executing" -> "执行中"
                "terminated" -> "终止"
                "timeout" -> "超时"
                "starting_failure" -> "启动失败"
                "paused" -> "暂停"
                "success" -> "成功"
                "waiting" -> "待开始"
                else -> ""
            }
        }

        fun getResumableStatuText(value: String?): String {
            return when (value) {
                "auto" -> "自动断点续飞"
                "manual" -> "手动断点续飞"
                else -> ""
            }
        }

        /**
         * Takes the string code, not the Int held in waylinePrecisionType. "gps" and "rtk" match
         * only in lower case.
         */
        fun getPrecisionTypeText(value: String?): String {
            return when (value) {
                "gps" -> "高精度GPS" //gps, rtk
                "rtk" -> "RTK"
                else -> ""
            }
        }

        /**
         * Keys are the task_type words named in the comment above that field.
         */
        fun getTaskTypeText(value: String?): String {
            return when (value) {
                "immediate" -> "立即执行"
                "recurring" -> "重复定时"
                "timed" -> "单次定时"
                "continuous" -> "连续执行"
                else -> ""
            }
        }
    }

}
