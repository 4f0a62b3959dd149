/*
 * Runs heap-dump analysis in a background JobIntentService for leak sessions stored on disk and
 * turns the results into JSON report files. enqueue packs a session id, an old-dump flag and an
 * optional threshold into an Intent, and onHandleWork picks which session directories to process.
 * analyzeSession finds each session's .hprof file, and analyzeHeapFile opens it with Shark and
 * sorts the leak traces into a leak bundle and a large-object bundle. writeReport merges each
 * bundle with context files from the same session directory. The session directory is deleted
 * after a success, a failure, a thrown error or a missing dump, and JavaLeakService is enqueued
 * when report files are waiting.
 */
package com.aliyun.emas.apm.mem.monitor.javaleak.analysis

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.core.app.JobIntentService

import com.aliyun.emas.apm.mem.monitor.AnalysisInterceptor
import com.aliyun.emas.apm.mem.monitor.FileStore
import com.aliyun.emas.apm.mem.monitor.LargeObjectConfig
import com.aliyun.emas.apm.mem.monitor.LeakEntry
import com.aliyun.emas.apm.mem.monitor.MemMonitor
import com.aliyun.emas.apm.mem.monitor.ReferenceEntry
import com.aliyun.emas.apm.mem.monitor.ReportBundle
import com.aliyun.emas.apm.mem.monitor.javaleak.send.JavaLeakService
import com.aliyun.emas.apm.util.FileUtils

import java.io.File

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import shark.AndroidObjectInspectors
import shark.AndroidReferenceMatchers
import shark.ConstantMemoryMetricsDualSourceProvider
import shark.FileSourceProvider
import shark.FilteringLeakingObjectFinder
import shark.HeapAnalysis
import shark.HeapAnalysisFailure
import shark.HeapAnalysisSuccess
import shark.HeapAnalyzer
import shark.HprofHeapGraph.Companion.openHeapGraph
import shark.OnAnalysisProgressListener

class HeapAnalysisService : JobIntentService() {


    companion object {

        private const val EXTRA_SESSIONID = "extra_sessionId"
        private const val EXTRA_ANALYSIS_OLD_HPROF = "extra_analysis_old_hprof"
        private const val EXTRA_LARGE_OBJECT_THRESHOLD = "extra_large_object_threshold"

        /**
         * Builds the work Intent and hands it to JobIntentService; the threshold extra is only
         * added when a config is given, so onHandleWork reads -1 for a null config.
         */
        fun enqueue(
            context: Context, config: LargeObjectConfig?, sessionId: String, analysisOldHprof: Boolean
        ) {
            val intent = Intent(context, HeapAnalysisService::class.java)
            intent.putExtra(EXTRA_SESSIONID, sessionId)
            intent.putExtra(EXTRA_ANALYSIS_OLD_HPROF, analysisOldHprof)
            config?.let {
                intent.putExtra(EXTRA_LARGE_OBJECT_THRESHOLD, it.threshold)
            }

            // JobIntentService expects the same job id on every enqueue for one service class, so
            // this constant must stay fixed.
            enqueueWork(context, HeapAnalysisService::class.java, 6091126, intent)
        }
    }

    /**
     * Runs on the JobIntentService worker thread. With the old-dump flag it ignores the
     * single-session path and walks the whole leak directory, and the current session is excluded
     * there. Without the flag a null session id means nothing is analyzed.
     */
    override fun onHandleWork(intent: Intent) {
        val sessionId = intent.getStringExtra(EXTRA_SESSIONID)
        val analysisOldHprof = intent.getBooleanExtra(EXTRA_ANALYSIS_OLD_HPROF, false)
        val threshold = intent.getIntExtra(EXTRA_LARGE_OBJECT_THRESHOLD, -1)
        val fileStore = FileStore(applicationContext)

        if (analysisOldHprof) {
            // Each subdirectory name is used as a session id, so a session directory named "abc"
            // is analyzed as session "abc". A null listing, such as a missing directory, skips the
            // loop.
            fileStore.getJavaLeakDir().listFiles()
                ?.filter { it.isDirectory }
                ?.filterNot { it.nameWithoutExtension == sessionId }
                ?.forEach { analyzeSession(it.nameWithoutExtension, fileStore, threshold) }
        } else if (sessionId != null) {
            analyzeSession(sessionId, fileStore, threshold)
        }
    }

