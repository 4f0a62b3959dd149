package app.remind

/**
 * Supplies both wall-clock and monotonic time alongside the tick scheduling.
 */
interface RemindClockSource {
    /** 开启定时轮询。重复调用安全(内部判重)。@param intervalMs 轮询间隔(毫秒) @param onTick 轮询回调，主线程执行 */
    fun startTicking(intervalMs: Long, onTick: () -> Unit)

    /** 停止定时轮询。重复调用安全。 */
    fun stop()

    /** 墙钟时间(毫秒)。 */
    fun currentTimeMillis(): Long

    /** 自开机的单调时间(毫秒)，不受墙钟跳变影响。 */
    fun elapsedRealtime(): Long
}
