/*
 * Syncs project data from the server into the local project, task, track and position tables. The
 * full download and the incremental one share executeIncrementTask. An incremental task is built
 * only when a sync time is stored. On an ok response, a first-page task saves the first project's
 * maxUpdateTime as the new sync time and then stores all four table sets. A failure or a response
 * that is not ok is reported and the task is queued again.
 */
package sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.ProjectBean
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.ProjectRepository
import offline.task.SyncTask

class ProjectSync : BaseSyncTask() {

    private val repo by lazy {
        ProjectRepository()
    }

    /**
     * No current or sync time is given here, so both come from SyncTask's defaults.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {

        return SyncTask(
            taskId = getTableKey(),
            token = getUserId(),
            apiType = getTableKey(),
            groupTaskId = taskGroupId,
            des = "调查项目数据",
            order = System.currentTimeMillis()
        )
    }

    /**
     * The full download fetches the projects the same way as the incremental one (its task has no sync
     * time) and reports its result like the other core tasks.
     */
    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        executeIncrementTask(syncBean, semaphoreRelease)
    }

    /**
     * Returns null: this sync builds no init-increment task and no separate core task.
     */
    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
     return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
       return null
    }

    /**
     * Gives no increment task when there is no stored sync-time row, or when StringUtils.isEmpty accepts its
     * time.
     */
    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        val projectName = ProjectEntity::class.java.simpleName

        val syncTime = repo.getSyncTimeTable(projectName)

        if (syncTime == null || StringUtils.isEmpty(syncTime.syncTime)){
            return null
        }

        return SyncTask(
            taskId = getTableKey(),
            token = getUserId(),
            current = 1,
            apiType = getTableKey(),
            groupTaskId = taskGroupId,
            des = "调查项目数据",
            order = System.currentTimeMillis(),
            syncTime = syncTime.syncTime,
            sendUi = false,
            failedStop = false
        )
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {

        // The stored sync time is sent as the keyword, and the task's token (the value of
        // getUserId) goes in as both token and bladeAuth.
        repo.fetchProjects(keyword = syncBean.syncTime, token = syncBean.token, bladeAuth = syncBean.token).compose(RxSchedulers.applyIoIoTransformer()).subscribe(object : ApiObserver<BaseBean<List<ProjectBean>>>() {
            override fun onFailed(message: String?, code: Int?) {
                Log.e(getTaskName(), "syncProjectEvent $message")
                // The semaphore is released first in both callbacks, before any reporting or
                // saving, so the slot is freed even if a later step throws.
                semaphoreRelease.invoke()
                notifySyncState(syncBean, getTableKey(), false)
                enqueueTask(syncBean)
            }

            override fun onSuccess(t: BaseBean<List<ProjectBean>>) {
                semaphoreRelease.invoke()
                if (t.ok()) {
                    // Only a first-page task records a new time (the increment task is built with
                    // current 1). The time is written under the same ProjectEntity key that
                    // getIncrementTask reads. An empty or null list, or a null maxUpdateTime,
                    // leaves the stored time unchanged.
                    if (syncBean.current == 1) {
                       t.data?.let { it.firstOrNull() }?.maxUpdateTime?.run {
                           repo.updateSyncTime(ProjectEntity::class.java.simpleName, null, this)
                       }
                    }

                    // All four table sets are converted from the same list, t.data, and are saved
                    // before success is reported.
                    val itemEntities = EntityConverter.toAllProjectForms(t.data)

                    val repository = repo

                    repository.saveProjectItems(itemEntities)

                    repository.saveTaskItems(EntityConverter.toSampleTables(t.data))

                    repository.saveTrackItems(EntityConverter.toScheduleTables(t.data))

                    repository.savePositionItems(EntityConverter.toTeamMemberTables(t.data))

                    handleFailedStop(syncBean)

                    notifySyncState(syncBean, getTableKey(), true)
                } else {

                    // A response that is not ok is treated like onFailed: it is reported and
                    // queued again, and nothing is saved.
                    notifySyncState(syncBean, getTableKey(), false)

                    enqueueTask(syncBean)
                }
            }
        })
    }

    override fun prepareInit() {
        // Before a full download, the position and record tables are emptied.
        repo.clearPositionTable()
        repo.clearRecordTable()
        repo.hasRecord(0)
    }

    override fun prepareIncrement() {

    }

    override val taskId: String get() = getTableKey()

    fun getTableKey(): String  {
        return "project"
    }
}
