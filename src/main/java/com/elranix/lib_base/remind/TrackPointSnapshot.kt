package com.elranix.lib_base.remind

import androidx.annotation.Keep

/**
 * 轨迹点快照
 */
@Keep
data class TrackPointSnapshot(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val wallClockMs: Long
)
