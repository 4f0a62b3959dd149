/*
 * Holds patrol track totals, overall and per user; each field is nullable and defaults to zero.
 */
package com.elranix.lib_base.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep //抗混淆
data class UserPatrolTrackCountBean(
    val distance: Double? = 0.0,
    val user_distance: Double? =0.0,
    val duration: Long? =0,
    val user_duration: Long? =0

):Serializable
