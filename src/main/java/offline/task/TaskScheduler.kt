/*
 * Schedules tasks from registered SyncTaskHandlers in two pools: core tasks, with at most 25
 * running, and increment tasks, with at most 7. Each add tries to take a semaphore permit and
 * submit the task to XExecutor; without a permit the task waits in a list kept sorted by order.
 * When a handler's callback fires, the permit is released and queued tasks are dispatched until
 * the permits run out. phase gates the core pool: startInit and runIncrementSync set Init or
 * Increment before adding, while clearCoreState sets None, after which addCoreTask drops tasks.
 */
package offline.task

import android.util.Log
import app.db.DbHelper
import app.executor.XExecutor
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.dravivia.base.service.ServiceRegistry
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.sync.Semaphore

/**
 * 基础数据下载任务调度单例。
 * 管理两个独立池（coreTasks / incrementTasks），互不阻塞。
 *
 * 业务模块实现 [SyncTaskHandler] 并通过 [ServiceRegistry] 注册即可自动被调度。
 *
 * 调度流程：
 * - 全量：[startInit] → 准备(prepareInit) → 全量任务(initCoreTask + initIncrementTask)
 * - 增量：[startIncrementSync] → prepareIncrement → coreTask + incrementTask
 */
object TaskScheduler {

    private const val TAG = "OfflineDataDownloadMgr"
    private val lock = ReentrantLock()

    /**
     * Independent of phase: it is set to false when a full or incremental run starts and set to
     * true through setStopped(false) from handleFailedStop; isRunning reads it.
     */
    @Volatile
    var running = false
    var groupTaskId = ""
    @Volatile
    var phase: SyncPhase = SyncPhase.None
    val isStopped: Boolean get() = phase == SyncPhase.None

    /** 标记为停止时使用，将 running 置为 !stopped */
    fun setStopped(stopped: Boolean) { running = !stopped }
    val isRunning: Boolean get() = running

    private val coreTasks = LinkedList<SyncTask>()
    /**
     * The count of 25 is also the cap checked in releaseCoreSemaphore. The field is a var because
     * clearCoreState swaps in a new semaphore instead of reclaiming held permits.
     */
    private var coreSemaphore = Semaphore(25)
    private val incrementTasks = LinkedList<SyncTask>()
    private var incrementSemaphore = Semaphore(7)

    // region public API

    /**
     * 全量初始化流程：重置核心池 → 准备全量任务 → 执行核心请求。
     * 全部核心任务完成后 **不** 自动启动增量，需由业务层显式调用 [startIncrementSync]。
     */
    fun startInit(taskGroupId: String, callBack: (Boolean, Int) -> Unit): Boolean {
        // Runs on the caller thread, so phase stays None until the executor block sets Init;
        // startInit returns true at once and reports its result through callBack.
        resetCoreTasks()
        var initTaskListSize = 0
        XExecutor.execute {
            lock.lock()
            try {
                running = false
                DbHelper.getInstance().clearTable(DataSyncTime::class.java)
                // Must be set before the addCoreTask calls below, since addCoreTask discards tasks
                // while phase is None.
                phase = SyncPhase.Init
                val coreList = arrayListOf<SyncTask>()
                val incrementList = arrayListOf<SyncTask>()

                for (handler in getRegisteredTasks()) {
                    handler.prepareInit()
                    if (handler.hasCoreTasks()) {
                        handler.getInitCoreTask(taskGroupId)?.let { task ->
                            BaseApplication.requireInstance.isDebug
                            // Only tasks that report to the UI are counted; for example, three
                            // core tasks with one sendUi=false give 2.
                            if (task.sendUi) initTaskListSize++
                            coreList.add(task)
                        }
                    }
                    if (handler.hasIncrementTasks()) {
                        handler.getInitIncrementTask(taskGroupId)?.let {
                            incrementList.add(it)
                        }
                    }
                }
                // The count reaches the caller before any task is queued; if this block throws
                // later, callBack is called a second time, with false.
                callBack(true, initTaskListSize)

                // "species" 任务优先入队
                val species = coreList.find { it.taskId == "species" }
                // Adding species first lets it take the first free permit and reach the executor
                // first; tasks that end up queued are still ordered by order, not by insertion.
                species?.let { addCoreTask(it) }
                coreList.filter { it != species }.forEach { addCoreTask(it) }
                incrementList.forEach { addIncrementTask(it) }
            } catch (e: Exception) {
                callBack(false, initTaskListSize)
            } finally {
                lock.unlock()
            }
        }
        return true
    }

