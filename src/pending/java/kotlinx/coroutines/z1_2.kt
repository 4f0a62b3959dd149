/*
 * Builds a Unit-returning block's continuation at construction with this object as receiver and
 * completion; nothing runs until p0 starts it cancellably.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

internal class z1_2(
    context: CoroutineContext,
    block: suspend i0_2.() -> Unit
) : i2_2(context, false) {
    @JvmField
    val c: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)
    override fun p0() {
        c.startCoroutineCancellable(this)
    }
}
