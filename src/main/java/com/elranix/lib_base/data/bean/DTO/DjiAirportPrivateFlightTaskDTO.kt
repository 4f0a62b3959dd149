/*
 * A Gson-mapped, Java-serializable flight-task record whose enumerated values arrive as lowercase
 * strings, not integers. Schedule data is held as typed lists: periods as pairs of longs, plus
 * start times and day lists. Companion functions map status, task type, precision, resumable mode
 * and loss-of-control action to Chinese labels. Each one returns an empty string for null or for
 * an unlisted value.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DjiAirportPrivateFlightTaskDTO : Serializable {

    //名称
    var name = ""
    //航线类型 immediate ：立即执行 timed ：单次定时 recurring ：重复定时 continuous ：连续执行
    @SerializedName("task_type")
    var taskType: String? = null
    @SerializedName("wayline_uuid")
    var waylineUuid: String? = null
    @SerializedName("landing_dock_sn")
    var landingDockSn: String? = null
    @SerializedName("begin_at")
    var beginAt: String? = null
    @SerializedName("end_at")
    var endAt: String? = null
    @SerializedName("extended_begin_at")
    var extendedBeginAt: String? = null
    /**
     * Gson fills this from a JSON array of arrays of numbers. The inner list length is not checked
     * here.
     */
    @SerializedName("continuous_task_periods")
    var continuousTaskPeriods: List<List<Long>>? = null


    /**
     * Holds plain numbers as Gson read them. Their unit is not set by this class.
     */
    @SerializedName("recurring_task_start_time_list")
    var recurringTaskStartTimeList: List<Long>? = null

    /**
     * This field, daysOfWeek and weekOfMonth stay null when the JSON leaves them out, and there
     * are no defaults.
     */
    @SerializedName("days_of_month")
    var daysOfMonth: List<Int>? = null


    @SerializedName("days_of_week")
    var daysOfWeek: List<Int>? = null
    @SerializedName("week_of_month")
    var weekOfMonth: Int? = null


    /**
     * A free string with no matching text function in the companion object.
     */
    @SerializedName("repeat_type")
    var repeatType: String? = null
    /**
     * Non-null Int, so a missing key leaves 0.
     */
    var interval:Int = 0

    @SerializedName("resumable_status")
    var resumableStatus: String? = null
    @SerializedName("media_direct_transfer")
    var mediaDirectTransfer: String? = null
    @SerializedName("rth_altitude")
    var rthAltitude: Int? = null
    @SerializedName("rth_mode")
    var rthMode: String? = null
    @SerializedName("out_of_control_action_in_flight")
    var outOfControlActionInFlight: String? = null
    @SerializedName("min_battery_capacity")
    var minBatteryCapacity: Int? = null
    @SerializedName("microbase_devices")
    var microbaseDevices: List<DjiAirportFlightTaskCreateMbsDTO>? = null
    //数据源
    @SerializedName("data_source")
    var dataSource: String? = null
    @SerializedName("create_user")
    var createUser: String? = null


    /**
     * The property name keeps its snake case. Only the annotation ties it to the JSON key.
     */
    @SerializedName("recycle_open")
    var recycle_open: Boolean? = null
    @SerializedName("cloud_to_cloud_id")
    var cloudToCloudId: String? = null




    var tags: List<String>? = null

    @SerializedName("wayline_precision_type")
    var waylinePrecisionType: Int? = null

    /**
     * The string status code that getStatusText turns into a label. It is null when absent.
     */
    var status: String? = null
    var uuid = ""
    var sn = ""


    /**
     * Every function compares with exact, case-sensitive strings. For example, "Auto" or "RTK" in
     * capitals falls through to "".
     */
    companion object {

        fun getOutOfControlActionInFlight(value: String?): String {
            return when (value) {
                "return_home" -> "返航"
                "continue_task" -> "继续执行"
                else -> ""
            }
        }

        /**
         * Maps eight status strings. For example, "waiting" gives its pending label, while null or
         * a new server value gives "".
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
         * Matches only "gps" and "rtk". The waylinePrecisionType field in this class is an Int?,
         * not one of these strings.
         */
        fun getPrecisionTypeText(value: String?): String {
            return when (value) {
                "gps" -> "高精度GPS" //gps, rtk
                "rtk" -> "RTK"
                else -> ""
            }
        }

        /**
         * The four strings follow the task_type values listed in the field comment above:
         * immediate, timed, recurring and continuous.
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
