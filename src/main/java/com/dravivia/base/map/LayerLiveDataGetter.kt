/*
 * Returns the view model's single, nullable video monitor LiveData from mapLiveData, the value
 * type VideoLiveOpener takes.
 */
package com.dravivia.base.map

import androidx.lifecycle.LiveData
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import facility.ui.VideoMonitorUiModel

internal object LayerLiveDataGetter : (BaseMapViewModel) -> LiveData<VideoMonitorUiModel?> {
    override fun invoke(vm: BaseMapViewModel) = vm.mapLiveData.videoMonitor
}
