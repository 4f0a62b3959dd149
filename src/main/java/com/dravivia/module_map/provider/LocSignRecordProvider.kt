/*
 * Downloads sign-in records page by page, stores each record's review pictures, and then stores
 * the records themselves. Only the initial core task exists. Each request carries the task's
 * current, pageSize and syncTime values. Unlike the custom-map provider, paging follows the
 * server's hasNextPage flag rather than comparing the page size. Page 1 also records a sync mark
 * from the updateTime of its first record.
 */
package com.dravivia.module_map.provider

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.LocSignReviewRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.SignRecordRepository
import offline.task.SyncTask
import app.sync.BaseSyncTask

class LocSignRecordProvider : BaseSyncTask() {

    override val taskId: String
        get() = "loc_sign_in_record"

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId =  "loc_sign_in_record",
            token = userId,
            apiType =  "loc_sign_in_record",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "打卡签到数据"
        )
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // The syncTime comes from the task, the two filters in the middle are left null, and the
        // token (userId) is passed twice.
        dataRepo.fetchSignRecordPage(syncBean.current, syncBean.pageSize, syncBean.syncTime, null, null, syncBean.token,syncBean.token)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(LocSignRecordCallback(semaphoreRelease, this, syncBean))
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {

    }

    override fun prepareInit() {

    }

    override fun prepareIncrement() {

    }

    class LocSignRecordCallback(
        private val semaphoreRelease: () -> Unit,
        private val provider: LocSignRecordProvider,
        private val syncBean: SyncTask,
    ) :
        ApiObserver<BaseBean<RecordsPageBean<LocSignRecordDTO>>>() {
        override fun onFailed(s: String?, integer: Int?) {
            Log.e(provider.taskName, "downLocSignInRecord " + s );
            semaphoreRelease()
            provider.notifySyncState(syncBean,"loc_sign_in_record",false)
            provider.enqueueTask(syncBean)
        }

        override fun onSuccess(t: BaseBean<RecordsPageBean<LocSignRecordDTO>>) {
            semaphoreRelease()
            if (t.ok()) {
                provider.handleFailedStopDefault(syncBean)
                // A missing data body counts as no next page, so the sync ends as a success.
                val hasNextPage = t.data?.hasNextPage()?:false
                if(syncBean.current==1) {
                    t.data?.dataList?.firstOrNull()?.updateTime?.let {
                        provider.dataRepo.markSynced(LocSignInRecord::class.java.simpleName, null, it)
                    }
                }
                // The next page is requested before this page's rows are written below.
                if (hasNextPage) {
                    provider.onTaskStart(syncBean)
                }else{
                    provider.notifySyncState(syncBean,"loc_sign_in_record",true)
                }
                val signRecords = t.data?.dataList
                // Review records from every sign record are flattened into one list; for example,
                // records with 2, 0 and 1 reviews give 3 picture rows.
                val picturesList = mutableListOf<LocSignInReviewRecord>()
                signRecords?.forEach {
                    it.reviewRecordVOS?.forEach { reviewRecordVO->
                        picturesList.add(LocSignReviewRecordDTO.toTable(reviewRecordVO)!!)
                    }
                }
                // Pictures are saved before the records, and each save call passes a different
                // boolean flag.
                provider.dataRepo.saveSignRecordPictures(picturesList, true)

                provider.dataRepo.saveSignRecords(LocSignRecordDTO.toTables(t.data?.dataList), false)
            } else {
                // A non-ok response saves nothing, reports false and re-enqueues the task.
                provider.notifySyncState(syncBean,"loc_sign_in_record",false)
                provider.enqueueTask(syncBean)
            }
        }

    }

    /**
     * Created lazily on first use; the callback reaches it through provider.dataRepo.
     */
    private val dataRepo by lazy { SignRecordRepository() }
}
