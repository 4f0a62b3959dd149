package com.elranix.lib_base.util

/**
 * Declaration order fixes the ordinals, from WALKING = 0 to UNKNOWN = 3.
 */
enum class TravelMode {
    /**
     * 步行
     */
    WALKING,
    /**
     * 骑行
     */
    CYCLING,
    /**
     * 驾车
     */
    DRIVING,
    /**
     * 未知
     */
    UNKNOWN
}
