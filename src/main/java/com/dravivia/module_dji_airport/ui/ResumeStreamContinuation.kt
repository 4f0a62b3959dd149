/*
 * Restarts the airport stream from a coroutine; if the close call throws, the start request is
 * never made.
 */
package com.dravivia.module_dji_airport.ui

/**
 * 重新拉机场流。
 *
 * [invoke] 流程：先等待 callCloseAirportVideoStream 完成，再 callRequestAirportStreamStart。
 */
internal class ResumeStreamContinuation(
    private val activity: AirportProjectVirtualCabinActivity,
) {
    suspend operator fun invoke() {
        activity.callCloseAirportVideoStream()
        activity.callRequestAirportStreamStart()
    }
}
