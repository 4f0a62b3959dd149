/*
 * Pages patrol form records from the server into local storage, using the same task lifecycle as
 * the form sync. An initial run writes the current time to MmkvStore and gets a core task with no
 * sync time. Later runs get a core task only once a sync time for the record list has been stored.
 * executeCoreTask fetches one page on an IO scheduler. PatrolFormRecordCallback then releases the
 * semaphore, keeps the first record's updateTime from page one, checks for further pages and
 * stores the converted records. Failed or not-ok replies report failure and enqueue the task
 * again.
 */
package app.sync.patrol

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolRecordBean
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.PatrolDataRepository
import offline.task.SyncTask

class PatrolFormRecordSync : BaseSyncTask() {
    private val repo by lazy { PatrolDataRepository() }

    override val taskId: String get() {
        return "patrol_form_record"
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            getTaskId(),
            getUserId(),
            getTaskId(),
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "巡护表单记录数据"
        )
    }

    override fun prepareInit() {
        // Stores the wall-clock milliseconds under last_sync_patrol_time when an initial sync is
        // prepared; it is the only write to that key in this class.
        MmkvStore.put("last_sync_patrol_time", System.currentTimeMillis())
    }

    /**
     * Records have no increment sync, so both increment getters return null.
     */
    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun executeIncrementTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        // The increment path does no work and returns the permit straight away.
        semaphoreRelease()
    }

    override fun prepareIncrement() {

    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val dataSyncTime = repo.getSyncTimeTable(
            FormRecord::class.java.simpleName,
            "fmate/v4/patrol/record/list"
        )
        // A null row or an empty syncTime counts as no stored sync time, so null is returned and
        // no core task is scheduled.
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
                des = "巡护表单记录数据",
                failedStop = false
            )
        } else null
    }

    override fun executeCoreTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        // Unlike the form fetch, the token is passed once, as the fourth argument.
        repo.getPatrolRecords(
            syncBean.current,
            syncBean.pageSize,
            syncBean.syncTime,
            syncBean.token
        )
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(PatrolFormRecordCallback(semaphoreRelease, this, syncBean))

    }

    class PatrolFormRecordCallback(
        private val semaphoreRelease: () -> Unit,
        private val sync: PatrolFormRecordSync,
        private val syncBean: SyncTask
    ) :
        ApiObserver<BaseBean<PageBean<PatrolRecordBean>>>() {

        override fun onFailed(
            failed: String?,
            failedCode: Int?
        ) {
            Log.e(sync.getTaskName(), "syncPatrolRecordEvent $failed")
            // The permit is returned before the failure is reported and the same task is queued
            // again.
            semaphoreRelease()
            sync.notifySyncState(syncBean, sync.getTaskId(), false)
            sync.enqueueTask(syncBean)
        }

        override fun onSuccess(recordPojoBaseRet: BaseBean<PageBean<PatrolRecordBean>>) {
            semaphoreRelease()
            if (recordPojoBaseRet.ok()) {
                sync.handleFailedStop(syncBean)
                // The sync time comes only from page one's first record; an empty list or a null
                // updateTime skips the update.
                if (syncBean.current == 1) {
                    recordPojoBaseRet.data?.dataList?.firstOrNull()?.updateTime?.let {
                        sync.repo.updateSyncTime(
                            FormRecord::class.java.simpleName,
                            "fmate/v4/patrol/record/list",
                            it
                        )
                    }
                }
                // More pages remain on the server: request the next one
                val hasMore =
                    recordPojoBaseRet.data?.let { it.getTotalCount() > 0 && syncBean.current * syncBean.pageSize < it.getTotalCount() }
                        ?: false
                // Unlike the form callback, this multiplies the task's own current, not the
                // page's. With current 3, pageSize 50 and a total of 120, 150 is not below 120, so
                // success is reported. A null page or a zero total also ends the task.
                if (hasMore) {
                    sync.onTaskStart(syncBean)
                } else {
                    sync.notifySyncState(syncBean, sync.getTaskId(), true)
                }
                // Records are converted by toRecordTable with 1 as its second argument and stored
                // through saveFences. A null list stores nothing. This runs after the next page is
                // started or success is reported.
                recordPojoBaseRet.data?.dataList?.let { patrolRecordBeans ->
                    val recordTableList = PatrolRecordBean.toRecordTable(patrolRecordBeans, 1)
                    sync.repo.saveFences(recordTableList)
                }

            } else {
                sync.notifySyncState(syncBean, sync.getTaskId(), false)
                sync.enqueueTask(syncBean)
            }
        }
    }
}
