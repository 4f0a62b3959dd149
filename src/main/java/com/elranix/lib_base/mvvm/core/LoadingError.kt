package com.elranix.lib_base.mvvm.core

//错误事件
data class LoadingError(
    val code: String,
    val msg: String,
    val throwable: Throwable,
    val loadingType: Int
)
