/*
 * Holds a TrackVO with its task config plus the current polyline id and segments. applyConfig
 * stores a copy of a new config and lets TrackTaskFiller fill the held track from it.
 */
package com.dravivia.module_map.data

import app.data.mapper.TrackTaskFiller
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint

/**
 * 跟踪 UI 模型 类
 * 负责持有跟踪数据及 UI 特定的逻辑
 */
class TrackingUiModel(
    track: TrackVO,
    trackConfig: TrackTaskConfig
) {
    val track = track
    // 跟踪指靠配置文件
    var trackConfig = trackConfig
        private set(value) {
            field = value
        }

    // 跟踪轨迹ID
    var polylineId: String? = null

    // 当前跟踪轨迹
    var polylineList: ArrayList<ArrayList<TrackPoint>>? = null

    /**
     * 更新配置并刷新持有的路线数据
     */
    fun applyConfig(newConfig: TrackTaskConfig) {
        // Copying means later reassignments on the caller's config object do not reach the stored
        // one.
        val currentConfig = newConfig.copy()
        trackConfig = currentConfig
        TrackTaskFiller.fillTrackVo(trackConfig, track)
    }
}
