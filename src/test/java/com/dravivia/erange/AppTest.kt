package com.dravivia.erange

import app.db.DbHelper
import com.blankj.utilcode.util.SPUtils
import com.dravivia.base.service.ServiceRegistry
import offline.task.TaskScheduler
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * A test of the running app. The backend stand-in starts once per JVM. Robolectric creates a new
 * Application for each test, as a new process would; what the app keeps in static state for the
 * life of its process (Koin, ARouter, the ORM helper, WorkManager, SPUtils' stores, the registered module services and the download's scheduler) is ended after each test, as the
 * process's end would end it, so that the next test's Application starts them again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty(App.PROP_BASE_URL, StubServer.start())
        }
    }

    /**
     * A thread of the last test that read the stored preferences after its end, before this Application became the
     * utilities' app, left that test's in SPUtils' cache; this test reads its own.
     */
    @Before
    fun startProcess() {
        (getStatic(SPUtils::class.java, "SP_UTILS_MAP") as MutableMap<*, *>).clear()
    }

    /** What a test class keeps beyond the app's own state ends here, after the app's screens. */
    protected open fun endClassState() {}

    @After
    fun endProcess() {
        // The screens and services the test left open end first, with their timers.
        AppDriver.endAll()
        endClassState()
        // Background writes of this test (a download's or sync's tasks) end before the database is closed, as no
        // other process would find it in use; the next test's Application opens the same file.
        val tasks = getField(app.executor.XExecutor, "xExecutor") as java.util.concurrent.ThreadPoolExecutor
        val end = System.currentTimeMillis() + 60000
        while ((tasks.activeCount > 0 || tasks.queue.isNotEmpty()) && System.currentTimeMillis() < end) Thread.sleep(50)
        // So do the coroutines it left running (a view model's lookups after the download): one that reads the stored
        // preferences after they are dropped below would hand this test's to the next one.
        fun busy() = Thread.getAllStackTraces().keys.any { it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE }
        while (busy() && System.currentTimeMillis() < end) Thread.sleep(50)
        stopKoin()
        setStatic(ARouter::class.java, "hasInit", false)
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false)
        LogisticsCenter.suspend()
        (getStatic(DbHelper::class.java, "instance") as DbHelper?)?.close()
        setStatic(DbHelper::class.java, "instance", null)
        val workManager = Class.forName("androidx.work.impl.WorkManagerImpl")
        setStatic(workManager, "sDelegatedInstance", null)
        setStatic(workManager, "sDefaultInstance", null)
        (getStatic(SPUtils::class.java, "SP_UTILS_MAP") as MutableMap<*, *>).clear()
        // The module services and sync handlers (each Application registers its own) and the download's queues.
        for (name in listOf("services", "factories")) (getField(ServiceRegistry, name) as MutableMap<*, *>).clear()
        TaskScheduler.resetAll()
        (getField(TaskScheduler, "registeredTasks") as MutableList<*>).clear()
    }

    private fun getField(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun getStatic(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun setStatic(type: Class<*>, name: String, value: Any?) {
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }
}
