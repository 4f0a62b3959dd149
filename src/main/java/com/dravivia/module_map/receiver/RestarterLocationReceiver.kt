/*
 * Restarts the tracking service only when the broadcast says it was running and a tracking session
 * is still started. Both conditions are required, and a null context blocks the restart.
 */
package com.dravivia.module_map.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dravivia.module_map.util.ServiceUtil
import app.tracking.TrackingSession

/**
 * 追踪服务被杀后, 根据标志位重启追踪服务.
 */
class RestarterLocationReceiver : BroadcastReceiver() {

    companion object {
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra or a null intent counts as not running, so such a broadcast never
        // restarts anything.
        val wasRunning = intent?.getBooleanExtra("service-running", false) ?: false
        val isRecording = TrackingSession.isStarted()
        Log.e(
            "<==Restarter Receiver==>",
            "Tracking service is being killed, broadcast received. Attempting to restart  wasRunning=$wasRunning   isRecording=$isRecording "
        )
        if (wasRunning && isRecording && context != null) {
            ServiceUtil.startTrackingService(context)
        }
    }
}
