/*
 * Pulls track point records page by page from TrackApi as an increment task and saves each page
 * locally. The first sync starts from midnight seven days ago. Later syncs start from the sync
 * time stored for the TrackPoint table and are skipped when none is stored, and prepareInit clears
 * that stored time. TrackPoiPageCallback keeps the newest updateTime from page 1 in resultExtra. A
 * short page makes it store that value as the new sync time. Core task hooks build nothing or only
 * release the permit.
 */
package com.dravivia.module_map.provider

import android.util.Log
import app.remote.TrackApi
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.TrackRepository
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.runBlocking
import offline.task.SyncTask
import offline.task.TaskScheduler
import track.TrackPointUiModel
import java.util.Calendar

class TrackPoiRecordSyncProvider : BaseSyncTask() {
    private val repoLazy: Lazy<TrackRepository> = lazy { TrackRepository() }

    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    override fun getInitCoreTask(taskGroupId: String): SyncTask? = null
    /**
     * Requests page syncBean.current of size pageSize for records since syncTime. The TrackApi
     * service is looked up in ServiceRegistry on every call.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        Log.e(
            taskName,
            "====dataInit===current:${syncBean.current} ${syncBean.syncTime}========="
        )
        ServiceRegistry.requireService(TrackApi::class.java)
            .getTrackPointPage(syncBean.current, syncBean.pageSize, syncBean.syncTime)
            ?.compose(RxSchedulerUtil.applyIoIoTransformer())
            ?.subscribe(
                TrackPoiPageCallback(semaphoreRelease, syncBean, this)
            )
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        // Looks up the sync-time row keyed by the TrackPoint class simple name.
        val track = dataRepo.getSyncTimeTable(TrackPoint::class.java.simpleName, null)

        // With a null or empty stored time no increment task is built, so the sync runs only
        // through getInitIncrementTask.
        if (track?.syncTime.isNullOrEmpty()) {
            return null
        }
        val localSyncTime = track?.syncTime

        // Starts at page 1 with 1000 records per page, from the stored sync time.
        val syncBean = SyncTask(
            "track_poi_record", userId,
            "track_poi_record",
            1,
            1000,
            localSyncTime,
            false,
            System.currentTimeMillis(),
            taskGroupId,
            "轨迹点记录数据",
            false
        )


        return syncBean
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun prepareInit() {
        // Clearing the stored time makes getIncrementTask return null until a finished run saves a
        // new one.
        val track = dataRepo.getSyncTimeTable(TrackPoint::class.java.simpleName, null)
        track?.let {
            it.syncTime = null
            dataRepo.cacheTrack(it)
        }
    }

    override fun prepareIncrement() {
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        // Example: a run at 15:30 on the 10th gives a syncTime of 00:00:00.000 on the 3rd, which
        // DateTimeUtils then formats.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        // 设置为 00:00:00.000
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val formatDateTime = DateTimeUtils.formatDateTime(calendar.time)
        return SyncTask(
            "track_poi_record", userId,
            "track_poi_record",
            pageSize = 1000,
            syncTime = formatDateTime,
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "轨迹点记录数据",
        )
    }

    override val taskId: String get() {
        return "track_poi_record"
    }

    private val dataRepo: TrackRepository by repoLazy

    private class TrackPoiPageCallback(
        private val semaphoreRelease: () -> Unit,
        private val syncBean: SyncTask,
        private val provider: TrackPoiRecordSyncProvider
    ) : ApiObserver<BaseBean<PageBean<TrackPointUiModel>>>() {
        override fun onFailed(message: String?, code: Int?) {
            // Errors are logged, release the permit and are reported as a failed sync. Nothing is
            // queued again: enqueueTask queues a core task, which this provider does not run.
            Log.e(
                provider.taskName,
                "==getTrackPoiList failed current:${syncBean.current} code:$code message:$message==="
            )
            semaphoreRelease()
            provider.notifySyncState(syncBean, provider.taskId, false)
        }

        override fun onSuccess(t: BaseBean<PageBean<TrackPointUiModel>>) {
            // Releases the permit before the response is processed, on success and on a non-ok
            // response alike.
            semaphoreRelease()
            if (t.ok()) {
                val dataList = t.data?.dataList
                val size = dataList?.size ?: 0
                // A full page, such as 1000 of pageSize 1000, counts as having more pages, while
                // 999 ends the run.
                val isMorePage = size >= syncBean.pageSize
                // The comparator sorts newest updateTime first, so time is the most recently
                // updated record on this page.
                val time = dataList?.sortedWith(
                    UpdateTimeComparator()
                )?.firstOrNull()
                Log.e(
                    provider.taskName, "==getTrackPoiList " +
                            "time:${time?.time} ===$size"
                )

                // Only page 1 sets resultExtra, so later pages of the same run keep page 1's
                // newest updateTime.
                if (syncBean.current == 1 &&
                    time != null && time.updateTime != null
                ) {
                    syncBean.apply {
                        resultExtra = time.updateTime
                    }
                    Log.e(
                        provider.taskName,
                        "==getTrackPoiList lastRecordUpdateTime:${time.updateTime} ===",
                    )
                }
                // While more pages remain the sync time is not saved yet, and onTaskEnd is called
                // here only when TaskScheduler is not running.
                if (isMorePage) {
                    if (!TaskScheduler.isRunning) {
                        provider.onTaskEnd(syncBean)
                    }
                } else {
                    // On the last page, page 1's time becomes the stored sync time. If page 1 gave
                    // none, an empty string is stored, and getIncrementTask then returns null.
                    provider.dataRepo.cacheTrackByUuid(
                        TrackPoint::class.java.simpleName,
                        null, syncBean.resultExtra ?: ""
                    )
                    Log.e(
                        provider.taskName,
                        "==getTrackPoiList saveOrUpdateSyncTime " +
                                "${syncBean.resultExtra} ==="
                    )
                }
                Log.e(
                    provider.taskName,
                    "==getTrackPoiList current:${syncBean.current}===" +
                            size
                )

                // A null list saves nothing. runBlocking holds the callback's thread until
                // savePoints returns.
                t.data?.dataList?.apply {
                    runBlocking {
                        ServiceRegistry.requireService(TrackApi::class.java).savePoints(this@apply, true)
                    }
                }
            }
        }


        class UpdateTimeComparator : Comparator<TrackPointUiModel> {
            override fun compare(o1: TrackPointUiModel, o2: TrackPointUiModel): Int {
                // Swapping the arguments sorts in descending order. compareValues ranks null below
                // any value, so records with a null updateTime sort last.
                return compareValues(o2.updateTime, o1.updateTime)
            }
        }
    }
}