    /**
     * Every outcome ends with the session directory removed, except an analysis result that is
     * neither success nor failure. A thrown error, such as a bad hprof or malformed internal-keys
     * JSON from writeReport, is logged and swallowed here so the remaining sessions in an old-dump
     * sweep still run.
     */
    private fun analyzeSession(sessionId: String, fileStore: FileStore, threshold: Int) {
        MemMonitor.instance.logger?.d("analyzeSessionHeap for session=$sessionId")

        val sessionDir = fileStore.getJavaLeakSessionDir(sessionId)
        val hprofFile = findChildFile(sessionDir, "hprof")

        if (hprofFile != null) {
            try {
                analyzeHeapFile(sessionId, hprofFile, fileStore, threshold)
            } catch (t: Throwable) {
                MemMonitor.instance.logger?.w("failed to analyze for session=$sessionId", t)
                FileUtils.delete(sessionDir)
            }
        } else {
            // With no dump to analyze, the session's stored context files are useless, so the
            // directory is deleted.
            GiveUpAnalysis(sessionId, sessionDir).invoke()
        }
    }

    /**
     * Linear scan of the key/value array for the sample rate. An item without a string "key" or
     * that is not an object makes getString or getJSONObject throw, which ends in the catch in
     * analyzeSession.
     */
    private fun findSampleRate(internalKeysJson: JSONArray): Double? {
        for (i in 0 until internalKeysJson.length()) {
            val item = internalKeysJson.getJSONObject(i)
            if (item.getString("key") == "javaMemSampleRate") {
                return item.getDouble("value")
            }
        }
        return null
    }

