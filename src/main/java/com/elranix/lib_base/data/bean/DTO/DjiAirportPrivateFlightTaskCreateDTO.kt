/*
 * Holds the form for creating a flight task in its string-coded form: task type, return mode,
 * wayline precision, in-flight fallback and resume mode are sent as words like "immediate" or
 * "rtk", not integer codes. It also carries scheduling data: begin and end times, continuous
 * periods, recurring start times, and a repeat type with a nested RepeatOption. Gson maps each
 * field to its snake_case key. verifyData must return true before the form is sent.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.ToastUtils
import java.io.Serializable

class DjiAirportPrivateFlightTaskCreateDTO : Serializable {
    @SerializedName("begin_at")
    var beginAt: Long? = null

    @SerializedName("continuous_task_periods")
    var continuousTaskPeriods: List<List<Long>>? = null

    @SerializedName("end_at")
    var endAt: Long? = null

    @SerializedName("landing_dock_sn")
    var landingDockSn: String? = null

    @SerializedName("microbase_devices")
    var mbsDevice: List<DjiAirportFlightTaskCreateMbsDTO>? = null
    var name: String = ""

    @SerializedName("out_of_control_action_in_flight")
    var outOfControlActionInFlight: String = OUT_OF_CONTROL_ACTION_IN_FLIGHT_RETURN_HOME

    @SerializedName("resumable_status")
    var resumableStatus: String = RESUMABLE_STATUS_MANUAL

    @SerializedName("rth_altitude")

    var rthAltitude: Int? = 50

    //返航模式:preset:预设高度、optimal：最优高度
    @SerializedName("rth_mode")
    var rthMode = RTH_MODE_PRESET

    @SerializedName("task_type")
    var taskType: String = TASK_TYPE_NOW

    //重复类型:nonrepeating:当次、daily:每日、weekly:每周、relative_monthly：按星期、absolute_monthly：按天
    @SerializedName("repeat_type")
    var repeatType:String? = REPEAT_TYPE_NON_REPEATING

    @SerializedName("time_zone")
    var timeZone: String = "Asia/Chongqing"

    @SerializedName("wayline_precision_type")
    var waylinePrecisionType: String = WAYLINE_PRECISION_TYPE_RTK

    @SerializedName("wayline_uuid")
    var waylineUuid: String = ""

    /**
     * Not annotated, so Gson writes it as "sn"; verifyData rejects it when null or empty.
     */
    var sn: String? = null

    @SerializedName("media_direct_transfer")
    var mediaDirectTransfer: Boolean = true

    @SerializedName("recycle_open")
    var recycleOpen: Boolean = false

    //执行任务允许的最小电量，缺省为90
    @SerializedName("min_battery_capacity")
    var minBatteryCapacity: Int? = 90

    @SerializedName("recurring_task_start_time_list")
    var recurringTaskStartTimeList: List<Long>? = null

    @SerializedName("repeat_option")
    var repeatOption: RepeatOption? = null



    /**
     * Applies the same three checks in the same order as the integer-coded form: name, then
     * waylineUuid, then sn. Each failure shows a long toast and returns false at once.
     */
    fun verifyData(): Boolean {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请输入计划名称")
            return false
        }
        if (TextUtils.isEmpty(waylineUuid)) {
            ToastUtils.showLong("请选择执行航线")
            return false
        }
        if (TextUtils.isEmpty(sn)) {
            ToastUtils.showLong("请选择执行设备")
            return false
        }
        return true
    }

    companion object {
        const val REPEAT_TYPE_NON_REPEATING = "nonrepeating"
        const val REPEAT_TYPE_DAILY = "daily"
        const val REPEAT_TYPE_WEEKLY = "weekly"

        //按星期，第几周的星期几
        const val REPEAT_TYPE_RELATIVE_MONTHLY = "relative_monthly"

        //按天，几月几号
        const val REPEAT_TYPE_ABSOLUTE_MONTHLY = "absolute_monthly"

        const val TASK_TYPE_NOW = "immediate"
        const val TASK_TYPE_TIME_SINGLE = "timed"
        const val TASK_TYPE_TIME_REPEAT = "recurring"
        const val TASK_TYPE_TIME_CONTINUE = "continuous"

        const val RTH_MODE_PRESET = "preset"
        const val RTH_MODE_OPTIMAL = "optimal"

        const val  WAYLINE_PRECISION_TYPE_GPS = "gps"
        const val  WAYLINE_PRECISION_TYPE_RTK = "rtk"

        const val OUT_OF_CONTROL_ACTION_IN_FLIGHT_CONTINUE_TASK = "continue_task"
        const val OUT_OF_CONTROL_ACTION_IN_FLIGHT_RETURN_HOME = "return_home"

        const val RESUMABLE_STATUS_AUTO = "auto"
        const val RESUMABLE_STATUS_MANUAL = "manual"

        /**
         * Labels the TASK_TYPE_* strings in Chinese. Matching is exact, so "Immediate" or an
         * unknown word gives "".
         */
        fun getTaskTypeText(taskType:String):String{
            return when(taskType){
                TASK_TYPE_NOW->"立即"
                TASK_TYPE_TIME_SINGLE->"单次定时"
                TASK_TYPE_TIME_REPEAT->"重复定时"
                TASK_TYPE_TIME_CONTINUE->"连续执行"
                else->""
            }
        }
    }

    /**
     * Nested under repeat_option as a JSON object. Each list field stays null, and is omitted,
     * unless the caller sets it.
     */
    class RepeatOption : Serializable {
        //每周哪天执行
        @SerializedName("days_of_week")
        var daysOfWeek: List<Int>? = null

        //按天：每个月的哪天执行
        @SerializedName(value = "days_of_month")
        var daysOfMonth: List<Int>? = null

        //每个月的哪一周执行
        @SerializedName("week_of_month")
        var weekOfMonth: List<Int>? = null

        /**
         * Not annotated, so Gson writes it as "interval"; it defaults to 1.
         */
        var interval = 1
    }
}
