/*
 * Runs the initial species sync. It first asks the backend for a data file URL and caches it in
 * speciesDao.cacheKey. When a URL is cached it downloads that CSV and writes it to the species
 * table in batches on an IO coroutine; otherwise it fetches species pages from the API and stores
 * each page. Every completing or failing path invokes semaphoreRelease and notifySyncState, and
 * failures also call enqueueTask. The startTime and elapsedTotal fields are shared across these
 * callbacks to accumulate timing.
 */
package com.lanlemex.species.provider

import android.os.Environment
import android.util.Log
import app.remote.HotSpeciesCache
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DataFileUrlBean
import com.elranix.lib_base.data.bean.SpeciesBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil
import com.elranix.lib_base.util.SpeciesCsvUtil
import com.dravivia.base.repo.SpeciesRepository
import com.dravivia.base.service.ServiceRegistry
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offline.task.SyncTask
import offline.task.TaskScheduler

internal class SpeciesInitProvider : BaseSyncTask() {

    /**
     * Resolved on first use; its cacheKey carries the CSV URL from fetchCsvUrls to
     * executeCoreTask.
     */
    private val speciesDao by lazy { ServiceRegistry.requireService(HotSpeciesCache::class.java) }
    private val speciesRepo by lazy { SpeciesRepository() }

    //开始时间
    var startTime = 0L

    //总共累计耗时
    var elapsedTotal = 0L

    /**
     * The only task this class builds; its order is the creation time in milliseconds.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId = "species",
            token = userId,
            apiType = "species",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "\u7269\u79cd"
        )
    }

    /**
     * No increment, increment-init or plain core task is produced for species, so getInitCoreTask
     * is the only source of a task.
     */
    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    /**
     * Registers the species table before the init task runs.
     */
    override fun prepareInit() {
        speciesRepo.registerSpeciesTable()
    }

    override fun prepareIncrement() {
    }

    override val taskId: String get() = "species"

