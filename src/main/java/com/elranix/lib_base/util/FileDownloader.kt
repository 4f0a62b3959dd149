/*
 * Downloads a URL into a local file through one shared OkHttp client and reports progress,
 * completion and errors back through a Handler. The download can resume from a byte offset, send
 * extra headers and send a POST body. download() may redirect the target into the app's external
 * files directory on Android Q and later, and prepares the file with prepareFile(). When resuming
 * it adds a Range header; it then records the Call in activeCalls under its URL and enqueues a
 * DownloadCallback. The callback streams the body into a RandomAccessFile on OkHttp's worker
 * thread, then copies the file back if the path was redirected. setHandler() must run before any
 * response arrives, because every DownloadCallback result is posted to that Handler.
 */
package com.elranix.lib_base.util

import android.os.Build
import android.os.Handler
import store.AppCookieStore
import net.NetLogger
import app.net.SslSettings
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import cookie.CookieStoreJar
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object FileDownloader {
    private var logger = NetLogger("Okhttp")

    /**
     * 下载请求集合，url作为唯一标记键
     */
    private val activeCalls = mutableMapOf<String, Call>()

    /**
     * 内部错误代码
     */
    val errorCode = -100
    /**
     * Must stay declared above client: property initializers run in declaration order, and client
     * reads sslSocketFactory and trustManager from this value.
     */
    private var sslConfig = SslSettings.defaultConfig()


    /**
     * 获取 Okhttp3 用户端
     */
    private val client = OkHttpClient.Builder()
        .cookieJar(CookieStoreJar(AppCookieStore(Utils.getApp())))
        .sslSocketFactory(sslConfig.sSLSocketFactory, sslConfig.trustManager)
        .writeTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(8, 60, TimeUnit.SECONDS))
        .build()

    /**
     * Runs after the property initializers above, the first time the object is touched.
     */
    init {
        // 打开连接日志
        logger.setLogLevel(Level.SEVERE)
        // 设置日志级别
        logger.setLevel(NetLogger.Level.BODY)
    }


    /**
     * 取消指定 url 的下载请求
     */
    fun cancel(url: String) {
        // This only cancels the Call and leaves its entry in activeCalls. A second download with
        // the same URL replaces the entry, so this reaches only the latest Call for that URL.
        // Results already posted to the handler check isCanceled and drop themselves.
        activeCalls[url]?.cancel()
    }

    /**
     * 创建文件的方法
     *
     * @param filePath
     * @return null：创建成功，not null：发生错误时返回异常信息
     */
    fun prepareFile(filePath: String, saveDownloaded: Boolean): String? {
        // Returns null only on success. An exception without a message yields an empty string,
        // which callers still treat as an error because it is not null. A missing parent directory
        // makes createNewFile throw, and that also becomes the returned message.
        return try {
            val file = File(filePath)
            if (file.exists()) {
                //继续下载，不删除文件
                if (saveDownloaded) return null
                FileUtils.delete(file)
            }
            file.createNewFile()
            null
        } catch (ex: Exception) {
            ex.printStackTrace()
            ex.message ?: ""
        }
    }

    /**
     * 下载文件
     *
     * @param url              链接
     * @param destFilePath     本地文件路径
     * @param onComplete       成功回调
     * @param onProgress       进度回调(Long,Long,Float)
     * @param onError          错误回调
     * @param startOffset      继续下载使用，已下载完成的文件大小，单位字节
     * @param knownLength      继续下载使用，文件总大小
     * @param skipRename       为 true 时下载完成后不转移文件，也不回调 onComplete
     */
    fun download(
        url: String,
        destFilePath: String,
        headers: Map<String, String>? = null,
        onComplete: ((File) -> Unit)? = null,
        onProgress: ((Long, Long, Float) -> Unit)? = null, //total(总大小),downloaded(已经下载多少),progress(进度)
        onError: ((code: Int?, message: String) -> Unit)? = null,
        startOffset: Long = 0,
        knownLength: Long = 0,
        skipRename:Boolean = false,
        body:RequestBody? = null
    ): Call? {
        val sdk = Build.VERSION.SDK_INT
        //目标路径不在应用目录内时，先下载到应用目录下，再于主线程中把文件转移回来
        var newDestFilePath = destFilePath
        // The redirect test is a substring match on the package name. For example,
        // /sdcard/Download/a.apk becomes <external files dir>/a.apk, and the file at the original
        // path is deleted before the request starts.
        if (sdk >= Build.VERSION_CODES.Q) {
            val packageNaem = Utils.getApp().packageName
            if (!destFilePath.contains(packageNaem)) {
                val name: String = File(destFilePath).name
                newDestFilePath = "${Utils.getApp().getExternalFilesDir(null)!!.absolutePath}/${name}"
                FileUtils.delete(destFilePath)
            }
        }

        // A positive startOffset keeps any existing partial file so its bytes can be resumed;
        // otherwise the file is truncated by deleting and recreating it.
        val prepareFileMessage = prepareFile(newDestFilePath, startOffset > 0)
        prepareFileMessage?.let {
            // This error is delivered synchronously on the caller's thread with a null code, and
            // no Call is created or recorded.
            onError?.invoke(null, it)
            return null
        }
        val requestBuilder = Request.Builder().url(url)
        //支持表单
        if (body != null) {
            // With a body the request becomes a POST; without one OkHttp sends a GET.
            requestBuilder.post(body)
        }
        headers?.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        val fileName: String = File(newDestFilePath).name

        // 设置已下载的字节数, 如果有的话
        if (startOffset > 0) {
            // For example, startOffset 1048576 gives "bytes=1048576-", an open-ended range to the
            // end of the file; HTTP header names are case-insensitive, so the upper-case name
            // still counts.
            val range = "bytes=${startOffset}-"
            requestBuilder.addHeader("RANGE", range)
        }
        val request = requestBuilder.build()
        //异步请求,访问网络.
        val call = client.newCall(request)
        // Keyed by URL, so cancel(url) can find this Call later.
        activeCalls[url] = call
        call.enqueue(
            DownloadCallback(
                url,
                onError,
                newDestFilePath,
                startOffset,
                knownLength,
                skipRename,
                onProgress,
                destFilePath,
                onComplete
            )
        )
        // The caller may also cancel through this returned Call; the posted callbacks check the
        // same isCanceled flag.
        return call
    }

    /**
     * Read from OkHttp's worker threads; if setHandler has not been called, the first access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mainHandler: Handler

    fun setHandler(h: Handler) {
        mainHandler = h
    }

    /**
     * Bytes are written to newDestFilePath; destFilePath is only the final location for the copy
     * after a redirect, and equals newDestFilePath when there was none.
     */
    private class DownloadCallback(private val url: String, //url 作为下载请求集合的key值
                                   private val onError: ((code: Int?, message: String) -> Unit)?,
                                   private val newDestFilePath: String,
                                   private val startOffset: Long,
                                   private val knownLength: Long,
                                   private val skipRename:Boolean,
                                   private val onProgress: ((Long, Long, Float) -> Unit)?,//total(总大小),len(已经下载多少),progress(进度)
                                   private val destFilePath: String,
                                   private val onComplete: ((File) -> Unit)?) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            // Failures are delivered on mainHandler's thread and dropped if this call was
            // canceled.
            mainHandler.post {
                val activeCall = call
                // Cancellation is checked when the posted block runs, not when it is posted, so a
                // cancel in between still suppresses the callback.
                if (activeCall?.isCanceled() == true) return@post
                //回调onError对象处理失败信息
                onError?.invoke(null, e.message ?: "")
            }
        }

        override fun onResponse(call: Call, response: Response) {
            val isSuccessful = response.isSuccessful
            val code = response.code
            val body = response.body
            //响应字节输入流
            val inputStream = body?.byteStream()
            // A non-2xx status, or a successful status with no body, falls to the error branch
            // below.
            if (isSuccessful && inputStream != null) {
                var randomAccessFile: RandomAccessFile? = null
                try {
                    //写入文件
                    randomAccessFile = RandomAccessFile(File(newDestFilePath), "rw")
                    //获得文件总大小,这里注意，在下载断点续连的时候，我们获取到的文件大小不是零
                    //Length是我们当前还没有下载的大小
                    var target = body?.contentLength() ?: 0L
                    // A full 200 reply to a ranged request is written from the start.
                    val offset = if (code == 206) startOffset else 0L

                    //继续下载时使用已知的文件总大小
                    if (offset > 0 && knownLength > 0) {
                        // Worked example: resuming at 400 with a 206 reply of length 600 and
                        // knownLength 0 gives target 1000, setLength(1000), seek(400), and
                        // progress counted from 400. A 200 reply of length 1000 gives offset 0,
                        // and the file is rewritten from byte 0.
                        target = knownLength
                    } else if (offset > 0 && target >= 0) {
                        target += offset
                    }
                    // When the length is known, the file is sized to the full length up front so
                    // the seek below can land inside it.
                    randomAccessFile.setLength(if (target >= 0) target else offset)
                    var len: Int
                    val total = target
                    // Counting starts from the resume offset, so progress reflects the whole file
                    // and not just this response.
                    var downloaded = offset
                    // 跳过已下载的字节
                    if (downloaded != 0L) randomAccessFile.seek(downloaded)
                    //随机写入方式写入文件未下载内容(乱点下载)
                    val bytes = ByteArray(2048)
                    var value = 0F
                    //进度记录器,记录上一次的进度，当进度更新时再通知调用者，避免onProgress回调过于频繁造成刷新卡顿
                    //读取下载内容
                    len = inputStream.read(bytes, 0, bytes.size)
                    while (len != -1) {
                        //增加已下载的数量
                        downloaded += len.toLong()
                        //写入文件
                        randomAccessFile.write(bytes, 0, len)
                        //更新下载进度
                        //计算进度
                        val progress = downloaded * 100.0f / total
                        //发生改变时更新,避免频繁回调刷新视图造成卡顿
                        if (progress > value && progress - value > 0.3) {
                            value = progress
                            // The snapshot is needed because a lambda capturing the var downloaded
                            // would see later increments when it finally runs.
                            val current = downloaded
                            //回调onProgress对象
                            //通知调用者更新进度
                            mainHandler.post {
                                val activeCall = call
                                if (activeCall?.isCanceled() == true) return@post
                                onProgress?.invoke(total, current, progress)
                            }
                        }
                        len = inputStream.read(bytes, 0, bytes.size)
                    }
                    //下载完毕后，发送完成状态
                    mainHandler.post {
                        val activeCall = call
                        if (activeCall?.isCanceled() == true) return@post
                        onProgress?.invoke(total, total, 100F)
                    }
                    // With skipRename the file stays at newDestFilePath and onComplete never runs;
                    // the finally block still closes both streams.
                    if (skipRename) return
                    // The copy runs on the worker thread. Short-circuiting skips it when there was
                    // no redirect or the call was already canceled.
                    val copied = newDestFilePath != destFilePath && !call.isCanceled() &&
                        FileUtils.copy(newDestFilePath, destFilePath)
                    mainHandler.post {
                        val activeCall = call
                        if (activeCall?.isCanceled() == true) return@post
                        // When the path was redirected, a failed copy means onComplete
                        // receives the app-dir file instead of destFilePath.
                        if (newDestFilePath != destFilePath) {
                            val success = copied
                            if (success) {
                                onComplete?.invoke(File(destFilePath))
                                // The temporary file is removed on the handler thread only after
                                // onComplete returns.
                                FileUtils.delete(newDestFilePath)
                            } else {
                                onComplete?.invoke(File(newDestFilePath))
                            }
                        } else {
                            onComplete?.invoke(File(destFilePath))
                        }
                    }
                } catch (ex: Exception) {
                    // Any failure while writing or copying is reported with a null code; progress
                    // posts already queued still run unless the call was canceled.
                    ex.printStackTrace()
                    val message = ex.message ?: ""
                    mainHandler.post {
                        val activeCall = call
                        if (activeCall?.isCanceled() == true) return@post
                        onError?.invoke(null, message)
                    }
                } finally {
                    // These run on every path through the try, including the early return for
                    // skipRename.
                    randomAccessFile?.close()
                    inputStream.close()
                }
            } else {
                // 下载异常
                val source = body?.source()
                val responseBody = try {
                    // The whole error body is buffered in memory and decoded as UTF-8; if reading
                    // fails, the exception message is used as the text instead.
                    source?.request(Long.MAX_VALUE)
                    source?.buffer()?.readString(StandardCharsets.UTF_8) ?: ""
                } catch (ex: IOException) {
                    ex.message ?: ""
                } finally {
                    body?.close()
                }
                //错误码 404 时提示文件不存在
                mainHandler.post {
                    val activeCall = call
                    if (activeCall?.isCanceled() == true) return@post
                    // The HTTP status is passed through as the code. A 404 gets a fixed "file does
                    // not exist" message instead of the body, and a missing body gives an empty
                    // string.
                    onError?.invoke(
                        code, if (code == 404) "文件不存在" else responseBody
                    )
                }
            }
        }

    }
}
