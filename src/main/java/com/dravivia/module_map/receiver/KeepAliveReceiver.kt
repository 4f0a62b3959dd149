/*
 * Ignores the intent and its action. Every broadcast is logged, and the tracking service is
 * started through ServiceUtil only while a tracking session has started and a context is present.
 */
package com.dravivia.module_map.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dravivia.module_map.util.ServiceUtil
import app.tracking.TrackingSession

/**
 * 收到广播时, 若正在记录则启动追踪服务。
 */
class KeepAliveReceiver : BroadcastReceiver() {

    companion object {
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("KeepAliveReceiver", "======onReceive======")
        if (TrackingSession.isStarted() && context != null) {
            ServiceUtil.startTrackingService(context)
        }
    }
}
