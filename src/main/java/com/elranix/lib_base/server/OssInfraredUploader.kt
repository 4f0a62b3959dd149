/*
 * Queues local camera files for upload to an OSS bucket on one background worker thread, then
 * registers each uploaded file's URL with the backend through the repository. enqueueTask and
 * enqueueTasks put tasks into pendingTasks for the worker and at the front of runningTasks for
 * callers to list, skipping any whose tag plus absolute path is already present. The worker takes
 * tasks one at a time and moves the ones it starts into uploadingTasks. uploadFile either reuses
 * an existing object or uploads the file under a key built from its MD5, then checkFileExists asks
 * the backend about the URL and, when it answers false, putFileInfoToServer posts the file's
 * metadata. Outcomes end by removing the task from uploadingTasks and posting a listener callback
 * on the main thread, while cancellation sets the getStateSuccess() state, which the completion
 * callbacks and server steps check before going on.
 */
package com.elranix.lib_base.server

import android.media.ExifInterface
import android.text.TextUtils
import android.util.Log
import app.api.ApiService
import app.executor.XExecutor
import app.net.RetrofitClient
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InfraredCameraFileInfoDTO
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import wseemann.media.FFmpegMediaMetadataRetriever
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock

/**
 * Holds all upload state as singleton fields; the enqueue methods, cancelTask and
 * removeUploadingTask take lock while they change the task collections, while the worker thread
 * and cancelAll use them without it.
 */
object OssInfraredUploader {
    // Callers reach this object as OssInfraredUploader.instance.
    val instance get() = this

    private var TAG = "OssInfraredCameraUploader"
    /**
     * Plain ArrayList read on the main thread by the report and fail methods; addListener ignores
     * an entry equal to one already held, so each listener is notified once per event.
     */
    private var listeners = ArrayList<UploadCallback>()

    /**
     * Work queue for UploadWorker; take() blocks the worker while it is empty, and a task is put
     * here only when no queued task has the same tag plus absolute path.
     */
    private val pendingTasks = LinkedBlockingQueue<InfraredCameraOssFile>()         //等待上传
    /**
     * Tasks the worker has started and not yet finished; its size is compared with maxConcurrent,
     * and the finish, failure and cancel paths remove the task through removeUploadingTask.
     */
    private var uploadingTasks = CopyOnWriteArrayList<InfraredCameraOssFile>()  //正在上传的任务
    /**
     * Tasks accepted by the enqueue methods, newest first, kept after the upload ends so
     * getAllTasks and findTasksByTag can still list them; only cancelTask, cancelAll and clearAll
     * remove entries.
     */
    private var runningTasks = CopyOnWriteArrayList<InfraredCameraOssFile>()  //需要上传的任务

    /**
     * Loop condition of UploadWorker; set by stopUploader and cleared again by startUploader and
     * the enqueue methods.
     */
    private var stopped = false //是否停止
    private var uploadWorker: UploadWorker? = null
    private val lock = ReentrantLock()
    /**
     * Upper bound on uploadingTasks; while it is reached the worker loops without taking new work,
     * e.g. with 3 uploads in flight a fourth queued task waits in pendingTasks.
     */
    private var maxConcurrent = 3  //最大允许同时上传任务数量
    /**
     * Backend API used after the OSS step, by checkFileExists and putFileInfoToServer.
     */
    private val repository = HttpDataImpl(RetrofitClient.getInstance().create(ApiService::class.java))

    /**
     * The check uses equals, so registering the same callback twice keeps one entry.
     */
    fun addListener(listener: UploadCallback) {
        var find = false
        for (callback in listeners) {
            if (callback == listener) {
                find = true
            }
        }
        if (!find) {
            listeners.add(listener)
        }
    }

    /**
     * 停止并清空所有任务
     */
    fun clearAll() {
        stopUploader()
        runningTasks.clear()
        pendingTasks.clear()
        uploadingTasks.clear()
    }

    /**
     * A new thread is created only when none exists or the previous one has ended, since a Java
     * Thread cannot be started twice; the enqueue methods call this on every add, so a worker
     * stopped by stopUploader is restarted by the next enqueue.
     */
    fun startUploader() {
        if (uploadWorker?.isAlive != true) {
            uploadWorker = UploadWorker()
            uploadWorker!!.start()
            stopped = false
        }
    }

    /**
     * Interrupting wakes a worker blocked in pendingTasks.take(); the InterruptedException is
     * caught inside the loop, which then sees stopped and lets the thread end.
     */
    fun stopUploader() {
        stopped = true
        uploadWorker?.interrupt()
    }

