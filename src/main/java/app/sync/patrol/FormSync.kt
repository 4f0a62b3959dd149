/*
 * Pages form records from the server into local tables for the sync framework. An initial run gets
 * a core task with no sync time, and later runs get one only once a sync time for the form list
 * has been stored. executeCoreTask requests one page on an IO scheduler, and FormCallback handles
 * the reply. On success it releases the semaphore, stores the sync time taken from page one,
 * checks whether more pages remain and writes the page into two caches. On failure it reports the
 * failure and enqueues the same task again.
 */
package app.sync.patrol

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.FormRepository
import offline.task.SyncTask

class FormSync : BaseSyncTask() {
    /**
     * Created on first use and shared by executeCoreTask and FormCallback, which reaches it
     * through sync.repo.
     */
    private val repo by lazy { FormRepository() }

    override val taskId: String get() {
        return "form"
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            getTaskId(),
            getUserId(),
            getTaskId(),
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "调查项目表单数据"
        )
    }

    override fun prepareInit() {

    }

    /**
     * Forms have no increment work, so both increment getters return null.
     */
    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun executeIncrementTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        // Nothing runs for an increment, so the permit is handed back at once.
        semaphoreRelease()
    }

    override fun prepareIncrement() {

    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val dataSyncTime = repo.getSyncTimeTable(
            DataForm::class.java.simpleName,
            "fmate/v4/form/list"
        )
        // TextUtils.isEmpty treats a missing row and an empty string alike, so no core task is
        // built until a sync time has been stored.
        return if (!TextUtils.isEmpty(dataSyncTime?.syncTime)) {
            SyncTask(
                getTaskId(),
                getUserId(),
                getTaskId(),
                1,
                syncTime = dataSyncTime?.syncTime,
                sendUi = false,
                order = System.currentTimeMillis(),
                groupTaskId = taskGroupId,
                des = "调查项目表单数据",
                failedStop = false
            )
        } else null
    }

    override fun executeCoreTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        repo.fetchFormPage(syncBean.current, syncBean.pageSize, syncBean.syncTime, syncBean.token, syncBean.token)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(FormCallback(semaphoreRelease, this, syncBean))

    }

    class FormCallback(
        private val semaphoreRelease: () -> Unit,
        private val sync: FormSync,
        private val syncBean: SyncTask
    ) :
        ApiObserver<BaseBean<PageBean<FormBean>>>() {
        override fun onFailed(
            failed: String?,
            failedCode: Int?
        ) {
            Log.e(sync.getTaskName(), "=====downProjectForm====onFailed====$failed")
            // The permit is returned first, whatever the error, and only then is the task queued
            // again and the failure reported.
            semaphoreRelease()
            sync.enqueueTask(syncBean)
            sync.notifySyncState(syncBean, sync.getTaskId(), false)
        }

        override fun onSuccess(t: BaseBean<PageBean<FormBean>>) {
            semaphoreRelease()
            if (t.ok()) {
                sync.handleFailedStop(syncBean)
                // Only the first page sets the sync time, using its first item's updateTime; an
                // empty list or a null updateTime leaves the stored time as it was.
                if (syncBean.current == 1) {
                    t.data?.dataList?.firstOrNull()?.updateTime?.let {
                        sync.repo.markSynced(
                            DataForm::class.java.simpleName,
                            "fmate/v4/form/list",
                            it
                        )
                    }
                }

                // More pages remain on the server: request the next one
                val hasMore = t.data?.let { it.getTotalCount() > 0 && it.current * syncBean.pageSize < it.getTotalCount() } ?: false
                // This uses the page number the server reports. With it.current 2, pageSize 20 and
                // a total of 45, 40 < 45, so the task continues. With a total of 40 it stops, and
                // a null page or a zero total also stops it.
                if(hasMore) {
                    sync.onTaskStart(syncBean)
                } else {
                    sync.notifySyncState(syncBean, sync.getTaskId(), true)
                }
                // These writes run after the next page is started or success is reported, and they
                // run for every ok reply whichever branch was taken.
                sync.repo.cacheFormItems(FormBean.toFormTables(t.data?.dataList))
                sync.repo.cacheForms(EntityConverter.toImageTables(t.data?.dataList))

            } else {
                sync.notifySyncState(syncBean, sync.getTaskId(), false)
                sync.enqueueTask(syncBean)
            }
        }
    }
}
