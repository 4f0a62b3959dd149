/*
 * Stores a track's point list on the detail fragment; an empty list sets startPoint to null.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.data.ormlite_db.table.TrackPoint

/**
 * 设置轨迹点列表：记录完整列表，并以第一个点作为起点。
 */
class TrackListCallback(private val fragment: TrackDetailFragment) : (List<TrackPoint>) -> Unit {
    override fun invoke(list: List<TrackPoint>) {
        fragment.pointList = list
        fragment.startPoint = list.firstOrNull()
    }
}
