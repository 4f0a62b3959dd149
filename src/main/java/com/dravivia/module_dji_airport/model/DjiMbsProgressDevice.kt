package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 上报文件传输的设备数据
 */
class DjiMbsProgressDevice : Serializable {
    /**
     * Nullable so a capture outside a route stays distinct from any numeric index.
     */
    @SerializedName("waypoint_index")
    var waypointIndex:Int? = null   /*int 当前航线任务第x个航点拍摄，若非航线模式为空*/

    /**
     * Coordinates default to 0.0, which reads the same as a real position at 0,0.
     */
    @SerializedName("latitude")
    var latitude = 0.0   /*double 指拍摄文件位置的纬度*/

    @SerializedName("longitude")
    var longitude = 0.0   /*double 指拍摄文件位置的经度*/

    @SerializedName("altitude")
    var altitude = 0.0   /*double 拍摄文件时飞机所在位置高度*/

    @SerializedName("sn")
    var sn = "" /*string 设备sn码*/
}
