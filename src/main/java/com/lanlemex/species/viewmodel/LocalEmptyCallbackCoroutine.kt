/*
 * Runs the given empty-local-data callback directly, inlined into the calling coroutine.
 */
package com.lanlemex.species.viewmodel

// 在协程中回调本地数据为空
internal suspend inline fun runLocalEmptyCallback(localEmptyCallBack: () -> Unit) {
    localEmptyCallBack.invoke()
}
