package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 通知 deviceModesBus 重新加载
 */
@Keep
data class ReloadDevices(val key :String? = "") : LiveEvent
