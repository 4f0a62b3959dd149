/*
 * Runs FTP downloads one at a time on a single background thread, which starts when the object is
 * first used. Callers put requests into a bounded blocking queue; downloadDir builds a directory
 * request on port 21. The worker takes each request and opens a fresh FTPClient through connect.
 * It does the whole transfer inside the callback that connect invokes synchronously, then logs out
 * and disconnects. Directory requests first list the remote tree to total the file count and byte
 * size in one FileDirectory, then download file by file, resuming from each local file's length.
 * Progress, errors and completion go to FtpCallback on the worker thread, while volatile flags set
 * by cancelAll from any thread are polled by the worker.
 */
package com.elranix.lib_base.data.source.impl

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.util.LinkedList
import java.util.concurrent.ArrayBlockingQueue
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPFile
import org.apache.commons.net.ftp.FTPReply

/**
 * The queue, the cancel flags and runningRequest are shared between caller threads and the one
 * worker; encoding is read by every remote path conversion.
 */
object FtpUtils {

    private val TAG = "FtpUtils"

    /**
     * 服务器字符编码
     */
    private var encoding: String? = "ISO-8859-1"

    /**
     * 挂起的请求，暂时不需要
     */
    private val pendingRequests = LinkedList<FtpRequest>()

    /**
     * 下载请求任务队列，允许1000条任务挂起等待处理
     */
    private val requestQueue = ArrayBlockingQueue<FtpRequest>(1000)

    /**
     * 运行状态，程序结束跳出循环
     */
    @Volatile
    private var isRunning = true

    /**
     * 取消状态
     */
    @Volatile
    private var isCancelled = false

    /**
     * 工作线程当前处理的请求
     */
    @Volatile
    private var runningRequest: FtpRequest? = null

    /**
     * Kotlin initialises the object on its first access, so the worker starts then; with a single
     * worker, requests never run in parallel.
     */
    init {
        DownloadThread(this).start()
    }

    /**
     * 取消所有请求，会丢弃所有挂起的请求
     */
    fun cancelAll() {
        // The global flag is only read by executeDownloadDir before each top-level entry, and the
        // next downloadDir call resets it to false.
        isCancelled = true
        // Marks the request the worker is handling; executeDownloadDir sees this flag before its
        // next top-level entry, while executeDownloadFile never checks it.
        runningRequest?.isCancelled = true
        // Iteration over an ArrayBlockingQueue is weakly consistent, so requests added or taken at
        // the same moment may or may not be marked.
        for (request in requestQueue) {
            request.isCancelled = true
            // With the callback cleared, the worker's "request cancelled" onError for these queued
            // requests reaches no one, and they are skipped silently when taken.
            request.ftpCallBackRef = null
        }
    }

    /**
     * 请求实体类
     */
    data class FtpRequest(
        val host: String,
        val port: Int,
        val username: String,
        val password: String,
        val remoteFile: String,
        val localFile: String?,
        val isExistCover: Boolean,
        val isDownloadedDelete: Boolean,
        val isVerifyMd5: Boolean,
        val isRecursive: Boolean,
        val type: TransferType,
        var ftpCallBackRef: FtpCallback?
    ) {
        /**
         * 请求是否取消
         */
        @Volatile
        var isCancelled = false

        enum class TransferType {
            DOWNLOAD_FILE, // 文件下载
            DOWNLOAD_DIR,  // 目录下载
            UPLOAD,        // 文件上传
            DELETE         // 文件删除
        }
    }

    /**
     * 目录下载的统计信息
     */
    class FileDirectory(users: Int = 0,upacel: Long = 0L){

        /**
         * 目录内的文件列表
         */
        val files: ArrayList<FTPFile> = ArrayList()

        /**
         * 文件总的大小
         */
        var dirFileTotalSize = upacel

        /**
         * 文件数量
         */
        var dirFileCount = users

        /**
         * 上次更新时间
         */
        var lastUpdateTime: Long = 0L

        /**
         * 累计已下载字节数
         */
        var lastBytes: Long = 0L

        /**
         * 错误信息
         */
        var errorMessage: String? = null