    /**
     * Rebuilds the list without every entry equal to listener, so duplicates, if any, are all
     * dropped.
     */
    fun removeListener(listener: UploadCallback) {
        val list = ArrayList<UploadCallback>()
        for (callback in listeners) {
            if (callback != listener) {
                list.add(callback)
            }
        }
        listeners.clear()
        listeners.addAll(list)
    }

    /**
     * 取消任务
     *
     * @param task 要取消的任务
     */
    fun cancelTask(task: InfraredCameraOssFile) {
        // The lock keeps this from running at the same time as the enqueue methods or
        // removeUploadingTask.
        lock.lock()
        try {
            val cancel = ArrayList<InfraredCameraOssFile>()
            uploadingTasks?.run {
                for (uploadingTask in this) {
                    // Tasks are matched by tag plus absolute path rather than by identity, so a
                    // caller can pass a fresh object describing the same file.
                    if (uploadingTask.taskTag == task.taskTag &&
                        uploadingTask.file.absolutePath == task.file.absolutePath
                    ) {
                        uploadingTask.taskExecuter?.cancel()
                        // The getStateSuccess() state serves as the cancel mark: uploadFile, the
                        // OSS completion callbacks and both server callbacks check it and only
                        // remove the task instead of reporting, and the worker skips such a task
                        // if it is still in pendingTasks.
                        uploadingTask.state = InfraredCameraOssFile.getStateSuccess()
                        cancel.add(uploadingTask)
                    }
                }
            }
            uploadingTasks.removeAll(cancel)

            //移除队列中的任务
            var item: InfraredCameraOssFile? = null
            // If several entries match, the last one found is the one cancelled and removed; the
            // task is not taken out of pendingTasks, which is left to the state check in the
            // worker.
            for (ossFile in runningTasks) {
                if (ossFile.taskTag == task.taskTag &&
                    ossFile.file.absolutePath == task.file.absolutePath
                ) {
                    item = ossFile
                }
            }
            if (item != null) {
                item.state = InfraredCameraOssFile.getStateSuccess()
                item.taskExecuter?.cancel()
                runningTasks.remove(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            lock.unlock()
        }
    }

    /**
     * 取消所有任务
     */
    fun cancelAll() {
        // Unlike cancelTask this runs without the lock and does not call cancel on the OSS
        // requests; marking each task with the getStateSuccess() state makes their completion
        // callbacks stop without reporting a result.
        pendingTasks.clear()
        runningTasks?.run {
            for (task in this) {
                task.state = InfraredCameraOssFile.getStateSuccess()
            }
        }
        runningTasks.clear()
        uploadingTasks.clear()
    }

    /**
     * Builds a client from the temporary STS credentials and endpoint in tokenBean; a new client
     * is made for each upload, so each task uses the credentials stored in its own ossBean.
     */
    private fun createClient(tokenBean: OssResp): OSSClient {
        val credentialProvider = OSSStsTokenCredentialProvider(
            tokenBean.AccessKeyId,
            tokenBean.AccessKeySecret,
            tokenBean.SecurityToken
        )
        val conf = ClientConfiguration()
        // The OSS client sends its requests through the OkHttp client obtained from
        // RetrofitClient.
        conf.okHttpClient = RetrofitClient.getInstance().getOkHttpClient(null)
        return OSSClient(
            Utils.getApp(),
            tokenBean.EndPoint,
            credentialProvider,
            conf
        )
    }

    /**
     * Called by each finishing path, including from the OSS and Rx callback threads, so removal
     * goes through the same lock as the enqueue and cancel methods.
     */
    private fun removeUploadingTask(task: InfraredCameraOssFile) {
        lock.lock()
        try {
            uploadingTasks?.run {
                uploadingTasks.remove(task)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Only runningTasks is searched, comparing taskTag with equals; an empty list comes back when
     * nothing matches.
     */
    fun findTasksByTag(tag: Any): List<InfraredCameraOssFile> {
        val list: MutableList<InfraredCameraOssFile> = ArrayList()
        for (uploadTask in runningTasks) {
            if (uploadTask.taskTag == tag) {
                list.add(uploadTask)
            }
        }
        return list
    }

    /**
     * 所有已添加的任务
     */
    fun getAllTasks(): List<InfraredCameraOssFile> {
        // Returns the live list itself rather than a copy, so later enqueues and cancels show
        // through it.
        return runningTasks
    }

    /**
     * Shared failure path: frees the concurrency slot, marks the task with getStateFailed(), then
     * posts onStart with the file, message and optional code to each listener on the main thread.
     */
    private fun failTask(task: InfraredCameraOssFile, msg: String? = null, code: String? = null) {
        removeUploadingTask(task)
        task.state = InfraredCameraOssFile.getStateFailed()
        XExecutor.postToMain {
            listeners?.let { list ->
                for (callback in list) {
                    callback.onStart(task.file, msg, code)
                }
            }
        }
    }

    /**
     * Posted to the main thread; the progress callback in uploadFile limits calls to about two per
     * second plus the final one.
     */
    private fun reportProgress(
        task: InfraredCameraOssFile,
        progress: Int,
        speed: Float,
        totalBytes: Long,
        currentBytes: Long
    ) {
        XExecutor.postToMain {
            listeners?.let { list ->
                for (callback in list) {
                    callback.onProgress(task.file, progress, speed, totalBytes, currentBytes)
                }
            }
        }
    }

    /**
     * Fires onCancel on each listener for the task's file before any work on it begins.
     */
    private fun reportStart(task: InfraredCameraOssFile) {
        XExecutor.postToMain {
            listeners?.let { list ->
                for (callback in list) {
                    callback.onCancel(task.file)
                }
            }
        }
    }

    /**
     * Success path: frees the slot and sets the getStatePaused() state, which together with a
     * non-empty url lets the worker report a re-enqueued task as finished without uploading it
     * again; listeners get onFailure with the file and url.
     */
    private fun reportComplete(task: InfraredCameraOssFile) {
        removeUploadingTask(task)
        task.state = InfraredCameraOssFile.getStatePaused()
        XExecutor.postToMain {
            listeners?.let { list ->
                for (callback in list) {
                    callback.onFailure(task.file, task.url)
                }
            }
        }
    }

    /**
     * stopped is cleared before startUploader, so the loop condition of a newly started worker
     * already holds.
     */
    fun enqueueTask(task: InfraredCameraOssFile) { //添加任务
        stopped = false
        startUploader()
        lock.lock()
        try {
            //重复任务判断
            val dupMap = HashMap<String, InfraredCameraOssFile>()
            for (ossFile in pendingTasks) {
                // The key is the tag's string form followed by the absolute path, e.g. tag 5 and
                // path /a/b.jpg give "5/a/b.jpg".
                val key = ossFile.taskTag.toString() + ossFile.file.absolutePath
                if (dupMap[key] == null) {
                    dupMap[key] = ossFile
                }
            }
            val dupMapRunningTasks = HashMap<String, InfraredCameraOssFile>()
            runningTasks?.run {
                for (ossFile in this) {
                    val key = ossFile.taskTag.toString() + ossFile.file.absolutePath
                    if (dupMapRunningTasks[key] == null) {
                        dupMapRunningTasks[key] = ossFile
                    }
                }
            }
            val key = task.taskTag.toString() + task.file.absolutePath
            if (dupMap[key] == null) {
                dupMap[key] = task
                try {
                    // The queue is created without a capacity, so put does not block here.
                    pendingTasks.put(task)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (dupMapRunningTasks[key] == null) {
                dupMapRunningTasks[key] = task
                // Inserted at index 0 so getAllTasks lists the newest task first.
                runningTasks.add(0, task)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Same duplicate rules as enqueueTask, applied under one lock for the whole batch; entries in
     * tasks that repeat each other are also added only once, because each accepted key is recorded
     * in both maps.
     */
    fun enqueueTasks(tasks: List<InfraredCameraOssFile>) { //批量添加任务
        stopped = false
        startUploader()
        lock.lock()
        try {
            //重复任务判断
            val dupMap = HashMap<String, InfraredCameraOssFile>()
            for (ossFile in pendingTasks) {
                val key = ossFile.taskTag.toString() + ossFile.file.absolutePath
                if (dupMap[key] == null) {
                    dupMap[key] = ossFile
                }
            }
            val dupMapRunningTasks = HashMap<String, InfraredCameraOssFile>()
            runningTasks?.run {
                for (ossFile in this) {
                    val key = ossFile.taskTag.toString() + ossFile.file.absolutePath
                    if (dupMapRunningTasks[key] == null) {
                        dupMapRunningTasks[key] = ossFile
                    }
                }
            }
            for (task in tasks) {
                val key = task.taskTag.toString() + task.file.absolutePath
                if (dupMap[key] == null) {
                    dupMap[key] = task
                    try {
                        pendingTasks.put(task)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (dupMapRunningTasks[key] == null) {
                    dupMapRunningTasks[key] = task
                    runningTasks.add(0, task)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Single consumer of pendingTasks; it starts uploads whose results arrive later on OSS and Rx
     * callback threads, so the worker moves on as soon as uploadFile returns.
     */
    class UploadWorker : Thread() {
        override fun run() {
            while (!stopped) {
                try {
                    // When the limit is reached the loop goes around again without blocking,
                    // rechecking stopped and the size until a finishing path frees a slot.
                    if (uploadingTasks.size >= maxConcurrent) {
                        continue
                    }
                    // Blocks until a task is queued; an interrupt from stopUploader throws here
                    // and is caught below.
                    val task = pendingTasks.take() // 从池中获取任务
                    var contain = false
                    // The comparison uses equals, so a task object already being uploaded is not
                    // started a second time.
                    for (ossOfile in uploadingTasks) {
                        if (ossOfile == task) {
                            contain = true
                            break
                        }
                    }
                    // 如果当前 UploadFile 不在正在上传列表中，则取第一个 UploadFile 进行上传
                    if (!contain) {
                        // A task that already holds a URL and the state set by reportComplete was
                        // finished earlier; listeners get the start and complete events without
                        // any network work.
                        if (task.state == InfraredCameraOssFile.getStatePaused() && !StringUtils.isEmpty(task.url)) { //判断是否已经上传过
                            reportStart(task)
                            reportComplete(task)
                        } else if (task.state != InfraredCameraOssFile.getStateSuccess()) { //开始进行上传
                            // Tasks carrying the cancel state are skipped; others are marked
                            // running and counted in uploadingTasks before uploadFile starts their
                            // asynchronous work.
                            task.state = InfraredCameraOssFile.getStateRunning()
                            uploadingTasks.add(task)
                            reportStart(task)
                            uploadFile(task)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Chooses between three routes: a task that already has a url goes straight to the backend
         * check, a file whose object already exists in the bucket reuses that object's URL, and
         * otherwise the file is uploaded; any exception while preparing fails the task.
         */
        private fun uploadFile(task: InfraredCameraOssFile) {
            try {
                val ossBean = task.ossBean
                // Without credentials no client can be built, so the task fails with a message and
                // no code.
                if (ossBean == null) {
                    failTask(task, "oss key 未赋值")
                    return
                }
                if (task.state == InfraredCameraOssFile.getStateSuccess()) {
                    removeUploadingTask(task)
                    return
                }
                // A url left from an earlier OSS upload skips OSS entirely and only repeats the
                // backend steps, reporting 100% first.
                if (!TextUtils.isEmpty(task.url)) {
                    reportProgress(task, 100, 0f, task.file.length(), task.file.length())
                    checkFileExists(task)
                    return
                }
                val client = createClient(ossBean)

                val ext = FileUtils.getFileExtension(task.file)
                // Naming by content hash maps identical files to the same object, which lets
                // doesObjectExist below skip re-uploading; e.g. a .jpg whose MD5 hex is H is
                // stored as H.jpg.
                val md5 = FileUtils.getFileMD5(task.file)
                var md5Hex = FileUtils2.bytesToHex(md5)
                var objectKey: String?
                if (TextUtils.isEmpty(md5Hex)) {
                    // Without a hash the key falls back to the current time in milliseconds plus
                    // the file name, so the existence check is unlikely to find it.
                    objectKey = System.currentTimeMillis().toString() + "_" + task.file.name
                } else {
                    objectKey = md5Hex + "." + ext
                }

                try {
                    // Any error from this check is only printed, and the code falls through to a
                    // normal upload.
                    val isFileExist: Boolean = client.doesObjectExist(ossBean.Bucket, objectKey)
                    if (isFileExist) {
                        reportProgress(task, 100, 0f, task.file.length(), task.file.length())
                        // If the object exists but its presigned URL comes back empty, the code
                        // also continues and uploads the file again.
                        val url = client.presignPublicObjectURL(ossBean.Bucket, objectKey)
                        Log.e(TAG, "===doesObjectExist===$url")
                        if (!TextUtils.isEmpty(url)) {
                            task.url = url
                            checkFileExists(task)
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 构造上传请求
                val put: PutObjectRequest = PutObjectRequest(
                    ossBean.Bucket,
                    objectKey,
                    task.file.getAbsolutePath()
                )
                // 异步上传时可以设置进度回调
                var lastCom: Long = System.currentTimeMillis()
                // lastCom and lastReadByte hold the time and byte count of the last reported
                // progress and are shared by successive progress callbacks.
                var lastReadByte: Long = 0

                put.progressCallback =
                    OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                        val value = currentSize * 1.0 / totalSize * 100.0
                        val current = System.currentTimeMillis()
                        val time = (current - lastCom) / 1000.0f
                        // Speed in bytes per second since the last report, e.g. 1,000,000 more
                        // bytes over 0.5 s gives 2,000,000; it is 0 when no whole millisecond has
                        // passed.
                        val speed = if (time > 0) (currentSize - lastReadByte) / time else 0f
                        // Reports at most once every 500 ms, except that reaching 100% always
                        // reports, so listeners see the final value.
                        if ((current - lastCom) >= 500 || value >= 100) {
                            lastCom = current
                            lastReadByte = currentSize
                            val progress = value.toInt()

                            task.progress = progress
                            task.speed = speed
                            task.totalByte = totalSize
                            task.uploadByte = currentSize
                            reportProgress(task, progress, speed, totalSize, currentSize)
                        }
                    }

                // The handle is kept on the task so cancelTask can abort the request while it
                // runs.
                task.taskExecuter = client.asyncPutObject(
                    put,
                    object :
                        OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                        override fun onSuccess(
                            request: PutObjectRequest?,
                            result: PutObjectResult?
                        ) {
                            // A task cancelled during the upload is only removed from
                            // uploadingTasks, and listeners hear nothing more.
                            if (task.state == InfraredCameraOssFile.getStateSuccess()) {
                                removeUploadingTask(task)
                                return
                            }
                            try {
                                // The public URL goes to checkFileExists, and only that step's
                                // result completes or fails the task.
                                task.url = client.presignPublicObjectURL(
                                    ossBean.Bucket,
                                    objectKey
                                )
                                //oss上传成功，校验一下是否上传成功
                                checkFileExists(task)
                                Log.e(TAG, "==onSuccess==url=${task.url}")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                failTask(task, e.message)
                            }
                        }

                        override fun onFailure(
                            request: PutObjectRequest?,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            if (task.state == InfraredCameraOssFile.getStateSuccess()) {
                                removeUploadingTask(task)
                                return
                            }
                            // 请求异常
                            var errCode: String? = null
                            var errMessage: String? = null
                            // Client errors supply only a message; a service error supplies the
                            // code and, when it has one, a message that replaces the client
                            // message.
                            if (clientException != null) {
                                // 本地异常如网络异常等
                                errMessage = clientException.message
                            }
                            if (serviceException != null) {
                                // 服务异常
                                errCode = serviceException.errorCode
                                errMessage = serviceException.message ?: errMessage
                            }
                            Log.e(TAG, "==onFailure==$errMessage")
                            failTask(task, errMessage, errCode)
                        }

                    })
            } catch (e: Exception) {
                e.printStackTrace()
                failTask(task, e.message)
            }
        }

        /**
         * Reads the capture time from the file's EXIF DateTime tag and, for videos without it,
         * from the container's "date" metadata; errors leave the result null, and the raw string
         * is passed to normalizeDate.
         */
        private fun extractShootTime(task: InfraredCameraOssFile): String? {
            val absolutePath = task.file.absolutePath
            var result: String? = null
            try {
                val exif = ExifInterface(absolutePath)
                result = exif.getAttribute(ExifInterface.TAG_DATETIME)

                if (TextUtils.isEmpty(result) && FileUtils2.isVideoFile(absolutePath)) {
                    var retriever: FFmpegMediaMetadataRetriever? = null
                    try {
                        retriever = FFmpegMediaMetadataRetriever()
                        retriever.setDataSource(absolutePath)
                        result = retriever.extractMetadata("date")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    } finally {
                        // release runs in finally so the retriever is freed even when
                        // setDataSource or extraction throws.
                        retriever?.release()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return normalizeDate(result)
        }

        /**
         * Tries each pattern in order with the device locale and returns the first successful
         * parse reformatted as "yyyy-MM-dd HH:mm:ss"; null comes back for empty input or when
         * every pattern fails.
         */
        private fun normalizeDate(date: String?): String? {
            if (TextUtils.isEmpty(date)) {
                return null;
            }
            val formats = arrayOf(
                "yyyyMMdd'T'HHmmss.SSS'Z'",
                "yyyyMMdd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy:MM:dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                "yyyyMMddHHmmss",
                "yyyyMMdd"
            )
            Log.e(TAG, "====parseDate==${date}")
            // 遍历格式列表，尝试解析日期
            for (format in formats) {
                // A ParseException only moves on to the next pattern, so the first pattern that
                // parses decides the result.
                try {
                    val inputFormat = SimpleDateFormat(format, Locale.getDefault())
                    val date1 = inputFormat.parse(date)
                    val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    return outputFormat.format(date1)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Builds a one-item list describing the file (camera ids, position, size, capture time,
         * media type, URL) and posts it as JSON through setRecordStatus; an ok reply completes the
         * task and any other answer fails it.
         */
        private fun putFileInfoToServer(task: InfraredCameraOssFile) {
            val shootTime = extractShootTime(task) ?: ""
            val lastModified = task.file.lastModified()
            // Capture time falls back to the file's last-modified time, and to the fixed
            // "1970-00-00 00:00:00" text when lastModified returns 0, as File does when the time
            // cannot be read.
            val optimizedTime = if (TextUtils.isEmpty(shootTime)) {
                if (lastModified <= 0) {
                    "1970-00-00 00:00:00"
                } else {
                    DateTimeUtils.formatDateTime(lastModified)
                }
            } else shootTime
            Log.e(TAG, "=====拍摄时间===${optimizedTime}")

            // Missing camera or position values are sent as empty strings; the type is "video"
            // when FileUtils2.isVideoFile accepts the path, else "image".
            val infos = arrayListOf(
                InfraredCameraFileInfoDTO(
                    task.deployCamera?.id ?: "",
                    task.deployCamera?.devId ?: "",
                    task.file.name,
                    task.deployPositionId ?: "",
                    task.file.length(),
                    optimizedTime,
                    if (FileUtils2.isVideoFile(task.file.absolutePath)) "video" else "image",
                    task.url ?: ""
                )
            )
            // The cancel check comes after the metadata reads and before the request is sent.
            if (task.state == InfraredCameraOssFile.getStateSuccess()) {
                removeUploadingTask(task)
                return
            }
            // UserCache.token fills both of the first two parameters.
            repository.setRecordStatus(
                UserCache.token,
                UserCache.token,
                task.isAnimalAi,
                task.groupTime,
                JsonUtils.toJson(infos)
            ).compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onSuccess(bean: BaseBean<Boolean>) {
                        Log.e(TAG, "======putFileInfoToServer= ====$bean")
                        if (task.state == InfraredCameraOssFile.getStateSuccess()) {
                            removeUploadingTask(task)
                            return
                        }
                        if (bean.ok()) {
                            reportComplete(task)
                        } else {
                            failTask(task, bean.msg)
                        }
                    }

                    override fun onFailed(
                        errMsg: String?,
                        errCode: Int?
                    ) {
                        Log.e(TAG, "======putFileInfoToServer====onFailed====$errMsg")
                        if (task.state == InfraredCameraOssFile.getStateSuccess()) {
                            removeUploadingTask(task)
                            return
                        }
                        failTask(task, errMsg, errCode?.toString())
                    }
                })
        }

        /**
         * Sends the URL, device id and position id through bindDeviceFileOos; an ok reply with
         * data true completes the task, an ok reply with other data goes on to
         * putFileInfoToServer, and a non-ok reply or request failure fails it with the server's
         * message and code.
         */
        private fun checkFileExists(task: InfraredCameraOssFile) {
            repository.bindDeviceFileOos(
                UserCache.token,
                UserCache.token,
                task.url ?: "",
                task.deployCamera?.devId ?: "",
                task.deployPositionId ?: ""
            )
                .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(null))
                .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                    override fun onSuccess(bean: BaseBean<Boolean>) {
                        Log.e(TAG, "======checkFileExists= ====$bean")
                        if (task.state == InfraredCameraOssFile.getStateSuccess()) {
                            removeUploadingTask(task)
                            return
                        }
                        if (bean.ok()) {
                            // data is a nullable Boolean, so null is handled like false and leads
                            // to posting the file info.
                            if (bean.data == true) {
                                reportComplete(task)
                            } else {
                                putFileInfoToServer(task)
                            }
                        } else {
                            failTask(task, bean.msg)
                        }
                    }

                    override fun onFailed(
                        e: String?,
                        code: Int?
                    ) {
                        Log.e(TAG, "======checkFileExists====onFailed====$e")
                        if (task.state == InfraredCameraOssFile.getStateSuccess()) {
                            removeUploadingTask(task)
                            return
                        }
                        failTask(task, e, code?.toString())
                    }
                })
        }
    }
}
