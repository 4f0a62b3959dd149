package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 部署之后点了离线地图上传，拿到坐标之后再刷新更新地图标记
 */
data class RefreshDeployMarkForUploadOk(
    val removeKey:String? ="",
    val addKey: String? = ""
): LiveEvent
