/*
 * Holds a four-value state (latitude and longitude in degrees, east and north speed in m/s) with a
 * 4×4 covariance matrix, and seeds it from two consecutive fixes and an activity type. initialize
 * uses the newer fix as the position and estimates a speed only when the activity is not STILL and
 * the fixes show both movement and enough time between them. It then sets the covariance diagonal,
 * picks noise levels through updateNoise and stores a filtered Location in a bounded history.
 * reset clears the position, speed, covariance and history, so the filter can be seeded again with
 * initialize.
 */
package com.elranix.lib_base.util

import android.location.Location
import com.elranix.lib_base.location.ActivityType
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sqrt

/**
 * 卡尔曼滤波器：对定位数据进行平滑处理，减少定位漂移
 */
class KalmanLocationFilter {
    /**
     * Position estimate in degrees, set to the newer fix by initialize.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * velocityX is derived from the longitude change (east–west) and velocityY from the latitude
     * change (north–south).
     */
    private var velocityX: Double = 0.0  // X方向速度(m/s)
    private var velocityY: Double = 0.0  // Y方向速度(m/s)
    
    /**
     * Index order is longitude, latitude, velocity X, velocity Y. Only the diagonal is written,
     * and estimateAccuracy reads the first two entries as square metres.
     */
    private val covariance = Array(4) { DoubleArray(4) { 0.0 } }  // 状态估计协方差矩阵
    private var processNoise: Double = 0.0  // 过程噪声
    private var measurementNoise: Double = 0.0  // 测量噪声
    private var stateSpeedLimit: Double = 0.0  // 状态速度限制
    /**
     * Set true only as the last step of initialize, and cleared by reset.
     */
    private var isInitialized = false  // 是否已初始化
    
    /**
     * Held to at most ALGO_HISTORY_SIZE entries by addHistory, which drops the oldest first.
     */
    private val history = ArrayDeque<Location>()  // 历史位置记录
    /**
     * updateNoise compares the incoming state against this value, so it must still hold the
     * previous state when updateNoise runs.
     */
    private var motionState: ActivityType = ActivityType.STILL  // 当前运动状态
    private var kalmanLocation: Location? = null  // 最新的卡尔曼滤波后的定位
    
    /**
     * 重置滤波器
     */
    fun reset() {
        // motionState and the noise parameters are not cleared here, so the next updateNoise
        // compares against the state from before the reset.
        isInitialized = false
        history.clear()
        kalmanLocation = null
        
        // 重置状态
        latitude = 0.0
        longitude = 0.0
        velocityX = 0.0
        velocityY = 0.0
        
        // 重置协方差
        for (i in 0..3) {
            for (j in 0..3) {
                covariance[i][j] = 0.0
            }
        }
    }
    
    /**
     * 初始化滤波器
     */
    fun initialize(previousFix: Location, currentFix: Location, initialState: ActivityType) {
        val lon1 = previousFix.longitude
        val lat1 = previousFix.latitude
        val lon2 = currentFix.longitude
        val lat2 = currentFix.latitude
        
        // 时间间隔(秒)，最小取0.1
        val timeDeltaSeconds = max(0.1, (currentFix.time - previousFix.time) / 1000.0)
        
        // 使用当前位置作为初始估计
        latitude = lat2
        longitude = lon2
        
        // Squared degrees below 1e-10 mean a displacement under 1e-5 degrees (about 1.1 m of
        // latitude), which is treated as no movement.
        val bearingChangeMadeNoMovement = (lon2 - lon1) * (lon2 - lon1) + (lat2 - lat1) * (lat2 - lat1) < 1e-10
        // The time delta is floored at 0.1 s before this test, so fixes 50 ms apart, or fixes in
        // reversed order, get a delta of 0.1 and count as a cold start.
        val coldStart = timeDeltaSeconds < 0.2 // 两点时间间隔小于0.2秒

        // 初始速度置零
        velocityX = 0.0
        velocityY = 0.0
        
        // 初始化协方差矩阵
        for (i in 0..3) {
            // The matrix is cleared so that no value from an earlier run survives outside the
            // diagonal set below.
            for (j in 0..3) {
                covariance[i][j] = 0.0
            }
        }
        
        // 根据运动状态初始化协方差
        if (initialState != ActivityType.STILL && !bearingChangeMadeNoMovement && !coldStart) {
            // 估算初始速度
            val latToMeters = 110574.0  // 纬度1度约等于110574米
            // The metres per degree of longitude shrink with the cosine of the mean latitude: at
            // 60° this is about 55660 m.
            val lonToMeters = 111319.9 * cos(Math.toRadians((lat1 + lat2) / 2)) // 经度1度约等于111319.9*cos(纬度)米
            
            velocityX = (lon2 - lon1) * lonToMeters / timeDeltaSeconds
            // Example: a latitude change of 0.0001° over 2 s gives velocityY = 0.0001 × 110574 / 2
            // ≈ 5.53 m/s.
            velocityY = (lat2 - lat1) * latToMeters / timeDeltaSeconds
            
            val speed = sqrt(velocityX * velocityX + velocityY * velocityY)
            
            // At 5 m/s the position variance is 35 and the velocity variance 3.5, so
            // estimateAccuracy reports sqrt(35) × 2.45 ≈ 14.5 m.
            val initialUncertainty = 25.0 + speed * 2.0  // 初始位置不确定度
            val velocityUncertainty = 2.0 + speed * 0.3 // 初始速度不确定度
            
            covariance[0][0] = initialUncertainty  // 经度不确定度
            covariance[1][1] = initialUncertainty  // 纬度不确定度
            covariance[2][2] = velocityUncertainty          // 速度X不确定度
            covariance[3][3] = velocityUncertainty          // 速度Y不确定度
        } else {
            // 静止或无有效位移
            covariance[0][0] = 50.0  // 经度不确定度
            // A position variance of 50 makes estimateAccuracy report sqrt(50) × 2.45 ≈ 17.3 m.
            // Both speed variances are 25 for STILL, and 100 for a moving state that lacked
            // displacement or time.
            covariance[1][1] = 50.0 // 纬度不确定度
            covariance[2][2] = if (initialState == ActivityType.STILL) 25.0 else 100.0
            covariance[3][3] = if (initialState != ActivityType.STILL) 100.0 else 25.0
        }
        
        // 设置噪声参数
        updateNoise(initialState)
        
        // 更新状态
        motionState = initialState
        
        // 创建卡尔曼位置
        val location = Location(currentFix)
        // This is a copy of the raw currentFix with only the provider changed. It is what
        // kalmanLocation holds, while the filtered estimate goes into history.
        location.provider = "kalman_filter"
        
        // 设置和记录位置
        val filteredLocation = Location("kalman_filter").apply {
            // The this@ label is needed because inside apply a bare latitude would refer to the
            // Location's own property.
            latitude = this@KalmanLocationFilter.latitude
            longitude = this@KalmanLocationFilter.longitude
            time = currentFix.time
            // This reads covariance, so it must run after it is set above.
            accuracy = estimateAccuracy()
        }
        
        kalmanLocation = location
        addHistory(filteredLocation)
        // Set last, so the filter counts as initialized only once the state, covariance and
        // history are all written.
        isInitialized = true
    }
    
