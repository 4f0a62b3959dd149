/*
 * Enumerates user movement states, each paired with a Chinese display label.
 */
package com.elranix.lib_base.location

/**
 * 用户当前运动状态的描述
 */
enum class ActivityType(var value: String) {
    STILL("静止"),
    WALKING("步行"),
    RUNNING("跑步"),
    CYCLING("自行车"),
    E_CYCLING("电动车"),
    DRIVING("驾车");

}
