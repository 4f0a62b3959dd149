/*
 * Observes a request's LiveData with handlers built once up front, and routes success data and
 * load errors to them.
 */
package com.elranix.lib_base.mvvm.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.elranix.lib_base.extension.showToast

/**
 * 观察 ViewModel 处理完的请求数据
 */
inline fun <T> LiveData<LoadResult<T>>.observeResult(
    lifecycleOwner: LifecycleOwner, crossinline observerBuilder: ResultObserverBuilder<T>.() -> Unit
) {
    val observer = ResultObserverBuilder<T>().apply(observerBuilder)
    this.observe(lifecycleOwner) {
        when (it) {
            is LoadResult.Success -> observer.successHandler.invoke(it.data)
            is LoadResult.Error -> {
                // Without an onError handler, the error's message is shown as a toast, and a null
                // message shows nothing.
                if (observer.errorHandler != null) {
                    observer.errorHandler?.invoke(it.loadErr)
                } else {
                    it.loadErr.msg?.showToast()
                }
            }
        }
    }
}
