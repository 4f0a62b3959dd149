/*
 * Runs work on one shared thread pool in priority order and posts callbacks to the Android main
 * thread. execute wraps each Runnable in a PriorityTask, so the pool's PriorityBlockingQueue hands
 * out the highest waiting priority first. When the ready flag is true, the pool's beforeExecute
 * makes each worker wait on the shared lock condition before its task starts.
 */
package app.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object XExecutor {

    private val TAG = "XExecutor"


    private var lock = ReentrantLock()
    private var condition: Condition = lock.newCondition()

    val mainHandler = Handler(Looper.getMainLooper())

    // 为 true 时，任务执行前在 condition 上等待
    private var ready = false


    private lateinit var xExecutor: ThreadPoolExecutor

    init {
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        val seq = AtomicLong()
        // On a 4-core device this gives a core size of 5 and a maximum of 9, with a 30-second
        // keep-alive.
        xExecutor = Pool(
            availableProcessors + 1,
            availableProcessors * 2 + 1,
            30L,
            TimeUnit.SECONDS,
            PriorityBlockingQueue<Runnable>(),
            ThreadFactory { runnable -> createThread(seq, runnable) }
        )
    }


    private fun createThread(seq: AtomicLong, runnable: Runnable): Thread {
        val thread = Thread(runnable)
        // The shared counter names threads X-Executor:0, X-Executor:1 and so on, one number per
        // created thread.
        thread.name = "X-Executor:${seq.getAndIncrement()}"
        return thread
    }


    fun execute(priority: Int = 0, runnable: Runnable) {
        // Priority defaults to 0. A task that starts a new core thread runs at once, so ordering
        // applies only to tasks that wait in the queue.
        xExecutor.execute(PriorityTask(priority, runnable))
    }


    // 优先级高的任务排在队列前面
    class PriorityTask(private val priority: Int, private val task: Runnable) : Runnable, Comparable<PriorityTask> {

        /**
         * The comparison is reversed, so priority 5 sorts before 1; equal priorities compare as 0
         * and have no fixed order.
         */
        override fun compareTo(other: PriorityTask): Int {
            return when {
                priority < other.priority -> 1
                priority > other.priority -> -1
                else -> 0
            }
        }

        override fun run() {
            task.run()
        }
    }

    /**
     * The cast lets the priority queue serve as the executor's queue; its elements must be
     * Comparable, which PriorityTask is.
     */
    class Pool(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
        queue: PriorityBlockingQueue<out Runnable>,
        factory: ThreadFactory
    ) : ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue as BlockingQueue<Runnable>, factory) {

        override fun afterExecute(runnable: Runnable?, e: Throwable?) {

        }

        override fun beforeExecute(thread: Thread?, runnable: Runnable?) {
            // await releases the lock while it waits, and the task runs only after the wait
            // returns.
            if (ready) {
                lock.withLock {
                    condition.await()
                }
            }
        }
    }

    fun postToMain(callback: () -> Unit) {
        // The callback is always queued on the main looper, even when this is called from the main
        // thread.
        mainHandler.post {
            runCallback(callback)
        }
    }

    private fun runCallback(call: () -> Unit) {
        call.invoke()
    }
}
