/*
 * Uploads files to an S3-compatible MinIO server through the AWS SDK. Each blocking putObject runs
 * on a small thread pool, and the result is posted to a TransferCallback on the main thread.
 * getClient creates the client lazily with double-checked locking. updateConfig rebuilds the
 * client under the same lock, and the volatile field makes the new instance visible to the upload
 * threads. The client uses path-style access, and without a custom domain the returned URL puts
 * the bucket in the path.
 */
package com.elranix.lib_base.filecachemanager.storage

import android.os.Handler
import android.os.Looper
import app.oss.OssConfig
import callback.TransferCallback
import com.blankj.utilcode.util.LogUtils
import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.PutObjectRequest
import java.io.File
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * MinIO 文件存储实现
 *
 * 特点：
 * 1. 独立线程池，不阻塞主线程
 * 2. 线程池空闲时自动回收线程
 * 3. 统一 URL 构建
 * 4. 线程安全的 client 管理
 * 5. 完善异常捕获
 */
class MinioStorage(
    private var config: OssConfig
) : CloudStorage {

    /**
     * Posts every listener callback from the pool threads to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 固定 3 个线程的上传线程池
    private val executor = Executors.newFixedThreadPool(
        3
    ) as ThreadPoolExecutor

    /**
     * Allowing core threads to time out lets all three threads exit after 60 seconds idle. The
     * cast to ThreadPoolExecutor is what exposes these setters.
     */
    init {
        executor.setKeepAliveTime(60L, TimeUnit.SECONDS)
        executor.allowCoreThreadTimeOut(true)
    }

    /**
     * The volatile field lets the unlocked read in getClient see a client that another thread
     * built or replaced.
     */
    @Volatile
    private var client: AmazonS3Client? = null

    override fun upload(filePath: String, objectKey: String, listener: TransferCallback) {
        LogUtils.d("==[MinIO] upload start | filePath=$filePath | objectKey=$objectKey | bucket=${config.bucket}")
        // The call returns at once. When more than three uploads are pending, the extra tasks wait
        // in the pool's queue.
        executor.execute {
            uploadFile(filePath, objectKey, listener)
        }
    }

    override fun updateConfig(config: OssConfig) {
        synchronized(this) {
            this.config = config
            client = createClient()
        }
        LogUtils.i("==[MinIO] credentials refreshed | client rebuilt")
    }

    // ─── 核心上传逻辑 ───

    private fun uploadFile(filePath: String, objectKey: String, listener: TransferCallback) {
        try {
            val file = File(filePath)
            // A missing file is reported through onError rather than as a thrown exception, and
            // nothing is sent to the server.
            if (!file.exists()) {
                LogUtils.d("==[MinIO] upload failed: file not found | filePath=$filePath")
                mainHandler.post { listener.onError(Exception("File not found: $filePath")) }
                return
            }

            LogUtils.d("==[MinIO] uploading | filePath=$filePath | size=${file.length()} bytes")

            val request = PutObjectRequest(config.bucket, objectKey, file)
            // putObject blocks this pool thread until the whole file has been sent or the request
            // fails.
            getClient().putObject(request)

            val accessUrl = buildObjectUrl(objectKey)
            LogUtils.d("==[MinIO] upload success | url=$accessUrl")
            mainHandler.post { listener.onSuccess(filePath, accessUrl) }

        } catch (e: Exception) {
            LogUtils.e("==[MinIO] upload error | filePath=$filePath | objectKey=$objectKey", e)
            mainHandler.post { listener.onError(e) }
        }
    }

    // ─── URL ──────

    private fun buildObjectUrl(objectKey: String): String {
        // This scheme applies only to a custom domain without its own scheme, and it follows the
        // same rule as the OSS backend.
        val scheme = if (config.endPoint.startsWith("http://")) "http" else "https"
        return when {
            config.customDomain.isNotBlank() -> {
                val domain = config.customDomain.trimEnd('/')
                val url = when {
                    domain.startsWith("http://") || domain.startsWith("https://") ->
                        "$domain/$objectKey"
                    else ->
                        "$scheme://$domain/$objectKey"
                }
                url
            }
            else -> {
                val host = config.endPoint
                    .removePrefix("https://")
                    .removePrefix("http://")
                    .trimEnd('/')
                // The file is served by the endpoint itself, so the scheme is the protocol the
                // client uploads with: only an endpoint starting with "https" gives https.
                val endPointScheme = if (config.endPoint.startsWith("https")) "https" else "http"
                val url = "$endPointScheme://$host/${config.bucket}/$objectKey"
                url
            }
        }
    }

    // ─── 客户端构建（线程安全）───

    private fun createClient(): AmazonS3Client {
        // Session credentials are used when a token is present. Otherwise a static key pair is
        // used.
        val credentials: AWSCredentials = if (config.securityToken.isNotEmpty()) {
            BasicSessionCredentials(
                config.accessKeyId,
                config.accessKeySecret,
                config.securityToken
            )
        } else {
            BasicAWSCredentials(
                config.accessKeyId,
                config.accessKeySecret
            )
        }

        val clientConfig = ClientConfiguration().apply {
            connectionTimeout = 30_000
            socketTimeout = 30_000
            maxConnections = 8
            maxErrorRetry = 0
            // Because the endpoint is later passed without its scheme, this protocol setting
            // decides whether the client connects over HTTPS or HTTP.
            protocol = if (config.endPoint.startsWith("https"))
                Protocol.HTTPS else Protocol.HTTP
        }

        // 构建 AmazonS3Client（构造函数传入 credentials 和 config）
        val s3Client = AmazonS3Client(credentials, clientConfig)

        // 设置端点
        val endpoint = config.endPoint
            .removePrefix("https://")
            .removePrefix("http://")
        s3Client.setEndpoint(endpoint)

        // Path-style access puts the bucket in the request path instead of in a host subdomain.
        // This matches the URLs built by buildObjectUrl.
        s3Client.setS3ClientOptions(
            S3ClientOptions.builder()
                .setPathStyleAccess(true)
                .build()
        )

        return s3Client
    }

    private fun getClient(): AmazonS3Client {
        // Once a client exists, the fast path takes no lock. The second check inside the lock
        // stops two threads from each building a client.
        return client ?: run {
            synchronized(this) {
                client ?: createClient().also { client = it }
            }
        }
    }
}