    /**
     * Produces up to two report files for one session. Application leaks are read before library
     * leaks, so if both kinds exceed the cap, application entries take the first 100 slots of each
     * bundle.
     */
    private fun analyzeHeapFile(
        sessionId: String,
        file: File,
        fileStore: FileStore,
        threshold: Int
    ) {
        // The lambda is the progress listener, so each analysis step is logged through logStep.
        val heapAnalyzer =
            HeapAnalyzer {
                logStep(it)
            }

        val heapDumpFile: File = file

        // One heap graph is opened and shared by the interceptor and the analyzer; use closes it
        // once the when block finishes, even on an exception.
        ConstantMemoryMetricsDualSourceProvider(FileSourceProvider(heapDumpFile)).openHeapGraph().use { graph ->
            val analysisInterceptor = AnalysisInterceptor(shark.internal.a_2.b.a(graph), threshold)

            // The boolean turns on retained-size computation in Shark, which fills the retained
            // byte sizes and object counts copied into LeakEntry and ReferenceEntry below. The
            // interceptor is added both as a leaking-object filter and as an inspector.
            val result = heapAnalyzer.analyze(
                heapDumpFile,
                graph,
                FilteringLeakingObjectFinder(AndroidObjectInspectors.appLeakingObjectFilters + analysisInterceptor),
                AndroidReferenceMatchers.appDefaults,
                true,
                AndroidObjectInspectors.appDefaults + analysisInterceptor
            )
            when (result) {
                is HeapAnalysisSuccess -> {

                    // Both bundles take the dump file's modification time as their timestamp; type
                    // later becomes the report file's extension.
                    val leakBundle = ReportBundle(
                        "java_leak",
                        file.lastModified(),
                        type = "mem_leak"
                    )
                    val largeObjectBundle = ReportBundle(
                        "java_alloc",
                        file.lastModified(),
                        type = "mem_alloc"
                    )

                    // Only the first trace of each leak is reported; leaks grouped under one
                    // signature share that entry.
                    result.applicationLeaks.forEach { leak ->
                        leak.leakTraces[0].let { (gcRootType, referenceChain, leakingObject) ->
                            // skip traces without references or with overly long reference chains
                            if (referenceChain.isEmpty() || referenceChain.size > 1000) {
                                return@let
                            }
                            // Same trace as the one destructured above; it is read again here for
                            // its suspect-reference subpath.
                            val trace = leak.leakTraces[0]
                            val suspectReference = trace.suspectReferenceSubpath.firstOrNull()
                            // Names the leak after the first suspect reference, for example owner
                            // class "Foo" and reference "bar" give "Foo.bar"; with no suspect
                            // reference it falls back to the leaking object's class name.
                            val leakName = if (suspectReference != null) {
                                val referenceName = suspectReference.referenceGenericName
                                "${suspectReference.originObject.className}.${referenceName}"
                                    ?: trace.leakingObject.className
                            } else {
                                trace.leakingObject.className
                            }
                            val leakEntry = LeakEntry(
                                gcRootType.description,
                                leakName,
                                leakingObject.leakingStatusReason,
                                leakingObject.className,
                                leak.totalRetainedHeapByteSize,
                                leak.totalRetainedObjectCount,
                                leak.signature
                            )
                            // Copies the whole reference chain in order from the GC root, which is
                            // at most 1000 references after the check above.
                            referenceChain.forEach { chain ->
                                val reference = ReferenceEntry(
                                    chain.owningClassName,
                                    chain.referenceDisplayName,
                                    chain.referenceType.toString(),
                                    chain.originObject.leakingStatus,
                                    chain.originObject.leakingStatusReason,
                                    chain.originObject.typeName,
                                    chain.originObject.retainedHeapByteSize,
                                    chain.originObject.retainedObjectCount
                                )
                                leakEntry.references.add(reference)
                            }
                            // each bundle keeps at most 100 entries
                            if (leakingObject.leakingStatusReason.contains("Large object used")) {
                                if (largeObjectBundle.items.size >= 100) {
                                    return@let
                                }
                                largeObjectBundle.items.add(leakEntry)
                            } else {
                                if (leakBundle.items.size >= 100) {
                                    return@let
                                }
                                leakBundle.items.add(leakEntry)
                            }
                        }
                    }

                    // Same conversion as for application leaks, but it fills whatever room the
                    // application leaks left in each bundle.
                    result.libraryLeaks.forEach { leak ->
                        leak.leakTraces[0].let { (gcRootType, referenceChain, leakingObject) ->
                            if (referenceChain.isEmpty() || referenceChain.size > 1000) {
                                return@let
                            }
                            val trace = leak.leakTraces[0]
                            val suspectReference = trace.suspectReferenceSubpath.firstOrNull()
                            val leakName = if (suspectReference != null) {
                                val referenceName = suspectReference.referenceGenericName
                                "${suspectReference.originObject.className}.${referenceName}"
                                    ?: trace.leakingObject.className
                            } else {
                                trace.leakingObject.className
                            }
                            val leakEntry = LeakEntry(
                                gcRootType.description,
                                leakName,
                                leakingObject.leakingStatusReason,
                                leakingObject.className,
                                leak.totalRetainedHeapByteSize,
                                leak.totalRetainedObjectCount,
                                leak.signature
                            )
                            referenceChain.forEach { chain ->
                                val reference = ReferenceEntry(
                                    chain.owningClassName,
                                    chain.referenceDisplayName,
                                    chain.referenceType.toString(),
                                    chain.originObject.leakingStatus,
                                    chain.originObject.leakingStatusReason,
                                    chain.originObject.typeName,
                                    chain.originObject.retainedHeapByteSize,
                                    chain.originObject.retainedObjectCount
                                )
                                leakEntry.references.add(reference)
                            }
                            if (leakingObject.leakingStatusReason.contains("Large object used")) {
                                if (largeObjectBundle.items.size >= 100) {
                                    return@let
                                }
                                largeObjectBundle.items.add(leakEntry)
                            } else {
                                if (leakBundle.items.size >= 100) {
                                    return@let
                                }
                                leakBundle.items.add(leakEntry)
                            }
                        }
                    }

                    MemMonitor.instance.logger?.d("find ${leakBundle.items.size} leaks")
                    // Reports are written before the session directory is deleted below, because
                    // writeReport reads internal-keys, sdk, app and the other context files from
                    // that directory.
                    writeReport(fileStore, leakBundle, file, result, sessionId)

                    MemMonitor.instance.logger?.d("find ${largeObjectBundle.items.size} large objects")
                    writeReport(fileStore, largeObjectBundle, file, result, sessionId)

                    val sessionDir = FileStore(applicationContext).getJavaLeakSessionDir(sessionId)
                    FileUtils.delete(sessionDir)

                    // Any file in the report directory triggers the send job, including reports
                    // left by earlier sessions.
                    val reportFiles = fileStore.getJavaLeakReportDir().listFiles()
                    if (reportFiles != null && reportFiles.isNotEmpty()) {
                        JavaLeakService.enqueue(applicationContext)
                    }
                }
                is HeapAnalysisFailure -> {
                    MemMonitor.instance.logger?.d("analyze failed for session=$sessionId")
                    val sessionDir = FileStore(applicationContext).getJavaLeakSessionDir(sessionId)
                    FileUtils.delete(sessionDir)
                }
                else -> {
                }
            }
        }
    }

