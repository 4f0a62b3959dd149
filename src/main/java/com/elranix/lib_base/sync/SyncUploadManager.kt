/*
 * Keeps a bounded in-memory queue of upload messages and a key-to-message map of uploads still in
 * flight, and lazily starts three worker threads that drain the queue. canUpload and hasNoPending
 * let callers ask whether a key still has an upload pending, and workers call removeMessage when a
 * message finishes or is dropped. forceCheckUpload and checkUploadIfDue start the workers on first
 * use and submit an UploadTask to the executor. They record the submission time in MmkvStore so
 * that the periodic path can throttle itself.
 */
package com.elranix.lib_base.sync

import android.util.Log
import app.api.ApiService
import app.executor.XExecutor
import app.net.RetrofitClient
import app.sync.SyncScheduler
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.util.MmkvStore
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.locks.ReentrantLock

object SyncUploadManager {

    private const val TAG = "SyncUploadManager"

    //缓存上传的key
    val pendingMessages = HashMap<String, UploadMessage>()

    var maxQueueSize = 500

    private const val expireMinutes = 30

    private val lock = ReentrantLock()

    @Volatile
    private var started = false

    private val uploadQueue = ArrayBlockingQueue<UploadMessage>(
        maxQueueSize
    )

    private val httpDataImpl = HttpDataImpl(RetrofitClient.getInstance().create(ApiService::class.java))

    private val localDataImpl = LocalDataImpl()

    @Synchronized
    fun enqueue(key: String, type: Int, data: Any?): Boolean {
        if (uploadQueue.size >= maxQueueSize) {
            return false
        }
        val uploadMessage = UploadMessage()
        uploadMessage.type = type
        uploadMessage.data = data
        uploadMessage.timestamp = System.currentTimeMillis()
        uploadQueue.put(uploadMessage)
        pendingMessages[key] = uploadMessage
        return true
    }

    @Synchronized
    fun canUpload(key: String): Boolean {
        val msg = pendingMessages[key]
        if (msg == null) return true
        val now = System.currentTimeMillis()
        // Whole minutes by integer division: 31 minutes ago gives 31, which is above 30, so the
        // stale entry is dropped and upload is allowed; exactly 30 minutes gives 30 and still
        // blocks.
        val diffMin = (now - msg.timestamp) / (1000 * 60)
        if (diffMin > expireMinutes) {
            pendingMessages.remove(key)
            return true // 内部清除后再 true
        }

        return false
    }

    @Synchronized
    fun hasNoPending(matchKey: String, uniqueId: String): Boolean {
        for (key in pendingMessages.keys) {
            // Matches keys that start with matchKey and contain uniqueId anywhere inside them.
            if (key.startsWith(matchKey) && key.contains(uniqueId)) {
                return false
            }
        }
        return true
    }


    /**
     * 强制检查上传
     */
    fun forceCheckUpload() {
        lock.lock()
        try {
            if (!started) {
                startWorkers()
            }

            val isConnected = NetworkUtils.isConnected()
            if (!isConnected) {
                Log.e(TAG, "====forceCheckUpload=== ! isConnected====")
                return
            }

            val now = System.currentTimeMillis()
            XExecutor.execute(0, UploadTask(localDataImpl))
            MmkvStore.put("last_check_upload_time", now)
        } finally {
            lock.unlock()
        }
    }


    /**
     * 上传成功和失败都需要回调,做数据清理操作
     */
    @Synchronized
    fun removeMessage(message: UploadMessage) {
        // UploadMessage does not override equals, so this compares identity and removes every key
        // still pointing at this exact message; collecting the keys first avoids changing the map
        // while iterating over it.
        val keysToRemove = arrayListOf<String>()
        for ((key, value) in pendingMessages) {
            if (value == message) {
                keysToRemove.add(key)
            }
        }
        for (key in keysToRemove) {
            pendingMessages.remove(key)
        }
    }


    fun checkUploadIfDue() {
        lock.lock()
        try {
            if (!started) {
                startWorkers()
            }

            val lastTime = MmkvStore.getLong("last_check_upload_time")
            val now = System.currentTimeMillis()
            // A stored 0 is treated as never checked; otherwise a new task is submitted only after
            // the scheduler's interval has passed since the last submission.
            if (lastTime == 0L || now - lastTime >= SyncScheduler.getSyncIntervalMs()) {
                XExecutor.execute(0, UploadTask(localDataImpl))
                MmkvStore.put("last_check_upload_time", now)
            }
        } finally {
            lock.unlock()
        }
    }

    private fun startWorkers() {
        // 启动 3 个常驻线程，异步执行上传消息
        for (i in 0 until 3) {
            SyncUploadThread(
                httpDataImpl,
                localDataImpl,
                uploadQueue
            ).start()
        }
        // Set only after the threads are started; both callers hold lock, so the workers are
        // created once.
        started = true
    }

    class UploadMessage {
        var type: Int = -1

        var data: Any? = null

        var timestamp: Long = 0 // 入队时间

        var key: String? = null
    }
}
