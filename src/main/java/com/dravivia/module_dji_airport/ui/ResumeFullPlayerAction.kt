/*
 * Releases the full-screen player and restarts the airport or drone stream. It passes the
 * activity's matching start method the device model, the list position and that side's stored
 * quality. That quality may have been changed by the quality picker.
 */
package com.dravivia.module_dji_airport.ui

import airport.videoline.VideoLineView

class ResumeFullPlayerAction(
    private val activity: AirportProjectWorkBenchActivity,
    private val isAirport: Boolean,
    private val videoLineView: VideoLineView,
    private val position: Int
) {
    fun run() {
        activity.binding.videoFullPlayer.release()
        if (isAirport) {
            activity.startAirportStream(
                videoLineView.deviceModel,
                position,
                videoLineView.playerFloatView.airportVideoQuality
            )
        } else {
            activity.startDroneStream(
                videoLineView.deviceModel,
                position,
                videoLineView.playerFloatView.droneVideoQuality
            )
        }
    }
}
