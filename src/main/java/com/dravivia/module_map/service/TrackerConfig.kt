/*
 * Holds mutable tracking tuning values; the interval and idle fields are written as seconds times
 * 1000.
 */
package com.dravivia.module_map.service

data class TrackerConfig(
    var networkInterval: Long = 10 * 1000L,
    var minGpsInterval: Long = 5 * 1000L,
    var minDistance: Float = 10f,
    var maxGpsIdleTime: Long = 15 * 1000,
    var minWakeupDistance:Float = 50f,
    var speedThresholdForDriving: Float = 15f
)
