/*
 * Wraps a nullable result with a success flag and error message; hasMore is declared in the body,
 * so equals and copy leave it out.
 */
package com.elranix.lib_base.data.bean

data class VMLiveEvent<T>(
    var success : Boolean = true,
    var result: T?,
    var errMsg: String? = null
) {
    // 是否有更多数据标志
    var hasMore: Boolean = false
}
