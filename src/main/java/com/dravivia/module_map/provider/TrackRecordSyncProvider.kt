/*
 * Syncs track records from the server into local storage, page by page, as a core sync task; the
 * increment hooks do no work. getInitCoreTask builds the first task without a stored sync time,
 * and getCoreTask builds a page-1 task only when a sync time has been stored. executeCoreTask
 * fetches one page at a time. It stores the first page's newest update time as the next sync time,
 * passes the task to onTaskStart while the server reports more pages, and saves each page's
 * records. Any non-ok response or request failure reports failure and puts the task back in the
 * queue.
 */
package com.dravivia.module_map.provider

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.TrackRepository
import offline.task.SyncTask

class TrackRecordSyncProvider : BaseSyncTask() {
    /**
     * Created lazily on first use and shared by getCoreTask and executeCoreTask, so both read and
     * write the same sync-time table.
     */
    private val trackRepository by lazy { TrackRepository() }
    override val taskId: String
        get() = "track_record"

    override fun prepareInit() {}

    override fun prepareIncrement() {}

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    /**
     * Unlike getCoreTask, this sets neither syncTime nor current, so both take SyncTask's
     * defaults.
     */
    override fun getInitCoreTask(taskGroupId: String) = SyncTask(
        taskId = "track_record",
        token = userId,
        apiType = "track_record",
        order = System.currentTimeMillis(),
        groupTaskId = taskGroupId,
        des = "轨迹记录数据"
    )

    /**
     * Reads the sync time stored by executeCoreTask under TrackEntity2's simple name. A missing or
     * empty time yields null, so no core task is built.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val syncTablesBean =
            trackRepository.getSyncTimeTable(TrackEntity2::class.java.simpleName, null)
        if (syncTablesBean != null && !TextUtils.isEmpty(syncTablesBean.syncTime)) {
            return SyncTask(
                "track_record",
                userId,
                "track_record",
                current = 1,
                syncTime = syncTablesBean.syncTime,
                order = System.currentTimeMillis(),
                groupTaskId = taskGroupId,
                des = "轨迹记录数据",
            )
        }
        return null
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // The increment task does no work, but it still releases the permit so the caller's
        // semaphore is not held.
        semaphoreRelease()
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        trackRepository.fetchTracks(
            syncBean.current,
            syncBean.pageSize,
            syncBean.syncTime,
            syncBean.token, syncBean.token
        ).compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<PageBean<TrackVO>>>() {
                override fun onSuccess(t: BaseBean<PageBean<TrackVO>>) {
                    // The permit is released first, on every success path, before the page is
                    // processed or the next page is started.
                    semaphoreRelease()
                    if (t.ok()) {
                        handleFailedStop(syncBean)
                        // Only page 1 updates the stored time. For example, if page 1's first
                        // record has updateTime T, the next getCoreTask builds a task with
                        // syncTime T. Later pages leave T unchanged.
                        if(syncBean.current==1){//缓存第一页最新时间
                            t.data?.dataList?.firstOrNull()?.updateTime?.let {
                                trackRepository.cacheTrackByUuid(TrackEntity2::class.java.simpleName,null, syncTime = it)
                            }
                        }
                        if (t.data?.hasNextPage() == true) {//继续下一页
                            onTaskStart(syncBean)
                        } else {
                            notifySyncState(syncBean, taskId = "track_record", success = true)
                        }
                        // Records are saved after the next page is started or success is reported.
                        // When data or its list is null, toTrackTables receives null.
                        trackRepository.saveSamples(TrackVO.toTrackTables(t.data?.dataList))
                    } else {
                        // A non-ok response is handled like onFailed: failure is reported and the
                        // same syncBean is enqueued again.
                        notifySyncState(syncBean, taskId = "track_record", success = false)
                        enqueueTask(syncBean)
                    }
                }

                override fun onFailed(message: String?, code: Int?) {
                    // The permit is released here as well, so each request frees it exactly once
                    // on either path.
                    Log.e(taskName, "downloadTrackRecord ${message}")
                    semaphoreRelease()
                    notifySyncState(syncBean, taskId = "track_record", success = false)
                    enqueueTask(syncBean)
                }
            })
    }
}
