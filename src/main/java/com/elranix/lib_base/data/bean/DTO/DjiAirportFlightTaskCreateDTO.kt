/*
 * Holds the form for creating a flight task, with task type, return mode, precision and in-flight
 * fallback given as integer codes. Gson writes it with snake_case keys. Callers should send it
 * only after verifyData returns true.
 */
package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.ToastUtils
import java.io.Serializable

class DjiAirportFlightTaskCreateDTO : Serializable{
    @SerializedName("landing_dock_sn")
    var landingDockSn:String? = null
    @SerializedName("microbase_devices")
    var mbsDevice:List<DjiAirportFlightTaskCreateMbsDTO>? = null
    /**
     * Has no SerializedName, so Gson writes it under its field name, "name".
     */
    var name:String = ""

    @SerializedName("out_of_control_action_in_flight")
    var outOfControlActionInFlight:Int = 1

    @SerializedName("resumable_status")
    var resumableStatus: String = "manual"

    @SerializedName("rth_altitude")
    var rthAltitude:Int? = 50

    @SerializedName("rth_mode")
    var rthMode:Int = 1
    @SerializedName("task_type")

    var taskType:Int = 1

    @SerializedName("time_zone")
    var timeZone:String = "Asia/Chongqing"

    @SerializedName("wayline_precision_type")
    var waylinePrecisionType: Int = 1

    @SerializedName("wayline_uuid")
    var waylineUuid:String = ""

    /**
     * sn has no SerializedName but is still required: verifyData rejects it when null or empty.
     */
    var sn:String ? = null

    @SerializedName("media_direct_transfer")
    var mediaDirectTransfer:Boolean = true

    @SerializedName("recycle_open")
    var recycleOpen:Boolean = false

    /**
     * Checks name, then waylineUuid, then sn, and stops at the first empty one, so only one toast
     * shows. For example, an empty name and an empty sn show only the plan-name prompt.
     * TextUtils.isEmpty treats null and "" alike.
     */
    fun verifyData():Boolean{
        if(TextUtils.isEmpty(name)){
            ToastUtils.showLong("请输入计划名称")
            return false
        }
        if(TextUtils.isEmpty(waylineUuid)){
            ToastUtils.showLong("请选择执行航线")
            return false
        }
        if(TextUtils.isEmpty(sn)){
            ToastUtils.showLong("请选择执行设备")
            return false
        }
        return true
    }


    companion object{
        val TASK_TYPE_NOW = 1
        val TASK_TYPE_TIME_SINGLE = 2
        val TASK_TYPE_TIME_REPEAT = 3
        val TASK_TYPE_TIME_CONTINUE = 4

        /**
         * Turns a TASK_TYPE_* code into its Chinese display label; any other code, such as 0 or 5,
         * gives an empty string.
         */
        fun getTaskTypeText(taskType:Int):String{
            return when(taskType){
                TASK_TYPE_NOW->"立即"
                TASK_TYPE_TIME_SINGLE->"单次定时"
                TASK_TYPE_TIME_REPEAT->"重复定时"
                TASK_TYPE_TIME_CONTINUE->"连续执行"
                else->""
            }
        }
    }
}
