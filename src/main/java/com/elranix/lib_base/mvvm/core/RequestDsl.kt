/*
 * Runs a request block off the main thread on the view model's scope and reports the outcome
 * through LiveData. request fills a RequestParameter from the caller's lambda, attaches a new
 * ResultLiveData, starts the request and returns that LiveData at once. For nonzero request types,
 * loading is posted on and off around the block. Type 2 also posts to the shared finished or error
 * events.
 */
package com.elranix.lib_base.mvvm.core

import android.util.Log
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import livedata.ResultLiveData

/**
 * 请求数据
 * @param requestParameter 请求过程中的参数
 */
fun <T> MvvmViewModel.executeRequestWithResult(requestParameter: RequestParameter<T>) = viewModelScope.launch(Dispatchers.Default) {
    // The request block and each LoadingStatus receive this inner scope.
    coroutineScope {
        try {
            //开始加载（请求类型 0 不显示加载状态）
            if (requestParameter.requestType != 0) {
                events.loading.postValue(LoadingStatus(requestParameter.requestType, requestParameter.loadingMessage, true,this))
            }

            //请求开始..
            val data = requestParameter.requireRequestBlock().invoke(this)
            //请求结束..

            //关闭loading
            if (requestParameter.requestType != 0) {
                events.loading.postValue(LoadingStatus(requestParameter.requestType, requestParameter.loadingMessage, false,this))
            }
            if (requestParameter.requestType == 2) {
                events.loadingFinished.postValue(true)
            }
            requestParameter.observer?.postValue(LoadResult.Success(data))
        } catch (e: Exception) {
            // Plain cancellation returns without closing loading or notifying the observer, but a
            // timeout is reported as an error.
            if (e is CancellationException && e !is TimeoutCancellationException) {
                // 这里是作用域被取消时的处理逻辑，CancellationException 不上报给业务层
                return@coroutineScope
            }
            e.printStackTrace()
            Log.d(tag, "====request====", e)
            if (requestParameter.requestType != 0) {
                events.loading.postValue(LoadingStatus(requestParameter.requestType, requestParameter.loadingMessage, false,this))
            }

            // The request type is copied into the error so that type 2 also raises the shared
            // error event.
            val loadingError = LoadingError(e.errorCode, e.errorMessage, e, requestParameter.requestType)
            if (loadingError.loadingType == 2) {
                events.loadingError.postValue(loadingError)
            }
            requestParameter.observer?.postValue(LoadResult.Error(loadingError))
        }
    }
}

/**
 * 基本请求
 */
fun <T> MvvmViewModel.request(requestParamBuilder: (RequestParameter<T>.() -> Unit)): ResultLiveData<LoadResult<T>> {
    val observer = ResultLiveData<LoadResult<T>>()
    val requestParameter = RequestParameter<T>()
    requestParamBuilder.invoke(requestParameter)
    // This is set after the builder runs, so it replaces any observer the builder assigned.
    requestParameter.observer = observer
    executeRequestWithResult(requestParameter)
    return observer
}
