@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes a [Continuation] with a given [exception] and then rethrows it.
 *
 * @param exception the [Throwable] the continuation is resumed with and that is rethrown afterwards.
 */
internal fun Continuation<*>.resumeWithException(exception: Throwable) {
    // The failure goes to the continuation first and is then rethrown, so the caller also sees it.
    resumeWith(Result.failure(exception))
    throw exception
}
/**
 * Resumes this continuation with [Unit] through its interceptor in a cancellable way.
 *
 * If that fails, [completion] is resumed with the failure and the failure is rethrown.
 *
 * @param completion the continuation that receives a failure of the start.
 */
public fun Continuation<Unit>.startCoroutineCancellable(
    completion: Continuation<*>,
) {
    // Any failure while intercepting or making the first resume reaches completion and is
    // rethrown, not lost.
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
/**
 * Creates a coroutine from this block with the given [completion] continuation and starts it
 * through its interceptor in a cancellable way.
 *
 * If starting fails, [completion] is resumed with the failure and the failure is rethrown.
 *
 * @receiver the suspending function to be executed as the coroutine.
 * @param T the type of the result expected by the continuation.
 * @param completion the continuation to resume upon completion of the coroutine.
 */
internal fun <T> (suspend () -> T).startCoroutineCancellable(
    completion: Continuation<T>,
) {
    try {
        // intercepted() lets the context's interceptor decide where the body first runs, rather
        // than running it on the caller's thread.
        val coroutine = createCoroutineUnintercepted(completion).intercepted()
        coroutine.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * Creates a coroutine from this block with a receiver and starts it through its interceptor in a cancellable way.
 *
 * If starting fails, [completion] is resumed with the failure and the failure is rethrown.
 *
 * @param receiver The object that serves as the receiver of the coroutine.
 * @param completion the [Continuation] that will be invoked upon completion of the coroutine.
 * @param onCancellation an optional handler that is called if the coroutine is cancelled.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null,
) {
    try {
        val coroutine = createCoroutineUnintercepted(receiver, completion).intercepted()
        // onCancellation is passed along with the first resume, so a start that gets cancelled can
        // still run it.
        coroutine.resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
