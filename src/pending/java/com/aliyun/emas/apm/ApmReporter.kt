/*
 * Sends report records to a remote HTTP endpoint from a small background thread pool. report
 * queues one task per record, or marks the record failed at once when 100 tasks are already
 * waiting. Each task builds a JSON body from the record plus app, device, network and user
 * details, gzips it, signs the compressed bytes and POSTs them. On the paths the code handles, the
 * task sets success and sometimes errorMsg on the same ReportData and passes it to that task's
 * completion object. After each send the worker pauses, which limits the send rate.
 */
package com.aliyun.emas.apm

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.aliyun.emas.apm.logger.Logger
import com.aliyun.emas.apm.report.AppInfo
import com.aliyun.emas.apm.report.ReportData
import com.aliyun.emas.apm.report.Reporter
import com.aliyun.emas.apm.util.AppUtils
import com.aliyun.emas.apm.util.DeviceUtils
import com.aliyun.emas.apm.util.HmacUtils
import com.aliyun.emas.apm.util.NetworkUtils
import com.aliyun.emas.apm.util.UUIDUtils
import com.ut.device.UTDevice
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPOutputStream
import org.json.JSONObject
import rd.i_2
import rd.j

internal class ApmReporter(
    private val context: Context,
    private val apmOptions: ApmOptions,
    private val apmSession: ApmSession,
    private val logger: Logger
) : Reporter {

    /**
     * Numbers worker threads from 1, so they are named reporter-1, reporter-2 and so on.
     */
    private val threadCounter = AtomicInteger(1)
    /**
     * Bounded to REPORT_TASK_QUEUE_SIZE; report checks the queue's size itself before it hands
     * over a task.
     */
    private val taskQueue: BlockingQueue<Runnable> = ArrayBlockingQueue(REPORT_TASK_QUEUE_SIZE)
    /**
     * Runs two core threads. Extra threads, up to five, would start only when the queue is full,
     * and the capacity check in report keeps the queue from filling.
     */
    private val executor = ThreadPoolExecutor(
        CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
        TimeUnit.SECONDS, taskQueue
    ) { runnable ->
        Thread(runnable, "reporter-${threadCounter.getAndIncrement()}")
    }

    override fun report(data: ReportData): i_2<ReportData> {
        // Locking on the queue makes the size check and the enqueue one step for concurrent
        // callers, so two callers cannot both take the last free slot.
        return synchronized(taskQueue) {
            val completion = j<ReportData>()
            if (hasQueueCapacity()) {
                executor.execute(ReportTask(data, completion))
            } else {
                // Once 100 reports are waiting, this one is marked failed immediately and the
                // caller is not blocked.
                logger.d("report task queue is full. this report will be abandoned.")
                data.success = false
                completion.e(data)
            }
            // Both branches return completion.a(), so the caller gets the same kind of result
            // whether the task was queued or dropped.
            completion.a()
        }
    }

    inner class ReportTask(
        private val reportData: ReportData,
        private val completion: j<ReportData>
    ) : Runnable {
        override fun run() {
            // The send runs before the pause. With two workers and a 6000 ms pause, at most about
            // two reports start in each six seconds, plus the time each send takes.
            sendReport(reportData, completion)
            throttle()
        }
    }

    private fun sendReport(data: ReportData, completion: j<ReportData>) {
        // Both steps return null on failure, so one null check covers both a JSON build error and
        // a gzip error.
        val jsonBody = buildJsonBody(data)
        val zipBody = jsonBody?.gzipCompress()
        if (zipBody == null) {
            logger.e("report data has error when transform to json. eventId=${data.eventId}, sessionId=${data.sessionId}")
            data.success = false
            completion.e(data)
            return
        }
        val absUrl = if (apmOptions.isOnline) ONLINE_ENDPOINT else DAILY_ENDPOINT
        // Only failures to open the connection reach onFailure, and only that path copies the
        // exception message into errorMsg.
        runCatching({
            URL(absUrl).openConnection() as HttpURLConnection
        }).onSuccess {
            try {
                // Headers are set before writeBody opens the output stream. The signature covers
                // the gzip bytes, which are the same bytes that are sent.
                it.configureConnection(zipBody)
                it.writeBody(zipBody)
                it.readResponse(data, completion)
            } catch (e: IOException) {
                logger.e("report data fail.", e)
                data.success = false
                completion.e(data)
            } finally {
                it.disconnect()
            }
        }.onFailure {
            logger.e("report data error. errorMsg：${it.message}", it)
            data.success = false
            data.errorMsg = it.message
            completion.e(data)
        }
    }

    private fun HttpURLConnection.configureConnection(jsonBody: ByteArray) {
        // Both timeouts are 10000 ms, so a stalled server holds a worker about 10 s to connect and
        // 10 s per read.
        readTimeout = TIME_OUT
        connectTimeout = TIME_OUT
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/octet-stream")
        setRequestProperty("x-apm-app-key", apmOptions.appKey)
        setRequestProperty("x-apm-signature-algorithm", "EMAS-HMAC-V1")
        setRequestProperty("x-apm-signature", signature(jsonBody))
        setRequestProperty("x-apm-compression", "gzip")
    }

    private fun HttpURLConnection.writeBody(jsonBody: ByteArray) {
        outputStream.use {
            it.write(jsonBody)
            it.flush()
        }
    }

    private fun HttpURLConnection.readResponse(
        data: ReportData,
        completion: j<ReportData>
    ) {
        // Reading responseCode sends the request and waits for the status line.
        val responseCode = responseCode
        var errorMsg = ""
        // errorMsg stays empty on 200, and also when the server returns no error stream.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            errorStream?.use { it ->
                it.bufferedReader().use { br ->
                    errorMsg = br.lineSequence().joinToString(separator = "")
                }
            }
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            logger.d("report data success. eventId=${data.eventId}, sessionId=${data.sessionId}")
        } else {
            logger.e("report data error. eventId=${data.eventId}, sessionId=${data.sessionId}, responseCode=$responseCode, errorMsg=$errorMsg")
        }
        // Only status 200 counts as success, so a 201 or a 204 is recorded as a failure.
        data.success = responseCode == HttpURLConnection.HTTP_OK
        data.errorMsg = errorMsg
        completion.e(data)
    }

    private fun buildJsonBody(data: ReportData): String? {
        // Any exception while building, such as a JSONException from put, is logged and becomes a
        // null result.
        return runCatching {
            val jsonObject = JSONObject().apply {
                put("eventId", data.eventId)
                put("eventTime", data.eventTime)
                put("payload", data.payload)
                put("sdk", data.sdk.toJson())
                put("sampleRate", data.sampleRate)
                // A null or empty sessionId on the record falls back to the current ApmSession's
                // id.
                put(
                    "sessionId",
                    if (TextUtils.isEmpty(data.sessionId)) apmSession.sessionId else data.sessionId
                )
                put("protocolVersion", "1.0")
                put("platform", "android")
                put("utdid", UTDevice.getUtdid(context))
                put("uuid", UUIDUtils.getUUID())

                // A record without appInfo gets one built from the package name, the version name
                // and code, and the configured channel.
                put("app", data.appInfo?.toJson() ?: AppInfo(
                    context.packageName,
                    AppUtils.getVersionName(context),
                    AppUtils.getVersionCode(context),
                    apmOptions.channel
                ).toJson())

                put("device", JSONObject().apply {
                    put("brand", Build.BRAND)
                    put("model", Build.MODEL)
                    put("os", "Android")
                    put("version", Build.VERSION.RELEASE)
                    put("language", DeviceUtils.getLanguage())
                    put("resolution", DeviceUtils.getResolution(context))
                    put("arch", DeviceUtils.getDeviceArchitecture())
                    put("cores", DeviceUtils.getDeviceCores())
                    put("ram", DeviceUtils.calculateTotalRamInBytes(context))
                    put("diskSpace", DeviceUtils.getDiskSpace())
                    put("simulator", DeviceUtils.isEmulator())
                    put("state", DeviceUtils.getDeviceState())
                    put("manufacturer", Build.MANUFACTURER)
                    put("modelClass", Build.PRODUCT)
                    put("jailbroken", DeviceUtils.isRooted())
                })

                put("network", JSONObject().apply {
                    put(
                        "carrier",
                        NetworkUtils.getCarrier(context)
                    )
                    put(
                        "access",
                        NetworkUtils.getNetworkType(context)
                    )
                })

                // The user object is added only when the id or the nick is non-empty; a missing
                // one is sent as an empty string.
                if (!TextUtils.isEmpty(UserSession.getUserId()) || !TextUtils.isEmpty(UserSession.getUserNick())) {
                    put("user", JSONObject().apply {
                        put("id", UserSession.getUserId() ?: "")
                        put("nick", UserSession.getUserNick() ?: "")
                    })
                }

                // clientTime is taken when the body is built, which can be well after eventTime if
                // the task waited in the queue.
                put("clientTime", System.currentTimeMillis())
            }
            jsonObject.toString()
        }.onFailure {
            logger.e(
                "report body build error. eventId=${data.eventId}, sessionId=${data.sessionId}, errorMsg=${it.message}",
            )
        }.getOrNull()
    }

    private fun String.gzipCompress(): ByteArray? {
        return runCatching {
            // The inner use closes the gzip stream before toByteArray runs, so the returned bytes
            // include the gzip trailer.
            ByteArrayOutputStream().use {
                GZIPOutputStream(it).use { gzip ->
                    gzip.write(this.toByteArray())
                    gzip.finish()
                }
                it.toByteArray()
            }
        }.onFailure {
            logger.e("report body zip error. errorMsg：${it.message}")
        }.getOrNull()
    }

    private fun signature(jsonBody: ByteArray): String {
        // The MD5 of the compressed bytes is appended to the app key, and the result is passed to
        // HmacUtils.getHmac together with the app secret.
        val bodyMD5 = HmacUtils.getMD5String(jsonBody)
        return HmacUtils.getHmac(apmOptions.appKey + bodyMD5, apmOptions.appSecret)
    }

    private fun hasQueueCapacity(): Boolean {
        // True while fewer than 100 tasks are waiting; tasks already taken by a worker do not
        // count.
        return taskQueue.size < REPORT_TASK_QUEUE_SIZE
    }

    private fun throttle() {
        try {
            // An interrupt only ends the pause early, and the worker goes on to its next task.
            Thread.sleep(TIMES)
        } catch (_: InterruptedException) {
            // Nothing to do
        }
    }

    companion object {
        private const val ONLINE_ENDPOINT = "https://apm-gateway.aliyuncs.com/log/upload"
        private const val DAILY_ENDPOINT = "https://pre-apm-gateway.aliyuncs.com/log/upload"
        private const val TIME_OUT = 10000
        /**
         * The pause in milliseconds that each worker takes after every report.
         */
        private const val TIMES = 6000.toLong()
        private const val CORE_POOL_SIZE = 2
        private const val MAX_POOL_SIZE = 5
        private const val KEEP_ALIVE_TIME = 60L
        private const val REPORT_TASK_QUEUE_SIZE = 100
    }
}
