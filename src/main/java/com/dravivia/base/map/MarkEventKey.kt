package com.dravivia.base.map

import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

/**
 * Event keys of the mark kinds in GroundLayerCatalog.getCatalogs().
 */
object MarkEventKey {
    /** The drawn point/line/area marks. */
    const val AreaList = MapMarkOpenOrCloseEvent.KEY_MARK

    /** No switch posts this key yet, so its catalog only answers an explicit event. */
    const val MonitorList = "MonitorList"

    const val UserLocation = MapMarkOpenOrCloseEvent.KEY_USER_LOC

    const val VideoMonitor = MapMarkOpenOrCloseEvent.KEY_VIDEO_MONITOR
}
