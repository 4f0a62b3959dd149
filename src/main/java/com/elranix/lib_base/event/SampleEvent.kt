package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 自定义 日常降水
 */
@Keep
data class SampleEvent(val sampleId: String, val show: Boolean) : LiveEvent
