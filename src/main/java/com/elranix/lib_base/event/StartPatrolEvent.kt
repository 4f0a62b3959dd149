package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 开始巡检事件类
 * @param relObj 计划id
 */
data class StartPatrolEvent(
    var relObj: Any?
) : LiveEvent
