package com.elranix.lib_base.widget.map

import facility.ui.VideoMonitorUiModel

/** Matches a [VideoMonitorUiModel] by id. */
internal class VideoMonitorIdMatcher(
    private val videoMonitor: VideoMonitorUiModel,
) : (VideoMonitorUiModel) -> Boolean { override fun invoke(monitor: VideoMonitorUiModel): Boolean = monitor.id == videoMonitor.id }
