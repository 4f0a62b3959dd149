/*
 * A worker thread that takes file caches from SyncQueueManager and downloads their http urls with
 * OkHttp. It saves each body under the OSS storage directory and writes the local path back to the
 * specimen table. Each request is queued asynchronously, so the loop takes the next entry without
 * waiting for the result. Both OkHttp callbacks release the uuid afterwards, which lets a later
 * scan queue the entry again.
 */
package com.elranix.lib_base.sync

import android.util.Log
import app.api.ApiService
import app.config.StoragePaths
import app.dao.SpecimenDao
import app.net.RetrofitClient
import com.blankj.utilcode.util.FileIOUtils
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.util.DebugLog
import com.elranix.lib_base.util.FileUtils2
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class UploadThread : Thread() {
    private val TAG = UploadThread::class.java.simpleName
    private val dataSource: HttpDataImpl by lazy {
        HttpDataImpl(RetrofitClient.getInstance().create(ApiService::class.java))
    }
    private var query = SpecimenDao()
    private var running = true
    fun download(cache: FileCache) {
        val url = cache.url
        // For a null, empty or non-http url the method returns without a request and without
        // release, so the uuid stays tracked and later scans skip it.
        if (url == null || url.isEmpty()) return
        if (url.startsWith("http")) {
            val retrofit = RetrofitClient.getInstance().getOkHttpClient(null)
            val builder = Request.Builder()
            val request = builder.url(url).build()
            retrofit.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                   DebugLog.logIfEnabled(TAG, e.message?:"")
                   SyncQueueManager.release(cache.uuid)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        DebugLog.logIfEnabled(TAG, response.body.toString())
                        response.close()
                        SyncQueueManager.release(cache.uuid)
                        return
                    }
                    // The path is stored only when the write succeeds. Otherwise the record keeps
                    // its old path and is released, so a later scan can find it again.
                    val resourcePath = resolveLocalPath(cache)
                    val ok = FileIOUtils.writeFileFromIS(resourcePath, response.body?.byteStream())
                    if (ok) {
                        cache.path = resourcePath ?: ""
                        query.update(cache)
                    }
                    SyncQueueManager.release(cache.uuid)
                }
            })
        }
    }

    private fun resolveLocalPath(cache: FileCache): String? {
        val dir = File(StoragePaths.getOssPath())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val url = cache.url
        val fileName = url?.substring(url.lastIndexOf("/")) ?: ""
        val s = cache.name
        val value = cache.url.toString() + (if ((s != null) && s.isEmpty()) fileName else s)
        val md5 = FileUtils2.getMd5(value)
        return File(dir.absoluteFile, md5).absolutePath
    }

    override fun run() {
        super.run()
        try {
            // The loop ends when the thread is interrupted or when takeNext or download throws.
            // The catch logs the message, and the thread finishes.
            while (running && !isInterrupted) {
                val cache = SyncQueueManager.takeNext()
                download(cache)
            }
        } catch (e: Exception) {
            Log.e(TAG, "====${e.message}")
        }
    }
}
