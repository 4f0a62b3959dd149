/*
 * Shared helpers for reminder text and geometry: great-circle distance, a short Chinese date-time
 * label and a minutes-based duration label.
 */
package app.remind

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 返回两个地理坐标之间的大圆距离(米)
 *
 * 不做坐标系换算，调用方需确保两个坐标系一致
 */
fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
        sin(dLon / 2).pow(2)
    // clamp 一下避免浮点误差让 sqrt 拿负数(两个点完全重叠时)
    val aSafe = a.coerceIn(0.0, 1.0)
    // Haversine result on a sphere of radius 6371000 m; identical points give 0.
    return 6371000.0 * 2 * asin(sqrt(aSafe))
}

fun formatDateTime(timeMs: Long): String {
    // Uses the default time zone, for example "3月5日 08:07".
    val sdf = SimpleDateFormat("M月d日 HH:mm", Locale.CHINA)
    return sdf.format(Date(timeMs))
}

/**
 * 格式化时长
 * <1 小时显示"x 分钟"，≥1 小时显示"x 小时 y 分"
 */
fun formatDuration(durationMs: Long): String {
    // Counts whole minutes, truncated, and turns negatives into 0: 5_400_000 ms is 90 min, giving
    // "1 小时 30 分", while 59_999 ms gives "0 分钟".
    val totalMinutes = (durationMs / 60_000L).coerceAtLeast(0L)
    val hours = totalMinutes / 60L
    val minutes = totalMinutes % 60L
    return if (hours > 0L) {
        "$hours 小时 $minutes 分"
    } else {
        "$minutes 分钟"
    }
}
