package com.elranix.lib_base.extension

import com.blankj.utilcode.util.ToastUtils

/**
 * 扩展函数：在 String 上显示 Toast
 * 使用 ToastUtils 显示 Toast 消息。
 */
fun String.showToast() {
    // The receiver is the message as is, with no empty check.
    ToastUtils.showLong(this)
}