    /**
     * Every branch below must invoke semaphoreRelease on success and on failure, so the caller's
     * semaphore is not left held.
     */
    override fun executeCoreTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        // fetchCsvUrls calls back on both success and failure, so after a failed request the
        // branch is chosen by whatever cacheKey already held.
        fetchCsvUrls {//从后台获取物种数据下载路径

            // Field start time, read later by the paging onSuccess and by parseWrite to add to
            // elapsedTotal.
            startTime = System.currentTimeMillis()
            val cvsUrl = speciesDao.cacheKey
            // 检查是否有下载链接
            if (!StringUtils.isEmpty(cvsUrl)) {
                Log.e(
                    taskName,
                    "============downloadSpecies==========cvs====$cvsUrl"
                )
                //文件下载保存路径
                val lastSlashIndex = cvsUrl.lastIndexOf("/")
                //获取文件名
                val fileName = if (lastSlashIndex != -1) {
                    // The file name is the part after the last slash, so "a/b/x.csv" gives
                    // "x.csv". A URL with no slash falls back to species_<startTime>.csv.
                    cvsUrl.substring(lastSlashIndex + 1)
                } else {
                    "species_${startTime}.csv"
                }
                // 使用应用专属协议目录存储（推荐）： 无需额外存储权限，应用卸载时自动清理，适合存储临时下载文件。
                val targetDir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                val saveFile = "${targetDir?.absolutePath}/$fileName"
                //下载以 file 的形式返回
                val startTime = System.currentTimeMillis()
                // The startTime declared just above is a local that shadows the field, so
                // downFileSizeTime measures only the download. The field still marks the start
                // used for elapsedTotal.
                speciesRepo.downloadFile(
                    url = cvsUrl,
                    localFile = saveFile,
                    onSuccess = { savedFile ->
                        val end = System.currentTimeMillis()
                        val downFileSizeTime = end - startTime
                        Log.e(taskName, "=====downloadSpecies====耗时:${downFileSizeTime}ms fileSize:" + savedFile.length() + " thread:${Thread.currentThread().name}")
                        // 写入
                        parseWrite(savedFile, syncBean, semaphoreRelease)
                    },
                    onProgress = { progress ->
                        //这里可以发布更新进度的通知
                    },
                    onError = { call, errMsg ->
                        semaphoreRelease.invoke()
                        notifySyncState(syncBean, "species", false)// 失败的通知
                        enqueueTask(syncBean)
                    }
                )
            } else {
                // Fallback when no CSV URL is cached: loads one page using the task's current page
                // and pageSize, passing the token in two argument positions.
                speciesRepo.fetchSpecies(syncBean.current, syncBean.pageSize, null, syncBean.token, syncBean.token)
                    .compose(RxSchedulerUtil.applyIoIoTransformer())
                    .subscribe(object : ApiObserver<BaseBean<SpeciesBean>>() {
                        override fun onFailed(errorMsg: String?, errorCode: Int?) {
                            Log.e(taskName, "====syncSpeciesEvent onFailed=====  $errorMsg")
                            semaphoreRelease.invoke()
                            notifySyncState(syncBean, "species", false)// 失败的通知
                            enqueueTask(syncBean)
                        }

                        override fun onSuccess(t: BaseBean<SpeciesBean>) {
                            val end = System.currentTimeMillis()
                            // Adds the time since the field startTime to the running total.
                            elapsedTotal += (end - startTime)
                            Log.e(
                                taskName,
                                "===第" + syncBean.current + "页   syncSpeciesEvent onResult 累记耗时${elapsedTotal}毫秒 size:" + t.data?.dataList?.size + " total:" + t.data?.total
                            )
                            // Progress is reported before storing, so a store failure below still
                            // follows a progress call.
                            if (t.ok()) {
                                onTaskProgress(syncBean, true)
                                // A store exception takes the failure path and returns early, so
                                // the semaphore is released only once and no success is notified.
                                try {
                                    speciesRepo.storeSpeciesList(EntityConverter.toSpeciesTables(t.data?.dataList))
                                } catch (e: Exception) {
                                    Log.e(taskName, "====saveOrUpdateSpecies====Exception==" + e.message)
                                    semaphoreRelease.invoke()
                                    notifySyncState(syncBean, "species", false)// 失败的通知
                                    enqueueTask(syncBean)
                                    return
                                }
                                // Released before deciding whether another page is needed.
                                semaphoreRelease.invoke()
                                val total = t.data?.total ?: 0
                                // More pages remain while current × size < total. For example,
                                // page 2 of size 500 with total 1200 gives 1000 < 1200 and
                                // restarts via onTaskStart, while page 3 gives 1500 and reports
                                // success. With no data, total is 0 and the sync is marked
                                // successful.
                                val isInit = (t.data?.current?.toInt() ?: 1) * (t.data?.size ?: 1) < total

                                if (isInit) {
                                    onTaskStart(syncBean)
                                } else {
                                    notifySyncState(syncBean, "species", true)
                                }
                            } else {
                                // A response that is not ok is handled the same way as a request
                                // failure.
                                semaphoreRelease.invoke()
                                notifySyncState(syncBean, "species", false)// 失败的通知
                                enqueueTask(syncBean)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Species has no increment work, so the semaphore is released at once.
     */
    override fun executeIncrementTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        semaphoreRelease()
    }

    fun fetchCsvUrls(onDone: (() -> Unit)?) {
        // Results are delivered through the IO-to-main transformer. onDone runs exactly once
        // whatever the outcome.
        speciesRepo.fetchDataFileUrl()
            .compose(RxSchedulerUtil.applyIoMainTransformer())
            .subscribe(object : ApiObserver<BaseBean<DataFileUrlBean>>() {
                override fun onFailed(errorMsg: String?, errorCode: Int?) {
                    Log.e(taskName, "getCsvFileUrls $errorMsg")
                    onDone?.invoke()
                }

                override fun onSuccess(t: BaseBean<DataFileUrlBean>) {
                    if (t.ok() && t.data != null) {
                        // cacheKey is overwritten only when col is non-null, so an older URL
                        // survives a reply without one.
                        t.data!!.col?.let {
                            speciesDao.cacheKey = it
                        }
                    }
                    onDone?.invoke()
                }
            })
    }

    /**
     * Streams the downloaded CSV in batches on the IO dispatcher and reports completion when the
     * batch flagged isLast arrives.
     */
    private fun parseWrite(
        savedFile: File,
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        val parseStart = System.currentTimeMillis()
        // 在 IO 线程解析 CSV 并分批写入
        scope.launch(Dispatchers.IO) {
            // When TaskScheduler.isStopped is set, the progress callback returns before both the
            // write and the isLast completion steps.
            SpeciesCsvUtil.readSpeciesCsv(
                input = savedFile,
                progress = { batch, isLast ->
                    // 任务已停止时不再写入
                    if (TaskScheduler.isStopped) return@readSpeciesCsv
                    if (batch.isNotEmpty()) {
                        val saveStart = System.currentTimeMillis()
                        // A bulk save failure falls back to storeSpeciesList for the same batch,
                        // so that batch is still written by the other method.
                        try {
                            speciesRepo.saveSpeciesList(batch)
                        } catch (e: Exception) {
                            //降级为 单条插入
                            Log.e(taskName, "====bulkReplace====降级createOrUpdates==${batch.size}==${e.message}")
                            speciesRepo.storeSpeciesList(batch)
                        }
                        val saveTime = System.currentTimeMillis() - saveStart
                        Log.e(taskName, "=====saveOrUpdateSpecies====${batch.size}= 耗时：$saveTime")
                    }
                    if (isLast) {
                        val end = System.currentTimeMillis()
                        val cvsTime = end - parseStart
                        Log.e(taskName, "=====CsvUtil解析总耗时:${cvsTime}ms")

                        // Covers the time from the field startTime through download, parsing and
                        // writing.
                        elapsedTotal += (System.currentTimeMillis() - startTime)
                        Log.e(taskName, "====下载物种及写入 累记耗时${elapsedTotal}毫秒")
                        // Completion order is progress, then semaphore release, then the success
                        // notification.
                        onTaskProgress(syncBean, true)
                        semaphoreRelease.invoke()
                        notifySyncState(syncBean, "species", true)
                    }
                },
                error = { exception ->
                    semaphoreRelease.invoke()
                    notifySyncState(syncBean, "species", false)// 失败的通知
                    enqueueTask(syncBean)
                }
            )
        }
    }

}
