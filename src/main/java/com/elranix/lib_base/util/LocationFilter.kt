/*
 * Screens incoming Android location fixes through a chain of rejection rules and, for accepted
 * fixes after the first, swaps in a smoothed position. filter is the entry point: it runs
 * accuracy, speed, age, motion, acceleration, altitude and minimum-gap checks in that order. It
 * returns a LocFilterResult carrying the verdict, a reason string and the location to use.
 * Accepted fixes go into recentLocations, a window of up to six that smooth hands to
 * LocationSmoother together with the new fix.
 */
package com.elranix.lib_base.util

import android.location.Location
import com.elranix.lib_base.util.LocationSmoother.LatLng
import java.util.LinkedList
import kotlin.math.abs

/**
 * 0.3m/s以下判断为静止
 * 速度超过45m/s时,抛弃
 * 加速度大于7m/s时,抛弃
 * 距上次有效定位不足3秒且距离小于4米时,抛弃
 * 海拔变化每秒不能超过10米
 */

object LocationFilter {
    /**
     * Sliding window of up to six accepted fixes, oldest first. It is written through addToHistory
     * and read by smooth as the history for smoothing.
     */
    val recentLocations = mutableListOf<Location>()
    val trail = LinkedList<Location>()
    var status = TravelMode.UNKNOWN

    fun addToHistory(location: Location) {
        synchronized(recentLocations) {
            // Duplicates are judged by timestamp alone, so a second fix with the same time is
            // dropped even if its coordinates differ.
            if (recentLocations.any { it.time == location.time }) return // 避免重复添加
            // Evicts the oldest entry before adding, so the window never exceeds six; with six
            // held, the first is removed and the new fix becomes the sixth.
            if (recentLocations.size >= 6) recentLocations.removeAt(0)   // 窗口大小最大为6
            recentLocations.add(location)
        }
    }

    /**
     * use is the accept/reject verdict and msg a readable reason. loc is the location to use,
     * which is the smoothed copy when an accepted fix was smoothed.
     */
    data class LocFilterResult(var use: Boolean, var msg: String, val loc: Location)

    /**
     * @param newloc 新定位信息
     * @param lastFixedTime 上次有效定位完成时间
     * @param lastLoc 上次有效定位坐标
     * @param mMaxAccuracy 设置的最大精度 超过该精度的定位点将被丢弃
     */
    fun filter(
        newloc: Location,
        lastFixedTime: Long,
        lastLoc: Location?,
        mMaxAccuracy: Float,
    ): LocFilterResult {

        // 首先判断这个 Location 里有没有精度
        if (!newloc.hasAccuracy()) {
            return LocFilterResult(false, "丢弃：GPS 无精度值", newloc)
        }

        // 修正时间
        newloc.time = DateTimeUtils.adjustTimestamp(newloc.time)

        val newSpeed = newloc.speed

        // 设置精度
        if (newloc.accuracy > mMaxAccuracy) {
            return LocFilterResult(false, "丢弃：精度超${mMaxAccuracy}m", newloc)
        }

        // 速度太快[返回false 丢弃坐标]
        if (newloc.hasSpeed()
            && newloc.speed > 45
        ) {
            return LocFilterResult(false, "丢弃：速度超100m/s", newloc)
        }

        // 旧坐标 时间差大于60秒[返回false 丢弃坐标]
        val newLatLngTimeOffset = System.currentTimeMillis() - newloc.time
        if (newLatLngTimeOffset >= 1000 * 60) {
            return LocFilterResult(false, "丢弃：坐标太旧${newLatLngTimeOffset / 1000}s", newloc)
        }

        /**
         * 前面的步骤已经排除了不合格的坐标点
         * 如果是刚开始记录,也就是 old == null, 不需要过滤,因为这个点就作为计算距离的起点了
         */
        if (lastLoc == null) {
            addToHistory(newloc) // 添加到平滑窗口
            return LocFilterResult(true, "采用：开始记录或者重新开始记录的第一个点", newloc)
        }

        // 原地的[返回false 丢弃坐标]
        if (newSpeed < 0.3) {
            return LocFilterResult(false, "丢弃：静止speed:${newSpeed}m/s", newloc)
        }


        /**
         * 根据前一个点验证新点是否合格
         * 如果是同一点就过滤掉
         */
        else if (lastLoc != newloc
            && (lastLoc.altitude != newloc.altitude
                    || lastLoc.longitude != newloc.longitude
                    || lastLoc.latitude != newloc.latitude
                    || lastLoc.accuracy != newloc.accuracy
                    || lastLoc.time != newloc.time)
        ) {
            // A non-positive gap means the fix is not newer than the last accepted one.
            val lastLatLngTimeOffset = newloc.time - lastLoc.time
            if (lastLatLngTimeOffset <= 0) {
                return LocFilterResult(false, "丢弃：旧坐标", newloc)
            }
            val timeOffset = lastLatLngTimeOffset / 1000.0

            // 点距离时间过近
            if (timeOffset < 0.001) {
                return LocFilterResult(false, "丢弃：时间差过小:${timeOffset}s", newloc)
            }
            val newDistance = newloc.distanceTo(lastLoc).toDouble()
            // Derived speed is straight-line distance over the time gap; for example, 20 m in 2 s
            // gives 10 m/s.
            val newSpeed = newDistance / timeOffset
            val newTimeOffset = System.currentTimeMillis() - lastFixedTime
            // Compares that derived speed with the reported speed of the last fix. Continuing the
            // example, a last speed of 0 gives 10 / 2 = 5, which passes the limit of 7.
            val acce = abs(newSpeed - lastLoc.speed.toDouble()) / timeOffset


            if (acce > 7) {
                return LocFilterResult(false, "丢弃：加速度过大:${acce}m/s", newloc)
            }

            // 海拔变化幅度过大[返回false 丢弃坐标]
            if (newloc.hasAltitude()
                && lastLoc.hasAltitude()
            ) {
                val diffAtl = abs(newloc.altitude - lastLoc.altitude)
                // The allowed altitude change scales with the gap at 10 m per second, so a 2 s gap
                // allows 20 m.
                if (diffAtl > (10 * timeOffset)) {
                    return LocFilterResult(false, "丢弃：海拔变化过大:${diffAtl}", newloc)
                }
            }

            // This gap runs from lastFixedTime to the current clock, not between fix timestamps. A
            // fix under 4 m away is dropped only if the last accepted fix was recorded less than
            // 3000 ms ago.
            if ((newTimeOffset < 3000)
                && newDistance < 4
            ) { // 相对距离小于4米
                return LocFilterResult(
                    false,
                    "丢弃：间隔时间小于:3000/s",
                    newloc,
                )
            }

            // 平滑处理
            val smoothed = smooth(newloc)

            addToHistory(smoothed) // 通过所有过滤条件后记录到窗口

            return LocFilterResult(
                true,
                "采用：距上次定位间隔" + newTimeOffset / 1000.0 + "s",
                smoothed
            )

        } else {
            return LocFilterResult(
                false,
                "丢弃：与上一个坐标相同",
                newloc
            )
        }
    }

