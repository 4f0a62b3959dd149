package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 部署离线地图后刷新
 */
@Keep
data class RefreshDeployMark(val key: String? = "") : LiveEvent
