package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.internal.a0_2
import kotlinx.coroutines.internal.h0_2
import kotlinx.coroutines.x1_2
import kotlinx.coroutines.x_2
import oi.h_2

/**
 * Starts an unconfined coroutine with a given continuation to be resumed upon completion.
 *
 * This internal function invokes this block directly in the current thread with the continuation
 * derived from [completion]. A thrown exception or a result that is not a suspension is passed to
 * that continuation.
 *
 * @param completion the continuation to resume upon completion.
 */
internal fun <T> (suspend () -> T).startCoroutineUnintercepted(completion: Continuation<T>) {
    // h_2.a's result is the continuation resumed below, not completion itself.
    val actualCompletion = h_2.a(completion)
    val result: Any? = try {
        val context = completion.context
        // The value returned by c is handed back to h0_2.a in the finally, so it is restored even
        // if the block throws.
        val oldValue = h0_2.c(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            h0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // return skips the success path, so the continuation is resumed only once.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    // A suspended block resumes actualCompletion later by itself. Resuming it here as well would
    // resume it twice.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result as T))
    }
}
/**
 * Starts an unconfined coroutine with a receiver.
 *
 * This function invokes this block directly in the current thread with the given [receiver] and the
 * continuation derived from [completion]. If the block throws, that continuation is resumed with the
 * exception; a result that is not a suspension is passed to it as well.
 *
 * @receiver A suspending function that defines the work to be performed.
 * @param receiver The receiver object passed to the block.
 * @param completion A [Continuation] that is resumed when the coroutine completes.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedWithReceiver( receiver: R,completion: Continuation<T>) {
    val actualCompletion = h_2.a(completion)
    val result: Any? = try {
        val context = completion.context
        val oldValue = h0_2.c(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver,actualCompletion)
        } finally {
            h0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Starts an unconfined coroutine with a receiver and handles its completion.
 *
 * This function runs [block] with [receiver] and this coroutine as its continuation, and it ensures
 * that the result is properly handled, whether it completes normally or throws an exception.
 *
 * @param receiver the object passed to the block.
 * @param block the function to be executed with the receiver.
 * @return the result of the coroutine execution or a suspending marker if the coroutine is suspended.
 */
internal fun <T, R> a0_2<T>.startUndispatchedWithReceiver(
    receiver: R,
    block: suspend (R) -> T
): Any? {
    // A thrown exception becomes an x_2 value and goes through the same state handling as a normal
    // result.
    val result: Any? = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        x_2(e)
    }
    // A suspension is returned at once, before h0 is called.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = h0(result)
    return when {
        // A state equal to x1_2.b is also reported as suspended. An x_2 state rethrows its stored
        // exception.
        state === x1_2.b -> COROUTINE_SUSPENDED
        state is x_2 -> throw state.a
        else -> x1_2.h(state)
    }
}
