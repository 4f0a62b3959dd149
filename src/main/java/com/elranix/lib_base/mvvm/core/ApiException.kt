/*
 * An exception carrying a string code and message, built directly or from an ErrorCode's key and
 * value.
 */
package com.elranix.lib_base.mvvm.core

import app.error.ErrorCode

// 自定义ApiException
class ApiException : Exception {
    var errCode: String
    var errMsg: String

    constructor(errCode: String, errMsg: String) : super(errMsg) {
        this.errCode = errCode
        this.errMsg = errMsg
    }

    /**
     * The Exception message stays null here; the text lives only in errMsg.
     */
    constructor(errorCode: ErrorCode, throwable: Throwable?) : super() {
        this.errCode = errorCode.key.toString()
        this.errMsg = errorCode.value
    }
}
