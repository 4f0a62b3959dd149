/*
 * Builds a points-loaded callback that ignores the received list and builds the detail for the
 * given track in viewModelScope on the IO dispatcher.
 */
package com.dravivia.module_map.viewmodel

import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 从远端获取轨迹点集成功后的回调
 */
internal fun TrackRecordViewModel.trackDetailNetCallback(track: TrackEntity2): (List<TrackPoint>?) -> Unit = {
    viewModelScope.launch(Dispatchers.IO) {
        wrapTrackDetail(track)
    }
}
