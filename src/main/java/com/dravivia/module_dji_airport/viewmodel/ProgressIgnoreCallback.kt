/*
 * Progress listener taking two longs and a float that ignores every update.
 */
package com.dravivia.module_dji_airport.viewmodel

object ProgressIgnoreCallback : Function3<Long, Long, Float, Unit> {
    override fun invoke(p1: Long, p2: Long, p3: Float) {
        // no-op
    }
}
