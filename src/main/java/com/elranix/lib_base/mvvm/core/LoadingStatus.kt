package com.elranix.lib_base.mvvm.core

import kotlinx.coroutines.CoroutineScope

//加载状态
data class LoadingStatus(
    val loadingType: Int,
    val loadingMsg: String,
    val show: Boolean,
    val coroutineScope: CoroutineScope?
)
