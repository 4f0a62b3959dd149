/*
 * Holds the latest location and a location history as process-wide state, with an optional lock
 * that callers can share when clearing both together.
 */
package com.elranix.lib_base.util

import android.location.Location
import java.util.concurrent.locks.ReentrantLock

/**
 * Description 位置缓存类
 */
object LocationCache {
    val TAG: String = this.javaClass.simpleName
    /**
     * 最新可用位置
     */
    @Volatile
    var lastLocation: Location? = null
    /**
     * 定位精度阈值
     */
    val accuracyThreshold: Float = 20.0f
    /**
     * 存储历史定位数据
     */
    val locationHistory = mutableListOf<Location>()
    /**
     * 定位锁，保证多线程下数据一致性
     */
    var locationLock = ReentrantLock()
    /**
     * 清空定位缓存
     */
    fun clearLocations() {
        lastLocation = null
        locationHistory.clear()
    }
    /**
     * 加锁清空定位缓存
     */
    fun clearLocationsSafely() {
        // Same clearing as clearLocations but under locationLock, so it cannot interleave with
        // other code holding that lock.
        locationLock.lock()
        try {
            lastLocation = null;
            locationHistory.clear()
        }catch (e:Exception){
            e.printStackTrace()
        } finally {
            locationLock.unlock()
        }
    }
}
