/*
 * Pairs a Throwable with an int handled flag that the companion updater changes atomically.
 */
package kotlinx.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * 异常完成的结果，记录异常及其是否已被处理
 */
internal open class x_2(
    @JvmField val a: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    fun a(): Boolean = _handled != 0

    /**
     * Only the first 0-to-1 transition returns true; instances built with handled = true always
     * return false.
     */
    fun b(): Boolean = b.compareAndSet(this, 0, 1)

    override fun toString(): String = "${m0_2.a(this)}[$a]"

    companion object {
        @JvmField
        val b: AtomicIntegerFieldUpdater<x_2> =
            AtomicIntegerFieldUpdater.newUpdater(x_2::class.java, "_handled")
    }
}
