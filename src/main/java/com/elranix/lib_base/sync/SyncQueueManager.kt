/*
 * Runs background fetching of file caches. A bounded blocking queue feeds two worker threads, and
 * a map keyed by uuid records each entry from enqueue until release. startSyncIfOnline starts the
 * workers on first use and then schedules a scan for pending records.
 */
package com.elranix.lib_base.sync

import app.api.ApiService
import app.executor.XExecutor
import app.net.RetrofitClient
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import java.util.HashMap
import java.util.concurrent.ArrayBlockingQueue

object SyncQueueManager {
    private val localDataSource: HttpDataImpl =
        HttpDataImpl(RetrofitClient.getInstance().create(ApiService::class.java))
    var cacheDataSource: LocalDataImpl = LocalDataImpl()
    /**
     * Keeps entries even after a worker has taken them from the queue, so isNotCached stays false
     * for the whole fetch.
     */
    private val fileCacheMap = HashMap<String, FileCache>()
    private var capacity = 100
    private var pendingQueue = ArrayBlockingQueue<FileCache>(capacity)
    private val lock = Object()
    private var started = false
    fun enqueue(cache: FileCache): Boolean {
        synchronized(lock) {
            // A full queue returns false instead of blocking. With 100 slots, the 101st pending
            // entry is refused. PendingSyncRunnable ignores the result, so that entry waits for a
            // later scan.
            if (pendingQueue.size == capacity) {
                return false
            }
            pendingQueue.put(cache)
            fileCacheMap[cache.uuid] = cache
            return true
        }
    }

    /** An entry whose download has ended is no longer tracked, so a later scan finds it again if its path is still empty. */
    fun release(id: String) {
        synchronized(lock) {
            fileCacheMap.remove(id)
        }
    }

    fun isNotCached(id: String): Boolean {
        synchronized(lock) {
            if (fileCacheMap[id] != null) {
                return false
            }
            return true
        }
    }

    fun startWorkers() {
        started = true
        for (n in 0 until 2) UploadThread().start()
    }

    fun startSyncIfOnline() {
        synchronized(lock) {
            if (!NetworkUtils.isConnected()) {
                return
            }
            if (!started) {
                startWorkers()
            }
            XExecutor.execute(0, PendingSyncRunnable())
        }
    }

    @Throws(InterruptedException::class)
    fun takeNext(): FileCache {
        // Blocks the worker until an entry arrives. An interrupt throws InterruptedException,
        // which ends UploadThread's loop.
        return pendingQueue.take()
    }
}
