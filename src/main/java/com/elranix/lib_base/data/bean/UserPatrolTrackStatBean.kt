/*
 * Holds track distance and duration for one mon value; both are nullable and default to zero.
 */
package com.elranix.lib_base.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep //抗混淆
data class UserPatrolTrackStatBean(
    val mon: String?,
    val distance: Long? = 0,
    val duration: Long? = 0

):Serializable
