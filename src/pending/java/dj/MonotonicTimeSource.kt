/*
 * Reports time as nanoseconds elapsed since startNanos, which is read from System.nanoTime once
 * when the object initializes. markNow wraps that reading, and minusNanos subtracts with
 * saturation in nanoseconds.
 */
package dj

internal object MonotonicTimeSource : TimeSource {
    @JvmField
    val startNanos = System.nanoTime()

    fun elapsedNanos(): Long =
        System.nanoTime() - startNanos

    override fun markNow(): TimeMark =
        TimeSource.Monotonic.ValueTimeMark.box(readNanos())

    override fun toString(): String = "TimeSource(System.nanoTime())"

    fun readNanos(): Long =
        TimeSource.Monotonic.ValueTimeMark.of(elapsedNanos())

    fun minusNanos(mark: Long, overflowedDuration: Long) =
        TimeMarks.subtractSaturated(mark, overflowedDuration, DurationUnit.NANOSECONDS)


}
