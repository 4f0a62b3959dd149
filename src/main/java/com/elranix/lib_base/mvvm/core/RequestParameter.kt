/*
 * Holds the settings and the request block that request's builder lambda fills in.
 */
package com.elranix.lib_base.mvvm.core

import kotlinx.coroutines.CoroutineScope
import livedata.ResultLiveData

/**
 * 请求过程中的参数
 */
class RequestParameter<T> {
    /**
     * 请求类型，0 表示不显示加载状态
     */
    var requestType: Int = 0
    var loadingMessage: String = "请求中..."
    private var requestBlock: (suspend CoroutineScope.() -> T)? = null
    var observer: ResultLiveData<LoadResult<T>>? = null

    fun onRequest(block: suspend CoroutineScope.() -> T) {
        requestBlock = block
    }

    /**
     * Throws IllegalStateException if onRequest was never called, which executeRequestWithResult
     * then reports as an Error result.
     */
    fun requireRequestBlock(): suspend CoroutineScope.() -> T =
        requestBlock ?: throw IllegalStateException("onRequest 必须要实现")
}