    /**
     * 启动增量同步。
     */
    fun startIncrementSync(taskGroupId: String) {
        // Does nothing during a full run, while a core task waits in the queue, or while all 25
        // core permits are held. With 24 permits taken and an empty queue it still proceeds.
        if (phase == SyncPhase.Init) return
        if (coreTasks.isNotEmpty() || coreSemaphore.availablePermits == 0) {
            return
        }
        XExecutor.execute { runIncrementSync(taskGroupId) }
    }

    private fun runIncrementSync(taskGroupId: String) {
        // Phase moves to Increment before tasks are added so that addCoreTask accepts them; each
        // handler runs prepareIncrement before its tasks are requested.
        phase = SyncPhase.Increment
        running = false
        for (handler in getRegisteredTasks()) {
            handler.prepareIncrement()
            if (handler.hasCoreTasks()) {
                handler.getCoreTask(taskGroupId)?.let { addCoreTask(it) }
            }
            if (handler.hasIncrementTasks()) {
                handler.getIncrementTask(taskGroupId)?.let { addIncrementTask(it) }
            }
        }
    }

    /**
     * Takes the same lock as startInit's executor block, so a reset waits until an init
     * preparation in progress has finished.
     */
    fun resetCoreTasks() {
        lock.lock()
        try {
            clearCoreState()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Unlike resetCoreTasks, this also empties the increment queue and renews its 7 permits.
     */
    fun resetAll() {
        resetCoreTasks()
        clearIncrementState()
    }

    @Synchronized
    fun clearCoreState() {
        phase = SyncPhase.None
        // Tasks already running keep their callbacks, which later release into this new semaphore;
        // the check in releaseCoreSemaphore keeps permits from going above 25 when those releases
        // arrive.
        coreSemaphore = Semaphore(25)
        coreTasks.clear()
    }

    @Synchronized
    fun clearIncrementState() {
        incrementSemaphore = Semaphore(7)
        incrementTasks.clear()
    }

    // endregion

    // region task scheduling

    fun addCoreTask(task: SyncTask) {
        // Core tasks that arrive while phase is None are dropped rather than queued.
        if (phase == SyncPhase.None) return
        try {
            // tryAcquire does not suspend: with a free permit the task goes to the executor now;
            // otherwise it is queued and the list is re-sorted ascending by order.
            if (coreSemaphore.tryAcquire()) {
                submitCoreTask(task)
            } else synchronized(this) {
                coreTasks.add(task)
                if (coreTasks.size > 1) coreTasks.sortWith(CoreTaskOrderComparator())
            }
        } catch (e: Exception) {
            Log.e(TAG, "===addCoreTask ==${e.message}")
            synchronized(this) {
                coreTasks.add(task)
                if (coreTasks.size > 1) coreTasks.sortWith(CoreTaskErrorComparator())
            }
        }
    }

    /**
     * Unlike addCoreTask, this has no phase check, so increment tasks are accepted in any phase.
     */
    fun addIncrementTask(task: SyncTask) {
        try {
            if (incrementSemaphore.tryAcquire()) {
                submitIncrementTask(task)
            } else synchronized(this) {
                incrementTasks.add(task)
                if (incrementTasks.size > 1) incrementTasks.sortWith(IncrementTaskOrderComparator())
            }
        } catch (e: Exception) {
            synchronized(this) {
                incrementTasks.add(task)
                if (incrementTasks.size > 1) incrementTasks.sortWith(IncrementTaskErrorComparator())
            }
        }
    }

    @Synchronized
    private fun releaseCoreSemaphore() {
        try {
            // Caps permits at 25: a release when all 25 are already free, for instance after
            // clearCoreState replaced the semaphore, is skipped.
            if (coreSemaphore.availablePermits < 25) coreSemaphore.release()
        } catch (e: Exception) {
            Log.e(TAG, "===task coreTaskSemaphore release Exception==${e.message}")
        }
    }

    private fun submitCoreTask(task: SyncTask) {
        XExecutor.execute { runCoreTask(task) }
    }

    private fun submitIncrementTask(task: SyncTask) {
        XExecutor.execute(9) { runIncrementTask(task) }
    }

    @Synchronized
    private fun dispatchCoreTasks() {
        // Runs under the object monitor, and addCoreTask's synchronized(this) re-enters the same
        // monitor. Each pass removes the lowest-order task, and the permit check keeps it from
        // simply being queued again.
        while (coreTasks.isNotEmpty() && coreSemaphore.availablePermits > 0) {
            addCoreTask(coreTasks.removeAt(0))
        }
    }

    @Synchronized
    private fun releaseIncrementSemaphore() {
        try {
            if (incrementSemaphore.availablePermits < 7) incrementSemaphore.release()
        } catch (e: Exception) {
            Log.e(TAG, "===task semaphoreRelease release Exception==${e.message}")
        }
    }

    @Synchronized
    private fun dispatchIncrementTasks() {
        // Same drain loop as dispatchCoreTasks, bounded by the 7 increment permits.
        while (incrementTasks.isNotEmpty() && incrementSemaphore.availablePermits > 0) {
            addIncrementTask(incrementTasks.removeAt(0))
        }
    }

    /** 执行核心任务；任务结束（或无可用处理者、出错）时释放许可并继续调度队列 */
    private fun runCoreTask(task: SyncTask) {
        try {
            // getRegisteredTasks keeps one handler per taskId, so findLast returns the same
            // handler that find would.
            val handler = getRegisteredTasks().findLast { it.taskId == task.taskId }
            // When there is no handler, or a reset has set phase to None, the task is not run, but
            // its permit is still released and the queue is drained.
            if (handler != null && phase != SyncPhase.None) {
                // The handler has to invoke this callback when the task ends; until it does, the
                // permit stays taken and queued tasks wait.
                handler.executeCoreTask(task) {
                    releaseCoreSemaphore()
                    dispatchCoreTasks()
                }
            } else {
                Log.e(TAG, "===task ${task.des}= 完成==")
                releaseCoreSemaphore()
                dispatchCoreTasks()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "===task Exception==${e.message}")
            releaseCoreSemaphore()
            dispatchCoreTasks()
        }
    }

    /** 执行增量任务；任务结束或出错时释放许可并继续调度队列 */
    private fun runIncrementTask(task: SyncTask) {
        try {
            val handler = getRegisteredTasks().findLast { it.taskId == task.taskId }
            if (handler != null) {
                handler.executeIncrementTask(task) {
                    releaseIncrementSemaphore()
                    dispatchIncrementTasks()
                }
            }
        } catch (e: Exception) {
            releaseIncrementSemaphore()
            dispatchIncrementTasks()
        }
    }

    // endregion

    // region comparators

    private class CoreTaskOrderComparator : Comparator<SyncTask> {
        /**
         * All four comparators sort ascending by order; sortWith is stable, so tasks with equal
         * order keep their arrival order.
         */
        override fun compare(o1: SyncTask, o2: SyncTask) = compareValues(o1.order, o2.order)
    }

    private class CoreTaskErrorComparator : Comparator<SyncTask> {
        override fun compare(o1: SyncTask, o2: SyncTask) = compareValues(o1.order, o2.order)
    }

    private class IncrementTaskOrderComparator : Comparator<SyncTask> {
        override fun compare(o1: SyncTask, o2: SyncTask) = compareValues(o1.order, o2.order)
    }

    private class IncrementTaskErrorComparator : Comparator<SyncTask> {
        override fun compare(o1: SyncTask, o2: SyncTask) = compareValues(o1.order, o2.order)
    }

    // endregion

    private val registeredTasks = ArrayList<SyncTaskHandler>()

    fun getRegisteredTasks(): List<SyncTaskHandler> {
        // Loaded lazily on the first call; if the registry returns null or nothing, the lookup
        // runs again on the next call.
        if (registeredTasks.isEmpty()) {
            val services = ServiceRegistry.getAllServices(SyncTaskHandler::class.java)
            if (services != null) {
                val seen = HashSet<String>()
                // HashSet.add returns false for a taskId already seen, so only the first handler
                // for each taskId is kept; five services with two sharing a taskId give four.
                val deduped = services.filter { seen.add(it.taskId) }
                if (deduped.size != services.size) {
                    Log.e(TAG, "===initProvider 重复注册，已按 taskId 去重==${services.size}->${deduped.size}")
                }
                registeredTasks.addAll(deduped)
            }
        }
        return registeredTasks
    }
}