    // 角度插值，按最短方向旋转，结果落在 [0, 360)
    fun interpolateAngle(a: Float, b: Float, fraction: Float): Float {
        val diff = b - a
        // Differences beyond 180 degrees are folded to take the shorter way round. For a=350,
        // b=10, fraction 0.5, diff -340 becomes 20, and (350 + 10 + 360) % 360 = 0.
        return (a + fraction * (if (abs(diff) > 180) {
            if (diff > 0) diff - 360 else diff + 360
        } else diff) + 360) % 360
    }

    // 缺失点补偿函数
    fun interpolate(
        prev: Location?,
        curr: Location,
        intervalMs: Long = 5000
    ): List<Location> {
        if (prev == null) return emptyList()
        val timeDiff = curr.time - prev.time
        // Gaps no longer than intervalMs need no filling.
        if (timeDiff <= intervalMs) return emptyList()

        val points = mutableListOf<Location>()
        var currentTime = prev.time + intervalMs
        // Points are made every intervalMs, strictly before curr.time. A 12000 ms gap with the
        // default 5000 yields points at +5000 and +10000; a 10000 ms gap yields only +5000.
        while (currentTime < curr.time) {
            val fraction = (currentTime - prev.time).toFloat() / timeDiff
            // Each point copies prev, so accuracy and any field not overwritten here come from
            // prev. Altitude, speed and bearing are blended only when both ends have them.
            val interpolated = Location(prev).apply {
                provider = "interpolated"
                time = currentTime
                // 线性插值坐标
                latitude = prev.latitude + (curr.latitude - prev.latitude) * fraction
                longitude = prev.longitude + (curr.longitude - prev.longitude) * fraction

                if (prev.hasAltitude() && curr.hasAltitude()) {
                    altitude = prev.altitude + fraction * (curr.altitude - prev.altitude)
                }
                if (prev.hasSpeed() && curr.hasSpeed()) {
                    speed = prev.speed + (curr.speed - prev.speed) * fraction
                }
                if (prev.hasBearing() && curr.hasBearing()) {
                    bearing = interpolateAngle(prev.bearing, curr.bearing, fraction)
                }
            }
            points.add(interpolated)
            currentTime += intervalMs
        }
        return points
    }

    // 用窗口内的历史点对新点做平滑
    fun smooth(rawLocation: Location): Location {
        // Lists the window's positions with the new fix last, each carrying its timestamp so the
        // new fix's smoothed point can be found afterwards.
        val smoothPoints = recentLocations.map {
            LatLng(it.latitude, it.longitude).apply { time = it.time }
        } + LatLng(rawLocation.latitude, rawLocation.longitude)
            .apply { time = rawLocation.time }

        // At least two stored fixes are needed; with fewer, LocationSmoother would return an empty
        // list and the raw fix is kept.
        if (smoothPoints.size > 2) {
            LocationSmoother.smooth(smoothPoints)
                .find { it.time == rawLocation.time }
                ?.let { smoothed ->
                    return Location(rawLocation).apply {
                        latitude = smoothed.latitude
                        longitude = smoothed.longitude
                    }
                }
        }
        // Falls back to the unsmoothed fix when no matching point comes back.
        return rawLocation
    }

    /**
     * Empties both lists, so the next smoothing starts with no history.
     */
    fun clearHistory() {
        trail.clear()
        recentLocations.clear()
    }

}
