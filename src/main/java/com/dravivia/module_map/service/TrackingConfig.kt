package com.dravivia.module_map.service

/**
 * Location request settings of one motion state, as the tracking services set them.
 * Times are in milliseconds, distances in metres, speeds in km/h.
 */
data class TrackingConfig(
    /** Interval between location requests. */
    var interval: Long = 8 * 1000L,
    /** Shortest interval at which updates are accepted. */
    var fastestInterval: Long = 15 * 1000L,
    /** Distance a new fix must be away from the last one. */
    var smallestDisplacement: Float = 5.0f,
    /** Speed above which a fix is taken as a jump. */
    var speedThreshold: Float = 15.0f,
    /** Interval of the GPS provider updates. */
    var gpsInterval: Long = 5_000L,
    /** Least distance between GPS provider updates. */
    var gpsMinDistance: Float = 4f,
    /** Time after which a fix counts as new even if it is close. */
    var significantTime: Long = 15_000L,
    /** Distance after which a fix counts as new even if it is recent. */
    var significantDistance: Float = 15f,
    /** Worst accuracy a fix may have to be kept. */
    var minAccuracy: Float = 60f,
)
