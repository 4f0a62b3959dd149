/*
 * Downloads the form definitions in a single request, replaces the local form tables with them,
 * then stores a RECORD form's id through TokenStore. getCoreTask always returns null, so the fetch
 * runs only as the init task. There is no paging, no sync time and no local clean-up before the
 * run.
 */
package app.device.sync

import android.util.Log
import app.remote.TokenStore
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.DeviceRepo
import com.dravivia.base.service.ServiceRegistry
import offline.task.SyncTask

class HabitatFormSync : BaseSyncTask() {
    private val repo by lazy { DeviceRepo() }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId = "HabitatForm",
            token = userId,
            apiType = "HabitatForm",
            order = System.currentTimeMillis(),
            groupTaskId = taskGroupId,
            des = "红外相机部署表单数据",
        )
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // TokenStore is looked up once per run and handed to the callback, which writes to it only
        // after a successful response.
        val tokenStore = ServiceRegistry.requireService(TokenStore::class.java)
        // The user id held in token is passed both as uid and as token.
        repo.fetchForms(locationId = FormBean.IS_OPEN_USE, uid = syncBean.token, token = syncBean.token)
            .compose(RxSchedulerUtil.applyIoMainTransformer())
            .subscribe(HabitatFormCallback(semaphoreRelease, this, syncBean, tokenStore))
    }

    override fun prepareInit() {
    }

    override fun prepareIncrement() {
    }

    override val taskId: String
        get() = "HabitatForm"

    private class HabitatFormCallback(
        private val semaphoreRelease: () -> Unit,
        private val sync: HabitatFormSync,
        private val syncBean: SyncTask,
        private val tokenStore: TokenStore,
    ) :
        ApiObserver<BaseBean<List<FormBean>>>() {
        /**
         * The semaphore is released before the error is logged; on failure the stored forms and
         * token are left untouched and the task is queued again.
         */
        override fun onFailed(message: String?, errorCode: Int?) {
            semaphoreRelease()
            Log.e(sync.taskName, "syncHabitatFormEvent $message")
            sync.notifySyncState(syncBean, sync.taskId, false)
            sync.enqueueTask(syncBean)
        }

        override fun onSuccess(beans: BaseBean<List<FormBean>>) {
            semaphoreRelease()
            if (beans.ok()) {
                sync.repo.replaceDeviceModels(FormBean.toFormTables(beans.data))
                // The token is cleared only on a successful response, so a failed fetch keeps the
                // stored one. It stays empty unless a RECORD form sets it again.
                tokenStore.setToken("")
                // Each RECORD form overwrites the previous one, so when there are several, the id
                // of the last in list order is kept; a null form_id writes an empty string.
                beans.data?.filter { it.form_type == "RECORD" }?.forEach {
                    tokenStore.setToken(it?.form_id ?: "")
                }
                // Here the failed-stop handling and the success report come only after the local
                // writes.
                sync.handleFailedStop(syncBean)
                sync.notifySyncState(syncBean, sync.taskId, true)
            } else {
                sync.notifySyncState(syncBean, sync.taskId, false)
                sync.enqueueTask(syncBean)
            }
        }
    }
}