    /**
     * 更新噪声参数
     */
    private fun updateNoise(state: ActivityType) {
        // 基于状态变化的快速调整
        val adjustFactor = if (state != motionState) 1.5 else 1.0
        // adjustFactor has already been computed from the old state, so this assignment must come
        // after it.
        motionState = state
        
        // Example: switching from WALKING to RUNNING gives processNoise 0.015 and measurementNoise
        // 0.0015, while staying in RUNNING gives 0.01 and 0.001. Any state not listed keeps the
        // last values set, which are 0.0 if no listed state has been applied since construction.
        when (state) {
            ActivityType.STILL -> {
                processNoise = 0.0005 * adjustFactor      // 过程噪声
                measurementNoise = 0.00005 * adjustFactor // 测量噪声
                stateSpeedLimit = 3.0                     // 最大速度(m/s)
            }
            ActivityType.WALKING -> {
                processNoise = 0.005 * adjustFactor       // 过程噪声
                measurementNoise = 0.0005 * adjustFactor  // 测量噪声
                stateSpeedLimit = 5.0                    // 最大速度(m/s)
            }
            ActivityType.RUNNING -> {
                processNoise = 0.01 * adjustFactor        // 过程噪声
                measurementNoise = 0.001 * adjustFactor   // 测量噪声
                stateSpeedLimit = 8.0                    // 最大速度(m/s)
            }
            ActivityType.CYCLING -> {
                processNoise = 0.02 * adjustFactor        // 过程噪声
                measurementNoise = 0.002 * adjustFactor   // 测量噪声
                stateSpeedLimit = 10.0                   // 最大速度(m/s)
            }
            ActivityType.E_CYCLING -> {
                processNoise = 0.025 * adjustFactor       // 过程噪声
                measurementNoise = 0.0025 * adjustFactor  // 测量噪声
                stateSpeedLimit = 12.0                   // 最大速度(m/s)
            }
            ActivityType.DRIVING -> {
                processNoise = 0.03 * adjustFactor        // 过程噪声
                measurementNoise = 0.003 * adjustFactor   // 测量噪声
                stateSpeedLimit = 15.0                   // 最大速度(m/s)
            }
            else -> {
                // 其他状态保持原有参数
            }
        }
    }
    
    /**
     * 添加历史记录
     */
    private fun addHistory(location: Location) {
        // Removing before adding keeps the size at or below 100.
        if (history.size >= ALGO_HISTORY_SIZE) {
            history.removeFirst()
        }
        history.addLast(location)
    }
    
    /**
     * 估计当前位置的精度 - 基于协方差矩阵
     */
    private fun estimateAccuracy(): Float {
        // The position variance is in square metres, so the square root is a deviation in metres.
        // The larger axis is reported.
        val lonUncertainty = sqrt(covariance[0][0])
        val latUncertainty = sqrt(covariance[1][1])
        // 置信区间系数(2.45 = 95%)
        return (max(lonUncertainty, latUncertainty) * 2.45).toFloat()
    }
    
    companion object {
        private const val ALGO_HISTORY_SIZE = 100        // 历史数据集大小
    }
}
