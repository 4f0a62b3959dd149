package com.elranix.lib_base.remind

import androidx.annotation.Keep

/**
 * 定位快照
 *
 * @property latitude 纬度
 * @property longitude 经度
 * @property accuracy 精度
 * @property provider 定位来源
 * @property arrivalElapsedMs 收到该定位时的 elapsed 时间(ms)
 * @property fixElapsedMs 该定位自身的 elapsed 时间戳(ms)
 */
@Keep
data class LocSnapshot(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val provider: String,
    val arrivalElapsedMs: Long,
    val fixElapsedMs: Long
)
