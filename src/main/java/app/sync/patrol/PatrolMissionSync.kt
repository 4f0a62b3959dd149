/*
 * Fetches patrol missions from the server in pages and writes them to the PatrolMission table
 * through PatrolDataRepository. An init run clears the table and starts from a task with no sync
 * time. A core run needs a stored sync time and begins at page 1. Each ok page may update that
 * time from its first record's update_time, triggers another run when full, and is then saved with
 * saveEvents. Any failure reports false and puts the task back in the queue.
 */
package app.sync.patrol

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolMissionBean
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.PatrolDataRepository
import offline.task.SyncTask

class PatrolMissionSync : BaseSyncTask() {
    /**
     * Built lazily on first access.
     */
    private val repo by lazy { PatrolDataRepository() }

    override val taskId: String get() {
        return "PatrolMission"
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        val task = SyncTask(
            "PatrolMission", userId, "PatrolMission",
            groupTaskId = taskGroupId,
            des = "巡护任务数据",
            order = System.currentTimeMillis()
        )
        return task
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }


    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }


    /**
     * Core sync depends on a row written by updateSyncTime under PatrolMission's simple class
     * name; without it the method returns null.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val table = repo.getSyncTimeTable(PatrolMission::class.java.simpleName)
        if (table == null || TextUtils.isEmpty(table.syncTime)) {
            //没有更新时间
            return null
        }
        // Carries the stored time so the request can be filtered by it, and resets current to 1 so
        // page 1 refreshes the stored time.
        return SyncTask(
            "PatrolMission", userId, "PatrolMission",
            current = 1, syncTime = table.syncTime,
            groupTaskId = taskGroupId,
            des = "巡护任务数据",
            order = System.currentTimeMillis()
        )

    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.getPatrolMissions(
            syncBean.current,
            syncBean.pageSize,
            syncBean.syncTime,
            syncBean.token,
            syncBean.token
        )
            .compose(RxSchedulers.applyIoIoTransformer()).subscribe(object :
                ApiObserver<BaseBean<PageBean<PatrolMissionBean>>>() {
                override fun onFailed(message: String?, code: Int?) {
                    Log.e(taskName, "syncPatrolMissionEvent " + message)
                    // Released first in both callbacks, ahead of any reporting or saving.
                    semaphoreRelease()
                    notifySyncState(syncBean, "PatrolMission", false)
                    enqueueTask(syncBean)
                }

                override fun onSuccess(result: BaseBean<PageBean<PatrolMissionBean>>) {
                    semaphoreRelease()
                    if (result.ok()) {
                        // Called only for ok replies; a non-ok reply goes to the else branch
                        // instead.
                        handleFailedStopDefault(syncBean)
                        val page = result.data
                        if (syncBean.current == 1) {
                            // Unlike the other sync tasks, this bean exposes the field as
                            // update_time.
                            val updateTime = page?.dataList?.firstOrNull()?.update_time
                            if (updateTime != null) {
                                repo.updateSyncTime(PatrolMission::class.java.simpleName, null, updateTime)
                            }
                        }
                        val dataSize = page?.dataList?.size ?: 0
                        // A page holding exactly pageSize items continues the run; for example, 20
                        // of 20 repeats, while 19 of 20 reports success.
                        if (dataSize >= syncBean.pageSize) {
                            //还有下一页
                            onTaskStart(syncBean)
                        } else {
                            //当前为最后一页
                            notifySyncState(syncBean, "PatrolMission", true)
                        }
                        // The list is converted and saved even when it is null or empty.
                        repo.saveEvents(PatrolMissionBean.toPatrolMissionTables(page?.dataList))
                    } else {
                        notifySyncState(syncBean, "PatrolMission", false)
                        enqueueTask(syncBean)
                    }
                }

            })
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun prepareIncrement() {
    }

    override fun prepareInit() {
        // Empties the mission table before an init download.
        repo.dropTable(PatrolMission::class.java)
    }
}
