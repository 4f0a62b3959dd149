/*
 * Holds mutable values kept across evaluation ticks: an anchor position with its times, provider
 * and accuracy, the previous sample, and several counters and timestamps. hasAnchor depends only
 * on anchorWallMs being positive, so a zero wall time means no anchor. reset returns every field
 * to zero or an empty string.
 */
package com.elranix.lib_base.remind

import androidx.annotation.Keep

/**
 * 跨 tick 的可变状态（rule 可读写）
 */
@Keep
class RemindState {
    // 锚点
    var anchorLat: Double = 0.0
    var anchorLng: Double = 0.0
    var anchorElapsedMs: Long = 0L   // 锚记录时刻的 elapsedRealtime（单调时钟）
    /**
     * A positive value here is what marks the anchor as set.
     */
    var anchorWallMs: Long = 0L      // 锚记录时刻的 wall clock
    var anchorProvider: String = ""
    var anchorAccuracy: Float = 0f

    var candidateCount: Int = 0

    // 上一个采样点
    var prevSampleLat: Double = 0.0
    var prevSampleLng: Double = 0.0
    var prevSampleProvider: String = ""
    var stepCount: Int = 0

    var lastProcessedArrivalMs: Long = 0L

    var lastFixElapsedMs: Long = 0L

    var repeatCount: Int = 0

    /** 是否已建立锚点。 */
    val hasAnchor: Boolean get() = anchorWallMs > 0

    /** 清空所有状态。*/
    fun reset() {
        anchorLat = 0.0
        anchorLng = 0.0
        anchorElapsedMs = 0L
        anchorWallMs = 0L
        anchorProvider = ""
        anchorAccuracy = 0f
        candidateCount = 0
        prevSampleLat = 0.0
        prevSampleLng = 0.0
        prevSampleProvider = ""
        stepCount = 0
        lastProcessedArrivalMs = 0L
        lastFixElapsedMs = 0L
        repeatCount = 0
    }
}