        /**
         * Equality uses only dirFileCount and dirFileTotalSize; files, progress fields and
         * errorMessage are ignored, so two scans of 3 files totalling 900 bytes compare equal even
         * if the files differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FileDirectory) return false

            if (dirFileCount != other.dirFileCount) return false
            if (dirFileTotalSize != other.dirFileTotalSize) return false

            return true
        }

        /**
         * Uses the same two fields as equals, combined with the usual 31 multiplier, so equal
         * instances hash alike.
         */
        override fun hashCode(): Int {
            var result = dirFileCount.hashCode()
            result = 31 * result + dirFileTotalSize.hashCode()
            return result
        }

        override fun toString(): String {
            return "FileDirectory(" +
                    "dirFileCount=$dirFileCount, " +
                    "dirFileTotalSize=$dirFileTotalSize" +
                    ")"
        }
    }




    /**
     * 下载线程
     *
     * @param ftpUtils
     */
    class DownloadThread(val ftpUtils: FtpUtils) : Thread() {

        /**
         * take blocks while the queue is empty; an interrupt during take throws
         * InterruptedException, which nothing here catches, so the thread ends.
         */
        override fun run() {
            super.run()
            while (isRunning && !isInterrupted) {
                val request = requestQueue.take()
                // A skipped request never becomes runningRequest and opens no connection.
                if (request.isCancelled) {
                    // State 1 means the request was stopped; the request path is passed as both
                    // the remote and the current file.
                    request.ftpCallBackRef?.onError(
                        request.remoteFile,
                        request.remoteFile,
                        1,
                        "请求已取消"
                    )
                    continue
                }
                // 匹配下载请求
                runningRequest = request
                // Each handler runs to completion on this thread before the next take, so requests
                // are strictly sequential.
                when (request.type) {
                    FtpRequest.TransferType.DOWNLOAD_FILE -> {
                        executeDownloadFile(request)
                    }
                    FtpRequest.TransferType.DOWNLOAD_DIR -> {
                        executeDownloadDir(request)
                    }
                    FtpRequest.TransferType.UPLOAD -> {
                        processUnsupported(request)
                    }
                    FtpRequest.TransferType.DELETE -> {
                        processUnsupported(request)
                    }
                }

            }
        }

