/*
 * Synchronizes dictionary data as one task of the sync framework. An initial run clears the local
 * dictionary table, and a later core run is built only when a stored sync time exists.
 * executeCoreTask fetches dictionaries with the task's token, saves the first item's updateTime as
 * the next resume point, stores the rows and reports the result, re-enqueueing the task on
 * failure. The same call also starts five independent field-value requests whose results are
 * cached in ListCache as JSON strings. Incremental sync does nothing here: no increment task is
 * produced, and executing one only releases the semaphore.
 */
package app.dict.sync

import android.text.TextUtils
import android.util.Log
import app.prefs.ListCache
import app.sync.BaseSyncTask
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DictBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.CommonRepository
import offline.task.SyncTask

class DictSyncTask : BaseSyncTask() {
    /**
     * Created on first use through getRepo, so one repository instance serves every call on this
     * task.
     */
    private val repoLazy = lazy { CommonRepository() }

    override val taskId: String get() {
        return "Dict"
    }

    override fun prepareInit() {
        // Removes existing dictionary rows so the initial full fetch starts from an empty table.
        getRepo().clearDictTable()
    }

    override fun prepareIncrement() {

    }

    /**
     * Builds a fresh task stamped with the current time and grouped under taskGroupId; failedStop
     * keeps its default here, unlike the task from getCoreTask.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            "Dict",
            userId,
            "Dict",
            0,
            0,
            null,
            false,
            System.currentTimeMillis(),
            taskGroupId,
            des = "数字字典"
        )
    }

    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Releases the permit at once so a caller waiting on the semaphore is not blocked, since
        // there is no incremental work.
        semaphoreRelease.invoke()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        // Looks up the stored time under SystemDict's simple class name, the same key that
        // updateSyncTime writes in executeCoreTask.
        val syncBean = getRepo().getSyncTimeTable(SystemDict::class.java.simpleName)
        // A missing record or an empty syncTime string yields null, so no core task is scheduled
        // without a resume point.
        return if (syncBean == null || TextUtils.isEmpty(syncBean.syncTime)) {
            null
        } else {
            // Carries the stored time into the task and sets failedStop to false.
            SyncTask(
                "Dict",
                userId,
                "Dict",
                1,
                0,
                syncBean.syncTime,
                false,
                System.currentTimeMillis(),
                taskGroupId,
                des = "数字字典",
                failedStop = false
            )
        }
    }

    /**
     * 执行数据的同步操作
     */
    override fun executeCoreTask(
        syncBean: SyncTask,
        semaphoreRelease: () -> Unit
    ) {
        // Each callback releases the semaphore first, so the permit is returned on success, on a
        // not-ok response and on transport failure alike.
        getRepo().fetchDicts(syncBean.token)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<List<DictBean>>>() {
                override fun onFailed(s: String?, integer: Int?) {
                    semaphoreRelease.invoke()
                    notifySyncState(syncBean, "Dict", false)
                    // 任务重新加入队列中
                    enqueueTask(syncBean)
                    Log.e(taskName, "syncDicEvent " + s)
                }

                override fun onSuccess(t: BaseBean<List<DictBean>>) {
                    semaphoreRelease.invoke()
                    if (t.ok()) {
                        // Called only when the response reports ok, before the sync time and rows
                        // are saved.
                        handleFailedStop(syncBean)
                        // Both the initial task (current 0) and a task built by getCoreTask
                        // (current 1) store a sync time. The first item's updateTime
                        // becomes the resume point.
                        if (syncBean.current == 0 || syncBean.current == 1) {
                            // 保存同步时间
                            t.data?.firstOrNull()?.updateTime?.let { syncTime ->
                                getRepo().updateSyncTime(
                                    SystemDict::class.java.simpleName,
                                    null,
                                    syncTime
                                )
                            }
                        }
                        // Runs after the sync time update; with null or empty data the step above
                        // leaves the stored sync time unchanged.
                        getRepo().saveDicts(DictBean.toDicDataTables(t.data))
                        notifySyncState(syncBean, "Dict", true)
                    } else {
                        // A response that is not ok is handled like a transport failure: it is
                        // reported as false and re-enqueued.
                        notifySyncState(syncBean, "Dict", false)
                        // 任务重新加入队列中
                        enqueueTask(syncBean)
                    }
                }
            })

