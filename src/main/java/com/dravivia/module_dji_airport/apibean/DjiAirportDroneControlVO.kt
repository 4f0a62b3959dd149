/*
 * Gson-read control state of a drone: a status code and user name, plus checks that classify the
 * status.
 */
package com.dravivia.module_dji_airport.apibean

import com.google.gson.annotations.SerializedName

data class DjiAirportDroneControlVO(
        /**
         *     status
            integer($int32)
            枚举：
            值	说明
            0	无人申领
            1	自己在使用
            2	他人正在使用
         */
        var status: Int,

        @SerializedName(value = "user_name")
        var userName: String
) {
    /**
     * Declared outside the constructor, so data-class equality and toString ignore it.
     */
    var droneSn: String? = null
    /**
     * Any status other than 0, 1 or 2 makes all three checks false.
     */
    fun isControl(): Boolean {
        return status == 1 || status == 2
    }

    fun isCurrentUserControl(): Boolean {
        return status == 1
    }

    fun isUnControl(): Boolean {
        return status == 0
    }


}
