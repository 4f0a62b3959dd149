/*
 * Pages through project records on the server and stores each page in the local record table. Sync
 * times are kept under the FormRecord name together with a path key. The full download first
 * stamps the current time as the sync time, then fetches pages through executeIncrementTask, the
 * same as the incremental one. Each ok page may replace the sync time (first page only), then
 * either hands the task to onTaskStart or reports success, and then saves its records. A failure
 * is reported and the same task is queued again.
 */
package sync

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.ProjectRecordDetail
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.ProjectRepository
import offline.task.SyncTask

class RecordSync : BaseSyncTask() {

    private val repo by lazy {
        ProjectRepository()
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {

        return SyncTask(
            taskId = getTableKey(),
            token = getUserId(),
            apiType = getTableKey(),
            groupTaskId = taskGroupId,
            des = "调查项目记录数据",
            order = System.currentTimeMillis()
        )
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        val syncName = FormRecord::class.java.simpleName

        // The path argument, together with the FormRecord name, keys this sync time.
        // executeCoreTask and executeIncrementTask write under the same pair, so a change here
        // must be made in all three places.
        val syncTime = repo.getSyncTimeTable(syncName, "fmate/v4/data/record-v3")

        if (syncTime == null || TextUtils.isEmpty(syncTime.syncTime)){
            return null
        }

        return SyncTask(
            taskId = getTableKey(),
            token = getUserId(),
            current = 1,
            apiType = getTableKey(),
            groupTaskId = taskGroupId,
            des = "调查项目记录数据",
            order = System.currentTimeMillis(),
            syncTime = syncTime.syncTime,
            sendUi = false,
            failedStop = false
        )
    }

    /**
     * The full download fetches the records the same way as the incremental one (its task has no sync
     * time) and reports its result like the other core tasks. Its start is left as the sync time
     * (the first record of its first page replaces it), so that an incremental sync asks for what
     * changed since.
     */
    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Checking for current 1 keeps a task carrying a later page from resetting the time
        // partway through a download.
        if (syncBean.current == 1) {
            repo.updateSyncTime(FormRecord::class.java.simpleName,
                "fmate/v4/data/record-v3", DateUtil.getNowDateTime())
        }
        executeIncrementTask(syncBean, semaphoreRelease)
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Requests page current, holding pageSize items, with the sync time as the search text.
        repo.fetchRecordPage(
            pageIndex = syncBean.current,
            pageSize = syncBean.pageSize,
            searchText = syncBean.syncTime,
            hasMyPart = true,
            bladeAuth = syncBean.token,
            token = syncBean.token
        ).compose(RxSchedulers.applyIoIoTransformer()).subscribe(
            object : ApiObserver<BaseBean<PageBean<ProjectRecordDetail>>>() {
                override fun onFailed(message: String?, code: Int?) {
                    // The semaphore is released first in both callbacks, before any reporting or
                    // saving.
                    semaphoreRelease.invoke()
                    Log.e(getTaskName(), "=====downProjectRecord onFailed ======$message")
                    notifySyncState(syncBean, getTableKey(), false)

                    enqueueTask(syncBean)
                }

                override fun onSuccess(t: BaseBean<PageBean<ProjectRecordDetail>>) {
                    semaphoreRelease.invoke()

                    if (t.ok()) {
                        handleFailedStop(syncBean);

                        val page = t.data
                        // The result is true while the pages read so far cover fewer items than
                        // the total. For example, with a total of 45 and a pageSize of 20: current
                        // 1 gives 20 < 45, current 2 gives 40 < 45, and current 3 gives 60, so
                        // paging stops. A total of 0, a null page or a null total gives false.
                        val hasNext = page?.getTotalCount()?.run {
                            this > 0 && syncBean.current * syncBean.pageSize < this
                        } ?: false
                        if (syncBean.current == 1) {
                            // If the first page is empty, or its first record has no updateTime,
                            // the time stays as it was: for a full download, the time
                            // executeCoreTask just stamped.
                            t.data?.dataList?.let { it.firstOrNull() }?.updateTime?.run {
                                repo.updateSyncTime(FormRecord::class.java.simpleName,
                                    "fmate/v4/data/record-v3", this)
                            }
                        }

                        if (hasNext) {
                            // When there are more pages, the task goes back to onTaskStart, and
                            // success is reported only by the call that finds no next page.
                            onTaskStart(syncBean)
                        } else {
                            notifySyncState(syncBean, getTableKey(), true)
                        }

                        // Every saved record is stored as uploaded (a FormRecord's sync 1; 0 waits for upload).
                        val project_id = 1
                        val saveRecords = ProjectRecordDetail.toRecordTables(t.data?.dataList, project_id)

                        // This page's records are saved after the next step has been started or
                        // success has been reported.
                        repo.saveRecordItems(saveRecords)
                    } else {
                        // A response that is not ok counts as a failure: it is reported, the same
                        // task is queued again, and nothing is saved.
                        notifySyncState(syncBean, getTableKey(), false)

                        enqueueTask(syncBean)
                    }
                }
            }
        )
    }

    override fun prepareIncrement() {

    }

    override fun prepareInit() {

    }

    override val taskId: String get() = getTableKey()

    fun getTableKey(): String  {
        // "record" serves as the task id, the API type and the taskId property.
        return "record"
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
     return null
    }
}
