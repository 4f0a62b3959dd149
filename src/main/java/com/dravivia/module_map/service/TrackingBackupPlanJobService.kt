package com.dravivia.module_map.service

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import app.tracking.TrackingSession
import com.dravivia.module_map.util.ServiceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("SpecifyJobSchedulerIdRange")
class TrackingBackupPlanJobService : JobService(), TrackingBackupPlan {

    /**
     * The next job is queued in finally, so it is queued even if the restart throws, and only
     * while a session is started, which ends the chain when recording stops; then this run ends.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                if (TrackingSession.isStarted() && !ServiceUtil.isServiceRunning(this@TrackingBackupPlanJobService)) {
                    tryRestart(this@TrackingBackupPlanJobService)
                }
            } finally {
                if (TrackingSession.isStarted()) TrackingBackupScheduler.scheduleJob(this@TrackingBackupPlanJobService)
                jobFinished(params, false)
            }
        }
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // False asks the scheduler not to retry this run.
        return false
    }

}
