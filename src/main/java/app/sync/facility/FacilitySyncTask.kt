/*
 * Pulls facility records page by page through FacilityRepository and stores them locally, acting
 * as a scheduler sync handler with core tasks only. The initial task passes no sync time; later,
 * getCoreTask builds a time-based task once a FacilityInst sync time is stored. executeCoreTask
 * saves each page, stores page 1's first update time, and then continues, reports success, or
 * retries through enqueueTask.
 */
package app.sync.facility

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FacilityBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.FacilityRepository
import app.sync.BaseSyncTask
import offline.task.SyncTask

class FacilitySyncTask : BaseSyncTask() {
    private val facilityRepo: FacilityRepository by lazy { FacilityRepository() }

    override val taskId: String get() {
        return "Facility"
    }

    override fun prepareInit() {
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask("Facility", this.getUserId(), "Facility", order = System.currentTimeMillis(), groupTaskId = taskGroupId, des = "界碑界桩数据")
    }

    override fun prepareIncrement() {
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null;
    }

    /**
     * Increment sync is not used; the permit is released at once so it is not held.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease.invoke()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        val tableName = FacilityInst::class.java.simpleName
        val dataSyncTime = facilityRepo.getSyncTimeTable(tableName)
        // 已有同步时间时才按该时间同步
        if (dataSyncTime != null && !StringUtils.isEmpty(dataSyncTime.syncTime)) {
            // Here failedStop and sendUi are both false, unlike the initial task, which keeps
            // SyncTask's defaults.
            return SyncTask("Facility", this.getUserId(), "Facility", 1, syncTime = dataSyncTime.syncTime, sendUi = false, order = System.currentTimeMillis(), groupTaskId = taskGroupId, des = "界碑界桩数据", failedStop = false)
        }
        return null
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        facilityRepo.fetchFacilities(syncBean.current, syncBean.pageSize, syncBean.syncTime)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<FacilityBean>>>() {
                override fun onFailed(message: String?, code: Int?) {
                    Log.e(getTaskName(), "syncRecordEvent $message")
                    // The permit is released before reporting and retrying; enqueueTask retries
                    // the same page and falls back to handleFailedStop after MAX_ATTEMPTS (3).
                    semaphoreRelease.invoke()
                    notifySyncState(syncBean, "Facility", false)
                    enqueueTask(syncBean)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<FacilityBean>>) {
                    semaphoreRelease.invoke()
                    // A response that arrives but is not ok is treated like a failure: it is
                    // reported, then the same page is retried.
                    if (!t.ok()) {
                        notifySyncState(syncBean, "Facility", false)
                        enqueueTask(syncBean)
                        return
                    }
                    // A page's progress; the result is reported once, after the last page (below).
                    onTaskProgress(syncBean, true)
                    // Only page 1 stores a sync time, taken from its first record's updateTime;
                    // later pages leave it unchanged.
                    if (syncBean.current == 1) {
                        t.data?.dataList?.firstOrNull()?.updateTime?.let {
                            val tableName = FacilityInst::class.java.simpleName
                            facilityRepo.updateSyncTime(tableName, null, it)
                        }
                    }
                    // When data is present, the total count decides. With total 45 and pageSize
                    // 20, page 2 gives 40 < 45, so page 3 follows; page 3 gives 60, which ends it.
                    var hasNext = t.data?.hasNextPage() ?: false
                    if (t.data != null) {
                        hasNext = t.data!!.getTotalCount() > 0 && (syncBean.current * syncBean.pageSize) < t.data!!.getTotalCount()
                    }
                    if (hasNext) {
                        onTaskStart(syncBean)
                    } else {
                        // Success is reported once, after the last page; a total of 0 also ends
                        // here.
                        notifySyncState(syncBean, "Facility", true)
                    }
                    val list = FacilityBean.beanToFacilityEntity(t.data?.dataList)
                    if (list != null) {
                        facilityRepo.saveFacilityList(list, false)
                    }
                }
            })
    }
}
