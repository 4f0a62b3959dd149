/*
 * Declares three suspend calls for video monitors: the monitor list, one monitor's detail with an
 * optional dict, and a monitor's presets, each returning a nullable BaseBean.
 */
package app.remote

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.VideoMonitorPreset
import facility.ui.VideoMonitorUiModel

/**
 * 远程API接口
 */
interface MonitorApi {

    suspend fun getMonitorList(): BaseBean<List<VideoMonitorUiModel>>?



    suspend fun getMonitorDetail(
        videoMonitorId: String,
        dict: String? = null
    ): BaseBean<VideoMonitorUiModel>?


    suspend fun getMonitorPresets(
        videoMonitorId: String
    ): BaseBean<List<VideoMonitorPreset>>?

}
