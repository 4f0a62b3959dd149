/*
 * Pulls vegetation survey ground records from the server page by page and stores them locally, as
 * one task within a grouped sync run. An init run clears local caches and queues a core task that
 * sets neither a page number nor a sync time. A later run queues a core task only when a sync time
 * was saved for this table and interface path. Each page request runs through the io scheduler. On
 * success, the first page stores its first record's update time as the new sync time, then the
 * page is saved, and either the task restarts for more pages or the final state is reported with
 * the save result; failures report false and re-queue the same task.
 */
package app.sellenex.sync

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.SurveyRepository
import offline.task.SyncTask

/**
 * 植被调查样地数据
 */
class SelleNexGroundSyncTask: BaseSyncTask() {

    /**
     * Also used as the apiType of every task this class builds, and as the id passed to
     * notifySyncState.
     */
    override val taskId: String
        get() = "vege_survey_ground"

    /**
     * Built on first use, so creating the task object does not create the repository.
     */
    private val repo by lazy { SurveyRepository() }

    override fun prepareInit() {
        repo.clearLocalCaches()
    }

    override fun prepareIncrement() {
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask?{
        // The order is the current time in milliseconds; current, syncTime and failedStop are left
        // to SyncTask defaults, unlike the task made in getCoreTask.
        return SyncTask(taskId = taskId, token = userId, apiType = taskId, order = System.currentTimeMillis(), groupTaskId = taskGroupId, des = "植被调查样地数据")
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // There is no increment work, so the permit is handed back at once and whoever waits on it
        // is not held.
        semaphoreRelease()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        //同步表的类名
        val className = SelleNexGround::class.java.simpleName
        //请求接口路径 用于区分同一张表数据，又来自不同地方
        val interfacePath = "fmate/v4/investigate/vegetation-ground/sync"

        // A core task is made only when a record exists for this class and path and
        // StringUtils.isEmpty(syncTime) is false; otherwise null.
        repo.getSyncTimeTable(className, interfacePath)?.let {
            if (!StringUtils.isEmpty(it.syncTime)) {
                return SyncTask(
                    taskId = taskId, token = userId, apiType = taskId, current = 1, syncTime = it.syncTime,
                    sendUi = false, order = System.currentTimeMillis(), groupTaskId = taskGroupId,
                    des = "植被调查样地数据", failedStop = false
                )
            }
        }
        // Returning null when no usable sync time is stored leaves this table out of the run.
        return null
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // syncBean.token is passed for both of the last two parameters; current and pageSize pick
        // the page, and syncTime is the value stored by an earlier first page.
        repo.fetchGroundPage(
            syncBean.current, syncBean.pageSize, syncBean.syncTime, syncBean.token, syncBean.token
        )
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object :
                ApiObserver<BaseBean<RecordsPageBean<SelleNexGroundDTO>>>(){
                override fun onFailed(s: String?, integer: Int?) {
                    Log.e(taskName,"=====getSelleNexGroundListSync onFailed ======$s")
                    // The permit is released before reporting and re-queueing, so the next task
                    // can proceed whichever way this request ends.
                    semaphoreRelease()
                    notifySyncState(syncBean, taskId, false)
                    // The same SyncTask object is re-queued, so its current page and sync time
                    // carry over to the retry.
                    enqueueTask(syncBean)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<SelleNexGroundDTO>>){
                    semaphoreRelease()
                    if (t.ok()){
                        onTaskProgress(syncBean, true)
                        //是否有下一页
                        val hasNextPage = t.data?.hasNextPage() ?: false
                        //第一页时，用首条数据的更新时间记录同步时间
                        if (syncBean.current == 1) {
                            // Example: if page one's first record has updateTime T, T is stored
                            // and read back by a later getCoreTask; pages after the first never
                            // change it.
                            t.data?.dataList?.firstOrNull()?.updateTime?.let {
                                repo.updateSyncTime(
                                    SelleNexGround::class.java.simpleName,
                                    "fmate/v4/investigate/vegetation-ground/sync",
                                    it)
                            }
                            //如果请求总数为0 说明数据为空，如果没有数据 firstOrNull 为 null，不需要处理
                        }
                        // Saving before the branch lets the last page report the real save result
                        // instead of a fixed true.
                        val saved = repo.saveLocalGrounds(
                            SelleNexGroundDTO.toTables(t.data?.dataList)
                        )
                        if (hasNextPage) {
                            // More pages remain, so the task is started again and no final state
                            // is reported yet.
                            onTaskStart(syncBean)
                        } else {
                            // The last page is reported once it is saved, with the save's result.
                            notifySyncState(syncBean, taskId, saved)
                        }
                    }else{
                        // A response that is not ok is handled like a failed request: report false
                        // and retry the same task.
                        notifySyncState(syncBean, taskId, false)
                        enqueueTask(syncBean)
                    }
                }

            })
    }
}
