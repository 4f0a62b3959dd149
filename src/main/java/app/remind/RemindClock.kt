/*
 * Drives a repeating tick on the main looper's Handler. startTicking posts a TickRunnable, which
 * runs the callback and then re-posts itself until stop clears the running flag and removes the
 * pending post. With intervalMs = 60000, ticks land at 0, 2, 4, 6, 8 and 10 s, and then every 60
 * s. Wall time and monotonic time are passed straight through from System and SystemClock.
 */
package app.remind

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

/**
 * 提醒模块的定时时钟 🕒
 *
 * 基于 [Handler] 自驱动定时轮询——每次触发执行 [onTick] 后自动重新投递，
 * 形成固定间隔的心跳。
 *
 * 首轮立即执行，之后 5 次用更短的预热间隔执行，再切换为正式间隔。
 */
class RemindClock : RemindClockSource {

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var tickRunnable: Runnable? = null
    private var running = false

    /** 剩余的预热轮次：首轮立即执行后，接下来 5 次使用预热间隔，然后固定使用 intervalMs */
    private var burstRemaining = 0

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /**
     * 开启定时心跳。重复调用安全(内部判重)。
     * @param intervalMs 正式运行阶段的执行间隔(毫秒)
     * @param onTick 心跳回调，主线程执行，每次执行完成自动排下一轮
     */
    override fun startTicking(intervalMs: Long, onTick: () -> Unit) {
        // A second start while running is ignored, so the new interval and callback it passes are
        // dropped.
        if (running) {
            Log.d(TAG, "start 忽略：时钟已在运行")
            return
        }
        running = true
        // 首轮之后的 5 次使用更短的间隔(PREHEAT_INTERVAL_MS)做预热
        burstRemaining = PREHEAT_ROUNDS
        val task = TickRunnable(onTick, intervalMs)
        tickRunnable = task
        // 首轮立即执行
        handler.post(task)
        Log.i(
            TAG,
            "提醒时钟已启动，间隔 ${intervalMs}ms" +
                "（首轮立即执行 + $PREHEAT_ROUNDS 轮 ${PREHEAT_INTERVAL_MS}ms 预热）"
        )
    }

    private val handler: Handler
        get() = mainHandler

    /** 停止定时心跳。重复调用安全。 */
    override fun stop() {
        running = false
        // Removing the queued post stops future ticks; a tick already executing is caught by the
        // running check after onTick.
        tickRunnable?.let { handler.removeCallbacks(it) }
        tickRunnable = null
    }

    private inner class TickRunnable(
        private val onTick: () -> Unit,
        private val periodMs: Long
    ) : Runnable {
        override fun run() {
            // Exceptions from onTick are logged rather than thrown, so one failing tick does not
            // break the re-posting chain.
            try {
                onTick()
            } catch (e: Exception) {
                Log.e(TAG, "tick 执行异常", e)
            }
            // 一定要检查 running，否则 stop 之后那一拍还是会把自己排下去
            if (!running) return
            // 预热轮用更短间隔，预热完切换为正式间隔
            val delay = if (burstRemaining > 0) {
                // Each preheat round uses up one of the five short delays; after the fifth, every
                // later delay is periodMs.
                burstRemaining--
                PREHEAT_INTERVAL_MS
            } else {
                periodMs
            }
            handler.postDelayed(this, delay)
        }
    }

    companion object {
        private const val TAG = "RemindClock"

        /** 预热阶段的轮次(首轮立即执行之外的轮次) */
        private const val PREHEAT_ROUNDS = 5

        /** 预热阶段的执行间隔 */
        private const val PREHEAT_INTERVAL_MS = 2_000L
    }
}
