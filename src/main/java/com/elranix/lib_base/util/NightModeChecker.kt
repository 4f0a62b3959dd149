/*
 * Reports whether the context's current configuration is in night mode, by masking uiMode with the
 * night mask and comparing it to the night value.
 */
package com.elranix.lib_base.util

import android.content.Context
import android.content.res.Configuration

/**
 * 夜间模式检测工具
 */
object NightModeChecker {

    /**
     * 检查当前是否处于夜间模式
     * @param context 上下文
     * @return 如果处于夜间模式返回true，否则返回false
     */
    fun isNightMode(context: Context): Boolean {
        val nightModeFlags = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

}
