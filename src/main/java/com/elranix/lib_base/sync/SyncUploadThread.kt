/*
 * Worker thread that takes messages one at a time from the shared upload queue and either
 * dispatches or drops them. Each message must pass, in order, a network check, a non-empty token
 * and tenant id, the test-environment upload switch and a successful login. Failing any step calls
 * SyncUploadManager.removeMessage, so the key stops counting as pending. dispatch then offers the
 * message to registered SyncCallback services, and otherwise to the built-in uploader for its
 * type.
 */
package com.elranix.lib_base.sync

import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.sync.SyncUploadManager.UploadMessage
import com.elranix.lib_base.sync.uploadexecutor.BatchRecordUploader
import com.elranix.lib_base.sync.uploadexecutor.StringListUploadExecutor
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.base.service.ServiceRegistry
import java.util.concurrent.ArrayBlockingQueue

class SyncUploadThread(
    private val httpDataImpl: HttpDataImpl,
    private val localDataImpl: LocalDataImpl,
    private val uploadQueue: ArrayBlockingQueue<UploadMessage>
) : Thread() {

    companion object {
        const val TAG = "SyncUploadThread"
    }

    @Volatile
    private var running = true

    //上传成功或者失败都需要清除
    private fun removePending(message: UploadMessage) {
        SyncUploadManager.removeMessage(message)
    }

    private fun dispatch(message: UploadMessage) {
        // A message with no data has nothing to send, so it is only cleared from the pending map.
        if (message.data == null) {
            removePending(message)
            return
        }

        var handled = false
        val callbacks = ServiceRegistry.getAllServices(SyncCallback::class.java)
        // Every callback that handles the type is run, not just the first; the built-in uploaders
        // below run only if none did.
        for (callback in callbacks) {
            if (callback.handlesType(message.type)) {
                callback.startSync(httpDataImpl, localDataImpl, message)
                handled = true
            }
        }
        if (handled) {
            return
        }

        when (message.type) {
            128 -> {
                StringListUploadExecutor.upload(httpDataImpl, localDataImpl, message)
            }

            256 -> {
                BatchRecordUploader.uploadBatch(httpDataImpl, localDataImpl, message)
            }

            else -> {
                // Unknown types with no callback are dropped, so their key does not stay pending
                // until it expires.
                removePending(message)
            }
        }
    }


    override fun run() {
        super.run()
        var message: UploadMessage? = null
        while (running) {
            try {
                // Blocks until a message is available; an interrupt while waiting lands in the
                // catch below.
                message = uploadQueue.take()
                val connected = NetworkUtils.isConnected()
                //开启登录流程和调用登录接口以后才允许进行上传操作
                if (connected) {
                    val token = localDataImpl.getToken()
                    val tenantId: String? = localDataImpl.getTenantId()
                    // The tenant id is written into the message key before it is validated, so an
                    // empty value is still stored on messages that are then dropped.
                    message.key = tenantId
                    if (StringUtils.isEmpty(token) || StringUtils.isEmpty(tenantId)) {
                        removePending(message)
                        continue
                    }
                    //测试环境下可通过开关禁止数据上传
                    val isTest = AppConfig.baseUrl.contains("api-test")
                    if (isTest && MmkvStore.getBoolean("debug_disable_upload_data")) {
                        Log.e(TAG, "======已禁止数据上传======")
                        removePending(message)
                        continue
                    }

                    //登录成功后才允许上传
                    if (!UserCache.isLoginSuccess()) {
                        Log.e(TAG, "======未登录成功或者登录token失效======")
                        removePending(message)
                        continue
                    }

                    dispatch(message)
                } else {
                    removePending(message)
                }
            } catch (e: Exception) {
                // Any exception, including one from dispatch, clears the message from the pending
                // map, and the loop goes on to the next message.
                if (message != null) {
                    removePending(message)
                }
                Log.e(TAG, "=====" + "Exception" + "=====" + e.message)
            }
        }
    }
}
