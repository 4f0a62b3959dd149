/*
 * Downloads the rows that link patrol missions to forms page by page and stores them in the
 * PatrolMissionFormRel2 table. A first run clears the table with prepareInit and uses
 * getInitCoreTask, which carries no sync time. Later runs start from getCoreTask at page 1, using
 * the stored sync time. On each ok page, page 1 saves its first record's updateTime, and a full
 * page triggers another run while a short one reports success. Transport failures and non-ok
 * replies both report failure and requeue the unchanged task.
 */
package app.sync.patrol

import android.text.TextUtils
import android.util.Log
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolMissionFormBean
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.PatrolDataRepository
import offline.task.SyncTask

class PatrolMissionFormSync : BaseSyncTask() {
    private val repo by lazy { PatrolDataRepository() }

    override val taskId: String get() {
        return "patrol_mission_rel_form"
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        val task = SyncTask(
            "patrol_mission_rel_form", userId, "patrol_mission_rel_form",
            groupTaskId = taskGroupId,
            des = "巡护任务表单数据",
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
        // Looks up the stored time by PatrolMissionFormRel2's simple class name, which is the same
        // key updateSyncTime writes to below.
        val table = repo.getSyncTimeTable(PatrolMissionFormRel2::class.java.simpleName)
        // Returns no task while no time has been stored, for example before the first download has
        // saved any page.
        if (table == null || TextUtils.isEmpty(table.syncTime)) {
            //没有更新时间
            return null
        }
        return SyncTask(
            "patrol_mission_rel_form", userId, "patrol_mission_rel_form",
            current = 1, syncTime = table.syncTime,
            groupTaskId = taskGroupId,
            des = "巡护任务表单数据",
            order = System.currentTimeMillis()
        )

    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        repo.getPatrolMissionForms(
            syncBean.current,
            syncBean.pageSize,
            syncBean.syncTime,
            syncBean.token,
            syncBean.token
        )
            .compose(RxSchedulers.applyIoIoTransformer()).subscribe(object :
                ApiObserver<BaseBean<PageBean<PatrolMissionFormBean>>>() {
                override fun onFailed(message: String?, code: Int?) {
                    Log.e(taskName, "downloadPatrolMissionFromRel " + message)
                    // The semaphore goes back before failure is reported, so the enqueueTask call
                    // that follows runs after it has been released.
                    semaphoreRelease()
                    notifySyncState(syncBean, "patrol_mission_rel_form", false)
                    enqueueTask(syncBean)
                }

                override fun onSuccess(result: BaseBean<PageBean<PatrolMissionFormBean>>) {
                    semaphoreRelease()
                    if (result.ok()) {
                        // Runs on every ok reply before the page is examined, including a reply
                        // with an empty page.
                        handleFailedStopDefault(syncBean)
                        val page = result.data
                        if (syncBean.current == 1) {
                            // A null page, a null list or an empty list leaves the stored time as
                            // it was.
                            val updateTime = page?.dataList?.firstOrNull()?.updateTime
                            if (updateTime != null) {
                                repo.updateSyncTime(PatrolMissionFormRel2::class.java.simpleName, null, updateTime)
                            }
                        }
                        val dataSize = page?.dataList?.size ?: 0
                        // A full page, such as 50 items at pageSize 50, is taken to mean a further
                        // page exists. Fewer items, or none, finish the run.
                        if (dataSize >= syncBean.pageSize) {
                            //还有下一页
                            onTaskStart(syncBean)
                        } else {
                            //当前为最后一页
                            notifySyncState(syncBean, "patrol_mission_rel_form", true)
                        }
                        // Saving happens after onTaskStart or the success report has already been
                        // called for this page.
                        repo.saveMissions(
                            PatrolMissionFormBean.toPatrolMissionFormRelTables(page?.dataList)
                        )
                    } else {
                        notifySyncState(syncBean, "patrol_mission_rel_form", false)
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
        // Drops the link table before a fresh full download.
        repo.dropTable(PatrolMissionFormRel2::class.java)
    }
}
