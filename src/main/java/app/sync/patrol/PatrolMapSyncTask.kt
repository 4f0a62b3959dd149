/*
 * Syncs patrol mission map data page by page from the server into local tables, keyed by the
 * PatrolMissionMap table name alone. An init run drops that table and starts a task with no sync
 * time, while a later run builds a task only when a stored sync time exists. executeCoreTask
 * fetches one page and passes it to a private observer, which records the first page's update
 * time, decides whether another page is needed, saves the mission rows, and on failure notifies
 * and re-queues the task. No increment tasks are produced.
 */
package app.sync.patrol

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.PatrolDataRepository
import offline.task.SyncTask

class PatrolMapSyncTask : BaseSyncTask() {
    override val taskId: String
        get() = "patrol_mission_map_line"

    /**
     * The repository is created by the factory object on the first read of repo.
     */
    private val repoLazy: Lazy<PatrolDataRepository> = lazy(PatrolMapRepoFactory)
    private val repo: PatrolDataRepository
        get() = repoLazy.value

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? = null
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // With no increment work the permit is handed back at once.
        semaphoreRelease()
    }
    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    override fun getInitCoreTask(taskGroupId: String): SyncTask =
        SyncTask(
            taskId = taskId,
            token = userId,
            apiType = "patrol_mission_map_line",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "巡护任务地图数据"
        )

    /**
     * Returns null when no sync-time row exists or its syncTime is empty; otherwise a task
     * restarts at page 1 from that time with failedStop off.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? =
        repo.getSyncTimeTable(PatrolMissionMap::class.java.simpleName)?.let {
            val sync = it.syncTime
            if (!TextUtils.isEmpty(sync)) {
                SyncTask(
                    taskId = taskId,
                    token = userId,
                    apiType = "patrol_mission_map_line",
                    current = 1,
                    syncTime = sync,
                    sendUi = false,
                    order = System.currentTimeMillis(),
                    groupTaskId = taskGroupId,
                    des = "巡护任务地图数据",
                    failedStop = false
                )
            } else null
        }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.getPatrolMaps(syncBean.current, syncBean.pageSize, syncBean.syncTime, syncBean.token, syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(PatrolMapSyncObserver(semaphoreRelease, this, syncBean))
    }

    override fun prepareInit() {
        // An init run first drops the table, clearing earlier map rows.
        repo.dropTable(PatrolMissionMap::class.java)
    }

    override fun prepareIncrement() {
        // do nothing
    }

    private class PatrolMapSyncObserver(
        private val semaphoreRelease: () -> Unit,
        private val syncTask: PatrolMapSyncTask,
        private val syncBean: SyncTask
    ) : ApiObserver<BaseBean<PageBean<PatrolMapBean>>>() {
        override fun onFailed(message: String?, code: Int?) {
            Log.e(syncTask.taskName, "downloadPatrolMapList $message")
            semaphoreRelease()

            syncTask.notifySyncState(syncBean, taskId = "patrol_mission_map_line", success = false)
            // A failed request is reported and the same task is queued again.
            syncTask.enqueueTask(syncBean)
        }

        override fun onSuccess(response: BaseBean<PageBean<PatrolMapBean>>) {
            semaphoreRelease()

            if (response.ok()) {
                syncTask.handleFailedStop(syncBean)
                if (syncBean.current == 1) {
                    response.data?.dataList?.firstOrNull()?.updateTime?.let {
                        // Only page 1 stores a sync time, from the first item's updateTime, under
                        // the table name with a null second key; an empty first page stores none.
                        syncTask.repo.updateSyncTime(PatrolMissionMap::class.java.simpleName, null, it)
                    }
                }
                val size = response.data?.dataList?.size?:0
                // A full page may mean more rows remain: with a pageSize of 20, 20 rows start the
                // task again, while 7 rows report success.
                if (size >= syncBean.pageSize) {
                    syncTask.onTaskStart(syncBean)
                } else {
                    syncTask.notifySyncState(syncBean, taskId = "patrol_mission_map_line", success = true)
                }
                // Rows from each ok page are saved whichever branch ran above.
                syncTask.repo.saveMissionInfos(PatrolMapBean.toPatrolMapTables(response.data?.dataList))
            } else {
                syncTask.notifySyncState(syncBean, taskId = "patrol_mission_map_line", success = false)
                // A response that is not ok is handled like a failed request.
                syncTask.enqueueTask(syncBean)
            }
        }
    }

    object PatrolMapRepoFactory : Function0<PatrolDataRepository> {
        override fun invoke(): PatrolDataRepository {
            return PatrolDataRepository()
        }
    }
}
