/*
 * Uploads stored Java leak reports in the background. enqueue queues the work with a session id
 * and a send-old flag. onHandleWork reads every file in the leak report directory, rebuilds a
 * ReportData from its JSON and hands it to the MemMonitor reporter. A file is deleted once its
 * report completes successfully, or at once if its JSON cannot be parsed. Files whose report fails
 * stay in place for a later run.
 */
package com.aliyun.emas.apm.mem.monitor.javaleak.send

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.aliyun.emas.apm.mem.monitor.FileStore
import com.aliyun.emas.apm.mem.monitor.MemMonitor
import com.aliyun.emas.apm.report.AppInfo
import com.aliyun.emas.apm.report.ReportData
import com.aliyun.emas.apm.report.Reporter
import com.aliyun.emas.apm.report.Sdk
import files.FileNames
import files.TextFiles
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import task.Task

class JavaLeakService : JobIntentService() {

    companion object {

        /**
         * With the defaults, onHandleWork sends every file in the directory, since the session
         * filter applies only when sendOld is true.
         */
        fun enqueue(context: Context, sessionId: String = "", sendOld: Boolean = false) {
            val intent = Intent(context, JavaLeakService::class.java)
            intent.putExtra("extra_sessionId", sessionId)
            intent.putExtra("extra_send_old", sendOld)
            enqueueWork(context, JavaLeakService::class.java, 6191610, intent)
        }
    }

    /**
     * Assumes the task result is the ReportData built in onHandleWork, which carries the source
     * file; unsuccessful reports keep their file.
     */
    private fun deleteSentFile(task: Task) {
        if ((task.result as ReportData).success) {
            (task.result as ReportData).file?.delete()
        }
    }

    public override fun onHandleWork(intent: Intent) {
        val context: Context = applicationContext
        val pathData: FileStore = FileStore(context)
        val dir: File = pathData.javaLeakReportDir
        // These extra keys must match the ones written in enqueue.
        val send_old: Boolean = intent.getBooleanExtra("extra_send_old", false)
        val sessionId: String? = intent.getStringExtra("extra_sessionId")
        // When sending old reports, skip the files that belong to the given session
        val sdJsonFiles = dir.listFiles()?.filter {
            it.isFile
        }?.filter {
            if (send_old) {
                FileNames.sessionIdOf(it) != sessionId
            } else {
                true
            }
        }
        // A null listing, such as when the directory does not exist, sends nothing.
        sdJsonFiles?.forEach {
            try {
                val content: String = TextFiles.read(it, null, 1, null)
                val json: JSONObject = JSONObject(content)
                val payload: JSONObject = json.getJSONObject("payload")
                // A missing or mistyped key among these throws JSONException, and the catch below
                // then deletes the file.
                val eventTime: Long = json.getLong("eventTime")
                val sampleRate: Double = json.getDouble("sampleRate")
                val sdkJson: JSONObject = json.getJSONObject("sdk")
                val appInfoJson: JSONObject = json.getJSONObject("app")
                val reporter: Reporter = MemMonitor.getInstance().reporter
                reporter.report(ReportData(
                    FileNames.eventIdOf(it),
                    eventTime,
                    payload,
                    Sdk.fromJson(sdkJson),
                    AppInfo.fromJson(appInfoJson),
                    sampleRate.toFloat(),
                    FileNames.sessionIdOf(it),
                    it,
                )).onComplete { task ->
                    deleteSentFile(task)
                }

            } catch (jsonError: JSONException) {
                it.delete()
            }
        }
    }
}
