/*
 * Holds one process-wide SnowflakeIdWorker and hands out string ids from it. init must run before
 * nextId, which otherwise throws IllegalStateException. init derives a worker id from the package
 * name, ANDROID_ID, process id and process name, then builds the worker once under a lock.
 */
package snowflake

import android.app.ActivityManager
import android.content.Context
import android.provider.Settings
import org.jetbrains.annotations.VisibleForTesting

object SnowflakeIdGenerator {
    /**
     * Volatile so the unlocked null check in init and the read in nextId see a worker published by
     * another thread.
     */
    @Volatile
    private var sharedWorker: SnowflakeIdWorker? = null

    // 给测试用
    @VisibleForTesting
    fun buildWorkerId(context: Context, workerIdBits: Int): Long {
        // Keeps the shift below inside a Long and leaves at least one usable bit.
        require(workerIdBits in 1..63) { "workerIdBits must be between 1 and 63" }

        // Example: 5 bits gives 31, so worker ids fall in 0..31.
        val maxWorkerId = (1L shl workerIdBits) - 1L // workerId 上限
        val packageName = context.packageName
        // When ANDROID_ID is null a time-based value stands in, so the derived worker id can
        // differ between runs.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: "fallback_${System.currentTimeMillis()}"
        val pid = android.os.Process.myPid()
        // 获得进程名
        val processName = getProcessName(context)

        // String hashCode may be negative; the mask below keeps only the low bits.
        val raw = "${packageName}_${androidId}|${pid}|${processName}".hashCode().toLong()
        // After masking with a non-negative mask the value already lies in 0..maxWorkerId, so
        // coerceIn leaves it unchanged.
        return raw.and(maxWorkerId).coerceIn(0L, maxWorkerId)
    }

    fun getProcessName(context: Context): String {
        val pid = android.os.Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If runningAppProcesses is null or no entry has this pid, "unknown" is returned.
        activityManager.runningAppProcesses?.forEach { process ->
            if (process.pid == pid) {
                return process.processName
            }
        }
        return "unknown"
    }

    fun init(context: Context) {
        // Fast path without the lock once a worker exists; the second check inside the lock stops
        // two threads from each building a worker.
        if (sharedWorker != null) return
        synchronized(this) {  // 保证单例初始化的线程安全
            if (sharedWorker == null) {
                // 1 sign bit + 41 + 5 + 5 + 12 = 64, which passes the worker's total-bit check.
                val workerIdBits = 5
                val workerId = buildWorkerId(context, workerIdBits)
                sharedWorker = SnowflakeIdWorker(
                    workerId = workerId,  // 这里是机器 id
                    dataCenterId = 0L,
                    twepoch = 1577808000000L, // 2020-01-01 00:00 (UTC+8) 的时间戳
                    timestampBits = 41, // 时间戳占用 41 位，约 69 年
                    workerIdBits = workerIdBits,  // workerId 占用 5 位
                    dataCenterIdBits = 5, // 留 5 位数据中心，不用可以置为 0
                    sequenceBits = 12, // 序列号占用 12 位，即每毫秒每个机器可生成 2^12 4096 个 id
                    maxBackwardToleranceMs = 2000L,
                    truncateOnOverflow = false
                )
            }
        }
    }

    fun nextId(): String {
        val worker = sharedWorker ?: throw IllegalStateException(
            "SnowflakeIdGenerator not initialized. Call init() in Application."
        )
        return worker.nextIdString()
    }
}
