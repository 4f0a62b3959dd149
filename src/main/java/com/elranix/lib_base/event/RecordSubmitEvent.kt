package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 巡检记录提交事件
 */
data class RecordSubmitEvent(val key: String? = "") : LiveEvent
