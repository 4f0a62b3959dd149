/*
 * Downloads species shorthand rule data page by page and stores it in the local
 * SpeciesShorthandRule tables, as one BaseSyncTask. In the init phase the task is always created.
 * Later, getCoreTask creates a page-1 task only if the sync-time row keyed by the rule table's
 * name holds a syncTime. Each executeCoreTask call fetches one page. On page 1 it records the
 * first rule's updateTime as the sync time. It then uses hasNextPage() to choose between
 * onTaskStart and a completion report, and saves the rules. No increment task is ever produced.
 */
package com.lanlemex.species.provider

import android.util.Log
import app.sync.BaseSyncTask
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.SpeciesShorthandRuleBean
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.ShorthandRepository
import offline.task.SyncTask

class SpeciesShorthandRuleProvider : BaseSyncTask() {

    /**
     * Created on first access and shared by getCoreTask and executeCoreTask.
     */
    private val shorthandRepo by lazy { ShorthandRepository() }

    override val taskId: String get() {
        return "species_shorthand_rule"
    }

    override fun prepareInit() {

    }

    /**
     * The page number, syncTime, sendUi and failedStop are not set here, so they take SyncTask's
     * default values.
     */
    override fun getInitCoreTask(taskGroupId: String): SyncTask {
        return SyncTask(
            "species_shorthand_rule",
            userId,
            "species_shorthand_rule",
            order = System.currentTimeMillis(),
            des = "物种速记规则数据",
            groupTaskId = taskGroupId
        )
    }

    /**
     * The init phase has no increment step, so null is returned.
     */
    override fun getInitIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun prepareIncrement() {

    }

    /**
     * There is no increment work, so the semaphore is released immediately and the caller's slot
     * is not kept.
     */
    override fun executeIncrementTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        semaphoreRelease()
    }

    override fun getIncrementTask(taskGroupId: String): SyncTask? {
        return null
    }

    override fun getCoreTask(taskGroupId: String): SyncTask? {
        // This row is looked up by the table's simple name only, the same key that executeCoreTask
        // writes with a null second argument.
        val table = shorthandRepo.getSyncTimeTable(SpeciesShorthandRule::class.java.simpleName)
        if (table == null) return null
        // A page-1 task is built only when StringUtils.isEmpty rejects the stored syncTime.
        if (!StringUtils.isEmpty(table.syncTime)) {
            return SyncTask(
                "species_shorthand_rule",
                userId,
                "species_shorthand_rule",
                1,
                syncTime = table.syncTime,
                sendUi = false,
                order = System.currentTimeMillis(),
                groupTaskId = taskGroupId,
                des = "物种速记规则数据",
                failedStop = false
            )
        }
        return null
    }

    override fun executeCoreTask(syncBean: SyncTask, semaphoreRelease: () -> Unit) {
        // Both token and bladeAuth are filled from syncBean.token. The page, page size and
        // syncTime come from the task.
        shorthandRepo.fetchShorthandRules(syncBean.current, syncBean.pageSize, syncBean.syncTime, token = syncBean.token, bladeAuth = syncBean.token).compose(
            RxSchedulerUtil.applyIoIoTransformer()
        ).subscribe(object : ApiObserver<BaseBean<PageBean<SpeciesShorthandRuleBean>>>() {
            // On failure, the semaphore is freed, the sync is reported as failed and the same
            // syncBean is queued again.
            override fun onFailed(s: String?, integer: Int?) {
                Log.e(taskName, "species_shorthand_rule $s")
                semaphoreRelease()
                notifySyncState(syncBean, "species_shorthand_rule", false)
                enqueueTask(syncBean)
            }

            override fun onSuccess(t: BaseBean<PageBean<SpeciesShorthandRuleBean>>) {
                // This runs before any branch, so the semaphore is freed for ok and non-ok
                // responses alike.
                semaphoreRelease()
                if (t.ok()) {
                    handleFailedStop(syncBean)
                    if (syncBean.current == 1) {
                        // Only page 1 changes the stored sync time, using the first rule's
                        // updateTime. An empty list or a null updateTime keeps the old value.
                        t.data?.dataList?.firstOrNull()?.updateTime?.let {
                            shorthandRepo.updateSyncTime(
                                SpeciesShorthandRule::class.java.simpleName,
                                null,
                                it
                            )
                        }
                    }
                    // A null data counts as the last page, so success is reported.
                    if (t.data?.hasNextPage() == true) {
                        onTaskStart(syncBean)
                    } else {
                        notifySyncState(syncBean, "species_shorthand_rule", true)
                    }
                    // The rules are saved after the next request or the completion report has been
                    // triggered. A null list is passed to the converter as null.
                    shorthandRepo.saveRules(SpeciesShorthandRuleBean.toSpeciesShorthandRuleTables(t.data?.dataList))
                } else {
                    // A response that is not ok is reported as failed and queued again, without
                    // logging.
                    notifySyncState(syncBean, "species_shorthand_rule", false)
                    enqueueTask(syncBean)
                }
            }
        })
    }

}
