/*
 * Queues download requests keyed by URL, runs them from one background thread, and reports start,
 * progress, completion and errors to registered listeners through XExecutor.postToMain.
 * enqueueTasks drops URLs already waiting or already in history, puts new ones on waitingQueue,
 * and starts the worker on first use. The worker takes a request only while runningTasks holds
 * fewer than maxConcurrent entries, adds it to runningTasks, and hands it to
 * lib_base.util.FileDownloader.download. Notifications go out only while the request is still in
 * runningTasks, and completion or error removes it. Register listeners before enqueuing, because
 * onStart fires as soon as the worker picks a request up.
 */
package com.elranix.lib_base.server

import app.executor.XExecutor
import com.blankj.utilcode.util.StringUtils
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object FileDownloader {

    var TAG = "HttpFileDownloader"
    /**
     * Callbacks reach listeners in registration order; registerListener keeps at most one equal
     * entry per listener.
     */
    private var listeners: ArrayList<DownloadListener> = arrayListOf()

    /**
     * Read by the worker loop before each pass; enqueueTasks and startWorker only ever reset it to
     * false.
     */
    private var stopped = false

    /**
     * 注册下载监听Listener
     */
    fun registerListener(listener: DownloadListener?) {
        if (listener == null) return
        // Null is ignored, and a listener equal to one already held is not added again, so
        // repeated registration still gives one callback per event.
        var isExisted = false
        listeners.forEach {
            if (it == listener) {
                isExisted = true
                return@forEach
            }
        }
        if (!isExisted) {
            listeners.add(listener)
        }
    }

    /**
     * 关闭下载监听
     * @param listener listener
     */
    fun unRegisterListener(listener: DownloadListener) {
        // Rebuilds the list without every entry equal to listener, so removing a listener that was
        // never registered leaves the list unchanged.
        var newListeners = arrayListOf<DownloadListener>()
        listeners.forEach {
            if (it != listener) newListeners.add(it)
        }
        listeners.clear()
        listeners.addAll(newListeners)
    }

    /**
     * 下载请求参数
     * @param url 请求地址
     * @param downloadedDir 本地存储路径
     * @param fileName 文件名称
     */
    data class DownloadRequest(
        val url: String,
        var downloadedDir: String,
        var fileName: String? = null,
    ) {
    }

    /**
     * 准备下载的任务
     */
    private val waitingQueue = LinkedBlockingQueue<DownloadRequest>()

    /**
     * 历史下载任务
     */
    private var historyTasks = CopyOnWriteArrayList<DownloadRequest>()

    /**
     * 已经在下载的任务。
     */
    private var runningTasks = CopyOnWriteArrayList<DownloadRequest>()

    /**
     * Guards removals from runningTasks and the whole dedupe-and-enqueue pass in enqueueTasks; the
     * worker's reads and adds on runningTasks do not take it.
     */
    private val lock = ReentrantLock()

    /**
     * 最大下载任务数
     */
    private var maxConcurrent = 3

    private var worker: DownloadWorker? = null

    /**
     * Removes by data class equality, which compares url, downloadedDir and fileName, unlike
     * findRunningTask, which compares url only.
     */
    private fun removeRunningTask(task: DownloadRequest) {
        lock.withLock {
            try {
                runningTasks.remove(task)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Matches on url alone, so a running request with the same url but a different downloadedDir
     * still counts as found.
     */
    private fun findRunningTask(task: DownloadRequest): DownloadRequest? {
        runningTasks.forEach {
            if (it.url == task.url) {
                return it
            }
        }
        return null
    }

    /**
     * The request is removed before the callbacks are posted, so a later error or completion for
     * it finds nothing and is dropped.
     */
    private fun notifyError(task: DownloadRequest, errorMsg: String? = null, errorCode: String? = null) {
        if (findRunningTask(task) != null) {
            removeRunningTask(task)
            XExecutor.postToMain {
                listeners.forEach {
                    it.onError(task.url, errorMsg, errorCode)
                }
            }
        }
    }

    /**
     * Leaves the request in runningTasks; progress that arrives after completion or error is
     * dropped because the request is gone.
     */
    private fun notifyProgress(task: DownloadRequest, progress: Int, speed: Float, totalByte: Long, currentByte: Long) {
        if (findRunningTask(task) != null) {
            XExecutor.postToMain {
                listeners.forEach {
                    it.onProgress(task.url, progress, speed, totalByte, currentByte)
                }
            }
        }
    }

    private fun notifyStart(task: DownloadRequest) {
        if (findRunningTask(task) != null) {
            XExecutor.postToMain {
                listeners.forEach {
                    it.onStart(task.url)
                }
            }
        }
    }

    private fun notifyComplete(file: File, task: DownloadRequest) {
        if (findRunningTask(task) != null) {
            removeRunningTask(task)
            XExecutor.postToMain {
                listeners.forEach {
                    it.onComplete(file, task.url)
                }
            }
        }
    }

    /**
     * Each callback identifies its download only by url, so a listener following several downloads
     * must key its state by url.
     */
    abstract class DownloadListener {

        /**
         * 下载成功
         */
        abstract fun onComplete(file: File, url: String)

        /**
         * 下载错误
         */
        abstract fun onError(url: String, errorMsg: String?, errorCode: String?)

        /**
         * 开始下载
         */
        abstract fun onStart(url: String)

        /**
         * 下载进度
         */
        abstract fun onProgress(url: String, progress: Int, speed: Float, totalByte: Long, downBytes: Long)

    }


    /**
     * 将任务加入等待队列和历史记录，已存在相同url的任务不重复加入
     */
    fun enqueueTasks(tasks: List<DownloadRequest>) {
        // Resets the stop flag and ensures the worker exists before queuing, so the first call
        // also launches the thread.
        stopped = false
        startWorker()
        try {
            lock.withLock {
                // First-seen map of urls already waiting; running requests are not checked, so a
                // url that is downloading right now can be queued again.
                val existingUrls = HashMap<String, DownloadRequest>()
                waitingQueue.forEach {
                    if (existingUrls[it.url] == null) {
                        existingUrls[it.url] = it
                    }
                }
                val existingHistoryUrls = HashMap<String, DownloadRequest>()
                historyTasks.forEach {
                    if (existingHistoryUrls[it.url] == null) {
                        existingHistoryUrls[it.url] = it
                    }
                }

                // Example: with A waiting and B in history, enqueueing [A, B, C, C] queues B and C
                // once each and prepends only A and C to history.
                for (task in tasks) {
                    if (existingUrls[task.url] == null) {
                        existingUrls[task.url] = task
                        try {
                            waitingQueue.put(task)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (existingHistoryUrls[task.url] == null) {
                        existingHistoryUrls[task.url] = task
                        // Prepending at index 0 keeps history newest first.
                        historyTasks.add(0, task)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动工作线程
     */
    private fun startWorker() {
        // The thread is created once and reused for every later enqueueTasks call.
        if (worker == null) {
            worker = DownloadWorker()
            worker?.start()
            stopped = false
        }
    }
    class DownloadWorker() : Thread() {
        override fun run() {
            while (!stopped) {
                try {
                    // A new request is taken only while fewer than maxConcurrent are in
                    // runningTasks.
                    if (runningTasks.size < maxConcurrent) {
                        val task = waitingQueue.take() // 阻塞直到有任务
                        var isRunning = false
                        runningTasks.forEach {
                            if (it == task) {
                                isRunning = true
                            }
                        }
                        if (!isRunning) {
                            // The request is added before notifyStart because every notify method
                            // first checks runningTasks.
                            runningTasks.add(task)
                            notifyStart(task)
                            // An empty url is reported with a null message and code, and that
                            // error also removes it from runningTasks.
                            if (StringUtils.isEmpty(task.url)) {
                                notifyError(task)
                                continue
                            }

                            downloadTask(task)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun downloadTask(task: DownloadRequest) {
            val lastSegment = task.url.split("/").lastOrNull()?.takeIf { it.isNotEmpty() }
            val fileName = lastSegment ?: System.currentTimeMillis()
            val finalFileName = task.fileName ?: fileName
            // Example: dir "/sdcard/dl" and name "a.apk" give "/sdcard/dl/a.apk"; a non-null
            // task.fileName replaces the derived name.
            val filePath = "${task.downloadedDir}${File.separator}${finalFileName}"
            com.elranix.lib_base.util.FileDownloader.download(
                url = task.url,
                destFilePath = filePath,
                onComplete = {
                    notifyComplete(it, task)
                }, onProgress = { total, current, speed ->
                    notifyProgress(task, speed.toInt(), 0f, total, current)
                }, onError = { code, msg ->
                    notifyError(task, msg, code?.toString())
                }
            )
        }

    }
}
