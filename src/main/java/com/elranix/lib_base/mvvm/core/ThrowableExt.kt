/*
 * Extension properties for a throwable's error code, "-1" beyond ApiException and HttpException,
 * and its message through ExceptionHandler's mapping.
 */
package com.elranix.lib_base.mvvm.core

import retrofit2.HttpException

/**
 * 获取错误码
 */
val Throwable.errorCode: String
    get() = if (this is ApiException) {
        this.errCode
    } else if (this is HttpException) {
        this.code().toString()
    } else {
        "-1"
    }

/**
 * 获取错误信息
 */
val Throwable.errorMessage: String
    get() = ExceptionHandler.toApiException(this).errMsg
