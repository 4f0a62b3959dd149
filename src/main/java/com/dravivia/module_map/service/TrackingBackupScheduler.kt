/*
 * Arms three wake-up paths aimed at the backup receiver, job service and worker, and keeps the
 * restart throttle used by TrackingBackupPlan. The alarm and the job each fire once, about a
 * minute after they are scheduled. The periodic work is registered once under a fixed name. Each
 * path catches its own exceptions, so if one fails scheduleAll still runs the others.
 */
package com.dravivia.module_map.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * 实现定时拉起
 */
object TrackingBackupScheduler {

    /**
     * Epoch millis of the last allowed restart; starting at zero lets the first call pass.
     */
    private val lastRestartTime = AtomicLong(0)

    fun allowRestart(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTime = lastRestartTime.get()
        // Example: if the last pass was at 100000, a call at 125000 gives 25000 and is refused
        // without updating. A call at 131000 passes and becomes the new mark.
        if (currentTime - lastTime > 30_000) {  // 若距离上次重启已超过 30 秒
            lastRestartTime.set(currentTime)    // 更新时间
            return true
        }
        return false
    }

    /**
     * 用 AlarmManager 设置精确的延时唤醒时间（约 1 分钟后启动 TrackingBackupPlanReceiver）。
     * 实现定时拉起
     */
    fun scheduleAlarm(context: Context) {
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent each
            // time, so scheduling again replaces the earlier alarm instead of adding one.
            val intent = PendingIntent.getBroadcast(
                context, 0,
                Intent(context, TrackingBackupPlanReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
            // device; AllowWhileIdle lets it fire in Doze, though the system rate-limits such
            // alarms.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 1 * 60 * 1000,
                intent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 使用 JobScheduler 定时任务，约 1 分钟后执行一次
     * 实现定时拉起
     */
    fun scheduleJob(context: Context) {
        try {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val jobId = 2025
            // Cancelling the fixed id first leaves one pending job and restarts its one-minute
            // delay.
            jobScheduler.cancel(jobId)
            // It has no period or deadline, so the job runs once, at least one minute later,
            // whenever the system chooses.
            val builder = JobInfo.Builder(
                jobId,
                ComponentName(context, TrackingBackupPlanJobService::class.java)
            )
                .setMinimumLatency(1 * 60 * 1000) // 最短延迟1分钟
                .build()

            jobScheduler.schedule(builder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * 统一调度启动 AlarmManager, JobScheduler, WorkManager
     */
    fun scheduleAll(context: Context) {
        // AlarmManager
        scheduleAlarm(context)

        // JobScheduler
        scheduleJob(context)

        // WorkManager
        scheduleWork(context)

    }


    // 周期，单位：分钟（WorkManager最小周期为15分钟）
    private const val WORK_REPEAT_INTERVAL_MINUTES = 15L // 周期设置15分钟（最小支持时间）

    // 退避初始时间，单位分钟
    private const val WORK_BACKOFF_DELAY_MINUTES = 1L

    /**
     * 使用 WorkManager 注册周期性任务。
     */
    fun scheduleWork(context: Context) {
        try {
            // 设置约束：无任何条件限制
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)  // 不需要联网
                .setRequiresBatteryNotLow(false)                       // 不需要充电状态
                .setRequiresDeviceIdle(false)                       // 不需要设备空闲
                .setRequiresCharging(false)                       // 不需要电池电量充足
                .setRequiresStorageNotLow(false)                       // 不需要内存充足
                .build()

            // 构建周期性任务请求
            val request = PeriodicWorkRequest.Builder(
                    TrackingBackupPlanWorker::class.java,
                    WORK_REPEAT_INTERVAL_MINUTES, TimeUnit.MINUTES
                )
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, WORK_BACKOFF_DELAY_MINUTES, TimeUnit.MINUTES)
                .addTag("guard_work_name")
                .build()

            // 调度任务
            val workScheduler = WorkManager.getInstance(context)
            // KEEP leaves existing work under this name untouched, so repeated calls do not reset
            // the 15-minute period. The linear backoff applies only when the worker asks for a
            // retry.
            workScheduler.enqueueUniquePeriodicWork("guard_work_name", ExistingPeriodicWorkPolicy.KEEP, request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
