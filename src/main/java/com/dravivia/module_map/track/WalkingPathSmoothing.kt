/*
 * Holds four tunable float parameters with defaults, plus a private, initially empty list of
 * Location points.
 */
package com.dravivia.module_map.track

import android.location.Location

class WalkingPathSmoothing(
    val smoothingFactor: Float = 0.65f,
    val weight: Float = 1.0f,
    val windowSize: Float = 3.0f,
    val distanceThreshold: Float = 25.0f,
) {

    private val TAG = "WalkingPathSmoothing"

    private val locations = mutableListOf<Location>()

}
