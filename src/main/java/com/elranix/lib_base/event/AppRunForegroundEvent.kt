package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 应用前后台切换事件
 */
data class AppRunForegroundEvent(
    /**
     * 是否为前台运行
     */
    val runForeground: Boolean
) : LiveEvent
