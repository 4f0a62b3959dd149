/*
 * Downloads species shorthand record data page by page and stores it in the local
 * SpeciesShorthandRecord tables, as one BaseSyncTask. In the init phase the task is always
 * created. Later, getCoreTask creates a page-1 task only if the sync-time row keyed by the table
 * name alone holds a syncTime. executeCoreTask fetches one page. On page 1 it stores the first
 * item's updateTime as the sync time. It then uses the page's hasNextPage() to choose between
 * onTaskStart and a completion report, and saves the records. No increment task is ever produced.
 */
package com.lanlemex.species.provider

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.SpShorthandRecordBean
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.ShorthandRepository
import offline.task.SyncTask

class SpeciesShorthandRecordProvider : BaseSyncTask() {

    /**
     * Created on first access and shared by getCoreTask and executeCoreTask.
     */
    private val shorthandRepo by lazy { ShorthandRepository() }

    override val taskId: String get() {
        return "species_shorthand_record"
    }

    override fun prepareInit() {

    }

    /**
     * The page number, syncTime, sendUi and failedStop are left to SyncTask's default values,
     * unlike in getCoreTask.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            "species_shorthand_record",
            userId,
            "species_shorthand_record",
            order = System.currentTimeMillis(),
            des = "物种速记记录数据",
            groupTaskId = taskGroupId
        )
    }

    /**
     * The init phase has no increment step, so null is returned.
     */
    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun prepareIncrement() {

    }

    /**
     * There is no increment work, so the semaphore is released straight away and the caller's slot
     * is not kept.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        // This row is looked up by the table's simple name only, with no request path.
        val table = shorthandRepo.getSyncTimeTable(SpeciesShorthandRecord::class.java.simpleName)
        if (table == null) return null
        // Starts at page 1 only when StringUtils.isEmpty rejects the stored syncTime.
        if (!StringUtils.isEmpty(table.syncTime)) {
            return SyncTask(
                "species_shorthand_record",
                userId,
                "species_shorthand_record",
                1,
                syncTime = table.syncTime,
                sendUi = false,
                order = System.currentTimeMillis(),
                groupTaskId = taskGroupId,
                des = "物种速记记录数据",
                failedStop = false
            )
        }
        return null
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Both token and bladeAuth receive syncBean.token. The page, page size and syncTime come
        // from the task.
        shorthandRepo.fetchShorthandRecords(syncBean.current, syncBean.pageSize, syncBean.syncTime, token = syncBean.token, bladeAuth = syncBean.token).compose(
            RxSchedulerUtil.applyIoIoTransformer()
        ).subscribe(object : ApiObserver<BaseBean<PageBean<SpShorthandRecordBean>>>() {
            // On failure, the semaphore is freed, the sync is reported as failed and the same
            // syncBean is put back in the queue.
            override fun onFailed(s: String?, integer: Int?) {
                Log.e(taskName, "downSpeciesShorthandForm $s")
                semaphoreRelease()
                notifySyncState(syncBean, "species_shorthand_record", false)
                enqueueTask(syncBean)
            }

            override fun onSuccess(t: BaseBean<PageBean<SpShorthandRecordBean>>) {
                // This runs before any branch, so the semaphore is released whether or not the
                // response is ok.
                semaphoreRelease()
                if (t.ok()) {
                    handleFailedStop(syncBean)
                    if (syncBean.current == 1) {
                        // Only page 1 updates the stored sync time. A null second argument matches
                        // the name-only key read in getCoreTask. An empty first page leaves the
                        // sync time as it was.
                        t.data?.dataList?.firstOrNull()?.updateTime?.let {
                            shorthandRepo.updateSyncTime(
                                SpeciesShorthandRecord::class.java.simpleName,
                                null,
                                it
                            )
                        }
                    }
                    // A null data counts as the last page, so success is reported and no further
                    // request starts.
                    if (t.data?.hasNextPage() == true) {
                        onTaskStart(syncBean)
                    } else {
                        notifySyncState(syncBean, "species_shorthand_record", true)
                    }
                    // The records are saved after the next request or the completion report has
                    // been triggered. A null list is passed on to the converter as null.
                    shorthandRepo.saveRecords(SpShorthandRecordBean.toSpeciesShorthandRecordTable(t.data?.dataList))
                } else {
                    // A response that is not ok is reported as failed and queued again, without
                    // logging.
                    notifySyncState(syncBean, "species_shorthand_record", false)
                    enqueueTask(syncBean)
                }
            }
        })
    }

}
