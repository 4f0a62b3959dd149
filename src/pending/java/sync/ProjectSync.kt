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

    override fun createInitTask(taskGroupId: String): SyncTask {

        return SyncTask(
            tableName = getTableKey(),
            userID = userId,
            modelName = getTableKey(),
            taskGroupId = taskGroupId,
            taskName = "调查项目数据",
            enqueueTime = System.currentTimeMillis()
        )
    }

    /**
     * Nothing is downloaded here. The semaphore is released at once so the queue is not held.
     */
    override fun runInitTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease.invoke()
    }

    override fun createInitIncrementTask(taskGroupId: String): SyncTask? {
     return null
    }

    override fun createCoreTask(taskGroupId: String): SyncTask? {
       return null
    }

    /**
     * Gives no increment task when there is no stored sync-time row, or when StringUtils.isEmpty accepts its
     * time.
     */
    override fun createIncrementTask(taskGroupId: String): SyncTask? {
        val projectName = ProjectEntity::class.java.simpleName

        val syncTime = repo.findTable(projectName)

        if (syncTime == null || StringUtils.isEmpty(syncTime.syncTime)){
            return null
        }

        return SyncTask(
            tableName = getTableKey(),
            userID = userId,
            current = 1,
            modelName = getTableKey(),
            taskGroupId = taskGroupId,
            taskName = "调查项目数据",
            enqueueTime = System.currentTimeMillis(),
            syncTime = syncTime.syncTime,
            isRunning = false,
            isFailed = false
        )
    }

    override fun runIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {

        // Both callbacks release the semaphore before any database work, so the next queued task
        // can start while this one saves.
        repo.fetchProjects(syncTime = syncBean.syncTime, token = syncBean.token, authorization = syncBean.token).compose(RxSchedulers.applyIoIoTransformer()).subscribe(object : ApiObserver<BaseBean<List<ProjectBean>>>() {
            override fun onFailed(message: String?, code: Int?) {
                Log.e(taskName, "syncProjectEvent $message")
                semaphoreRelease.invoke()
                notifySyncState(syncBean, getTableKey(), false)
                // Reports failure and re-queues the same task. The retry reuses the unchanged sync
                // time.
                enqueueTask(syncBean)
            }

            override fun onSuccess(t: BaseBean<List<ProjectBean>>) {
                semaphoreRelease.invoke()
                if (t.ok()) {
                    // The stored sync time moves only on the first page, to the maxUpdateTime
                    // found. If none is found, it stays as it was.
                    if (syncBean.current == 1) {
                       t.data?.let { it.firstOrNull() }?.maxUpdateTime?.run {
                           repo.updateSyncTime(ProjectEntity::class.java.simpleName, null, this)
                       }
                    }

                    // All four tables are built from the same response list. Empty data still
                    // reaches the converters.
                    val itemEntities = EntityConverter.toAllProjectForms(t.data)

                    val repository = repo

                    repository.saveProjectItems(itemEntities)

                    repository.saveTaskItems(EntityConverter.toSampleTables(t.data))

                    repository.saveTrackItems(EntityConverter.toScheduleTables(t.data))

                    repository.savePositionItems(EntityConverter.toPositionEntities(t.data))

                    // Success is reported only after every table has been saved.
                    handleFailedStop(syncBean)

                    notifySyncState(syncBean, getTableKey(), true)
                } else {

                    // A response that is not ok is handled like a failed request: the failure is
                    // reported and the task is re-queued.
                    notifySyncState(syncBean, getTableKey(), false)

                    enqueueTask(syncBean)
                }
            }
        })
    }

    override fun resetLocalData() {
        repo.clearPositionTable()
        repo.clearRecordTable()
        repo.hasRecord(0)
    }

    override fun onFinish() {

    }

    override fun getTableKey(): String  {
        return "project"
    }
}
