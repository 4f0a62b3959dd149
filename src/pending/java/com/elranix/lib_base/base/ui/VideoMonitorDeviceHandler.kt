/*
 * On a video monitor marker click, shows progress and has the view model load that device by its
 * id.
 */
package com.elranix.lib_base.base.ui

import com.elranix.lib_base.data.bean.VideoMonitorBean

class VideoMonitorDeviceHandler(private val activity: BaseMapActivity) : (VideoMonitorBean) -> Unit {
    override fun invoke(dev: VideoMonitorBean) {
        activity.showProgress()
        activity.viewModel.loadVideoMonitorDevice(dev.id)
    }
}
