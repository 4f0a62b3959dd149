package com.elranix.lib_base.remind

import androidx.annotation.Keep

/**
 * 单条提醒事件（rule 输出）
 */
@Keep
data class RemindEvent(
    val type: RemindType,
    val title: String,
    val detailHead: String,
    val firstFireAt: Long,
    val durationMs: Long,
    val repeatCount: Int = 1
) {
    /** 可读副文本；重复两次及以上时附加次数。 */
    val detail: String
        get() = if (repeatCount >= 2) "$detailHead · 第 $repeatCount 次" else detailHead
}
