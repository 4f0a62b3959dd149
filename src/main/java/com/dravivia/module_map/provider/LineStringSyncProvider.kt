/*
 * Fetches the "LineString" map layer tree in a single request and stores it, serialized to JSON,
 * in MapSettings. Like the other providers, only the initial core task exists. Incremental
 * execution releases the semaphore without doing any work. There is no paging: one ok response
 * stores the whole list and reports success, while a failure or non-ok response re-enqueues the
 * task and reports false.
 */
package com.dravivia.module_map.provider

import android.util.Log
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.MapLayerRepository
import offline.task.SyncTask
import app.prefs.MapSettings
import app.sync.BaseSyncTask

class LineStringSyncProvider : BaseSyncTask() {

    override val taskId: String
        get() = "LineString"

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? = null


    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            taskId = "LineString" , token = userId, apiType = "LineString",
            order = System.currentTimeMillis(), groupTaskId = taskGroupId, des = "地图标记线类型"
        )
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // The same string serves as the layer type for the request and, through the callback, as
        // the MapSettings key.
        dataRepo.fetchLayerTree("LineString")
            ?.compose(RxSchedulerUtil.applyIoIoTransformer())
            ?.subscribe(LineStringSyncCallback(semaphoreRelease, "LineString", this, syncBean))
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun prepareInit() {

    }

    override fun prepareIncrement() {
    }

    /**
     * The provider is typed as BaseSyncTask because the callback only needs the base sync hooks.
     * layerType is used for the settings key and the log, while the state key passed to
     * notifySyncState stays the literal "LineString".
     */
    class LineStringSyncCallback(
        private val semaphoreRelease: () -> Unit,
        private val layerType: String,
        private val provider: BaseSyncTask,
        private val syncBean: SyncTask
    ) :
        ApiObserver<BaseBean<List<MapLayerTreeBean>>>() {
        override fun onFailed(s: String?, integer: Int?) {
            semaphoreRelease()
            Log.e(provider.taskName, "syncMapTypeEvent " + layerType + "" + s);
            provider.enqueueTask(syncBean)
            provider.notifySyncState(syncBean, "LineString", false)
        }

        override fun onSuccess(t: BaseBean<List<MapLayerTreeBean>>) {
            semaphoreRelease()
            if (t.ok()) {
                // The whole tree list replaces what was stored under this layer type; nothing is
                // merged.
                MapSettings.setDictJson(layerType, JsonUtils.toJson(t.data))
                provider.handleFailedStopDefault(syncBean)
                provider.notifySyncState(syncBean, "LineString", true)
            } else {
                // A non-ok response is handled the same way as a transport failure: re-enqueue and
                // report false.
                provider.enqueueTask(syncBean)
                provider.notifySyncState(syncBean, "LineString", false)
            }

        }

    }

    /**
     * Created lazily on the first executeCoreTask.
     */
    private val dataRepo by lazy { MapLayerRepository() }
}
