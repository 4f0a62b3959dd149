/*
 * Downloads patrol mission info records page by page through PatrolDataRepository and stores them
 * in the PatrolMissionInfo table. prepareInit empties that table, and getInitCoreTask builds a
 * task with no sync time. getCoreTask builds a task only once a sync time has been saved.
 * executeCoreTask fetches a page, keeps the first record's updateTime from page 1 as the next sync
 * time, and asks for another run while pages come back full. A failed request or a non-ok reply
 * reports failure and requeues the same task.
 */
package app.sync.patrol

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolMissionInfoBean
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.PatrolDataRepository
import offline.task.SyncTask

class PatrolExtInfoSync : BaseSyncTask() {
    /**
     * Created on first use, so constructing the task does not build a repository.
     */
    private val repo by lazy { PatrolDataRepository() }

    override val taskId: String get() {
        return "patrol_ext_info"
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        val task = SyncTask(
            "patrol_ext_info", userId, "patrol_ext_info",
            groupTaskId = taskGroupId,
            des = "巡护任务信息数据",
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


    override fun getCoreTask(taskGroupId: String): SyncTask? {
        // The sync-time row is keyed by the entity class's simple name, so renaming
        // PatrolMissionInfo changes the key and the stored time is no longer found.
        val table = repo.getSyncTimeTable(PatrolMissionInfo::class.java.simpleName)
        // A null row or an empty time yields no core task, so time-filtered sync can run only
        // after a stored update time exists.
        if (table == null || TextUtils.isEmpty(table.syncTime)) {
            //没有更新时间
            return null
        }
        return SyncTask(
            "patrol_ext_info", userId, "patrol_ext_info",
            current = 1, syncTime = table.syncTime,
            groupTaskId = taskGroupId,
            des = "巡护任务信息数据",
            order = System.currentTimeMillis()
        )

    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.getPatrolMissionInfos(
            syncBean.current,
            syncBean.pageSize,
            syncBean.syncTime,
            syncBean.token,
            syncBean.token
        )
            .compose(RxSchedulers.applyIoIoTransformer()).subscribe(object :
                ApiObserver<BaseBean<PageBean<PatrolMissionInfoBean>>>() {
                override fun onFailed(message: String?, code: Int?) {
                    Log.e(taskName, "downloadPatrolMissionInfo " + message)
                    // Releases the semaphore before logging the outcome or requeueing; onSuccess
                    // does the same.
                    semaphoreRelease()
                    notifySyncState(syncBean, "patrol_ext_info", false)
                    enqueueTask(syncBean)
                }

                override fun onSuccess(result: BaseBean<PageBean<PatrolMissionInfoBean>>) {
                    semaphoreRelease()
                    if (result.ok()) {
                        handleFailedStopDefault(syncBean)
                        val page = result.data
                        // Only page 1 moves the sync time; later pages of the same run leave it
                        // unchanged.
                        if (syncBean.current == 1) {
                            val updateTime = page?.dataList?.firstOrNull()?.updateTime
                            if (updateTime != null) {
                                repo.updateSyncTime(PatrolMissionInfo::class.java.simpleName, null, updateTime)
                            }
                        }
                        val dataSize = page?.dataList?.size ?: 0
                        // With pageSize 20, a page of 20 items counts as more to fetch and goes
                        // back through onTaskStart. A page of 7 items, or a null list counted as
                        // 0, ends the run with a success report.
                        if (dataSize >= syncBean.pageSize) {
                            //还有下一页
                            onTaskStart(syncBean)
                        } else {
                            //当前为最后一页
                            notifySyncState(syncBean, "patrol_ext_info", true)
                        }
                        repo.saveCheckpoints(
                            PatrolMissionInfoBean.toPatrolMissionInfoTables(page?.dataList)
                        )
                    } else {
                        notifySyncState(syncBean, "patrol_ext_info", false)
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
        // Clears every stored row so that the full download starts from an empty table.
        repo.dropTable(PatrolMissionInfo::class.java)
    }
}