        //不阻塞主逻辑
        ListCache.setTreeVarieties("")
        // Each of the five field lookups follows one pattern: the cache entry is cleared first, so
        // a failed or not-ok request leaves an empty string rather than an older list, and a null
        // result from fetchFieldValues skips the request.
        getRepo().fetchFieldValues(
            "VcpDeploymentEnv",
            "treeVarieties"
        )?.apply {
            // This subscription is not tied to the semaphore or to notifySyncState, so the task
            // can be reported done before these caches are filled.
            this.compose(RxSchedulers.applyIoIoTransformer())
                ?.subscribe(object : ApiObserver<BaseBean<List<String>>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        Log.e(taskName, "TAG_VCP_PROPERTY_TREE " + s)
                    }

                    override fun onSuccess(t: BaseBean<List<String>>) {
                        if (t.ok()) {
                            // The list is serialized to a JSON string before it is cached.
                            ListCache.setTreeVarieties(JsonUtil.toJson(t.data))
                        }
                    }
                })
        }

        ListCache.setShrubVarieties("")
        getRepo().fetchFieldValues(
            "VcpDeploymentEnv",
            "shrubVarieties"
        )?.apply {
            this.compose(RxSchedulers.applyIoIoTransformer())
                ?.subscribe(object : ApiObserver<BaseBean<List<String>>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        Log.e(taskName, "TAG_VCP_PROPERTY_SHRUB " + s)
                    }

                    override fun onSuccess(t: BaseBean<List<String>>) {
                        if (t.ok()) {
                            ListCache.setShrubVarieties(JsonUtil.toJson(t.data))
                        }
                    }
                })
        }

        // Same pattern, for the grassVarieties field.
        ListCache.setGrassVarieties("")
        getRepo().fetchFieldValues(
            "VcpDeploymentEnv",
            "grassVarieties"
        )?.apply {
            this.compose(RxSchedulers.applyIoIoTransformer())
                ?.subscribe(object : ApiObserver<BaseBean<List<String>>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        Log.e(taskName, "TAG_VCP_PROPERTY_GRASS " + s)
                    }

                    override fun onSuccess(t: BaseBean<List<String>>) {
                        if (t.ok()) {
                            ListCache.setGrassVarieties(JsonUtil.toJson(t.data))
                        }
                    }
                })
        }

        // Same pattern, for the tags field of ColLibCollectionMedia.
        ListCache.setCollectionMediaList("")
        getRepo().fetchFieldValues(
            "ColLibCollectionMedia",
            "tags"
        )?.apply {
            this.compose(RxSchedulers.applyIoIoTransformer())
                ?.subscribe(object : ApiObserver<BaseBean<List<String>>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        Log.e(taskName, "TAG_COLLECT_ENTITY " + s)
                    }

                    override fun onSuccess(t: BaseBean<List<String>>) {
                        if (t.ok()) {
                            ListCache.setCollectionMediaList(JsonUtil.toJson(t.data))
                        }
                    }
                })
        }

        // Same pattern, for the tag field of MapAtlas.
        ListCache.setMapAtlas("")
        getRepo().fetchFieldValues(
            "MapAtlas",
            "tag"
        )?.apply {
            this.compose(RxSchedulers.applyIoIoTransformer())
                ?.subscribe(object : ApiObserver<BaseBean<List<String>>>() {
                    override fun onFailed(s: String?, integer: Int?) {
                        Log.e(taskName, "TAG_MAP_ATLAS_ENTITY " + s)
                    }

                    override fun onSuccess(t: BaseBean<List<String>>) {
                        if (t.ok()) {
                            ListCache.setMapAtlas(JsonUtil.toJson(t.data))
                        }
                    }
                })
        }
    }

    private fun getRepo(): CommonRepository {
        // Forces the lazy repository on the first call.
        return repoLazy.value
    }

}
