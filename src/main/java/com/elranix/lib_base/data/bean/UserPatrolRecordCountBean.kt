/*
 * Holds patrol record totals for one id and name; both counts default to zero when absent.
 */
package com.elranix.lib_base.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep //抗混淆
data class UserPatrolRecordCountBean(
    var all_count:Int = 0,
    val id:String,
    val name:String,
    /**
     *  巡查参与人次
     */


    var user_count:Int = 0

):Serializable
