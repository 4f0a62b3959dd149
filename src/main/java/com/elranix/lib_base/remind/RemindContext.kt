package com.elranix.lib_base.remind

import androidx.annotation.Keep

/**
 * 单次评估的入参快照（只读）
 */
@Keep
data class RemindContext(
    val recording: Boolean,
    val wallClockMs: Long,
    val elapsedRealtimeMs: Long,
    val gpsLocation: LocSnapshot?,
    val networkLocation: LocSnapshot?,
    val trackStartedAtMs: Long,
    /**
     * 轨迹点快照。可为空列表，默认空集。
     */
    val trackHistory: List<TrackPointSnapshot> = emptyList()
)
