/*
 * Creates the block's continuation up front with this object as receiver and completion, but runs
 * it only when p0 starts it cancellably.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

internal class y1_2<T>(
    context: CoroutineContext,
    block: suspend i0_2.() -> T
) : q0_2<T>(context, false) {
    @JvmField
    val c: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)
    override fun p0() {
        c.startCoroutineCancellable(this)
    }
}
