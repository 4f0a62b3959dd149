/*
 * Exposes the negation of AppConfig's login and subscription flags, reading them on every call.
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.AppConfig

object AppStatusUtil {

    /**
     * 是否未登录
     */
    fun isNotLoggedIn(): Boolean {
        return !AppConfig.isLoggedIn
    }

    /**
     * 是否未订阅
     */
    fun isNotSubscribed(): Boolean {
        return !AppConfig.isSubscribed
    }
}
