package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.dravivia.module_map.util.TrackUtil

/**
 * 查询当前轨迹的全部折线数据。
 */
internal fun TrackDetailFragment.loadPolylines(): List<String>? =
    TrackUtil.pointStore.queryPolylines(trackId, 1, Int.MAX_VALUE, SyncState.ALL)