        /**
         * 下载文件
         */
        private fun executeDownloadFile(request: FtpRequest) {
            // connect invokes the lambda before it returns, so the transfer and the disconnect in
            // finally all happen inside this call.
            connect(
                request.host,
                request.port,
                request.username,
                request.password
            ) { ftpClient,errorMessage  ->
                if (ftpClient == null) {
                    // State 4 means the connection failed; this path also sends
                    // onCompleted(false), then disconnect clears the callback with no client to
                    // close.
                    request.ftpCallBackRef?.onError(request.remoteFile, request.remoteFile, 4, errorMessage)
                    request.ftpCallBackRef?.onCompleted(false)
                    disconnect(null, request)
                    return@connect
                }

                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    // A null localFile makes the File constructor throw, which the catch below
                    // reports through onError.
                    var localFile = File(request.localFile)
                    // Removing the old file makes the resume offset 0, so the whole file is
                    // fetched again.
                    if (request.isExistCover) {
                        deleteFile(localFile)
                    }
                    if (!localFile.exists()) {
                        localFile.createNewFile()
                    }
                    var remoteFileSize = 0L
                    // The existing local length is both the resume offset and the starting count
                    // for percent.
                    var localFileSize = localFile.length()

                    var bytes: ByteArray?
                    // 服务器解码
                    bytes = request.remoteFile.toByteArray(Charset.forName(encoding))
                    // Decoding the bytes as ISO-8859-1 maps each byte to one char, so FTPClient's
                    // ISO-8859-1 control channel sends exactly the bytes produced by encoding;
                    // while encoding is ISO-8859-1, characters outside that set become '?'.
                    val remoteFile = String(bytes, Charsets.ISO_8859_1)

                    //开始断点续传
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE)

                    // 从本地文档的最末尾字节开始下载
                    ftpClient.restartOffset = localFileSize

                    // SIZE is sent with the unconverted name; a missing or non-numeric reply gives
                    // 0, which keeps percent at 0 below.
                    remoteFileSize = ftpClient.getSize(request.remoteFile)?.trim()?.toLongOrNull() ?: 0L
                    // With restartOffset set, the server sends only the bytes after localFileSize.
                    inputStream = ftpClient.retrieveFileStream(remoteFile)

                    // Append mode keeps the bytes already on disk so the resumed data lands after
                    // them.
                    outputStream = FileOutputStream(localFile, true)
                    var bytesRead: Int
                    val bytesIn = ByteArray(1024)

                    var lastBytes = 0L
                    var lastUpdateTime = System.currentTimeMillis()
                    while (inputStream.read(bytesIn).also { bytesRead = it } != -1) {
                        outputStream.write(bytesIn, 0, bytesRead)

                        localFileSize += bytesRead

                        val startTime = System.currentTimeMillis()
                        if (startTime - lastUpdateTime >= 1000) {  // 大于1秒更新一次UI
                            // Integer arithmetic, division first: 500,000 new bytes over 1,200 ms
                            // gives 500000 / 1200 = 416, times 1000 = 416,000 bytes per second.
                            val speed = (localFileSize - lastBytes) / (startTime - lastUpdateTime) * 1000
                            // With 3,000,000 of 10,000,000 bytes on disk percent is 30; a remote
                            // size of 0 keeps it at 0 instead of dividing by zero.
                            val percent = if (remoteFileSize > 0) localFileSize * 100 / remoteFileSize else 0L
                            request.ftpCallBackRef?.onProgress(
                                percent.toInt(),
                                speed.toFloat(),
                                1,
                                remoteFileSize,
                                localFileSize
                            )
                            // Both baselines move together so the next window measures only new
                            // bytes.
                            lastUpdateTime = startTime  // 下次对比时使用
                            lastBytes = localFileSize
                        }
                    }

                    // Reads the server's final reply for the retrieval; it has to come after the
                    // stream is read to the end and before any further command, such as the delete
                    // below.
                    ftpClient.completePendingCommand()

                    // 下载后删除远程文件（可选项）
                    if (request.isDownloadedDelete) deleteRemoteFile(remoteFile, ftpClient)
                    // Reports the request path as given, not the re-encoded one.
                    request.ftpCallBackRef?.onFileDownloaded(request.host, request.remoteFile, localFile)
                    request.ftpCallBackRef?.onCompleted()
                } catch (e: Exception) {
                    val mess = e.message
                    // A null state marks a transfer failure, as opposed to 1 (stopped) or 4 (no
                    // connection); this path sends no onCompleted.
                    request.ftpCallBackRef?.onError(request.remoteFile, request.remoteFile, null, mess?:"")
                } finally {
                    outputStream?.close()
                    inputStream?.close()
                    // disconnect clears the callback, so nothing more is reported for this
                    // request.
                    ftpUtils.disconnect(ftpClient, request)
                }
            }
        }

        /**
         * 不支持的请求类型
         */
        private fun processUnsupported(request: FtpRequest) {

        }

        /**
         * 下载目录
         *
         * @param request
         */
        private fun executeDownloadDir(request: FtpRequest) {
            connect(
                request.host,
                request.port,
                request.username,
                request.password
            ) { ftpClient: FTPClient?, errorMessage  ->
                if (ftpClient == null) {
                    // Unlike the single-file path, a failed connection here sends only onError,
                    // with no current file and no onCompleted.
                    request.ftpCallBackRef?.onError(request.remoteFile, null, 4, errorMessage)
                    disconnect(null, request)
                    return@connect
                }
                try {
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE)

                    // One FileDirectory holds totals and progress for the whole request; every
                    // nested call below updates this same instance.
                    val remoteFileLength = FileDirectory()
                    val dirs: Array<FTPFile>

                    var bytes: ByteArray?

                    bytes = request.remoteFile.toByteArray(Charset.forName(encoding))
                    // Only the top-level listing is kept; subdirectories are listed again while
                    // downloading.
                    dirs = ftpClient.listFiles(String(bytes, Charsets.ISO_8859_1))

                    val dir = request.remoteFile

                    // 枚举出所有文件并计算文件总数和总大小
                    for (file in dirs) {
                        // "." and ".." would scan the same or the parent directory again.
                        if (!isPlainName(file.name)) {
                            continue
                        }
                        // Without isRecursive, subdirectories are neither counted nor downloaded.
                        if (file.isDirectory) {
                            if (request.isRecursive) {
                                scanRemoteDir(ftpClient, "$dir/" + file.name, remoteFileLength, request)
                            }
                            continue
                        }
                        remoteFileLength.files.add(file)
                        remoteFileLength.dirFileTotalSize = remoteFileLength.dirFileTotalSize + file.size
                        // Example: entries a (400 bytes) and b (600 bytes) leave dirFileCount 2
                        // and dirFileTotalSize 1000, with both in files.
                        remoteFileLength.dirFileCount = remoteFileLength.dirFileCount + 1
                    }
                    // Starts the first one-second progress window after the scan, so listing time
                    // is not counted as download time.
                    remoteFileLength.lastUpdateTime = System.currentTimeMillis()

                    for (file in dirs) {
                        val remoteFile = request.remoteFile + "/" + file.name
                        // Cancellation is checked only here, before each top-level entry; every
                        // file inside a subdirectory passed to downloadDirectory is attempted
                        // before the next check.
                        if (isCancelled || request.isCancelled) {
                            request.ftpCallBackRef?.onError(
                                request.remoteFile,
                                remoteFile,
                                1,
                                "请求已取消"
                            )
                            request.ftpCallBackRef?.onCompleted(false)
                            // return@connect still passes through finally, so the client is
                            // disconnected and the callback cleared.
                            return@connect
                        }
                        if (!isPlainName(file.name)) {
                            continue
                        }
                        if (file.isDirectory) {
                            if (request.isRecursive) {
                                val localFile = request.localFile + "/" + file.name
                                downloadDirectory(
                                    ftpClient,
                                    remoteFile,
                                    localFile,
                                    request,
                                    remoteFileLength,
                                    file
                                )
                            }
                            continue
                        }
                        // downloadFile stores each exception message in errorMessage; after a
                        // "Broken pipe", the remaining files are reported as errors instead of
                        // being attempted.
                        if (remoteFileLength.errorMessage == "Broken pipe") {
                            request.ftpCallBackRef?.onError(
                                request.remoteFile,
                                remoteFile,
                                null,
                                remoteFileLength.errorMessage
                            )
                        } else {
                            // download target file
                            val localFile = request.localFile + "/" + file.name
                            downloadFile(ftpClient, remoteFile, localFile, request, remoteFileLength, file)
                        }
                    }
                    // Reached even when some files failed; those were already reported one by one
                    // through onError, so this only means the walk ended without an exception or a
                    // cancel.
                    request.ftpCallBackRef?.onCompleted()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "====executeDownloadDir=== Exception " + e.message)
                    // State 3 marks an exception during listing or download.
                    request.ftpCallBackRef?.onError(request.remoteFile, null, 3, e.message.toString())
                } finally {
                    disconnect(ftpClient, request)
                }
            }
        }

        /**
         * 删除远程文件
         *
         * @param remotePath
         * @param ftpClient
         * @return
         */
        private fun isPlainName(name: String?): Boolean {
            // Rejects null or empty names, "." and "..", and anything containing '/' or '\', so
            // each listing entry adds exactly one path segment; "logs" passes while "a/b" is
            // skipped.
            return !name.isNullOrEmpty() && name != "." && name != ".." &&
                    !name.contains('/') && !name.contains('\\')
        }

        private fun deleteRemoteFile(remotePath: String, ftpClient: FTPClient): Boolean {
            var result=false
            try{
                // The result says whether the server accepted the delete; callers ignore it, so a
                // failed delete does not fail the download.
                result = ftpClient.deleteFile(remotePath)
            }catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "====deleteFtpFile=== Exception " + e.message)
            }
            return result
        }

        /**
         * 枚举所有远程目录下所有文件夹并遍历所有文件计算大小
         *
         * @param ftpClient
         * @param remotePath
         * @param temp
         * @param request
         */
        private fun scanRemoteDir(
            ftpClient: FTPClient,
            remotePath: String,
            temp: FileDirectory,
            request: FtpRequest
        ) {
            var bytes: ByteArray?

            bytes = remotePath.toByteArray(Charset.forName(encoding))
            // Adds every plain file under remotePath to temp, recursing into subdirectories; these
            // totals only feed progress, as the download relists each directory.
            val dirs = ftpClient.listFiles(String(bytes, Charsets.ISO_8859_1))
            for (file in dirs) {
                if (!isPlainName(file.name)) {
                    continue
                }
                if (file.isDirectory && request.isRecursive) {
                    scanRemoteDir(ftpClient, "$remotePath/" + file.name, temp, request)
                } else {
                    temp.dirFileTotalSize = temp.dirFileTotalSize + file.size
                    temp.dirFileCount = temp.dirFileCount + 1
                    temp.files.add(file)
                }
            }
        }

        /**
         * 下载文件夹内的所有文件
         *
         * @param ftpClient
         * @param remotePath
         * @param localPath
         * @param request
         * @param fileLength
         * @param file
         */
        private fun downloadDirectory(
            ftpClient: FTPClient,
            remotePath: String, localPath: String,
            request: FtpRequest,
            fileLength: FileDirectory,
            file: FTPFile
        ) {
            val dirs: Array<FTPFile>
            var bytes: ByteArray?

            bytes = remotePath.toByteArray(Charset.forName(encoding))
            // Lists again instead of reusing the scan, so files added or removed in between make
            // the transfer differ from the scanned totals.
            dirs = ftpClient.listFiles(String(bytes, Charsets.ISO_8859_1))
            for (f in dirs) {
                if (!isPlainName(f.name)) {
                    continue
                }
                val remoteFile = remotePath + "/" + f.name
                if (f.isDirectory && request.isRecursive) {
                    val localFile = localPath + "/" + f.name
                    // Recursion mirrors the remote tree under localPath; downloadFile creates each
                    // missing local parent directory.
                    downloadDirectory(ftpClient, remoteFile, localFile, request, fileLength, f)
                } else {
                    // Same "Broken pipe" check as the top level, so an earlier failure stops
                    // downloads in subdirectories too.
                    if (fileLength.errorMessage == "Broken pipe") {
                        request.ftpCallBackRef?.onError(
                            request.remoteFile,
                            remoteFile,
                            null,
                            fileLength.errorMessage
                        )
                    } else {
                        // download target file
                        val localFile = localPath + "/" + f.name
                        downloadFile(ftpClient, remoteFile, localFile, request, fileLength, f)
                    }
                }
            }
        }

        /**
         * 文件下载
         *
         * @param ftpClient
         * @param remotePath
         * @param localPath
         * @param request
         * @param dir
         * @param file
         */
        private fun downloadFile(
            ftpClient: FTPClient,
            remotePath: String,
            localPath: String,
            request: FtpRequest,
            dir: FileDirectory,
            file: FTPFile
        ) {
            var localFile: File? = null
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                // 创建本地文件
                localFile = File(localPath)
                // Creates the missing local directories of the mirrored tree before the file is
                // created.
                if (!localFile!!.parentFile.exists()) {
                    localFile!!.parentFile.mkdirs()
                }
                // Deleting first makes the resume offset 0 and forces a full download.
                if (request.isExistCover) {
                    deleteFile(localFile!!)
                }
                if (!localFile!!.exists()) {
                    localFile!!.createNewFile()
                }
                // remoteFileSize here holds dir.lastBytes, the running total at the start of a
                // speed window, and is moved forward after each progress report.
                var remoteFileSize = dir.lastBytes
                var localFileSize = localFile!!.length()
                // The listed size, used to detect an already complete local file and for the
                // single-file percent.
                var remoteSize = file.size

                // 服务器文件解码
                val bytes = remotePath.toByteArray(Charset.forName(encoding))
                var remoteFile=String(bytes, Charsets.ISO_8859_1)

                //开始断点续传
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE)

                // 从本地文档的最末尾字节开始下载
                ftpClient.restartOffset = localFileSize
                inputStream = ftpClient.retrieveFileStream(remoteFile)
                // Commons-net returns null when the transfer could not be started; this file is
                // reported with state 3 and skipped, and the caller's loop goes on.
                if(inputStream == null) {
                    request.ftpCallBackRef?.onError(request.remoteFile, remotePath, 3, "文件流异常")
                    return
                }
                // Appends when resuming a non-empty file; with isExistCover the file was just
                // recreated empty, so it is written from the start.
                outputStream = FileOutputStream(localFile, localFile!!.length() > 0 && !request.isExistCover)
                val bytesArray = ByteArray(1024)
                var bytesRead: Int

                // 本次下载开始时的累计字节数，用于计算速度
                remoteFileSize = dir.lastBytes

                // 本地文件已完整时首次读取即为-1，直接计入已下载字节数
                if ((inputStream.read(bytesArray).also { bytesRead = it }) == -1 && localFileSize == remoteSize) {
                    dir.lastBytes = dir.lastBytes + remoteSize
                }
                // Read-ahead loop: the chunk already read is written, then the next read is
                // issued, so the loop ends on -1 only after the last chunk is written.
                while (bytesRead != -1) {
                    outputStream.write(bytesArray, 0, bytesRead)
                    outputStream.flush()
                    val written = bytesRead
                    bytesRead = inputStream.read(bytesArray)

                    // 本地文件大小
                    localFileSize += written.toLong()

                    // 累计已下载字节数
                    dir.lastBytes += written.toLong()
                    val currentTime = System.currentTimeMillis()
                    // dir.lastUpdateTime is shared by all files of the request, so a one-second
                    // window can span file boundaries.
                    if (currentTime - dir.lastUpdateTime >= 1000) {  // 大于1秒更新一次UI
                        // Example: baseline 2,000,000, dir.lastBytes 3,500,000, 1,500 ms elapsed
                        // gives 1,500,000 / 1.5 = 1,000,000 bytes per second; elapsed is at least
                        // 1,000 ms here, so the divisor is never 0.
                        val speed = ((dir.lastBytes - remoteFileSize) / ((currentTime - dir.lastUpdateTime) / 1000.0))
                        // With more than one file, percent is 0 and the totals carry the progress;
                        // with one file, 750 of 1,000 bytes gives 75.
                        val percent = if (dir.dirFileCount > 1) 0 else (localFileSize * 100 / remoteSize).toInt()
                        request.ftpCallBackRef?.onProgress(
                            percent,
                            speed.toFloat(),
                            dir.dirFileCount,
                            dir.dirFileTotalSize,
                            dir.lastBytes
                        )
                        dir.lastUpdateTime = currentTime  // 下次对比时使用
                        remoteFileSize = dir.lastBytes
                    }
                }
                // Reads the final reply of this retrieval, which has to come before the next
                // command on the same client.
                ftpClient.completePendingCommand()

                // delete after download
                if (request.isDownloadedDelete) deleteRemoteFile(remoteFile, ftpClient)
                val current = System.currentTimeMillis()
                // Speed over the rest of the window; coerceAtLeast(1) avoids dividing by zero when
                // the last report fell in the same millisecond.
                val speed = (dir.lastBytes - remoteFileSize) / ((current - dir.lastUpdateTime).coerceAtLeast(1L) / 1000.0)
                dir.lastUpdateTime = current
                request.ftpCallBackRef?.onFileDownloaded(request.host, remotePath, localFile!!)
                // dir.files holds every plain file found by the scan, so 100 is sent only when the
                // request contains exactly one file.
                val percent = if (dir.files.size == 1) 100 else 0 // 目录内下载为0，单文件为100%
                request.ftpCallBackRef?.onProgress(
                    percent,
                    speed.toFloat(),
                    dir.dirFileCount,
                    dir.dirFileTotalSize,
                    dir.lastBytes
                )
            } catch (e: Exception) {
                if (localFile != null) {
                    // Any failure removes the local file, including bytes kept from an earlier
                    // resume, so a later attempt starts from 0.
                    deleteFile(localFile!!) // 删除本地下载失败的文件
                }

                // Overwrites the shared message; "Broken pipe" stops later files of this request
                // from being attempted.
                dir.errorMessage = e.message
                Log.e(TAG, "====executeDownloadDirFile=== Exception " + e.message)
                // A null state marks a per-file failure; the caller continues with the next entry.
                request.ftpCallBackRef?.onError(request.remoteFile, remotePath, null, e.message?:"")
            } finally {
                outputStream?.close()
                inputStream?.close()
            }
        }
    }

    /**
     * Every method is invoked on the worker thread from inside connect's callback, and none
     * arrives after disconnect has cleared the request's callback.
     */
    interface FtpCallback {
        /**
         * 错误回调
         *
         * @param state 状态码：1-终止 3-出现异常 4-连接失败
         */
        fun onError(
            remoteFile: String?,
            currentFile: String?,
            state: Int? = null,
            message: String?
        )


        /**
         * 转移结束回调
         *
         * @param isSuccess 转移状态：True 成功 False 失败
         */
        fun onCompleted(isSuccess: Boolean = true)

        /**
         * 单文件下载完成后回调
         *
         * @param remoteHost 远程地址
         * @param remotePath 远程路径
         * @param localFile 本地文件
         */
        fun onFileDownloaded(remoteHost: String, remotePath: String, localFile: File)

        /**
         * 传输状态更新回调
         *
         * @param percent    进度百分比
         * @param speed      下载速度
         * @param remainFileCount  文件数
         * @param totalSize  总文件大小
         * @param updateSize 当前更新文件大小
         */
        fun onProgress(
            percent: Int,
            speed: Float,
            remainFileCount: Int,
            totalSize: Long,
            updateSize: Long
        )
    }

    /**
     * 连接ftp服务器
     *
     * @param host
     * @param port
     * @param username
     * @param password
     * @param passiveMode
     * @param callback
     */
    fun connect(
        host: String,
        port: Int,
        username: String= "ftpuser",
        password: String= "ftp_password",
        passiveMode: Boolean = true,
        callback: ((client: FTPClient?, errorMessage: String?) -> Unit)?
    )  {
        // A new client per call; nothing is pooled, and the callers disconnect it before their
        // callback returns.
        val ftpClient = FTPClient()
        // 参数优化
        try {
            // 10 MiB buffer, 30 s for connecting and for control replies, and 300 s of data-socket
            // inactivity before a read times out.
            ftpClient.bufferSize = 10 * 1024 * 1024
            ftpClient.defaultTimeout = 30 * 1000
            ftpClient.connectTimeout = 30 * 1000
            ftpClient.setDataTimeout(300 * 1000)
            Log.e(TAG, "connecting to the ftp server $host:$port")
            ftpClient.connect(host, port)
            ftpClient.login(username, password)
            if (passiveMode) {
                // Turning off remote verification lets the data connection come from a different
                // host than the control connection.
                ftpClient.isRemoteVerificationEnabled = false
                ftpClient.enterLocalPassiveMode()
            }
            // enterLocalPassiveMode sends no command, so this is still the login reply; a rejected
            // login such as 530 fails here.
            val reply = ftpClient.replyCode
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftpClient.disconnect()
                Log.e(TAG, "无法连接到ftp服务器，错误码为：$reply")
                callback?.invoke(null,"无法连接到ftp服务器")
                return
            }
            Log.e(TAG, "连接到ftp服务器")
            // The callback runs synchronously inside this try, so the transfer finishes before
            // connect returns; an exception escaping it would be caught below and the callback
            // invoked again with a null client.
            callback?.invoke(ftpClient ,null)
            return
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "Error: could not connect to host $host")
            // Only disconnects if the socket opened; errors while closing are ignored so the
            // failure callback still runs.
            if (ftpClient.isConnected) {
                try {
                    ftpClient.disconnect()
                } catch (ignored: Exception) {
                }
            }
            callback?.invoke(null,"连接ftp服务器失败：${e.message}")
        }
        return
    }



    /**
     * 断开与ftp服务器连接
     *
     * @param ftpClient
     */
    private fun disconnect(ftpClient: FTPClient?, request: FtpRequest?) {
        // Clearing the callback first stops further notifications for this request even if closing
        // fails.
        request?.ftpCallBackRef = null // 断开后不再有回调
        ftpClient?.apply {
            try {
                // The nested try/finally runs disconnect even when logout throws; any exception
                // left after that is only logged.
                try {
                    logout()
                } finally {
                    disconnect()
                }
                Log.e(TAG, "断开连接")
            } catch (e: Exception) {
                Log.e(TAG, "Error occurred while disconnecting from ftp server." + e.message)
            }
        }
    }

    /**
     * 删除文件，文件不存在时视为成功
     *
     * @param pdirOrFile
     * @return
     */
    private fun deleteFile(pdirOrFile: File): Boolean {
        // Returns true when the file is absent or delete succeeds, and false when delete fails or
        // throws; the callers shown ignore the result.
        try {
            if (pdirOrFile.exists()) {
                return pdirOrFile.delete()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 客户端下载远程目录
     */
    fun downloadDir(
        host: String,
        username: String = "ftpuser",
        password: String = "ftp_password",
        remoteDir: String,
        localDir: String,
        isExistCover: Boolean = false,
        isDownloadedDelete: Boolean = false,
        isVerifyMd5: Boolean = false,
        isRecursive: Boolean = false,
        ftpCallBackRef: FtpCallback? = null
    ) {
        // Resets the global flag set by cancelAll so a request made after a cancel can run; a
        // request still in progress stops through its own flag.
        isCancelled = false
        // The port is fixed at 21 and the type at DOWNLOAD_DIR.
        val requestTask = FtpRequest(
            host,
            21,
            username,
            password,
            remoteDir,
            localDir,
            isExistCover,
            isDownloadedDelete,
            isVerifyMd5,
            isRecursive,
            FtpRequest.TransferType.DOWNLOAD_DIR,
            ftpCallBackRef
        )
        // put blocks the caller while 1000 requests are already waiting; the worker frees a slot
        // each time it takes one.
        requestQueue.put(requestTask)
    }
}
