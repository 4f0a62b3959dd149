/*
 * Synchronizes map marker layers from the server into the local layer table as one task of the
 * base sync framework. Only the initial phase does work: the core task pages through the layer
 * list, releasing the framework's semaphore on each response, and also issues one request for user
 * layers. Each endpoint keeps its own stored sync time. That time is recorded from the last
 * update_time on the first page and read back when the next tasks are built.
 */
package com.dravivia.module_map.provider

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.BaseListBean
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.MapLayerRepository
import app.sync.BaseSyncTask
import offline.task.SyncTask

class MapLayerSyncProvider : BaseSyncTask() {

    /**
     * The repository is built on first use, so constructing the provider creates none.
     */
    private val repoLazy = lazy { MapLayerRepository() }
    private val dataRepo: MapLayerRepository get() = repoLazy.value

    override val taskId: String = "MapLayer"

    override fun prepareInit() { dataRepo.checkSync(0) }

    override fun prepareIncrement() { }

    override fun getInitCoreTask(taskGroupId: String): SyncTask =
        SyncTask(
            "MapLayer", userId, "MapLayer",
            order = System.currentTimeMillis(), groupTaskId = taskGroupId, des = "地图标记图层"
        )

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        val sync = dataRepo.getSyncTimeTable(MapLayerTable::class.java.simpleName, "fmate/v4/map/layer/list")
        // With no stored sync time, or one that fails the StringUtils.isEmpty check, no incremental task is
        // made.
        if (sync == null || StringUtils.isEmpty(sync.syncTime)) return null
        // Any stored time yields a task that carries it as syncTime, with sendUi set to false.
        return SyncTask(
            "MapLayer", userId, "MapLayer", 1,
            syncTime = sync.syncTime,
            groupTaskId = taskGroupId, des = "地图标记图层", sendUi = false
        )
    }

    /**
     * After the initial phase no further core or incremental tasks are produced.
     */
    override fun getCoreTask(taskGroupId: String): SyncTask? = null

    override fun getIncrementTask(taskGroupId: String): SyncTask? = null

    /**
     * Incremental execution fetches nothing and releases the semaphore straight away.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease.invoke()
    }

    /**
     * The semaphore is passed only to the layer-list request. The user-layer request is started
     * regardless of that request's outcome and never releases it. Its task copies the incoming
     * task's id, token, type, page size and description, but is built as page 1 with the sync time
     * stored for the list-user endpoint, or null if none is stored.
     */
    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        syncLayerList(syncBean, semaphoreRelease)
        val sync = dataRepo.getSyncTimeTable(MapLayerTable::class.java.simpleName, "fmate/v4/map/layer/list-user")
        syncUserLayers(
            SyncTask(
                syncBean.taskId, syncBean.token, syncBean.apiType, 1, syncBean.pageSize,
                sync?.syncTime, false, groupTaskId = syncBean.groupTaskId, des = syncBean.des
            )
        )
    }

    private fun syncLayerList(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        val flowable = dataRepo.fetchMapLayers(syncBean.current, syncBean.pageSize, syncBean.syncTime)
        flowable?.compose(RxSchedulerUtil.applyIoIoTransformer())
            ?.subscribe(object : ApiObserver<BaseBean<List<MapLayerBean>>>() {
                override fun onSuccess(t: BaseBean<List<MapLayerBean>>) {
                    Log.e(taskName, "syncMapLayerEvent onResult ${syncBean.current}")
                    // The semaphore is released as soon as any response arrives and before the
                    // data is saved, on success and on failure alike.
                    semaphoreRelease.invoke()
                    if (t.ok()) {
                        handleFailedStop(syncBean)
                        // A full page signals more data. With pageSize 20, 20 items make isMore
                        // true and the task goes back to onTaskStart. 7 items, or null data
                        // counted as 0, end the sync with a success notice.
                        val isMore = (t.data?.size ?: 0) >= syncBean.pageSize
                        // The sync time is stored only from page 1, taken from the last item's
                        // update_time. A page without items leaves it unchanged.
                        if (syncBean.current == 1) {
                            val time = t.data?.lastOrNull()?.update_time
                            if (time != null) dataRepo.markSynced(MapLayerTable::class.java.simpleName, "fmate/v4/map/layer/list", time)
                        }
                        dataRepo.saveLayers(MapLayerBean.toMapLayerTable(t.data, true), true)
                        if (isMore) onTaskStart(syncBean) else {
                            notifySyncState(syncBean, "MapLayer", true)
                        }
                    } else {
                        // A response that is not ok is reported as failed, and the same task is
                        // queued again, as in onFailed.
                        notifySyncState(syncBean, "MapLayer", false)
                        enqueueTask(syncBean)
                    }
                }

                override fun onFailed(s: String?, code: Int?) {
                    Log.e(taskName, "syncMapLayerEvent $s")
                    semaphoreRelease.invoke()
                    notifySyncState(syncBean, "MapLayer", false)
                    enqueueTask(syncBean)
                }
            })
    }

    private fun syncUserLayers(syncBean: SyncTask) {
        val flowable = dataRepo.fetchMapLayerList(null, syncBean.syncTime)
        flowable?.compose(RxSchedulerUtil.applyIoIoTransformer())
            ?.subscribe(object : ApiObserver<BaseBean<BaseListBean<MapLayerBean>>>() {
                override fun onSuccess(t: BaseBean<BaseListBean<MapLayerBean>>) {
                    if (t.ok()) {
                        handleFailedStop(syncBean)
                        if (syncBean.current == 1) {
                            val time = t.data?.data?.lastOrNull()?.update_time
                            if (time != null) dataRepo.markSynced(MapLayerTable::class.java.simpleName, "fmate/v4/map/layer/list-user", time)
                        }
                        val list = MapLayerBean.toMapLayerTable(t.data?.data)
                        // Only layers whose geom_type is Polygon, Point or LineString are saved.
                        // Any other type, or a null one, is dropped.
                        val filtered = list.filter {
                            it.geom_type == "Polygon" || it.geom_type == "Point" || it.geom_type == "LineString"
                        }
                        dataRepo.saveLayers(filtered)
                    }
                }

                // A failed user-layer request is not queued again and is not reported through
                // notifySyncState.
                override fun onFailed(s: String?, code: Int?) {
                    Log.e(taskName, "syncMapLayerEvent $s")
                    syncBean.sendUi
                }
            })
    }
}
