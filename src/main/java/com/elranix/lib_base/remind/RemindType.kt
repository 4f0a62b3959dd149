/*
 * Lists the reminder kinds, each with a fixed integer priority.
 */
package com.elranix.lib_base.remind

import androidx.annotation.Keep

/**
 * 提醒类型
 */
@Keep
enum class RemindType(val priority: Int) {
    STILL(priority = 3),
    CROSS_DAY(priority = 2),
    END_OF_DAY(priority = 1)
}
