/*
 * Syncs vegetation quadrat records page by page from a remote endpoint into local storage.
 * getInitCoreTask builds a core task with a null sync time. getCoreTask instead resumes from the
 * sync time stored for this table and endpoint path, or returns null when none is stored, and no
 * increment task is ever produced. executeCoreTask requests one page and passes the response to
 * SyncCallback. SyncCallback releases the semaphore, stores a new sync time from page 1, saves the
 * page, then either calls onTaskStart for more pages or reports completion; failures report
 * failure and re-enqueue the task.
 */
package app.sellenex.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.SurveyRepository
import offline.task.SyncTask

class SelleNexQuadratSync : BaseSyncTask() {

    override val taskId = "vege_survey_quadrat"

    private val repoHolder: SurveyRepository by lazy {
        SurveyRepository()
    }

    private fun getRepo() = repoHolder

    override fun prepareInit() {

    }

    override fun prepareIncrement() {

    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask? {//植被样方
        return SyncTask(
            taskId,
            userId, taskId, 1, 0,
            null, false, System.currentTimeMillis(),
            taskGroupId,
            "植被调查样方数据", false
        )
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        return getRepo().let {
            val tableSimpleName = SelleNexQuadrat::class.java.simpleName
            val path = "fmate/v4/investigate/vegetation-quadrat/sync"
            // Sync time is keyed by the table class simple name plus the endpoint path, and
            // SyncCallback writes under the same pair, so both strings must stay identical.
            val lastTime = it.getSyncTimeTable(tableSimpleName, path)
            if (lastTime != null && !StringUtils.isEmpty(lastTime.syncTime)) {
                SyncTask(
                    taskId,
                    userId, taskId, 1,
                    0, lastTime.syncTime, false,
                    System.currentTimeMillis(), taskGroupId,
                    "植被调查样方数据", false
                )
            } else {
                null
            }
        }
    }

    /**
     * No increment work exists, so the permit is released immediately.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Fetches the page given by current and pageSize, filtered by the task's syncTime; the
        // response goes to SyncCallback.
        getRepo().fetchQuadratPage(
            syncBean.current,
            syncBean.pageSize,
            syncBean.syncTime,
            syncBean.token,
            syncBean.token
        ).compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(SyncCallback(semaphoreRelease, this, syncBean))
    }

    /**
     * Every outcome, ok, not ok or failed, releases the semaphore once before anything is
     * rescheduled or saved.
     */
    internal class SyncCallback(
        val semaphoreRelease: () -> Unit,
        val owner: SelleNexQuadratSync,
        val syncBean: SyncTask
    ) : ApiObserver<BaseBean<RecordsPageBean<SelleNexQuadratDTO>>>() {
        override fun onSuccess(t: BaseBean<RecordsPageBean<SelleNexQuadratDTO>>) {
            owner.run {
                semaphoreRelease()
                syncBean.run {
                    if (t.ok()) {
                        handleFailedStop(this)
                        val hasNextPage = t.data?.hasNextPage()
                        // The sync time comes only from the first record of page 1, so later pages
                        // never overwrite it, and an empty page 1 leaves the stored time
                        // unchanged.
                        if (current == 1) {
                            t.data?.dataList?.firstOrNull()?.updateTime?.let {
                                getRepo().updateSyncTime(
                                    SelleNexQuadrat::class.java.simpleName,
                                    "fmate/v4/investigate/vegetation-quadrat/sync",
                                    syncTime = it
                                )
                            }
                        }
                        // A true hasNextPage hands this task back to onTaskStart, while false or a
                        // null data reports success.
                        if (hasNextPage == true) {
                            onTaskStart(this)
                        } else {
                            notifySyncState(this, taskId, true)
                        }
                        // This save runs after the next page is scheduled or success is reported.
                        getRepo().saveLocalQuadrats(SelleNexQuadratDTO.toTables(t.data?.dataList), false)
                    } else {
                        notifySyncState(this, taskId, false)
                        enqueueTask(this)
                    }
                }
            }
        }

        override fun onFailed(msg: String?, code: Int?) {
            owner.run {
                Log.e(taskName, "=====getSelleNexQuadratListSync onFailed ======${msg}")
                semaphoreRelease()
                syncBean.run {
                    notifySyncState(this, taskId, false)
                    enqueueTask(this)
                }
            }

        }

    }

}
