/*
 * WorkManager worker that runs the throttled upload check; returning Result.retry() makes
 * WorkManager schedule this work again under its backoff policy.
 */
package com.elranix.lib_base.sync.jobtimer

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elranix.lib_base.sync.SyncUploadManager

/**
 * 执行定时任务
 */
class PeriodicWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // 检查是否需要上传
        SyncUploadManager.checkUploadIfDue()
        return Result.retry()
    }
}
