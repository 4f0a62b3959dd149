/*
 * Each broadcast received during a started tracking session calls tryRestart if the service is not
 * running, then calls scheduleAlarm for the next round. With no session nothing is rescheduled, so
 * the chain ends.
 */
package com.dravivia.module_map.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.tracking.TrackingSession
import com.dravivia.module_map.util.ServiceUtil

class TrackingBackupPlanReceiver : BroadcastReceiver(), TrackingBackupPlan {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            if (TrackingSession.isStarted()) {
                if (!ServiceUtil.isServiceRunning(context)) {
                    tryRestart(context)
                }
                TrackingBackupScheduler.scheduleAlarm(context)
            }
        }
    }

}
