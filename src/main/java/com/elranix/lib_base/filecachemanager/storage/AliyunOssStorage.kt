/*
 * Uploads local files to Alibaba Cloud OSS and reports progress, success and failure to a
 * TransferCallback on the main thread. The OSSClient is built lazily from the current config and a
 * weakly held application context. updateConfig replaces the config and swaps the client's
 * credential provider without rebuilding the client. The access URL is derived from the config
 * when an upload completes, either from a custom domain or from the bucket name placed in front of
 * the endpoint host.
 */
package com.elranix.lib_base.filecachemanager.storage

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.oss.OssConfig
import callback.TransferCallback
import com.blankj.utilcode.util.LogUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.lang.ref.WeakReference

/**
 * 阿里云 OSS 存储实现
 *
 * 使用 Context 的 applicationContext 避免 Activity 内存泄漏。
 * 使用 lazy 延迟创建 OSSClient。
 */
class AliyunOssStorage(
    context: Context,
    private var config: OssConfig
) : CloudStorage {

    /**
     * Every listener call is posted through this handler, so callers never receive callbacks on
     * the SDK's worker threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** application 级别 Context，避免 leak Activity */
    private val appContextRef = WeakReference(context.applicationContext)

    /**
     * The first call to upload or updateConfig creates the client. If the context has already been
     * collected, newClient throws, the lazy stays uninitialized, and the next access tries again.
     */
    private val client: OSSClient by lazy { newClient() }

    override fun upload(filePath: String, objectKey: String, listener: TransferCallback) {
        LogUtils.d("[AliOSS] upload start | filePath=$filePath | objectKey=$objectKey | bucket=${config.bucket}")
        val request = PutObjectRequest(config.bucket, objectKey, filePath)
        request.setProgressCallback { _, current, total ->
            if (total > 0) {
                // The value is multiplied before it is divided, so integer division keeps the
                // percentage. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                val percent = (current * 100 / total).toInt()
                mainHandler.post { listener.onProgress(percent) }
            }
        }
        client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                // The URL uses the config as it is at completion time, so a config change made
                // during the upload affects the URL.
                val accessUrl = buildUrl(objectKey)
                LogUtils.d("==[AliOSS] upload success | url=$accessUrl")
                mainHandler.post { listener.onSuccess(filePath, accessUrl) }
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                // The client-side exception is preferred, and a generic exception is used when the
                // SDK supplies neither.
                val exception = clientException ?: serviceException ?: Exception("Unknown upload error")
                LogUtils.e("==[AliOSS] upload error | filePath=$filePath | objectKey=$objectKey", exception)
                mainHandler.post { listener.onError(exception) }
            }
        })
    }

    override fun updateConfig(config: OssConfig) {
        this.config = config
        // If no client exists yet, this access builds one, and the new credentials are then set on
        // it again.
        client.updateCredentialProvider(createCredentialProvider(config))
        // Only whether an STS token is present is logged, and the access key is masked.
        LogUtils.i("[AliOSS] credentials refreshed | ak=${maskKey(config.accessKeyId)} | sts=${config.securityToken.isNotEmpty()}")
    }

    // ─── 内部工具 ───

    private fun buildUrl(objectKey: String): String {
        val scheme = if (config.endPoint.startsWith("http://")) "http" else "https"
        return when {
            config.customDomain.isNotBlank() -> {
                val domain = config.customDomain.trimEnd('/')
                if (domain.startsWith("http://") || domain.startsWith("https://"))
                    "$domain/$objectKey"
                else
                    "$scheme://$domain/$objectKey"
            }
            else -> {
                val host = config.endPoint.removePrefix("https://").removePrefix("http://")
                "$scheme://${config.bucket}.$host/$objectKey"
            }
        }
    }

    private fun createCredentialProvider(cfg: OssConfig): OSSCredentialProvider = when {
        // A non-empty security token selects temporary STS credentials. Otherwise the plain access
        // key pair is used.
        cfg.securityToken.isNotEmpty() -> OSSStsTokenCredentialProvider(
            cfg.accessKeyId, cfg.accessKeySecret, cfg.securityToken
        )
        else -> OSSPlainTextAKSKCredentialProvider(
            cfg.accessKeyId, cfg.accessKeySecret
        )
    }

    private fun newClient(): OSSClient {
        val context = appContextRef.get()
            ?: throw IllegalStateException("Context has been garbage collected, cannot create OSSClient")
        val credentialProvider = createCredentialProvider(config)
        val conf = ClientConfiguration().apply {
            // Both timeouts are in milliseconds. Because maxErrorRetry is 0, the SDK makes no
            // retries and reports a failure straight to onFailure.
            connectionTimeout = 15_000
            socketTimeout = 15_000
            maxConcurrentRequest = 8
            maxErrorRetry = 0
        }
        return OSSClient(context, config.endPoint, credentialProvider, conf)
    }

    /**
     * Keys of 8 characters or fewer are fully hidden. Longer keys show their first 8 characters
     * followed by "****".
     */
    private fun maskKey(key: String): String =
        if (key.length > 8) key.take(8) + "****" else "****"
}
