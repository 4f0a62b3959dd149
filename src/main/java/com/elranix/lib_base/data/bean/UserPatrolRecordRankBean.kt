/*
 * Describes one ranked entry with name, avatar, creator and a count kept as text.
 */
package com.elranix.lib_base.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep //抗混淆
data class UserPatrolRecordRankBean(
    val avatar: String,
    val count: String,
    val create_user: String,
    val name: String,

):Serializable
