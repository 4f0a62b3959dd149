/*
 * A WorkManager worker that calls tryRestart when a tracking session is started but the service is
 * not running. Unlike the receiver, it schedules nothing itself.
 */
package com.dravivia.module_map.service

import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.tracking.TrackingSession
import com.dravivia.module_map.util.ServiceUtil

class TrackingBackupPlanWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams),
    TrackingBackupPlan {
    private var appContext: Context = context
    private val tag = "GuardWorker"

    override fun doWork(): Result {
        return try {
            if (TrackingSession.isStarted()) {
                if (!ServiceUtil.isServiceRunning(appContext)) {
                    tryRestart(appContext)
                }
            }
            // Success is reported even when nothing needed restarting. Only an exception gives
            // failure, which WorkManager does not retry.
            Result.success()
        } catch (e: Exception) {
            Log.e(tag, "Worker执行失败", e)
            Result.failure()
        }
    }
}
