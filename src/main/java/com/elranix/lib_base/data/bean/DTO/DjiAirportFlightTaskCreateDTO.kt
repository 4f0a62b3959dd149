package com.elranix.lib_base.data.bean.DTO

import android.text.TextUtils
import serialization.JsonFieldName
import com.blankj.utilcode.util.ToastUtils
import java.io.Serializable

class DjiAirportFlightTaskCreateDTO : Serializable{
    @JsonFieldName("landing_dock_sn")
    var landingDockSn:String? = null
    @JsonFieldName("microbase_devices")
    var mbsDevice:List<DjiAirportFlightTaskCreateMbsDTO>? = null
    var name:String = ""

    @JsonFieldName("out_of_control_action_in_flight")
    var outOfControlActionInFlight:Int = 1

    @JsonFieldName("resumable_status")
    var resumableStatus: String = "manual"

    @JsonFieldName("rth_altitude")
    var rthAltitude:Int? = 50

    @JsonFieldName("rth_mode")
    var rthMode:Int = 1
    @JsonFieldName("task_type")

    var taskType:Int = 1

    @JsonFieldName("time_zone")
    var timeZone:String = "Asia/Chongqing"

    @JsonFieldName("wayline_precision_type")
    var waylinePrecisionType: Int = 1

    @JsonFieldName("wayline_uuid")
    var waylineUuid:String = ""

    /**
     * sn has no JsonFieldName but is still required: verifyData rejects it when null or empty.
     */
    var sn:String ? = null

    @JsonFieldName("media_direct_transfer")
    var mediaDirectTransfer:Boolean = true

    @JsonFieldName("recycle_open")
    var recycleOpen:Boolean = false

    /**
     * Checks run name, then wayline, then device, and stop at the first empty one. Only one toast
     * shows and false is returned.
     */
    fun verifyData():Boolean{
        if(TextUtils.isEmpty(name)){
            ToastUtils.v("请输入计划名称")
            return false
        }
        if(TextUtils.isEmpty(waylineUuid)){
            ToastUtils.v("请选择执行航线")
            return false
        }
        if(TextUtils.isEmpty(sn)){
            ToastUtils.v("请选择执行设备")
            return false
        }
        return true
    }


    companion object{
        /**
         * Int task-type codes. getTaskTypeText maps any other value to an empty string rather than
         * failing.
         */
        val TASK_TYPE_NOW = 1
        val TASK_TYPE_TIME_SINGLE = 2
        val TASK_TYPE_TIME_REPEAT = 3
        val TASK_TYPE_TIME_CONTINUE = 4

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
