package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 手动开始同步离线数据
 */
data class StartSyncEvent(val key :String?="") : LiveEvent
