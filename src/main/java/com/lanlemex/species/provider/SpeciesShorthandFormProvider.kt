/*
 * Downloads species shorthand form data page by page from the server and stores it in the local
 * DataForm tables, as one BaseSyncTask. In the init phase the task is always created. Later,
 * getCoreTask creates a page-1 task only if a sync-time row for the DataForm key and the form-list
 * path holds a syncTime. executeCoreTask fetches one page. On page 1 it stores the first item's
 * updateTime as the new sync time. The page counters then decide whether onTaskStart runs again or
 * completion is reported, and the page is saved. No increment task is ever produced.
 */
package com.lanlemex.species.provider

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.ShorthandRepository
import offline.task.SyncTask

class SpeciesShorthandFormProvider : BaseSyncTask() {

    /**
     * Created on first access and shared by getCoreTask and executeCoreTask.
     */
    private val shorthandRepo by lazy { ShorthandRepository() }

    override val taskId: String get() {
        return "species_shorthand_form"
    }

    override fun prepareInit() {

    }

    /**
     * Unlike getCoreTask, this init-phase task sets no page number, syncTime, sendUi or
     * failedStop, so those fields take SyncTask's default values.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            "species_shorthand_form",
            userId,
            "species_shorthand_form",
            order = System.currentTimeMillis(),
            des = "物种速记表单数据",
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
     * There is no increment work, so the semaphore is released at once and the caller's slot is
     * not held.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    /**
     * Returns null when no sync-time row exists for the DataForm key and the form-list path.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val table = shorthandRepo.getSyncTimeTable(
            DataForm::class.java.simpleName,
            "fmate/v4/species-rule/form/list"
        )
        if (table == null) return null
        // A page-1 task is built only when StringUtils.isEmpty rejects the stored syncTime.
        if (!StringUtils.isEmpty(table.syncTime)) {
            return SyncTask(
                "species_shorthand_form",
                userId,
                "species_shorthand_form",
                1,
                syncTime = table.syncTime,
                sendUi = false,
                order = System.currentTimeMillis(),
                groupTaskId = taskGroupId,
                des = "物种速记表单数据",
                failedStop = false
            )
        }
        return null
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Requests page syncBean.current with syncBean.pageSize items, changed since
        // syncBean.syncTime. syncBean.token fills both of the last two arguments.
        shorthandRepo.fetchForms(syncBean.current, syncBean.pageSize, syncBean.syncTime, syncBean.token, syncBean.token).compose(
            RxSchedulerUtil.applyIoIoTransformer()
        ).subscribe(object : ApiObserver<BaseBean<PageBean<FormBean>>>() {
            // On failure, the semaphore is freed first, the sync is reported as failed and the
            // same syncBean is queued again.
            override fun onFailed(s: String?, integer: Int?) {
                Log.e(taskName, "downSpeciesShorthandForm $s")
                semaphoreRelease()
                notifySyncState(syncBean, "species_shorthand_form", false)
                enqueueTask(syncBean)
            }

            override fun onSuccess(t: BaseBean<PageBean<FormBean>>) {
                // This runs before any branch, so every response, whether ok or not, frees the
                // semaphore.
                semaphoreRelease()
                if (t.ok()) {
                    handleFailedStop(syncBean)
                    if (syncBean.current == 1) {
                        // Only page 1 moves the stored sync time, using the first item's
                        // updateTime. An empty list or a null updateTime leaves the sync time
                        // unchanged.
                        t.data?.dataList?.firstOrNull()?.updateTime?.let {
                            shorthandRepo.updateSyncTime(
                                DataForm::class.java.simpleName,
                                "fmate/v4/species-rule/form/list",
                                it
                            )
                        }
                    }

                    // When page data is present, the page counters decide whether another page follows
                    var hasNext = t.data?.hasNextPage() ?: false
                    t.data?.let {
                        // Example: with totalCount 45 and pageSize 20, page 2 gives 40 < 45, so
                        // another page follows, and page 3 gives 60, which ends the run. A
                        // totalCount of 0 always ends it. The check uses the page's own current,
                        // not syncBean.current.
                        hasNext = it.getTotalCount() > 0 && it.current * syncBean.pageSize < it.getTotalCount()
                    }
                    if (hasNext) {
                        onTaskStart(syncBean)
                    } else {
                        notifySyncState(syncBean, "species_shorthand_form", true)
                    }
                    // Saving runs after the next request or the completion report has been
                    // triggered. A null dataList is handed to FormBean.toFormTables unchanged.
                    shorthandRepo.saveForms(FormBean.toFormTables(t.data?.dataList))
                } else {
                    // A response that is not ok is handled like a transport failure but is not
                    // logged.
                    notifySyncState(syncBean, "species_shorthand_form", false)
                    enqueueTask(syncBean)
                }
            }
        })
    }

}
