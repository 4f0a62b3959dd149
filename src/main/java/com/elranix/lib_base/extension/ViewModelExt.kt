/*
 * Runs ViewModel work on the IO dispatcher and sends any failure to an error callback on the main
 * thread. launchSafeIo uses runOnMain for that switch, and the Job it returns can cancel the work
 * along with viewModelScope.
 */
package com.elranix.lib_base.extension

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.mvvm.BaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程上安全执行耗时任务，异常自动通过 [onError] 抛回主线程。
 *
 * 典型使用场景：
 * ```kotlin
 * launchSafeIo(onError = {
 *     BuglyUtils.catchException(it)
 *     Toaster.show(it.friendlyMessage)
 * }) {
 *     val data = checkDb()   // 耗时数据库操作
 *     postData.postValue(data)
 * }
 * ```
 */
fun BaseViewModel<*>.launchSafeIo(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(Dispatchers.IO) {
    try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine ends as cancelled and onError is never called
        // for it.
        throw e          // 不拦截协程取消信号
    } catch (e: Throwable) {
        // Every other failure, including Errors, is caught here, so onError always runs on the
        // main thread.
        runOnMain { onError(e) }
    }
}

/**
 * 若当前已在主线程则直接执行；否则利用 [withContext] 切换至主线程后执行。
 * 供 [launchSafeIo] 内部调用，也可在任意挂起函数中使用。
 */
suspend fun runOnMain(block: () -> Unit) {
    // Comparing loopers detects the main thread, which avoids a needless dispatch when the caller
    // is already on it.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        withContext(Dispatchers.Main) { block() }
    }
}
