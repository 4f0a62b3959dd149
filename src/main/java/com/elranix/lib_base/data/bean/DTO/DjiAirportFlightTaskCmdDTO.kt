/*
 * Holds one device command for a flight task: Gson writes deviceCmdMethod as device_cmd_method and
 * device_sn as-is, and the companion supplies the method strings for return home, cancelling it,
 * returning to a specific home, pausing and resuming.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiAirportFlightTaskCmdDTO(
    @SerializedName("device_cmd_method")
    var deviceCmdMethod: String,
    @SerializedName("device_sn")
    var device_sn:String
) : Serializable {
    companion object{
        val RETURN_HOME = "return_home"
        val RETURN_HOME_CANCEL = "return_home_cancel"
        val RETURN_SPECIFIC_HOME = "return_specific_home"
        val FLIGHTTASK_PAUSE = "flighttask_pause"
        val FLIGHTTASK_RECOVERY = "flighttask_recovery"
    }
}