    private fun logStep(step: OnAnalysisProgressListener.Step) {
        MemMonitor.instance.logger?.i("heap analyze step: ${step.humanReadableName}")
    }

    /**
     * Writes one bundle as "<sessionId>.<type>", for example "s1.mem_leak" or "s1.mem_alloc". An
     * empty bundle writes nothing, and a report is also dropped when internal keys lack sampleRate
     * or startedTime.
     */
    private fun writeReport(
        fileStore: FileStore,
        bundle: ReportBundle,
        file: File,
        analysis: HeapAnalysis,
        sessionId: String
    ) {
        if (bundle.items.isEmpty()) {
            return
        }
        val targetFile = File(fileStore.getJavaLeakReportDir(), "${sessionId}.${bundle.type}")
        val json = ReportBundle.toJson(bundle)
        if (json != null) {
            val sessionDir = fileStore.getJavaLeakSessionDir(sessionId)
            val internalKeysFile = findChildFile(sessionDir, "internal-keys")
            // A missing or empty internal-keys file starts a fresh array, so hprofSize and
            // analysisDurationMillis are always appended.
            val internalKeys = if (internalKeysFile != null) {
                val content = internalKeysFile.readText()
                if (TextUtils.isEmpty(content)) JSONArray() else JSONArray(content)
            } else {
                JSONArray()
            }
            internalKeys.put(JSONObject().apply {
                put("key", "hprofSize")
                put("value", file.length())
            })
            internalKeys.put(JSONObject().apply {
                put("key", "analysisDurationMillis")
                put("value", analysis.analysisDurationMillis)
            })
            json.put("internalKeys", internalKeys)

            // Adds the device, custom-keys, user, memory and network context to the payload object
            // in place.
            attachContext(json, fileStore, sessionId)

            val report = JSONObject()
            report.put("payload", json)

            // The sample rate is searched after the two keys above are appended, but those keys
            // cannot match, so it must come from the session's own internal-keys file.
            val sampleRate = findSampleRate(internalKeys)
            if (sampleRate != null) {
                report.put("sampleRate", sampleRate)
            } else {
                // Without a sample rate the report is dropped and no file is written for this
                // bundle.
                return
            }

            val startedTime = findStartedTime(internalKeys)
            if (startedTime != null) {
                report.put("eventTime", startedTime.toLong())
            } else {
                // Without a startedTime key the report is likewise dropped, after sampleRate was
                // already set on it.
                return
            }

            val sdkDir = fileStore.getJavaLeakSessionDir(sessionId)
            val sdkFile = findChildFile(sdkDir, "sdk")
            if (sdkFile != null) {
                val content = sdkFile.readText()
                if (!TextUtils.isEmpty(content)) {
                    // A corrupt sdk file is ignored and the report is still written without the
                    // "sdk" field.
                    try {
                        val sdk = JSONObject(content)
                        report.put("sdk", sdk)
                    } catch (ignore: JSONException) {
                    }
                }
            }

            val appDir = fileStore.getJavaLeakSessionDir(sessionId)
            val appFile = findChildFile(appDir, "app")
            if (appFile != null) {
                val content = appFile.readText()
                if (!TextUtils.isEmpty(content)) {
                    try {
                        val app = JSONObject(content)
                        report.put("app", app)
                    } catch (ignore: JSONException) {
                    }
                }
            }

            val reportStr = report.toString()
            // Overwrites any existing report file with the same session id and type.
            targetFile.writeText(reportStr)
        }
    }

