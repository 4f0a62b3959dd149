/*
 * While a tracking session is started, each broadcast this receiver gets makes it call
 * ServiceUtil.sendRestartBroadcast. With a null context or no session, it only logs.
 */
package com.dravivia.module_map.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.tracking.TrackingSession
import com.dravivia.module_map.util.ServiceUtil

class StoppedPackageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val recording = TrackingSession.isStarted()
        Log.e("StoppedPackageReceiver", "======onReceive=====recording=$recording context=$context")
        if (context != null && recording) {
            ServiceUtil.sendRestartBroadcast(context)
        }
    }
}
