/*
 * This worker only checks whether an upload is due, then returns retry so that WorkManager runs it
 * again later.
 */
package com.dravivia.worktime.timer

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.elranix.lib_base.sync.SyncUploadManager

class PeriodicWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        SyncUploadManager.checkUploadIfDue()
        return Result.retry()
    }
}
