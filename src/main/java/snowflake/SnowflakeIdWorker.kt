/*
 * Generates 64-bit ids by packing, from high bits to low, the milliseconds since twepoch, the data
 * center id, the worker id and a per-millisecond sequence. Field widths come from the constructor
 * and are validated in init. nextId is synchronized, so sequence and lastTimestamp change only
 * under the object lock. Small clock rollbacks are waited out, larger ones are jumped past, and
 * using up the sequence within one millisecond waits for a later one.
 */
package snowflake

import android.os.SystemClock
import android.util.Log

class SnowflakeIdWorker(

    val workerId: Long,

    private val dataCenterId: Long,

    private val twepoch: Long,

    private val timestampBits: Int,
    private val workerIdBits: Int,
    private val dataCenterIdBits: Int,
    private val sequenceBits: Int,
    private val maxBackwardToleranceMs: Long,
    // 时间戳溢出时是否截断（否则抛异常）
    private val truncateOnOverflow: Boolean
) {

    /**
     * Example with 12 sequence and 5 worker bits: worker id shifts by 12, data center by 17, and
     * with 5 data center bits the timestamp shifts by 22.
     */
    private val workerIdShift = sequenceBits
    private val dataCenterIdShift = sequenceBits + workerIdBits
    private val timestampShift = sequenceBits + workerIdBits + dataCenterIdBits

    private val maxWorkerId: Long
    private val maxDataCenterId: Long
    private val sequenceMask: Long
    private val maxTimestamp: Long   // 时间戳有效位的最大值（在 epoch 相对意义下）

    /**
     * Reset to 0 in each new millisecond and counted up within the same one.
     */
    private var sequence = 0L
    /**
     * Starting at -1 makes the first call take the new-millisecond branch with sequence 0.
     */
    private var lastTimestamp = -1L

    open fun timeGen(): Long = System.currentTimeMillis()

    init {
        // 先做基础非负校验
        require(workerIdBits >= 0) { "workerIdBits must be >= 0" }
        require(dataCenterIdBits >= 0) { "dataCenterIdBits must be >= 0" }
        require(sequenceBits >= 0) { "sequenceBits must be >= 0" }
        require(maxBackwardToleranceMs >= 0) { "maxBackwardToleranceMs must be >= 0" }

        // 总位数检查
        val totalBits = 1 + timestampBits + workerIdBits + dataCenterIdBits + sequenceBits
        // Counts one sign bit, so 41 + 5 + 5 + 12 comes to exactly 64.
        require(totalBits <= 64) { "Total bits used must be ≤ 64, current: $totalBits" }

        maxWorkerId = (1L shl workerIdBits) - 1
        maxDataCenterId = (1L shl dataCenterIdBits) - 1
        // With 0 sequence bits, (0 + 1) and 0 is 0, so every second id in one millisecond forces a
        // wait.
        sequenceMask = (1L shl sequenceBits) - 1   // 注意：当 sequenceBits=0 时 sequenceMask=0
        // maxTimestamp 是 timestampBits 位全部为 1 时的值（即 (1 << timestampBits) - 1）
        maxTimestamp = (1L shl timestampBits) - 1

        require(workerId in 0..maxWorkerId) { "workerId must be in [0, $maxWorkerId]" }
        require(dataCenterId in 0..maxDataCenterId) { "dataCenterId must be in [0, $maxDataCenterId]" }
    }

    @Synchronized
    fun nextId(): Long {
        var timestamp = timeGen()
        if (timestamp < lastTimestamp) {
            val rollbackMs = lastTimestamp - timestamp
            // Example: last 1000, now 998, tolerance 2000, so the loop spins until timeGen returns
            // 1001 or more.
            if (rollbackMs <= maxBackwardToleranceMs) {
                while (timestamp <= lastTimestamp) {
                    timestamp = timeGen()
                }
                sequence = 0
            } else {
                // Beyond tolerance, no waiting: one past the last timestamp is used, so timestamps
                // still rise while the clock is behind.
                timestamp = lastTimestamp + 1
                sequence = 0
            }
        }

        if (timestamp == lastTimestamp) {
            // Example with 12 bits: 4095 + 1 masked gives 0, meaning this millisecond's ids are
            // used up.
            sequence = (sequence + 1) and sequenceMask
            if (sequence == 0L) {
                while (timestamp <= lastTimestamp) {
                    SystemClock.sleep(1)
                    timestamp = timeGen()
                    // Forces a timestamp past the last one after a single sleep, even if the clock
                    // has not moved.
                    if (timestamp <= lastTimestamp) timestamp = lastTimestamp + 1
                }
                sequence = 0
            }
        } else {
            sequence = 0
        }

        // Stored before the overflow check, so a thrown overflow still advances lastTimestamp.
        lastTimestamp = timestamp

        var delta = timestamp - twepoch
        // Example: with 41 bits maxTimestamp is 2^41 - 1, about 2.2e12 ms past twepoch.
        if (delta > maxTimestamp) {
            if (!truncateOnOverflow) {
                throw IllegalArgumentException(
                    "Timestamp delta ($delta) exceeds max allowed ($maxTimestamp). " +
                            "Either increase timestampBits or set a later epoch." // .and 运算会取低位，高位被截断，这里做一层拦截
                )
            } else {
                // 打印警告并截断
                Log.w("SnowflakeIdWorker", "Timestamp delta $delta exceeds max $maxTimestamp, truncating!")
                // Keeps the value within timestampBits so it cannot spill into the sign bit.
                delta = delta and maxTimestamp  // 取低 timestampBits 位，这样至少能保持位宽匹配
            }
        }

        // Each field lands in its own bit range; worker and data center ids were range-checked in
        // init and sequence is masked.
        return (delta shl timestampShift) or
                (dataCenterId shl dataCenterIdShift) or
                (workerId shl workerIdShift) or
                sequence
    }

    /**
     * 下一个 id 的字符串形式，左侧补 0 至 19 位
     */
    fun nextIdString(): String {
        // 19 digits is the length of the largest positive Long, so padded ids of equal length
        // compare the same as strings and as numbers.
        return nextId().toString().padStart(19, '0')
    }

}
