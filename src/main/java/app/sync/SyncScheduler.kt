/*
 * Schedules background sync in two ways: a periodic WorkManager job that runs PeriodicWork, and a
 * one-shot exact alarm that broadcasts to JobAlarmReceiver. start enqueues the job first and then
 * arms the alarm to fire at once. setAlarm can also be called on its own with useInterval true to
 * fire one interval later.
 */
package app.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.sync.jobtimer.JobAlarmReceiver
import com.elranix.lib_base.sync.jobtimer.PeriodicWork
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.litepal.LitePal

object SyncScheduler {

    /**
     * 3 * 60 * 1000 is 180000 ms, or three minutes. It serves only as the alarm delay, not as the
     * WorkManager period.
     */
    private val SYNC_INTERVAL_MS: Long = 3 * 60 * 1000L  //周期性同步间隔时间

    fun getSyncIntervalMs(): Long {
        return SYNC_INTERVAL_MS
    }

    fun setAlarm(useInterval: Boolean = false) {
        val alarmManager =
            Utils.getApp().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(Utils.getApp(), JobAlarmReceiver::class.java)
        val operation =
            PendingIntent.getBroadcast(
                Utils.getApp(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        // Cancelling first leaves at most one pending alarm. The same intent and request code 0
        // match the earlier PendingIntent.
        alarmManager.cancel(operation)

        val nowElapsed = SystemClock.elapsedRealtime()
        // For example, at elapsed time 10000 ms with useInterval true, the alarm is due at 190000
        // ms. The alarm fires only once.
        val triggerAt = if (useInterval) nowElapsed + SYNC_INTERVAL_MS else nowElapsed

        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            triggerAt,
            operation
        )
    }

    fun start() {
        enqueueSyncWork()
        setAlarm()
    }

    fun enqueueSyncWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        // 900000 ms is 15 minutes, the shortest period WorkManager allows.
        val request = PeriodicWorkRequest.Builder(
            PeriodicWork::class.java,
            900000L,
            TimeUnit.MILLISECONDS
        ).addTag("SyncWorker")
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .build()
        LitePal.initialize(Utils.getApp())
        // KEEP leaves an already enqueued SyncWorker job as it is, so repeated calls do not
        // restart its schedule.
        WorkManager.getInstance(Utils.getApp())
            .enqueueUniquePeriodicWork("SyncWorker", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
