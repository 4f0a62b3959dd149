package com.elranix.lib_base.widget.map

/**
 * Domain of an [InfoDataHolder] overlay, matched when removing overlays by domain.
 */
enum class OverlayKind {
    /**
     * An overlay whose domain is never set matches none of these kinds.
     */
    COMMUNITY,
    DEPLOY,
    FACILITY,
    VOICE_PRINT,
    MICRO_STATION,
    VIDEO_MONITOR,
    USERS_LOC,
    PATROL_MAP_LINE,
    PATROL_MAP_GRID,
    PATROL_SIGN_POINT,
    MAP_LAYER_POINT,
    MAP_LAYER_LINE,
    MAP_LAYER_POLYGON,
    FORM_RECORD,
    PROJECT_RECORD,
    TRACK,
    SPECIES_RANGE,
}