    /**
     * Same lookup as findSampleRate for startedTime, with the same exception behaviour for
     * malformed items.
     */
    private fun findStartedTime(internalKeysJson: JSONArray): Long? {
        for (i in 0 until internalKeysJson.length()) {
            val item = internalKeysJson.getJSONObject(i)
            if (item.getString("key") == "startedTime") {
                return item.getLong("value")
            }
        }
        return null
    }

    /**
     * Every context file is optional: a missing file, empty text or unparseable JSON leaves its
     * field out without failing. The same object passed in is mutated and returned.
     */
    private fun attachContext(report: JSONObject, fileStore: FileStore, sessionId: String): JSONObject {
        val sessionDir = fileStore.getJavaLeakSessionDir(sessionId)

        val deviceFile = findChildFile(sessionDir, "device")
        if (deviceFile != null) {
            val content = deviceFile.readText()
            if (!TextUtils.isEmpty(content)) {
                try {
                    val device = JSONObject(content)
                    report.put("device", device)
                } catch (ignore: JSONException) {
                }
            }
        }

        val customKeysFile = findChildFile(sessionDir, "custom-keys")
        if (customKeysFile != null) {
            val content = customKeysFile.readText()
            if (!TextUtils.isEmpty(content)) {
                try {
                    val customAttrs = JSONArray(content)
                    // An empty custom attribute array is left out instead of sent as [].
                    if (customAttrs.length() > 0) {
                        report.put("customAttributes", customAttrs)
                    }
                } catch (ignore: JSONException) {
                }
            }
        }

        val userFile = findChildFile(sessionDir, "user")
        if (userFile != null) {
            val content = userFile.readText()
            if (!TextUtils.isEmpty(content)) {
                try {
                    val user = JSONObject(content)
                    report.put("user", user)
                } catch (ignore: JSONException) {
                }
            }
        }

        val memFile = findChildFile(sessionDir, "mem")
        if (memFile != null) {
            val content = memFile.readText()
            if (!TextUtils.isEmpty(content)) {
                try {
                    val mem = JSONObject(content)
                    report.put("memory", mem)
                } catch (ignore: JSONException) {
                }
            }
        }

        val networkFile = findChildFile(sessionDir, "network")
        if (networkFile != null) {
            val content = networkFile.readText()
            if (!TextUtils.isEmpty(content)) {
                try {
                    val `object` = JSONObject(content)
                    report.put("network", `object`)
                } catch (ignore: JSONException) {
                }
            }
        }

        return report
    }

    // first regular file below dir with the given extension
    private fun findChildFile(dir: File, extension: String): File? {
        // walk is recursive and top-down, and the whole match list is built before the first item
        // is taken, so the result is whichever match walk order reaches first.
        return dir.walk().let {
            it.filter(IsFileFilter)
                .filter(ExtensionFilter(extension))
                .toList()
        }.let { files ->
            if (files.isEmpty()) {
                null
            } else {
                files[0]
            }
        }
    }

    /**
     * Keeps directories out of findChildFile, so a subdirectory whose name ends in the extension
     * is never returned.
     */
    private object IsFileFilter : (File) -> Boolean {
        override fun invoke(p1: File): Boolean {
            return p1.isFile
        }
    }

    private class ExtensionFilter(private val extension: String) : (File) -> Boolean {
        override fun invoke(p1: File): Boolean {
            // File.extension is the text after the last dot, so "dump.hprof" matches "hprof" but
            // "dump.hprof.tmp" does not.
            return p1.extension == extension
        }
    }

    /**
     * Callable action for sessions with no dump: logs and deletes the given session directory.
     */
    private class GiveUpAnalysis(private val sessionId: String, private val file: File) : () -> Unit {
        override fun invoke() {
            MemMonitor.instance.logger?.d("give up analysis as can not find hprof for session=$sessionId")
            FileUtils.delete(file)
        }
    }

}
