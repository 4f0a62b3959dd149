/*
 * A Gson-mapped, Java-serializable record of a flight task, in which task type, precision,
 * return-home mode and loss-of-control action arrive as integer codes. The companion functions
 * turn those codes, and the resumable-status string, into Chinese display labels. Each one returns
 * an empty string for null or for any value it does not list. Nothing here checks that field
 * values fall inside the listed codes.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so Kotlin gives the class a no-argument constructor. When Gson
 * uses it, a JSON key that is absent keeps the default, such as "" or null, and does not fail.
 */
class DjiAirportFlightTaskDTO : Serializable {

    var name: String = ""
    var uuid: String = ""
    /**
     * Defaults to 1 when the key is missing. getTaskTypeText compares this kind of value with the
     * TASK_TYPE constants of DjiAirportFlightTaskCreateDTO.
     */
    @SerializedName("task_type")
    var taskType: Int = 1
    /**
     * Stays null when the JSON has no status, unlike name, uuid and sn, which fall back to "".
     */
    var status: Int? = null
    var sn: String = ""
    @SerializedName("landing_dock_sn")
    var landingDockSn: String? = null
    @SerializedName("wayline_uuid")
    var waylineUuid: String? = null
    @SerializedName("begin_at")
    var beginAt: String? = null
    @SerializedName("end_at")
    var endAt: String? = null
    @SerializedName("extended_begin_at")
    var extendedBeginAt: String? = null
    /**
     * Kept here as one raw string and not parsed. The private-task DTO reads the same key as a
     * nested list of longs.
     */
    @SerializedName("continuous_task_periods")
    var continuousTaskPeriods: String? = null
    @SerializedName("repeat_type")
    var repeatType: Int = 0
    var interval: Int = 0
    var wom: Int = 0
    @SerializedName("wayline_precision_type")
    var waylinePrecisionType: Int? = null
    @SerializedName("rth_altitude")
    var rthAltitude: Int? = null
    @SerializedName("rth_mode")
    var rthMode: Int? = null
    @SerializedName("out_of_control_action_in_flight")
    var outOfControlActionInFlight: Int? = null
    @SerializedName("min_battery_capacity")
    var minBatteryCapacity: Int? = null
    @SerializedName("resumable_status")
    var resumableStatus: String? = null
    var tags: List<String>? = null

    @SerializedName("recycle_open")
    var recycle_open : Boolean? = null


    @SerializedName("microbase_devices")
    var microbaseDevices: List<DjiAirportFlightTaskCreateMbsDTO>? = null

    @SerializedName("media_direct_transfer")
    var mediaDirectTransfer :  String? = null

    @SerializedName("data_source") //数据源
    var dataSource  :  String? = null

    @SerializedName("create_user")
    var createUser: String? = null

    @SerializedName("cloud_to_cloud_id")
    var cloudToCloudId: String? = null

    companion object{

        /**
         * Code 1 gives the return-home label and 2 gives the continue label. Null, 0 or any other
         * number gives "".
         */
        fun getOutOfControlActionInFlight(code : Int?) : String{
            return when(code){
                1-> "返航"
                2-> "继续执行"
                else -> ""
            }
        }

        fun getResumableStatuText(value: String?) : String{
            return when(value){
                "auto" -> "自动断点续飞"
                "manual" -> "手动断点续飞"
                else -> ""
            }
        }

        /**
         * Code 0 gives the high-precision GPS label and 1 gives RTK. For example, null or 2
         * returns "".
         */
        fun getPrecisionTypeText(code: Int?) : String  {
            return when(code){
                0-> "高精度GPS"
                1-> "RTK"
                else -> ""
            }
        }

        /**
         * The branches are checked in order, so the first constant that equals code decides the
         * label. An unmatched or null code returns "".
         */
        fun getTaskTypeText(code : Int?) : String{
            return when(code){
                DjiAirportFlightTaskCreateDTO.TASK_TYPE_NOW -> "立即执行"
                DjiAirportFlightTaskCreateDTO.TASK_TYPE_TIME_SINGLE -> "单次定时"
                DjiAirportFlightTaskCreateDTO.TASK_TYPE_TIME_REPEAT -> "重复定时"
                DjiAirportFlightTaskCreateDTO.TASK_TYPE_TIME_CONTINUE -> "连续执行"
                else -> ""
            }
        }
    }

    /**
     * The text covers the fields from name through tags. Fields declared after tags, such as
     * recycle_open or createUser, do not appear in it.
     */
    override fun toString(): String {
        return "DjiAirportFlightTaskDTO(name='$name', uuid='$uuid', taskType=$taskType, status=$status, sn='$sn', landingDockSn=$landingDockSn, waylineUuid=$waylineUuid, beginAt=$beginAt, endAt=$endAt, extendedBeginAt=$extendedBeginAt, continuousTaskPeriods=$continuousTaskPeriods, repeatType=$repeatType, interval=$interval, wom=$wom, waylinePrecisionType=$waylinePrecisionType, rthAltitude=$rthAltitude, rthMode=$rthMode, outOfControlActionInFlight=$outOfControlActionInFlight, minBatteryCapacity=$minBatteryCapacity, resumableStatus=$resumableStatus, tags=$tags)"
    }
}
