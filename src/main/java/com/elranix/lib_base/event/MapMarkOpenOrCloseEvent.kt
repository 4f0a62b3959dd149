/*
 * Event that turns a map layer on or off. The key names the layer, open gives the new state, and
 * params carry any extra switch options.
 */
package com.elranix.lib_base.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import java.util.ArrayList

/**
 * open defaults to false, and params defaults to a new empty list for each instance.
 */
data class MapMarkOpenOrCloseEvent(
    var key: String, //开关
    var open: Boolean = false,//开关
    var params: ArrayList<String> = ArrayList(), //开启参数
) :LiveEvent

{

    // These are the layer keys for key; the constructor does not check key against them.
    companion object {
        const val KEY_RASTER = "Raster"
        const val KEY_USER_LOC = "UserLocation"
        const val KEY_MARK = "Mark"
        const val KEY_PROJ_RECORD = "proj_record"
        const val KEY_COMMUNITY = "Community"
        const val KEY_VIDEO_MONITOR = "VideoMonitor"
        const val KEY_PATROL_SIGN_IN_POINT = "PatrolSignInPoint"
        const val KEY_PATROL_SIGN_IN_RECORD = "PatrolSignInRecord"
        const val KEY_PATROL_ROUTE = "PatrolRoute"
        const val KEY_PATROL_RECORD = "PatrolRecord"
        const val KEY_FACILITY_BOUNDARY = "FacilityBoundary"
        const val KEY_FACILITY_SIGN = "FacilitySign"
        const val KEY_MICRO_STATION = "MicroStation"
        const val KEY_DEPLOY_CAMERA = "DeployCamera"
        const val KEY_VOICE_PRINT = "DeployVoicePrint"

    }

    //自定义中心点icon
    var centerMarkId: String? = null;
    // Like centerMarkId, this is declared in the body, so it is left out of equals, hashCode, copy
    // and toString.
    var mapClickTransmitParam: MapClickTransmitParam? = null
}
